/*
 * Lets the user start a Lotto or EuroMillionen tip as a normal, quick or system tip, optionally as
 * an abo ticket. onCreate wires six text views to companion click handlers. Each handler calls
 * openBetslip or startQuickTipSelection with a game and a tip type. Both paths first check that
 * the CreateTicketViewModel has loaded and show a generic error otherwise; then they start the
 * next activity with the abo flag and finish this one. Normal and system tips open a betslip
 * activity with a betslipAction extra. Quick tips open a count selection screen fed with the
 * game's count options.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.CreateScreen
import at.fensadex.app.binding.AboBinding
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.EuroSystemTipOverviewActivity
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity
import at.fensadex.app.viewmodel.CreateTicketViewModel

class CreateTipActivity : LockableActivity() {
    /**
     * Read from the createAboTicket extra. It hides the footer and container, and is forwarded as
     * isAboTicket to every screen started from here.
     */
    private var aboTicket: Boolean = false
    lateinit var binding: AboBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FensadexApp.component.inject(this@CreateTipActivity)
        trackingModel.trackScreen(CreateScreen())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_tip)

        val intent = intent

        // The extra is a string. toBoolean gives true only for "true", ignoring case; any other
        // text, or a missing extra, gives false.
        aboTicket = intent?.extras?.getString("createAboTicket")?.toBoolean() ?: false

        // The mapping follows label position: fourth to sixth are Lotto normal, quick and system,
        // and first to third are the same three for EuroMillionen.
        binding.fourthText.setOnClickListener { onLottoNormalClick(this) }
        binding.fifthText.setOnClickListener { onLottoQuickClick(this) }
        binding.sixthText.setOnClickListener { onLottoSystemClick(this) }
        binding.firstText.setOnClickListener { onEuroNormalClick(this) }
        binding.secondText.setOnClickListener { onEuroQuickClick(this) }
        binding.thirdText.setOnClickListener { onEuroSystemClick(this) }

        // Handlers read this model's loaded flag, so a click before loading finishes shows an
        // error instead of navigating.
        binding.model = CreateTicketViewModel()

        // In abo mode, both layouts are set to GONE and take no space; the six click listeners
        // stay wired either way.
        if (aboTicket) {
            binding.footerLayout.visibility = View.GONE
            binding.containerLayout.visibility = View.GONE
        }

        setPresenter(binding.model)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Only Lotto or EuroMillionen combined with Normal or System match. Every other pair returns
     * null, and launchBetslip then starts nothing.
     */
    private fun createIntent(game: String, tipType: String): Intent? {
        if (game == "Lotto") {
            if (tipType == "Normal") {
                return Intent(this, LottoNormalBetslipActivity::class.java)
            } else if (tipType == "System") {
                return Intent(this, LottoSystemTipOverviewActivity::class.java)
            }
        } else if (game == "EuroMillionen") {
            if (tipType == "Normal") {
                return Intent(this, EuroNormalBetslipActivity::class.java)
            } else if (tipType == "System") {
                return Intent(this, EuroSystemTipOverviewActivity::class.java)
            }
        }
        return null
    }

    /**
     * Opens the quick tip count screen with the loaded count options for the game and the abo
     * flag, then finishes this activity.
     */
    private fun startQuickTipSelection(game: String) {
        val viewModel = binding.model
        // Guards against a click arriving before the view model has loaded its options.
        if (viewModel == null || !viewModel.loaded) {
            showMessageId(R.string.general_error)
            return
        }

        val selectQuickDrawCountIntent: Intent
        selectQuickDrawCountIntent = Intent(this, QuickTipCountSelectionActivity::class.java)
        // A game missing from tipsCountOptions sends an empty list. The cast relies on the
        // presenter being the CreateTicketViewModel registered in onCreate.
        selectQuickDrawCountIntent.putIntegerArrayListExtra(
            "tipCountOptions", ArrayList((getPresenter() as CreateTicketViewModel).tipsCountOptions[game] ?: emptyList())
        )
        selectQuickDrawCountIntent.putExtra("game", game)
        selectQuickDrawCountIntent.putExtra("isAboTicket", aboTicket)
        startActivity(selectQuickDrawCountIntent)
        // Finishing after the start removes this chooser from the back stack, so going back from
        // the next screen skips it.
        finish()
    }

    /**
     * Extras are attached only when non-null, and nothing starts when createIntent finds no match.
     */
    private fun launchBetslip(game: String, tipType: String, extras: Bundle?) {
        val betslipIntent = createIntent(game, tipType)
        if (betslipIntent != null) {
            if (extras != null) {
                betslipIntent.putExtras(extras)
            }
            startActivity(betslipIntent)
        }
    }

    /**
     * betslipAction is 1 for Normal and 2 for System, and is absent otherwise. For example,
     * ("Lotto", "System", true) gives betslipAction 2 and isAboTicket true.
     */
    private fun createExtras(product: String, tipType: String, isAboTicket: Boolean): Bundle {
        val extras = Bundle()
        if (tipType == "Normal") {
            extras.putInt("betslipAction", 1)
        } else if (tipType == "System") {
            extras.putInt("betslipAction", 2)
        }

        extras.putBoolean("isAboTicket", isAboTicket)
        return extras
    }

    /**
     * Uses the same loaded guard as the quick path, then launches the betslip and finishes this
     * screen.
     */
    private fun openBetslip(game: String, tipType: String) {
        val viewModel = binding.model
        if (viewModel == null || !viewModel.loaded) {
            showMessageId(R.string.general_error)
            return
        }

        launchBetslip(game, tipType, createExtras(game, tipType, aboTicket))
        finish()
    }

    /**
     * Each handler takes the activity explicitly and only maps one button to a game and tip type.
     */
    companion object {
        private fun onLottoNormalClick(activity: CreateTipActivity) {
            activity.openBetslip("Lotto", "Normal")
        }

        private fun onLottoQuickClick(activity: CreateTipActivity) {
            activity.startQuickTipSelection("Lotto")
        }

        private fun onLottoSystemClick(activity: CreateTipActivity) {
            activity.openBetslip("Lotto", "System")
        }

        private fun onEuroNormalClick(activity: CreateTipActivity) {
            activity.openBetslip("EuroMillionen", "Normal")
        }

        private fun onEuroQuickClick(activity: CreateTipActivity) {
            activity.startQuickTipSelection("EuroMillionen")
        }

        private fun onEuroSystemClick(activity: CreateTipActivity) {
            activity.openBetslip("EuroMillionen", "System")
        }
    }
}
