/*
 * Lets the user choose how many quick tips to create for Lotto or EuroMillionen, then opens the
 * matching normal betslip and closes itself. The extras supply the count options, the game name
 * and the isAboTicket flag. onCreate builds the toolbar and the RecyclerView before it calls
 * adapter.setTipCounts, because adapter is lateinit and would throw if used first. Both a grid tap
 * and the coin button end in openBetslip. The coin button passes a count of zero plus an intent
 * that carries extra data.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.EuromillionenQuickScreen
import at.fensadex.app.analytics.Screen.LottoQuickScreen
import at.fensadex.app.binding.RecyclerBinding2
import at.fensadex.app.adapter.TipCountAdapter
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity

class QuickTipCountSelectionActivity : LockableActivity()  {
    private lateinit var binding: RecyclerBinding2
    private lateinit var adapter: TipCountAdapter
    private lateinit var game: String
    private var isAboTicket: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_tip_count_selection)
        setupToolbar()

        val tipCounts = intent.extras!!.getIntegerArrayList("tipCountOptions")!!
        game = intent.extras!!.getString("game")!!
        // Unlike the other extras, this one is optional and defaults to false.
        isAboTicket = intent.extras?.getBoolean("isAboTicket", false) ?: false

        binding.btnCoin.setOnClickListener { returnCancelAction() }

        // Only these two exact game strings are tracked. Any other value logs no screen.
        if (game == "Lotto") {
            trackingModel.trackScreen(LottoQuickScreen())
        } else if (game == "EuroMillionen") {
            trackingModel.trackScreen(EuromillionenQuickScreen())
        }

        setupRecyclerView()

        updateCoinImage(game)

        adapter.setTipCounts(tipCounts)
    }

    private fun setupRecyclerView() {
        // The tip-count options are laid out four per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)

        adapter = TipCountAdapter(object : TipCountAdapter.OnTipCountSelectListener {
            override fun onTipCountSelected(count: Int) = openBetslip(count, null)
        })

        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(resources.getString(R.string.create_quick_tip))
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun updateCoinImage(gameName: String) {
        // Every game other than "Lotto" gets the EuroMillionen coin.
        if (gameName == "Lotto") {
            binding.btnCoin.setImageResource(R.drawable.lotto_coin)
        } else {
            binding.btnCoin.setImageResource(R.drawable.euromillionen_coin)
        }
    }

    /**
     * Picks the betslip activity from game. For any other game name intentToOpen stays null, so
     * nothing starts and this screen stays open. Otherwise it puts the count and isAboTicket,
     * copies the extras from the passed intent, starts the betslip and finishes.
     */
    private fun openBetslip (size: Int, intent: Intent?) {
        var intentToOpen: Intent? = null

        if (game == "Lotto") {
            intentToOpen = Intent(this, LottoNormalBetslipActivity::class.java)
        } else if (game == "EuroMillionen") {
            intentToOpen = Intent(this, EuroNormalBetslipActivity::class.java)
        }

        intentToOpen?.let { insertIntent ->
            insertIntent.putExtra("numberOfquickTips", size)
            insertIntent.putExtra("isAboTicket", isAboTicket)
            // This runs after the two puts, so a key of the same name in the passed intent
            // overwrites them.
            intent?.let{ insertIntent.putExtras(it) }
            startActivity(insertIntent)
            finish()
        }
    }

    private fun returnCancelAction() {
        val intent = Intent()
        // betslip action code handed on to the betslip screen
        intent.putExtra("betslipAction", 3)
        // The betslip receives numberOfquickTips 0 together with betslipAction 3.
        openBetslip(0, intent)
    }
}
