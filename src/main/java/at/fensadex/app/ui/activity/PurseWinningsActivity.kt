/*
 * Lists purse winnings passed in as JSON in the purseWinnings extra. The string is parsed with
 * AppUtils.parseJson and PurseWinningTypeReference, and the list feeds a
 * PurseWinningsListViewModel bound to a recycler layout. The title follows the winType extra.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.RecyclerContentBinding
import at.fensadex.app.util.AppUtils
import at.fensadex.app.viewmodel.PurseWinningsListViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning

class PurseWinningsActivity : LockableActivity() {
    lateinit var binding: RecyclerContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purse_winnings)

        // The subclassed type reference keeps the element type PurseWinning, which a plain List
        // class literal would lose to erasure.
        val typeRef = PurseWinningTypeReference()
        val purseWinnings = AppUtils.parseJson<List<PurseWinning>>(typeRef, intent.extras!!.getString("purseWinnings")!!)

        // A null parse result becomes an empty list, so the screen shows no entries instead of
        // failing.
        binding.viewModel = PurseWinningsListViewModel(purseWinnings ?: emptyList())

        setPresenter(binding.viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val type = intent.extras!!.getString("winType")
        supportActionBar?.setTitle(if (type == "HIGH") getString(R.string.purse_winning_high_win_navbar_title) else getString(R.string.purse_winning_big_win_navbar_title))
    }
}
