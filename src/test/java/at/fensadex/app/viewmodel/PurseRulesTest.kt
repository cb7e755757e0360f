package at.fensadex.app.viewmodel

import android.os.Looper
import at.fensadex.app.R
import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.util.DeepLinkRouter.ScreenLinks
import at.fensadex.app.util.getPurseLimit
import java.lang.reflect.Proxy
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The purse's money rules on the stand-in server: pay-in steps, the weekly limit, payouts and their codes. */
@RunWith(RobolectricTestRunner::class)
class PurseRulesTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start(0).also { System.setProperty("fensadex.server", it.baseUrl()) }
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop().also { System.clearProperty("fensadex.server") }
    }

    /** The view's calls: method name and arguments. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainViewListener::class.java)) { _, m, a ->
        calls += m.name to (a?.toList() ?: emptyList()); null
    } as MainViewListener

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    private fun PurseAboService.info(what: String) = loadPurseInfo(listOf(what)).blockingFirst()

    private fun extras() = calls.first { it.first == "trackEvent" }.second[1] as Map<*, *>

    /** Registers this installation with keys and confirms its recovery code: an active, empty purse. */
    private fun activePurse() = PursePayoutViewModel().also {
        it.payoutModel.requestInstallationToken(PursePayInViewModel(true).securityModel.fetchNonce().blockingFirst()).blockingFirst()
        it.purseModel.run { confirmRecoveryCode(getRecoveryCode().blockingFirst().recoveryCode!!).blockingFirst() }
    }

    /** The stepper's amounts up to where adding turns disabled; steps past either end change nothing. */
    private fun steps(s: AmountStepperViewModel): String {
        s.decrement()
        assertEquals(R.drawable.ic_remove_circle_outline_disabled, s.removeIcon.get())
        val seen = mutableListOf(s.amountText.get()!!)
        while (s.addIcon.get() != R.drawable.ic_add_circle_outline_disabled && seen.size < 9)
            seen += s.apply { increment() }.amountText.get()!!
        s.increment()
        assertEquals(seen.last(), s.amountText.get())
        return seen.joinToString(" ")
    }

    @Test
    fun payInOffersStepsUpToTheLimitLeftAndAllowsPayInFromTenEuros() {
        val purse = activePurse().purseModel
        for ((limit, payable, offered) in listOf(Triple(999, false, "10.00"), Triple(1000, true, "10.00"),
                Triple(4550, true, "10.00 20.00 30.00 40.00"))) {
            purse.setCustomerLimits(limit).blockingFirst()
            val model = PayInViewModel()
            val left = "€ %d,%02d".format(limit / 100, limit % 100)
            waitFor { model.weeklyLimit.get()?.balanceText?.get()?.endsWith(left) == true }
            assertEquals(text(R.string.pursepayin_label_amount_left, left), model.amountLeftText.get())
            // limitReached enables the pay-in button, canPayIn shows the limit note
            assertEquals("$limit", payable, model.limitReached.get())
            assertEquals("$limit", !payable, model.canPayIn.get())
            assertEquals(offered, steps(model.amountOptions.get()!!))
        }
    }

    @Test
    fun payInAsksABarcodeForTheChosenAmountButNotBeforeAmountsAreOffered() {
        val purse = activePurse().purseModel
        val model = PayInViewModel().apply { setActor(view) }
        model.startPayIn()
        assertEquals(listOf("showMessageId" to listOf<Any?>(R.string.general_error)), calls)

        // the first answer may be the one from before registration (no limit: 10 € only)
        waitFor { model.amountOptions.get()?.addIcon?.get() == R.drawable.ic_add_circle_outline }
        model.amountOptions.get()!!.increment()
        model.startPayIn()
        waitFor { calls.last().first == "close" }
        assertEquals(listOf("showMessageId", "trackEvent", "close"), calls.map { it.first })
        assertEquals(ScreenLinks.showBarcodeLink, calls[1].second[0])
        assertEquals("in 20.00", "${extras()["extra_type"]} ${extras()["extra_value"]}")
        purse.startPursePayIn(extras()["extra_barcode"] as String).blockingFirst()
        assertEquals(2000L, purse.info("PURSE_AMOUNT").purseAmount)
    }

    @Test
    fun weeklyLimitIsSetToTheChosenStep() {
        val purse = activePurse().purseModel
        val model = PurseLimitViewModel().apply { setActor(view) }
        model.sliderItems.get()!!.run { increment(); increment() }
        model.submitLimit()
        waitFor { calls.isNotEmpty() }
        assertEquals("close", calls.single().first)
        assertEquals(3000L, purse.info("LIMITS").getPurseLimit())
    }

    @Test
    fun payoutPreviewsWhatIsLeftAndAsksABarcodeForTheTypedCents() {
        val model = activePurse().apply { setActor(view) }
        val purse = model.purseModel
        purse.startPursePayIn(purse.createPayInBarcode(5000).blockingFirst().barcode!!).blockingFirst()
        model.loadBalance()
        waitFor { model.balanceCents.get() == 5000L }
        assertTrue(model.payoutButton.get()!!.enabled.get())

        val available = model.balanceState.get()!!.balanceText
        val label = text(R.string.pursepayout_label_available)
        val scan = model.barcodeButton.get()!!
        model.amountInput.get()!!.amountText.set("0,29")
        assertTrue(scan.enabled.get())
        assertEquals(label + " € 49,71", available.get())
        scan.onClick()
        waitFor { calls.isNotEmpty() }
        assertEquals(listOf("trackEvent", "close"), calls.map { it.first })
        assertEquals("out", extras()["extra_type"])
        assertEquals(4971L, purse.info("PURSE_AMOUNT").purseAmount)
        // the barcode screen shows the amount it is handed
        assertEquals("€ 0,29", BalanceViewModel((extras()["extra_value"] as String).toDouble()).balanceText.get())

        model.amountInput.get()!!.amountText.set("")
        assertFalse(scan.enabled.get())
        assertEquals(label + " € 50,00", available.get())
    }

    @Test
    fun winPayoutShowsItsCodeAndOnlyAClickableCodeOpensLandscape() {
        val win = PayoutViewModel("4711", "HIGH", 123456L)
        assertEquals(text(R.string.pursepayout_label_high_win) + " € 1.234,56", "${win.label.get()} ${win.amount.get()}")
        win.barcode.get()!!.run { setActor(view); showBarcode() }
        PayOutBarcodeViewModel("4712", null, false).run { setActor(view); showBarcode() }
        // a code asked for by ticket id: this installation has none
        val unknown = PayOutBarcodeViewModel(null, "42", true).apply { setActor(view) }
        waitFor { calls.size > 1 }
        unknown.showBarcode()
        assertNull(unknown.barcode.get())
        assertEquals(listOf("trackEvent", "navigateTo"), calls.map { it.first })
        assertEquals(listOf(ScreenLinks.showBarcodeLandscapeLink, mapOf("extra_barcode" to "4711")), calls[0].second)
    }
}
