/*
 * Shows a betslip play screen driven by a SuperQuickViewModel, which is also registered through
 * setPresenter. The source of the slip is chosen from the intent extras: a ticket to replay, a
 * stored betslip turned into a barcode, or a quick-tip main game; with none of these the screen
 * closes at once. A draw check runs while the screen is resumed and is cancelled on pause.
 * Quick-tip counts returned by another screen are passed to the model.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.ActivityPlayBetslipVmBinding
import at.fensadex.app.ui.fragment.TicketOverviewFragment
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.viewmodel.SuperQuickViewModel
import timber.log.Timber

class PlayBetslipVmActivity : LockableActivity() {
    lateinit var binding: ActivityPlayBetslipVmBinding

    /**
     * Extra keys that callers put into the launching intent; the ticket, betslip and quick-game
     * keys are checked in that order in onCreate.
     */
    object IntentExtras {
        @JvmField val ticketIdKey = "extras.ticket_id"
        @JvmField val betslipIdKey = "extras.betslip_id"
        @JvmField val superQuickGameKey = "extras.superquick_game"
        @JvmField val gameTypeKey = "extras.game_type"
        @JvmField val disablePurseOptionKey = "disablePurseOption"
        @JvmField val subGameTypeKey = "extras.sub_game_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FensadexApp.component.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_betslip_vm)
        binding.model = SuperQuickViewModel()
        setPresenter(binding.model)

        binding.header.setOnClickListener {
            binding.model!!.trackSuperQuickTap()

            val intent = Intent()
            // The URI-only intent is resolved implicitly. CLEAR_TASK together with NEW_TASK starts
            // it in a fresh task that replaces this back stack, and finish closes this screen as
            // well.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(DeepLinkRouter.BaseLinks.myLotteryLink + "?action=" + TicketOverviewFragment.TicketPlayedAction.TICKET_PLAYED)
            startActivity(intent)
            finish()
        }

        // Callers must always supply extras; the !! throws on an intent without any.
        val disablePurseOption = intent.extras!!.getBoolean(IntentExtras.disablePurseOptionKey, false)
        val mainGameType = intent.extras!!.getString(IntentExtras.gameTypeKey, null)
        binding.model?.updateQuickTipEnabled(disablePurseOption, mainGameType)

        // The first matching key wins: an intent that carries both a ticket id and a betslip id
        // replays the ticket. Missing strings are passed as "", and a missing betslip id as -1.
        if (intent.hasExtra(IntentExtras.ticketIdKey)) {
            Timber.d("play betslip with ticketId")
            binding.model?.replayTicket(intent.getStringExtra(IntentExtras.ticketIdKey) ?: "",
                    mainGameType ?: "",
                    intent.extras!!.getString(IntentExtras.subGameTypeKey, null) ?: "")
        } else if (intent.hasExtra(IntentExtras.betslipIdKey)) {
            Timber.d("play betslip with betslipId")
            binding.model?.createLocalBetslipBarcode(intent.getIntExtra(IntentExtras.betslipIdKey, -1))
        } else if (intent.hasExtra(IntentExtras.superQuickGameKey)) {
            Timber.d("play betslip with quick tip")
            binding.model?.selectMainGame(intent.getStringExtra(IntentExtras.superQuickGameKey) ?: "")
        } else {
            // An intent with none of the three keys has nothing to show, so the screen closes.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.model?.scheduleDrawCheck()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.pursepayout_barcode_navbar_title))
    }

    override fun onPause() {
        super.onPause()
        binding.model?.cancelDrawCheck()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 6 that carries data updates the counts; any
        // other result is passed on to the superclass unchanged.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null) {
            val tipCount = data.extras!!.getInt("numberOfquickTips")
            val jokerCount = data.extras!!.getInt("numberOfjokers")
            val isLotto6Plus = data.extras!!.getBoolean("lottoPlus")

            binding.model?.updateQuickTipCounts(tipCount, jokerCount, isLotto6Plus)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
