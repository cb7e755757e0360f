/*
 * Runs ticket and abo flows from start to end against the StandInServerTest server. Each test
 * first builds a funded purse with purse(), then plays or stores Lotto tickets through
 * PurseAboService, then checks the view models or activities that show them. The view field is a
 * dynamic proxy of MainViewListener that records each call's method name and arguments in calls.
 * Tests can then assert on snackbars, dialogs and navigation without a real screen. Activity
 * starts are read from Robolectric's shadows, and results are handed back with receiveResult.
 */
package at.fensadex.app.viewmodel

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.listeners.TicketOverviewListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.ticketdetails.TicketDetailsViewModel
import at.fensadex.app.ui.activity.AbosOverviewActivity
import at.fensadex.app.ui.activity.BarcodeLandscapeActivity
import at.fensadex.app.ui.activity.MainActivity
import at.fensadex.app.ui.activity.MessagesActivity
import at.fensadex.app.ui.activity.PurseWinPayOutActivtiy
import at.fensadex.app.ui.activity.TicketDetailsActivity
import at.fensadex.app.ui.activity.scan.TicketScanActivity
import at.fensadex.app.util.DeepLinkRouter
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet
import java.lang.reflect.Proxy
import at.fensadex.app.StandInServerTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tickets and abos as the purse plays and stores them on the stand-in server: my tickets, details, scan, messages, abos. */
@RunWith(RobolectricTestRunner::class)
class TicketsAndAbosTest : StandInServerTest() {
    /**
     * Each entry pairs a method name with its arguments, or an empty list when the call had none.
     * Tests look entries up by name with single or any, so a second showErrorSnackbar or
     * showDialog call would make single throw.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The handler answers every call with null. A dynamic proxy accepts null only for methods that
     * return void or an object; a method returning a primitive would throw NullPointerException.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainViewListener::class.java)) { _, m, a ->
        calls += m.name to (a?.toList() ?: emptyList()); null
    } as MainViewListener

    /** This installation with keys, its recovery code confirmed and € 50 paid in. */
    private fun purse(): PurseAboService = PursePayoutViewModel().run {
        // Each blockingFirst waits for the server's answer. So the installation token exists
        // before the recovery code is confirmed, and the code is confirmed before the pay-in
        // starts.
        payoutModel.requestInstallationToken(PursePayInViewModel(true).securityModel.fetchNonce().blockingFirst()).blockingFirst()
        // apply returns its receiver, so run, and with it purse(), yields purseModel typed as
        // PurseAboService.
        purseModel.apply {
            confirmRecoveryCode(getRecoveryCode().blockingFirst().recoveryCode!!).blockingFirst()
            startPursePayIn(createPayInBarcode(5000).blockingFirst().barcode!!).blockingFirst()
        }
    }

    /**
     * Every ticket bets 1 to 5 plus the given last number, so each test's tickets differ only in
     * that number.
     */
    private fun lotto(last: Int) = Ticket("LottoTicket", 1, 0, false, listOf(TicketBet(listOf(1, 2, 3, 4, 5, last))))

    /** Plays a Lotto tip from the purse; its ticket number. */
    private fun PurseAboService.play(last: Int) =
        playTicket(lotto(last), null, null, "Lotto", "Normal", last.toLong(), "purse").blockingFirst().ticketID.toString()

    @Test
    fun myTicketsListsThePlayedTicketsAndRefusesToRemoveAnOpenPurseTicket() {
        val played = purse().run { listOf(play(6), play(7)) }
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TicketOverviewListener::class.java)) { _, _, _ -> null }
        val model = MyTicketsViewModel(listener as TicketOverviewListener).apply { setActor(view) }
        model.resetAndReload()
        // Rows load asynchronously. The wait passes once any TicketDetailViewModel is present, and
        // the filter below drops rows of other kinds.
        waitFor { model.children.get()!!.any { it is TicketDetailViewModel } }

        val rows = model.children.get()!!.filterIsInstance<TicketDetailViewModel>()
        // Newest first: played holds the ids of the tickets ending in 6 and 7, and the rows list
        // 7's id before 6's.
        assertEquals(played.reversed(), rows.map { it.ticketInfo.ticketId })
        // Dismissing the first row, an open purse ticket, must record exactly one
        // showErrorSnackbar call whose first argument is the localized error string.
        rows[0].dismiss()
        waitFor { calls.any { it.first == "showErrorSnackbar" } }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_lottery_error_opene_ticket_delete),
            calls.single { it.first == "showErrorSnackbar" }.second[0])
    }

    @Test
    fun detailsShowAPurseTicketWithItsBarcodeButtonAndAnUnknownTicketsError() {
        val id = purse().play(8)
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, Intent().putExtra("ticketId", id)).setup().get()
        val model = details.getPresenter() as TicketDetailsViewModel
        waitFor { model.children.get()!!.isNotEmpty() }
        // Exactly one red filled button is expected. Its click must start BarcodeLandscapeActivity
        // with the same ticket id under extra_ticketId.
        model.children.get()!!.filterIsInstance<RedFilledButtonItem>().single().onClick()
        assertEquals(id, started(details, BarcodeLandscapeActivity::class.java).getStringExtra("extra_ticketId"))

        // An id the server does not know. The wait ends once the error view is visible, because
        // the lookup's answer arrives asynchronously.
        val unknown = Robolectric.buildActivity(TicketDetailsActivity::class.java, Intent().putExtra("ticketId", "1234567890")).setup().get()
        val error = unknown.requireViewById<TextView>(R.id.errorText)
        waitFor { error.isShown }
        // the screen shows the answer's error in place of the ticket
        assertTrue(error.isShown && error.text.isNotBlank())
    }

    @Test
    fun aBigWinOfTheDrawnTicketIsPaidOutWithTheBarcodeItsDetailsAskFor() {
        val id = purse().play(12)
        // the operator draws the ticket's draw now: five right, € 2000, more than the purse credits by itself
        operate("draw", "Lotto 1 2 3 4 5 40 9")

        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, Intent().putExtra("ticketId", id)).setup().get()
        val payOut = RuntimeEnvironment.getApplication().getString(R.string.ticket_details_button_payout)
        val shown = ArrayList<android.view.View>()
        // The payout button is found by its localized text, not by id. The list is cleared and
        // refilled on every poll, and only views actually shown are kept. The wait ends at the
        // first visible match, and single then requires exactly one.
        waitFor { shown.apply { clear(); details.window.decorView.findViewsWithText(this, payOut, android.view.View.FIND_VIEWS_WITH_TEXT); retainAll { it.isShown } }.isNotEmpty() }
        shown.single().performClick()
        // peekNextStartedActivity only looks and does not consume, so the started activity is
        // still there for the read on the next line.
        waitFor { shadowOf(details).peekNextStartedActivity()?.component?.className == PurseWinPayOutActivtiy::class.java.name }
        val barcode = started(details, PurseWinPayOutActivtiy::class.java)
        assertEquals("BIG", barcode.getStringExtra("winType"))
    }

    @Test
    fun aTypedTicketNumberOpensItsDetailsAsTyped() {
        val id = purse().play(9)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // startTicketScan starts the scanner for a result. That same intent builds
        // TicketScanActivity, so the scanner starts with what MainActivity put in it.
        main.startTicketScan()
        val scan = shadowOf(main).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(TicketScanActivity::class.java, scan).setup().get()
        scanner.requireViewById<EditText>(R.id.edtManualInput).setText(id)
        scanner.requireViewById<android.view.View>(R.id.btn_manual_input_confirm).performClick()

        // Robolectric does not carry results between activities, so the scanner's result code and
        // intent are passed to MainActivity here. MainActivity must then open the details with the
        // typed id and SCAN_MODE_MANUAL.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val details = started(main, TicketDetailsActivity::class.java)
        assertEquals(id, details.getStringExtra("ticketId"))
        assertEquals(TicketScanActivity.SCAN_MODE_MANUAL, details.getIntExtra(TicketScanActivity.EXTRA_SCAN_MODE, 0))
    }

    @Test
    fun messagesListThePlayedTicketAndItsMessageOpensTheTicket() {
        val id = purse().play(10)
        val messages = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val list = messages.requireViewById<RecyclerView>(R.id.recyclerView)
        // The message row is picked by its title, not by position, so other messages may come
        // before it.
        waitFor { list.childCount > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.title).text == "Ticket gespielt" }
        row.performClick()
        // The click must finish the screen with result code 123 and the ticket link as the result
        // intent's data.
        assertEquals(123, shadowOf(messages).resultCode)
        val link = shadowOf(messages).resultIntent.data

        // the main screen, which opened the messages, follows the link to the ticket's details
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val opened = Intent(main, MessagesActivity::class.java)
        // receiveResult only answers a request that was started with this same intent, so
        // startActivityForResult must come first.
        main.startActivityForResult(opened, 119)
        shadowOf(main).receiveResult(opened, 123, Intent().setData(link))
        assertEquals(id, started(main, TicketDetailsActivity::class.java).getStringExtra("ticketId"))
    }

    @Test
    fun aboListShowsTheStoredAbosAndRemovesOneAfterTheDialog() {
        purse().apply { storeAbo("Samstagsabo", 0, lotto(11), null).blockingFirst() }
        // The menu listener does nothing; this test checks only children and the recorded view
        // calls.
        val model = AboListViewModel(object : AbosOverviewActivity.MenuVisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {}
        }).apply { setActor(view) }
        model.loadAbos()
        waitFor { model.children.get()!!.isNotEmpty() }
        val abo = model.children.get()!!.filterIsInstance<AboInfoViewModel>().single()
        assertEquals("Samstagsabo", abo.aboName.get())
        // The first child is a header titled AKTIV, so the abo row sits under a header in the
        // list.
        assertEquals("AKTIV", (model.children.get()!![0] as HeaderItem).headerTitle.get())

        // cancelAbo only asks: it records one showDialog call whose first argument is a
        // DialogConfiguration. Running its positive action removes the abo, after which children
        // must become completely empty, header included.
        abo.cancelAbo()
        (calls.single { it.first == "showDialog" }.second[0] as at.fensadex.app.entity.DialogConfiguration).posBtnAction()
        waitFor { model.children.get()!!.isEmpty() }
        assertEquals(emptyList<BaseViewModel>(), model.children.get())

        // the empty list's button opens the create-abo link
        model.openInfo()
        // openInfo must call selectGame with createAboLink as its only argument, and that must be
        // the last recorded view call.
        assertEquals("selectGame" to listOf<Any?>(DeepLinkRouter.BaseLinks.createAboLink), calls.last())
    }
}
