/*
 * Shows the purse limit screen, with the layout data-bound to a new PurseLimitViewModel that is
 * also registered as the presenter. A back button in the layout triggers onBackPressed.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.binding.ActionButtonBinding2
import at.fensadex.app.viewmodel.PurseLimitViewModel

class LimitActivity : LockableActivity() {
    lateinit var binding: ActionButtonBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_limit)
        binding.viewModel = PurseLimitViewModel()
        setPresenter(binding.viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This is wired in onPostCreate, after the content view exists; the !! requires the layout
        // to contain backButton.
        findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener {
            onBackPressed()
        }
    }
}
