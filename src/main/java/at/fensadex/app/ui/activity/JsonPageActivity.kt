/*
 * Renders a page described by a JSONPage into a vertical container and acts as the view for the
 * injected SupportPresenter. onCreate picks the page source from the intent extras and asks the
 * presenter to load it; the presenter then calls back into showPage, setLoading, onError2 and the
 * other view methods. Budget values from setOffset are cached so that a BudgetView attached later
 * through showFragment still gets them, and edits made in that view are forwarded to the
 * presenter. Action strings given to showTitle are routed to a voucher dialog, to the presenter,
 * or to GameUtils.handleAction.
 */
package at.fensadex.app.ui.activity

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.NameEditBinding
import at.fensadex.app.callback2.ExtendedPurchaseView
import at.fensadex.app.entity.JSONPage
import at.fensadex.app.presenter.SupportPresenter
import at.fensadex.app.ui.fragment.BudgetView
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.PageRenderer
import com.fasterxml.jackson.core.type.TypeReference
import java.util.Locale

open class JsonPageActivity : LockableActivity(), ExtendedPurchaseView, BudgetView.BudgetCallback {
    private lateinit var progressBar: ProgressBar
    lateinit var presenter: SupportPresenter

    /**
     * Subclasses may override this to use another layout, but it must contain container,
     * progressBar and toolbar views, because onCreate looks them up with !! or a hard cast.
     */
    open val layoutId: Int
        get() = R.layout.activity_json_page
    private val pageRenderer = PageRenderer(this)

    // -1 means the budget values have not been received yet
    private var firstValue = -1f
    private var secondValue = -1f

    private var analyticsSwitch: SwitchCompat? = null

    private var budgetView : BudgetView? = null
    private lateinit var jsonContainer: LinearLayout

    /**
     * A Jackson type token, so the replaceParams string can be parsed into a Map<String, String>
     * despite generic type erasure.
     */
    class ReplaceParamsType: TypeReference<Map<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Injection must run before anything touches the lateinit presenter below.
         */
        FensadexApp.component.inject(this)
        setContentView(layoutId)

        jsonContainer = findViewById<LinearLayout>(R.id.container)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        /**
         * The title stays blank until showPage sets the page's own title.
         */
        supportActionBar?.title = " "

        intent.extras?.let {
            // If both keys are present, jsonPagePath wins because when takes the first matching
            // branch; if neither is present, no page is requested.
            when {
                it.containsKey("jsonPagePath") -> {
                    presenter.showGenericPage(this, it.getString("jsonPagePath", ""))
                }

                it.containsKey("jsonPageIdentifier") -> {
                    val identifier = it.getString("jsonPageIdentifier")!!
                    // The screen is tracked only when the presenter maps the identifier to an
                    // analytics page.
                    presenter.getAnalyticsPageFromJsonPage(identifier)?.let { page -> trackingModel.trackScreen(page) }
                    presenter.showPage(this, identifier)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the switch listener, which writes to the presenter, before this view is detached
        // from the presenter.
        analyticsSwitch?.setOnCheckedChangeListener(null)
        presenter.detachView(this)
    }

    override fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Ends the loading state and shows the error's message (or the generic error text).
     */
    override fun onError2(t: Throwable) {
        setLoading(false)
        showErrorSnackbar(t.message)
    }

    override fun showMessage(error: String) {
        showErrorSnackbar(error)
    }

    /**
     * Both values are stored so showFragment can replay them to a BudgetView that arrives later;
     * budgetView may still be null here.
     */
    override fun setOffset(offset: Float, offset2: Float) {
        firstValue = offset
        secondValue = offset2
        budgetView?.showBudget(offset, offset2)
    }

    override fun onExpenseAdded(budget: Float) {
        presenter.setBudgetLow(budget)
    }

    override fun onBudgetSet(budget: Float) {
        presenter.setBudgetHigh(budget)
    }

    override fun onBudgetReset() {
        presenter.resetBudget()
    }

    override fun showTitle(action: String) {
        val uri = Uri.parse(action)
        // Opaque URIs such as mailto:x have no query part, and getQueryParameter throws on them,
        // so they go straight to GameUtils.
        if (!uri.isOpaque) {
            val ticketSerialNumber = uri.getQueryParameter("ticketserialnumber")
            val ticketChecksum = uri.getQueryParameter("ticketchecksum")

            if (ticketSerialNumber != null && ticketChecksum != null) {
                when {
                    action.lowercase(Locale.getDefault()).contains("donationvoucher") -> {
                        showDonationVoucherDialog(ticketSerialNumber, ticketChecksum)
                    }

                    action.lowercase(Locale.getDefault()).contains("instantvoucher") -> {
                        presenter.createInstantVoucher(ticketSerialNumber, ticketChecksum)
                    }

                    else -> {
                        GameUtils.handleAction(this, action)
                    }
                }
            } else {
                GameUtils.handleAction(this, action)
            }
        } else {
            GameUtils.handleAction(this, action)
        }
    }


    override fun showFragment(budgetView: BudgetView) {
        this.budgetView = budgetView

        // The -1 sentinel means setOffset has not run yet; the cached values are replayed only
        // when both have been received.
        if (firstValue != -1f && secondValue != -1f) {
            budgetView.showBudget(firstValue, secondValue)
        }
        budgetView.setBudgetCallback(this)
    }

    override fun showPage(page: JSONPage) {
        supportActionBar?.title = page.title
        // Falls back to an empty string when the extra is absent.
        val params = intent?.extras?.getString("replaceParams") ?: ""
        pageRenderer.render(jsonContainer, page, AppUtils.parseJson(ReplaceParamsType(), params))
    }

    private fun showDonationVoucherDialog(ticketId: String, ticketChecksum: String) {
        val builder = AlertDialog.Builder(this)
        val binding: NameEditBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_donation_voucher,
                null,
                false
            )

        builder.setView(binding.root)

        // The dialog is created before the click listener is set, so the handler can dismiss it.
        // An invalid email keeps the dialog open and shows a message.
        val dialog = builder.create()

        binding.confirmButton.setOnClickListener {
            val email = binding.nameInput.text.toString()
            if (AppUtils.isValidEmail(email)) {
                presenter.createDonationVoucher(ticketId, ticketChecksum, email)
                dialog.dismiss()
            } else {
                showMessageId(R.string.push_settings_alert_label_enter_valid_email)
            }
        }
        dialog.show()
    }

    override fun addBannerView(analyticsView: FrameLayout) {
        analyticsSwitch = analyticsView.findViewById(R.id.analytics_switch)
        // isChecked is set before the listener is attached, so this initial assignment does not
        // write back to the presenter.
        analyticsSwitch?.isChecked = presenter.isAnalyticsEnabled
        analyticsSwitch?.setOnCheckedChangeListener { _, isChecked ->
            presenter.isAnalyticsEnabled = isChecked
        }
    }

    override fun showConfirmation() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.free_scratch_ticket_donation_success_label_title)
            setMessage(R.string.free_scratch_ticket_donation_success_label_desc)
            // OK sends the home deep link through showTitle, the same path as any other action.
            setPositiveButton(R.string.general_ok) { _, _ ->
                openDefaultPage()
            }
        }.create().show()
    }

    private fun openDefaultPage() {
        showTitle(DeepLinkRouter.BaseLinks.homeLink)
    }

}
