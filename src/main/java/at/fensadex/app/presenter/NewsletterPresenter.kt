/*
 * Manages a settings screen that covers push switches and newsletter subscription. attachView
 * subscribes to the settings stream; each emission replaces the cached settings, updates the view
 * and, when a newsletter email is stored, asks the platform for that email's subscription status.
 * A submitted email is registered (after a pattern check) when no subscribed status is known, and
 * opted out otherwise; both paths write the resulting email back through settingsModel. Stream and
 * status work runs on ioScheduler and reports on mainScheduler, and those subscriptions share one
 * CompositeDisposable that is cleared on detach.
 */
package at.fensadex.app.presenter

import android.text.TextUtils
import android.widget.CompoundButton
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.callback2.SettingsView
import at.fensadex.app.entity.SettingsData
import at.fensadex.app.event.ScreenEvent
import at.fensadex.app.exception.PlatformRequestException
import at.fensadex.app.model.ResultCallback
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import com.peldelio.lotterysupportlibrary.platformservice.entities.NewsletterStatus
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformNewsletterRegistrationResponse
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.regex.Pattern

class NewsletterPresenter(
    private val mainScheduler: Scheduler, private val ioScheduler: Scheduler,
    private val settingsModel: SettingsModel, private val platformModel: TicketService,
    private val resourceModel: StringResolver,
    private val appConfigModel: AppSettings
) {

    private var view: SettingsView? = null
    /**
     * Null until a status response or error arrives, and reset on each attachView; when an email
     * is submitted, null is treated as not subscribed.
     */
    private var newsletterStatus: NewsletterStatus? = null

    private val disposables = CompositeDisposable()

    /**
     * Initial snapshot read at construction; each settings stream emission replaces it, and the
     * switch and newsletter handlers change it in place before saving it.
     */
    private var settings = settingsModel.getSettings()
    /**
     * Date parts passed to registerNewsletter; they default to day 1, month 1, year 1990 unless
     * callers set these public fields first.
     */
    var day: Int = 1
    var month: Int = 1
    var year: Int = 1990

    val newsletterUrl: String?
        get() = appConfigModel.language

    init {
        FensadexApp.component.inject(this)
    }

    /**
     * Skips the request when no email is stored (null or empty). On failure, the status falls back
     * to not subscribed and not validated for the stored email, and the view still leaves the
     * loading state.
     */
    private fun loadNewsletterStatus() {
        val email = settings.newsletterEmail
        if (email != null && email.isNotEmpty()) {
            view?.setLoading(true)
            disposables.add(
                platformModel.getNewsletterStatus(email)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({ response ->
                        Timber.d(
                            "initNewsletter:onNext: subscribed %s, validated %s, email %s",
                            response.newsletterSubscribed, response.customerValidated,
                            settings.newsletterEmail
                        )
                        newsletterStatus =
                            NewsletterStatus(response.newsletterSubscribed, response.customerValidated)
                        if (newsletterStatus != null) {
                            newsletterStatus!!.email = settings.newsletterEmail
                        }
                        this@NewsletterPresenter.view?.showNewsletterStatus(newsletterStatus)
                        this@NewsletterPresenter.view?.setLoading(false)
                    }, { e1 ->
                        e1.printStackTrace()
                        Timber.d("initNewsletter:onError: %s", e1.message)
                        view?.setLoading(false)

                        newsletterStatus = NewsletterStatus(false, false, settings.newsletterEmail)
                        view?.showNewsletterStatus(newsletterStatus)
                    })
            )
        }
    }

    /**
     * An empty email returns without a request. On success, the stored email is cleared and saved,
     * so later settings loads skip the status query. A PlatformRequestException re-queries the
     * status instead of showing an error.
     */
    private fun optOutNewsletter(email: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        disposables.add(
            platformModel.optOutCustomer(email)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ response ->
                    Timber.d("optOutNewsletter:onNext")
                    newsletterStatus = NewsletterStatus(false, false, null)
                    settings.newsletterEmail = ""
                    settingsModel.updateSettings(settings)
                    view?.showNewsletterStatus(newsletterStatus)
                }, { e1 ->
                    e1.printStackTrace()
                    if (e1 is PlatformRequestException) {
                        loadNewsletterStatus()
                    } else {
                        Timber.d("optOutNewsletter:onError: %s", e1.message)
                        view?.onError2(e1)
                    }
                })
        )
    }

    /**
     * Only emails that match the pattern reach the platform; any other email gets the invalid-mail
     * toast. The email is saved on every result that reaches onResult, even one that carries error
     * messages, and the status is then re-queried.
     */
    private fun registerNewsletter(email: String) {
        if (Pattern.compile("^[_A-Za-z0-9-\\+]+(.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(.[A-Za-z0-9]+)*(.[A-Za-z]{2,})$")
                .matcher(email).matches()
        ) {
            platformModel.registerNewsletter(email, day, month, year,
                object : ResultCallback<PlatformNewsletterRegistrationResponse> {
                    override fun onError(e: Throwable) {
                        view?.showToast(resourceModel.getString(R.string.newsletter_registration_txt_general_error))
                    }

                    override fun onResult(result: PlatformNewsletterRegistrationResponse) {
                        settings.newsletterEmail = email
                        settingsModel.updateSettings(settings)

                        // Info messages take precedence: a response with both info and error
                        // messages shows the success snackbar, and one with only error messages
                        // shows the first error's description.
                        val messages = result.messages
                        if (messages != null && messages.infoMessages != null) {
                            view?.showSnackbar(resourceModel.getString(R.string.newsletter_registration_txt_success))
                        } else if (result.messages != null && result.messages.errorMessages != null) {
                            view?.showToast(result.messages.errorMessages.messageList[0].description)
                        } else {
                            view?.showToast(resourceModel.getString(R.string.newsletter_registration_txt_error))
                        }
                        loadNewsletterStatus()
                    }
                })
        } else {
            view?.showToast(resourceModel.getString(R.string.newsletter_registration_txt_invalid_mail))
        }
    }

    /**
     * Only the two push switch ids change a flag; any other id still saves the unchanged settings,
     * refreshes the view and posts the settings screen event.
     */
    fun onPushSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.d("onCheckChanged(%s, %s)", buttonView, isChecked)
        when (buttonView.id) {
            R.id.switchPushGames -> settings.isGamesPushEnabled = isChecked
            R.id.switchPushWinnings -> settings.isWinningsPushEnabled = isChecked
        }
        settingsModel.updateSettings(settings)
        view?.showSettings(settings)

        ScreenEvent.post(ScreenEvent.Screen.SETTINGS)
    }

    /**
     * Examples: with status null or subscribed false, the email is registered; with subscribed
     * true, the submitted email is opted out.
     */
    fun onNewsletterEmailSubmitted(email: String) {
        if (newsletterStatus == null || !newsletterStatus!!.subscribed) {
            registerNewsletter(email)
        } else {
            optOutNewsletter(email)
        }
    }

    /**
     * Runs on every settings emission, so each emission also re-queries the newsletter status.
     */
    private fun onSettingsLoaded(settingsData: SettingsData) {
        settings = settingsData

        view?.showSettings(settingsData)
        view?.setLoading(false)

        loadNewsletterStatus()
    }

    /**
     * Accepts null; the settings subscription still starts, and the null-safe view calls drop its
     * results.
     */
    fun attachView(settingsView: SettingsView?) {
        newsletterStatus = null

        view = settingsView
        view?.setLoading(true)

        disposables.add(
            settingsModel.settingsFlow()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { settingsData -> onSettingsLoaded(settingsData) }
        )
    }

    /**
     * The argument is ignored; the current view is taken out of the loading state before it is
     * dropped.
     */
    fun detachView(baseSettingsView: SettingsView) {
        view?.setLoading(false)
        view = null

        disposables.clear()
    }
}
