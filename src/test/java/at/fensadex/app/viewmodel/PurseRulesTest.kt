/*
 * Drives the purse's view models against the server behind StandInServerTest and checks both what
 * they show and the balances the server then reports. A dynamic proxy stands in as the
 * MainViewListener actor and records each call's name and arguments in calls, so the tests assert
 * the order of snackbars, dialogs, deep links and closes. Helpers register an installation,
 * confirm its recovery code to get an active, empty purse, and pay money in by barcode, each
 * blocking on the first emission. Amounts are in cents: 5000 is € 50,00.
 */
package at.fensadex.app.viewmodel

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import at.fensadex.app.R
import at.fensadex.app.StandInServerTest
import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.listeners.TextInputListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.ui.activity.PursePayoutActivity
import at.fensadex.app.ui.activity.scan.ScanStateListener
import at.fensadex.app.util.InstallationId
import at.fensadex.app.util.DeepLinkRouter.ScreenLinks
import at.fensadex.app.util.getPurseLimit
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The purse's money rules on the stand-in server: pay-in steps, the weekly limit, payouts and their codes. */
@RunWith(RobolectricTestRunner::class)
class PurseRulesTest : StandInServerTest() {
    /** The view's calls: method name and arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The handler records each call and returns null for it; the recorded list is the only state
     * the tests read back from the view.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainViewListener::class.java)) { _, m, a ->
        calls += m.name to (a?.toList() ?: emptyList()); null
    } as MainViewListener

    /**
     * Formats a string resource with the given arguments, so expected labels follow the app's own
     * resources.
     */
    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /**
     * Asks the server for one kind of purse info and blocks until the first answer.
     */
    private fun PurseAboService.info(what: String) = loadPurseInfo(listOf(what)).blockingFirst()

    /**
     * The second argument of the first openDeepLink call is the extras map; first throws if no
     * such call was made.
     */
    private fun extras() = calls.first { it.first == "openDeepLink" }.second[1] as Map<*, *>

    /** Registers this installation with new keys. */
    private fun registered() = PursePayoutViewModel().also {
        // The nonce from the security model is exchanged for an installation token, which is what
        // registers this installation.
        it.payoutModel.requestInstallationToken(PursePayInViewModel(true).securityModel.fetchNonce().blockingFirst()).blockingFirst()
    }

    /** Registers this installation and confirms its recovery code: an active, empty purse. */
    private fun activePurse() = registered().also {
        // Confirming the code the server handed out makes the purse active; the !! fails at once
        // if no code came back.
        it.purseModel.run { confirmRecoveryCode(getRecoveryCode().blockingFirst().recoveryCode!!).blockingFirst() }
    }

    /**
     * Pays in by creating a barcode for the amount and starting the pay-in with that barcode.
     */
    private fun PurseAboService.payIn(cents: Long) = startPursePayIn(createPayInBarcode(cents).blockingFirst().barcode!!).blockingFirst()

    /** The stepper's amounts up to where adding turns disabled; steps past either end change nothing. */
    private fun steps(s: AmountStepperViewModel): String {
        // One step down from the first amount must leave the remove icon disabled, so the list
        // starts at the lowest step.
        s.decrement()
        assertEquals(R.drawable.ic_remove_circle_outline_disabled, s.removeIcon.get())
        val seen = mutableListOf(s.amountText.get()!!)
        // Steps up until add turns disabled; the cap of nine entries ends the loop even if it
        // never does.
        while (s.addIcon.get() != R.drawable.ic_add_circle_outline_disabled && seen.size < 9)
            seen += s.apply { increment() }.amountText.get()!!
        // A step past the top must leave the amount as it was.
        s.increment()
        assertEquals(seen.last(), s.amountText.get())
        return seen.joinToString(" ")
    }

    @Test
    fun activationShowsTheSameCodeUntilItsRestIsTypedBackAndThenThePurseIsActive() {
        val purse = registered().purseModel
        val shown = RecoveryCodeViewModel2()
        waitFor { shown.codeValid.get() }
        // the reminder's pager asks for the code again while it is unconfirmed
        val again = RecoveryCodeViewModel2()
        waitFor { again.recoveryCodeText.get() != null }
        val code = shown.recoveryCodeText.get()!!
        assertEquals(code, again.recoveryCodeText.get())

        val confirm = RecoveryCodeViewModel().apply { setActor(view) }
        confirm.setSecureCode(code)
        // The code has two lines: the first part is filled in for the user, and only the second is
        // typed.
        assertEquals(code.substringBefore("\n"), confirm.firstPart.get())
        // A wrong second part gives showErrorSnackbar first; the right one then gives showDialog.
        confirm.secondPart.set("AAAAA-AAAAA")
        confirm.confirmRestoreCode()
        waitFor { calls.isNotEmpty() }
        confirm.secondPart.set(code.substringAfter("\n"))
        confirm.confirmRestoreCode()
        waitFor { calls.size > 1 }
        assertEquals(listOf("showErrorSnackbar", "showDialog"), calls.map { it.first })
        // The purse counts as active only after the right rest of the code has been confirmed.
        assertTrue(purse.isPurseEnabled() && purse.isAboActive())
    }

    @Test
    fun anotherInstallationTakesThePurseOverWithItsOneTimeCodeButNotWithAWrongOne() {
        val purse = activePurse().purseModel
        purse.payIn(1500)
        val shown = AdHocRecoveryCodeModel()
        waitFor { shown.recoveryCode.get()!!.isNotEmpty() }
        // the app on another device
        InstallationId.regenerateInstallationId(RuntimeEnvironment.getApplication())
        registered()
        val scanner = object : ScanStateListener {
            override fun setScanActive(active: Boolean) {}
            override fun onScanReset() {}
        }
        val restore = RestorePurseViewModel(scanner).apply { setActor(view) }
        // The wrong code comes first, then the one-time code shown on the old device; each is
        // submitted once codeValid turns true.
        for (code in listOf("AAAAA-BBBBB-CCCCC-DDDDD", shown.recoveryCode.get()!!)) {
            restore.oneTimeCode.set(code)
            waitFor { restore.codeValid.get() }
            restore.submitCode()
            // Each submission ends in a snackbar or a dialog, so the wait stops at either one.
            waitFor { calls.lastOrNull()?.first.let { it == "showErrorSnackbar" || it == "showDialog" } }
        }
        // Each submission first goes back, then either fails or succeeds; the 1500 paid in on the
        // old installation stays in the purse.
        assertEquals(listOf("goBack", "showErrorSnackbar", "goBack", "showDialog"), calls.map { it.first })
        assertEquals(1500L, purse.info("PURSE_AMOUNT").purseAmount)
        assertTrue(purse.isPurseEnabled())
    }

    @Test
    fun euroBonCodeRaisesTheBalanceUntilTheWeeklyLimitRefusesOne() {
        val purse = activePurse().purseModel
        val credited = mutableListOf<String>()
        val model = PursePayInViewModel2(object : TextInputListener {
            override fun onSelected(text: String) { credited += text }
        }).apply { setActor(view) }
        // a valid code (worth 20 euros), a wrong check digit, then a valid one past the limit
        for ((code, limit) in listOf("1234567890123451" to 0, "1234567890123452" to 0, "9876543210987651" to 1000)) {
            if (limit > 0) purse.setCustomerLimits(limit).blockingFirst()
            model.input.set(code)
            model.payIn()
            // loading must be false, not null, before the next code is entered.
            waitFor { model.loading.get() == false }
        }
        assertEquals(1, credited.size)
        assertEquals(listOf("showErrorSnackbar", "showErrorSnackbar"), calls.map { it.first })
        // 1000 cents are formatted as € 10,00 in the refusal message.
        assertTrue(calls[1].second[0].toString().startsWith("Ihr Limit von € 10,00 ist erreicht"))
        // Only the first code was credited: 2000 cents.
        assertEquals(2000L, purse.info("PURSE_AMOUNT").purseAmount)
        // the wins that the deactivation screen loads carry no amount, and leave the balance
        purse.info("WINS")
        assertEquals(2000L, purse.fetchPurseBalance().blockingFirst().balance)
    }

    @Test
    fun historyListsEachTransactionUnderItsMonth() {
        val purse = activePurse().purseModel
        purse.payIn(3000)
        // Pays 3000 in, then 1000 out: two transactions in the same month.
        purse.createPayOutBarcode(1000, null).blockingFirst()
        val history = PurseHistoryViewModel()
        // One month header plus the two transaction rows.
        waitFor { history.children.get()!!.size == 3 }
        val rows = history.children.get()!!.drop(1).map { it as TransactionItemViewModel }
        assertTrue(history.children.get()!![0] is HeaderItem)
        // The newest row comes first: the payout shows as € -10,00, then the € 30,00 pay-in.
        assertEquals(listOf(text(R.string.purse_transaction_item_pay_out) + " € -10,00", text(R.string.purse_transaction_item_pay_in_success) + " € 30,00"),
            rows.map { "${it.titleText.get()} ${it.amountText.get()}" })
    }

    @Test
    fun payoutFieldRefusesMoreThanTheBalance() {
        activePurse().purseModel.payIn(5000)
        val screen = Robolectric.buildActivity(PursePayoutActivity::class.java).setup().get()
        val field = screen.findViewById<EditText>(R.id.inputDrawAmount)!!
        waitFor { screen.binding.viewModel!!.balanceCents.get() == 5000L }
        // typed key by key, as a keyboard commits it: the cent past the balance is refused
        val keyboard = field.onCreateInputConnection(EditorInfo())!!
        "50,01".forEach { keyboard.commitText(it.toString(), 1) }
        // After 50,0 the next digit would make 50,01, which is more than the 5000-cent balance, so
        // that key is dropped.
        assertEquals("50,0", screen.binding.viewModel!!.amountInput.get()!!.amountText.get())
    }

    @Test
    fun payInOffersStepsUpToTheLimitLeftAndAllowsPayInFromTenEuros() {
        val purse = activePurse().purseModel
        // Limits in cents: 999 is below the 10-euro minimum, so no pay-in; at 4550 the steps stop
        // at 40.00, since 50.00 is over € 45,50.
        for ((limit, payable, offered) in listOf(Triple(999, false, "10.00"), Triple(1000, true, "10.00"),
                Triple(4550, true, "10.00 20.00 30.00 40.00"))) {
            purse.setCustomerLimits(limit).blockingFirst()
            val model = PayInViewModel()
            // For example 999 gives "€ 9,99": 999 / 100 = 9 and 999 % 100 = 99.
            val left = "€ %d,%02d".format(limit / 100, limit % 100)
            waitFor { model.weeklyLimit.get()?.balanceText?.get()?.endsWith(left) == true }
            assertEquals(text(R.string.pursepayin_label_amount_left, left), model.amountLeftText.get())
            // canPayIn enables the pay-in button, limitReached shows the limit note
            assertEquals("$limit", payable, model.canPayIn.get())
            assertEquals("$limit", !payable, model.limitReached.get())
            assertEquals(offered, steps(model.amountOptions.get()!!))
        }
    }

    @Test
    fun payInAsksABarcodeForTheChosenAmountButNotBeforeAmountsAreOffered() {
        val purse = activePurse().purseModel
        val model = PayInViewModel().apply { setActor(view) }
        // Before any amounts are offered, a pay-in gives only the general error message.
        model.startPayIn()
        assertEquals(listOf("showMessageId" to listOf<Any?>(R.string.general_error)), calls)

        // the first answer may be the one from before registration (no limit: 10 € only)
        waitFor { model.amountOptions.get()?.addIcon?.get() == R.drawable.ic_add_circle_outline }
        model.amountOptions.get()!!.increment()
        model.startPayIn()
        waitFor { calls.last().first == "close" }
        assertEquals(listOf("showMessageId", "openDeepLink", "close"), calls.map { it.first })
        assertEquals(ScreenLinks.showBarcodeLink, calls[1].second[0])
        // The extras say a pay-in of 20.00.
        assertEquals("in 20.00", "${extras()["extra_type"]} ${extras()["extra_value"]}")
        // Paying in with the barcode from the extras must credit 2000 cents.
        purse.startPursePayIn(extras()["extra_barcode"] as String).blockingFirst()
        assertEquals(2000L, purse.info("PURSE_AMOUNT").purseAmount)
    }

    @Test
    fun weeklyLimitIsSetToTheChosenStep() {
        val purse = activePurse().purseModel
        val model = PurseLimitViewModel().apply { setActor(view) }
        // Two steps up from the first slider step set a weekly limit of 3000 cents.
        model.sliderItems.get()!!.run { increment(); increment() }
        model.submitLimit()
        waitFor { calls.isNotEmpty() }
        assertEquals("close", calls.single().first)
        assertEquals(3000L, purse.info("LIMITS").getPurseLimit())
        // the info bar keeps its label; it loads no balance over it
        assertEquals(text(R.string.purselimit_label_maximum), model.limitState.get()!!.balanceText.get())
    }

    @Test
    fun payoutPreviewsWhatIsLeftAndAsksABarcodeForTheTypedCents() {
        val model = activePurse().apply { setActor(view) }
        val purse = model.purseModel
        // Pays in 5000 cents before the balance is loaded.
        purse.startPursePayIn(purse.createPayInBarcode(5000).blockingFirst().barcode!!).blockingFirst()
        model.loadBalance()
        waitFor { model.balanceCents.get() == 5000L }
        assertTrue(model.payoutButton.get()!!.enabled.get())

        val available = model.balanceState.get()!!.balanceText
        val label = text(R.string.pursepayout_label_available)
        val scan = model.barcodeButton.get()!!
        // Typing 0,29 previews 5000 - 29 = 4971 cents left, shown as € 49,71.
        model.amountInput.get()!!.amountText.set("0,29")
        assertTrue(scan.enabled.get())
        assertEquals(label + " € 49,71", available.get())
        scan.onClick()
        waitFor { calls.isNotEmpty() }
        assertEquals(listOf("openDeepLink", "close"), calls.map { it.first })
        assertEquals("out", extras()["extra_type"])
        // After the scan click, the server already holds 4971 cents.
        assertEquals(4971L, purse.info("PURSE_AMOUNT").purseAmount)
        // the barcode screen shows the amount it is handed
        assertEquals("€ 0,29", BalanceViewModel((extras()["extra_value"] as String).toDouble()).balanceText.get())

        model.amountInput.get()!!.amountText.set("")
        // Empty input disables the scan button and shows the whole balance that was loaded before.
        assertFalse(scan.enabled.get())
        assertEquals(label + " € 50,00", available.get())

        // take-all fills in the whole balance, cents included, whatever the device's locale
        model.loadBalance()
        waitFor { model.balanceCents.get() == 4971L }
        // Take-all fills in 4971 cents as 49,71, which leaves € 0,00 available.
        model.payoutButton.get()!!.onClick()
        assertEquals("49,71", model.amountInput.get()!!.amountText.get())
        assertEquals(label + " € 0,00", available.get())
    }

    @Test
    fun winPayoutShowsItsCodeAndOnlyAClickableCodeOpensLandscape() {
        val win = PayoutViewModel("4711", "HIGH", 123456L)
        // 123456 cents are shown as € 1.234,56, with a dot grouping the thousands.
        assertEquals(text(R.string.pursepayout_label_high_win) + " € 1.234,56", "${win.label.get()} ${win.amount.get()}")
        win.barcode.get()!!.run { setActor(view); showBarcode() }
        // A code that isn't clickable opens nothing and adds no call.
        PayOutBarcodeViewModel("4712", null, false).run { setActor(view); showBarcode() }
        // a code asked for by ticket id: this installation has none
        val unknown = PayOutBarcodeViewModel(null, "42", true).apply { setActor(view) }
        // A code asked for by ticket id fails on load with a snackbar and stays null.
        waitFor { calls.size > 1 }
        unknown.showBarcode()
        assertNull(unknown.barcode.get())
        assertEquals(listOf("openDeepLink", "showErrorSnackbar"), calls.map { it.first })
        // Only the clickable win code opened the landscape barcode screen, with its code as the
        // only extra.
        assertEquals(listOf(ScreenLinks.showBarcodeLandscapeLink, mapOf("extra_barcode" to "4711")), calls[0].second)
    }
}
