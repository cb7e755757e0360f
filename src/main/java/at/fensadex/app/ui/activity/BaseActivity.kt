/*
 * Base class for screens: it injects shared services when constructed, then ties app-wide
 * behaviour to the activity lifecycle. While the screen is resumed it listens to the remote config
 * node. On each change it either opens the maintenance screen during an active maintenance window
 * or passes the promotions to the promotion manager. It also listens for a local purse-transfer
 * broadcast, which refreshes subscriptions and forces a restart through the splash screen. onPause
 * undoes what onResume registers, so the two must stay paired. The view callbacks are implemented
 * with dialogs, snackbars, deep links and activity results, and ticket barcode scans are routed to
 * the ticket details screen and back.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.entity.FirebaseAppConfig
import at.fensadex.app.entity.FirebaseMaintenanceConfig
import at.fensadex.app.entity.Promotion
import at.fensadex.app.entity.ResultDataObject
import at.fensadex.app.entity.app.TicketScanResult
import at.fensadex.app.listeners.MainViewListener
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.promotions.PromotionManager
import at.fensadex.app.ui.activity.scan.TicketScanActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.zxing.integration.android.IntentIntegrator
import java.io.File
import javax.inject.Inject
import org.joda.time.format.ISODateTimeFormat
import sdk.tracking.TrackingSdk
import timber.log.Timber

/**
 * Subclasses that use a view model should call setPresenter before onPostCreate runs, because that
 * is where the presenter gets this activity attached.
 */
abstract class BaseActivity : AppCompatActivity(), MainViewListener {
    /**
     * Built in the constructor by registerPurseReceiver, so it is initialised before onResume
     * registers it and onPause unregisters it.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    @Inject
    lateinit var promotionHandler: PromotionManager

    @Inject
    lateinit var trackingModel: EventListener

    @Inject
    lateinit var purseModel: PurseAboService

    @Inject
    lateinit var configModel: AppSettings

    /**
     * Each screen holds its own reference to the same prod child node. keepSynced keeps a local
     * copy of that node current, so listeners can be served cached data.
     */
    protected val configReference: DatabaseReference =
        FirebaseDatabase.getInstance().reference.child("prod").apply { keepSynced(true) }

    private var presenter: BaseViewModel? = null

    /** Sets the view model that onPostCreate attaches this screen to and onDestroy disposes. */
    fun setPresenter(presenter: BaseViewModel?) {
        this.presenter = presenter
    }

    /** The view model given to [setPresenter], or null. */
    fun getPresenter(): BaseViewModel? = presenter

    /**
     * Attached in onResume and removed in onPause, so config changes only reach the screen in the
     * foreground. Read and parse failures are printed and dropped, with nothing shown to the user.
     */
    private val configListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(databaseError: DatabaseError) {
            databaseError.toException().printStackTrace()
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                handleAppConfig(dataSnapshot.getValue(FirebaseAppConfig::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * This runs before onCreate, so injection is complete before any lifecycle callback.
     * FensadexApp.component must already be set. The receiver is only created here;
     * onResume registers it.
     */
    init {
        val fensadexApp = FensadexApp
        fensadexApp.component.inject(this)
        registerPurseReceiver()
    }


    /**
     * Handles a config object read from firebase
     */
    protected open fun handleAppConfig(config: FirebaseAppConfig?) {
        // A null config, for example an empty node, changes nothing: no screen opens and the
        // promotion manager is not touched.
        if (config != null) {
            try {
                // Maintenance takes priority over promotions, so no promotion is selected while a
                // window is active. The !! on the next line holds because isMaintenanceActive
                // returns false for a null config.
                if (isMaintenanceActive(config.maintenance)) {
                    openMaintenanceScreen(config.maintenance!!)
                } else {
                    // deactivate is called on both branches, here before a promotion is selected.
                    // A null selection opens nothing.
                    if (promotionHandler.hasPromotionToShow(config.promotions)) {
                        promotionHandler.deactivate()
                        val promotionToShow = promotionHandler.selectPromotion(config.promotions!!)
                        if (promotionToShow != null) {
                            openPromotionScreen(promotionToShow)
                        }
                    } else {
                        promotionHandler.deactivate()
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

    }

    /**
     * The text goes into the action bar title. With no action bar, for example on a screen without
     * a toolbar or before onPostCreate, nothing is shown.
     */
    override fun showError(title: String) {
        val actionBar = supportActionBar
        actionBar?.setTitle(title)
    }

    /**
     * Hands the URI to the system for any app that handles ACTION_VIEW, unlike openUrl, which
     * routes through DeepLinkRouter inside the app.
     */
    override fun openUri(uri: Uri) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = uri
        startActivity(browserIntent)
    }

    override fun openUrl(uriString: String) {
        val uri = Uri.parse(uriString)
        DeepLinkRouter.handleDeepLink(this, uri)
    }

    /**
     * Only the title and description are passed, under maintenanceTitle and maintenanceMessage.
     * MaintenanceActivity has to read these same keys.
     */
    protected fun openMaintenanceScreen(maintainanceConfig: FirebaseMaintenanceConfig) {
        val intent = Intent(getApplicationContext(), MaintenanceActivity::class.java)
        intent.putExtra("maintenanceMessage", maintainanceConfig.description)
        intent.putExtra("maintenanceTitle", maintainanceConfig.title)
        startActivity(intent)
    }

    /**
     * True only when the flag is set and now lies strictly between startDate and endDate, both
     * parsed as ISO date-times. Example: start 10:00, end 12:00 and now 11:00 gives true; now
     * 12:00 gives false. A date that fails to parse throws, and the catch in handleAppConfig then
     * ends the update without opening anything.
     */
    protected fun isMaintenanceActive(maintenance: FirebaseMaintenanceConfig?): Boolean {
        return maintenance != null && maintenance.maintenance && ISODateTimeFormat.dateTimeParser()
            .parseDateTime(maintenance.startDate).isBeforeNow() && ISODateTimeFormat.dateTimeParser().parseDateTime(maintenance.endDate).isAfterNow()
    }

    /**
     * Opens Promotion screen with [promotionToShow]
     */
    protected fun openPromotionScreen(promotionToShow: Promotion) {
        val intent = Intent(getApplicationContext(), PromotionActivity::class.java)
        // The promotion is serialised to JSON under promotionObject so it fits in an intent extra;
        // the receiving screen has to parse it back into the same type.
        intent.putExtra("promotionObject", AppUtils.toJson(promotionToShow))
        startActivity(intent)
    }

    /**
     * Only hides the soft keyboard from the focused view and does not leave the screen itself.
     * With nothing focused it does nothing.
     */
    override fun goBack() {
        // hide soft keyboard

        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Single exit point used by close and by the toolbar home button, so overriding it changes
     * both.
     */
    protected open fun finishScreen() {
        finish()
    }

    /**
     * Finishes this activity and the activities below it in the current task that share its
     * affinity.
     */
    open fun finishAllActivities() {
        finishAffinity()
    }

    override fun close() {
        finishScreen()
    }


    /**
     * Uses every barcode format and TicketScanActivity as the capture screen. The result comes
     * back in onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    fun startTicketScan() {
        val scanIntentIntegrator = IntentIntegrator(this)
        scanIntentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        scanIntentIntegrator.setBeepEnabled(true)
        scanIntentIntegrator.setCaptureActivity(TicketScanActivity::class.java)
        scanIntentIntegrator.initiateScan()
    }

    /**
     * Same as openUri, but takes a string, so the game URL goes to any app for ACTION_VIEW and not
     * through DeepLinkRouter.
     */
    override fun selectGame(url: String) {
        val browserIntent = Intent(android.content.Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }

    /**
     * A button is added only when its text is non-empty, so a configuration without button texts
     * shows a dialog with no buttons. Example: posBtnText "OK" and negBtnText null give a single
     * positive button. A null title or message is shown as empty.
     */
    override fun showDialog(dialogConfiguration: DialogConfiguration) {

        val builder = AlertDialog.Builder(this)

        builder.setTitle(dialogConfiguration.title ?: "")
        builder.setMessage(dialogConfiguration.message ?: "")

        val hasPositiveAction =
            !TextUtils.isEmpty(dialogConfiguration.posBtnText)
        if (hasPositiveAction) {
            builder.setPositiveButton(
                dialogConfiguration.posBtnText,
            ) { dialog, which ->
                invokePositiveAction(
                    dialogConfiguration,
                    dialog,
                    which,
                )
            }
        }


        val hasNegativeAction =
            !TextUtils.isEmpty(dialogConfiguration.negBtnText)
        if (hasNegativeAction) {
            builder.setNegativeButton(
                dialogConfiguration.negBtnText,
            ) { dialog, which ->
                invokeNegativeAction(dialogConfiguration, dialog, which)
            }
        }
        val hasNeutralAction =
            !TextUtils.isEmpty(dialogConfiguration.neutralBtnText)
        if (hasNeutralAction) {
            builder.setNeutralButton(
                dialogConfiguration.neutralBtnText,
            ) { dialog, which ->
                invokeNeutralAction(dialogConfiguration, dialog, which)
            }
        }

        // dismissable controls both cancelling by back or outside touch and whether dismissAction
        // runs. The dismiss listener fires on every dismissal, including the one after a button
        // press, so a dismissable dialog runs dismissAction after the button's action as well.
        builder.setCancelable(dialogConfiguration.dismissable)
        if (dialogConfiguration.dismissable) {
            builder.setOnDismissListener { dialog ->
                invokeDismissAction(dialogConfiguration, dialog)
            }
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {

    }

    private fun invokePositiveAction(
        dialogConfiguration: DialogConfiguration,
        dialog: DialogInterface?,
        which: Int,
    ) {
        // Runs the configured lambda. AlertDialog closes itself after a button click, so the
        // action does not need to dismiss it.
        dialogConfiguration.posBtnAction.invoke()
    }

    private fun invokeNegativeAction(
        dialogConfiguration: DialogConfiguration,
        dialog: DialogInterface?,
        which: Int,
    ) {
        dialogConfiguration.negBtnAction.invoke()
    }

    private fun invokeNeutralAction(
        dialogConfiguration: DialogConfiguration,
        dialog: DialogInterface?,
        which: Int,
    ) {
        dialogConfiguration.neutralBtnAction.invoke()
    }

    private fun invokeDismissAction(
        dialogConfiguration: DialogConfiguration,
        dialog: DialogInterface?,
    ) {
        dialogConfiguration.dismissAction.invoke()
    }

    override fun showSnackbar(message: String) {
        Timber.v("showSnackbar: $message")
        // Needs setContentView to have run; the snackbar finds its parent from the content's first
        // child, which may be a single view (a barcode screen).
        val c = findViewById<ViewGroup>(android.R.id.content)!!
            .getChildAt(0)
        // LENGTH_LONG, together with the raised line limit below, leaves room for longer messages.
        val snackbar = Snackbar.make(c, message, Snackbar.LENGTH_LONG)


        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
        // White text on the coloured background. maxLines 5 raises the default limit so longer
        // messages wrap instead of being cut off.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(Color.WHITE)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.maxLines = 5
        snackbar.show()
    }

    /**
     * The resource text is always shown as the red error snackbar, whatever its content.
     */
    override fun showMessageId(messageId: Int) {
        showErrorSnackbar(getString(messageId))
    }

    /**
     * A null message shows the generic error text. The red background sets this apart from the
     * green one in showSnackbar.
     */
    override fun showErrorSnackbar(message: String?) {
        Timber.v("showErrorSnackbar: $message")
        // Same parent lookup, and the same need for setContentView to have run, as in
        // showSnackbar.
        val c = findViewById<ViewGroup>(android.R.id.content)!!
            .getChildAt(0)
        val snackbar = Snackbar.make(
            c,
            if (message != null) message else getString(R.string.general_error),
            Snackbar.LENGTH_LONG,
        )


        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(Color.WHITE)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.maxLines = 5
        snackbar.show()
    }

    /**
     * Shows a modal alert, not a toast, with the generic error title and an OK button. A null
     * message falls back to the generic error description.
     */
    override fun showToast(message: String?) {
        val builder = AlertDialog.Builder(this)

        // Set the alert dialog yes button click listener

        builder.setPositiveButton(android.R.string.ok) { dialog, which -> dismissDialog(dialog, which) }
        builder.setTitle(getString(R.string.general_error_label_general_title))
        builder.setMessage(
            if (message != null) message else getString(R.string.general_error_label_general_desc),
        )
        builder.show()
    }

    override fun shareFile(file: File) {

    }

    /**
     * Each extra is appended as a query parameter before the router starts the link for a result.
     * Example: extras {id=5, mode=a} add id=5 and mode=a in the map's iteration order. The
     * requestCode comes back in onActivityResult.
     */
    override fun openScreen(uriString: String, extras: Map<String, String>?, requestCode: Int) {
        val uriBuilder = Uri.parse(uriString).buildUpon()
        if (extras != null) {
            for (i in extras.keys) {
                uriBuilder.appendQueryParameter(i, extras[i])
            }
        }
        val uri: Uri = uriBuilder.build()
        DeepLinkRouter.startDeepLinkForResult(this, uri, requestCode)
    }

    /**
     * Each result object is stored as a JSON string extra under its key, and the caller has to
     * parse it back. A null map returns an intent without extras. The screen finishes right away,
     * so this is its last call.
     */
    override fun showResults(resultCode: Int, resultData: Map<String, ResultDataObject>?) {
        val data = Intent()
        if (resultData != null) {
            for ((key, value) in resultData) {
                data.putExtra(
                    key,
                    AppUtils.toJson(value),
                )
            }
        }
        setResult(resultCode, data)
        finish()
    }

    /**
     * Like openScreen, but the map is required and the router handles the link directly, not for a
     * result.
     */
    override fun openDeepLink(uriString: String, params: Map<String, String>) {
        val uriBuilder = Uri.parse(uriString).buildUpon()
        for (i in params.keys) {
            uriBuilder.appendQueryParameter(i, params[i])
        }
        val newUri: Uri = uriBuilder.build()
        DeepLinkRouter.handleDeepLink(this, newUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model given to setPresenter; nothing happens if none was set.
        if (presenter != null) presenter!!.dispose()
    }

    /**
     * Runs after the subclass's onCreate, so setContentView has already placed any view with
     * R.id.toolbar. Screens without one keep whatever action bar the theme provides.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }

        // The presenter gets this activity as its actor only once the layout exists.
        presenter?.attachActor(this)
        presenter?.onStop()
    }

    /**
     * Because addValueEventListener delivers the current value at once, every resume re-checks the
     * config and may open the maintenance or promotion screen again. From Android 13 the receiver
     * must declare its export state; RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("purseTransferred")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }
        configReference.addValueEventListener(configListener)
        TrackingSdk.resumeTracking(this)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
        configReference.removeEventListener(configListener)
        TrackingSdk.pauseTracking()
    }

    /**
     * Handles two request codes: the scanner's, which opens ticket details for a parsed result,
     * and 121, the details screen, where result code 122 starts the scanner again. Example: scan,
     * then details, then details returns 122 and the scanner reopens, repeating until details
     * returns another code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // SCAN_RESULT holds JSON for a TicketScanResult; if parsing gives null,
                    // nothing opens.
                    val result = AppUtils.parseJson(
                        TicketScanResult::class.java,
                        data.getStringExtra("SCAN_RESULT"),
                    )
                    if (null != result) {
                        // Input mode defaults to 1 when the scanner did not set it and is passed
                        // on unchanged.
                        val inputMode = data.getIntExtra("scanactivity.inputmode", 1)
                        Timber.d("scan result %s", result)

                        val intent = Intent(this, TicketDetailsActivity::class.java)
                        intent.putExtra(
                            "scanactivity.inputmode",
                            inputMode,
                        )
                        intent.putExtra("ticketId", result.ticketNumber)
                        if (result.barcode != null) {
                            intent.putExtra("ticketBarcode", result.barcode)
                        }
                        startActivityForResult(intent, 121)
                    }
                }
            }
        } else if (requestCode == 121) {
            if (resultCode == 122) {
                startTicketScan()
            }
        }
        // Always called, even after handling either code, so the framework and fragments still
        // receive every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The home button goes through finishScreen, so a subclass override of finishScreen also
     * covers it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                finishScreen()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called from init, right after injection has set purseModel, which onReceive uses.
     */
    private fun registerPurseReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Subscriptions are refreshed first, then the user is asked to restart.
                purseModel.refreshAbos()
                showPurseTransferredDialog()
            }
        }
    }

    /**
     * Cannot be cancelled by back or outside touch, so the only way out is OK, which restarts the
     * app.
     */
    private fun showPurseTransferredDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(getString(R.string.general_alert_label_purse_transferred))
        builder.setPositiveButton(getString(R.string.general_ok)) { dialog, which -> restartApp(this, dialog, which) }

        val alert = builder.create()

        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    private fun restartApp(activity: BaseActivity, dialogInterface: DialogInterface, i: Int) {
        val intent = Intent(activity, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the whole task before SplashActivity starts,
        // so no old screen survives; finish closes this one as well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

}
