/*
 * Registers the installation token and then opens a pending deep link, preloading game data first
 * when the link asks for it. onUrlSchemeReceived stores the URI and starts
 * requestPublicKeyAndRegister. That step sends a fetched public key to the platform when the purse
 * is not authenticated, and null when it is. A successful response updates push and purse state,
 * then calls preloadUrlSchemeData, which always ends in navigateAfterPreload. navigateAfterPreload
 * refreshes the splash screen at once or after a 1500 ms timer. Each network step subscribes on
 * the io scheduler and handles results on the main scheduler.
 */
package at.fensadex.app.viewmodel

import android.net.Uri
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.exception.MissingPublicKeyException
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.CredentialsProvider
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.ui.activity.Refreshable
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.PushRegistration
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import io.reactivex.Scheduler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLPeerUnverifiedException
import timber.log.Timber

class DeepLinkPresenter(private val splashNavigator: Refreshable) : BaseViewModel() {

	init {
		FensadexApp.component.inject(this)
	}

	@Inject
	lateinit var settingsModel: SettingsModel

	@Inject
	lateinit var ioScheduler: Scheduler

	@Inject
	lateinit var mainScheduler: Scheduler

	@Inject
	lateinit var resourceModel: StringResolver

	@Inject
	lateinit var gameRuleModel: InitDataRepository

	@Inject
	lateinit var mPlatformModel: TicketService

	@Inject
	lateinit var purseModel: PurseAboService

	@Inject
	lateinit var installationTokenModel: TokenProvider

	@Inject
	lateinit var securityModel: CredentialsProvider


	/**
	 * Delay before the splash navigator refreshes when the timer is not skipped.
	 */
	private val splashDelayMs = 1500L

	/**
	 * Set by onUrlSchemeReceived and read only after token registration succeeds.
	 */
	private var pendingUri: Uri? = null

	private fun logPublicKeyError(e: Throwable) {
		e.printStackTrace()
	}

	/**
	 * Every branch, including an error, ends in navigateAfterPreload, so the splash screen always
	 * moves on. Only links that DeepLinkRouter accepts and whose host is "create" can trigger a
	 * preload.
	 */
	fun preloadUrlSchemeData(uri: Uri?, skipSplashTimer: Boolean = false) {
		Timber.d("preloadUrlSchemeData: urlSchemeData: $uri, skipSplashTimer $skipSplashTimer")

		if (uri == null || !DeepLinkRouter.isGlueckDeepLink(uri)) {
			navigateAfterPreload(skipSplashTimer)
			return
		}

		val host = uri.host
		if (host != "create") {
			navigateAfterPreload(skipSplashTimer)
			return
		}

		try {
			val pathSegments = uri.pathSegments
			val subType: String? = uri.getQueryParameter("type")

			// The first path segment selects the game. An empty path throws and ends up in the
			// catch below. Games other than Lotto and EuroMillionen need no preload, so
			// Observable.just(true) emits at once.
			val deferredRequest: Observable<out Any>? = when (pathSegments[0]) {
				"Lotto" -> {
					when {
						// "Normal" and "Spielerisch" match in any case, but "System" must match
						// exactly. A type of "system" therefore yields null and navigation goes
						// ahead without a preload.
						subType.equals("Normal", true) || subType.equals("Spielerisch", true) -> gameRuleModel.fetchLottoInit()

						subType == "System" -> gameRuleModel.fetchLottoSystemInit()

						else -> null
					}
				}

				"EuroMillionen" -> {
					when {
						subType.equals("Normal", true) || subType.equals("Spielerisch", true) -> gameRuleModel.fetchEuromillionInit()

						subType == "System" -> gameRuleModel.fetchEuromillionSystemInit()

						else -> null
					}
				}

				else -> Observable.just(true)
			}

			if (deferredRequest != null) {
				disposables.add(
						deferredRequest.subscribeOn(ioScheduler)
								.observeOn(mainScheduler)
								.subscribe(
										{ onPreloadQueryResult(skipSplashTimer, it) },
										{ logUrlSchemeError(it); navigateAfterPreload(skipSplashTimer) }
								)
				)
			} else {
				navigateAfterPreload(skipSplashTimer)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			navigateAfterPreload(skipSplashTimer)
		}
	}

	private fun onPreloadQueryResult(skipSplashTimer: Boolean, data: Any) {
		navigateAfterPreload(skipSplashTimer)
	}

	private fun logUrlSchemeError(e: Throwable) {
		e.printStackTrace()
	}

	private fun navigateAfterPreload(skipSplashTimer: Boolean) {
		Timber.d("preloadUrlSchemeDataFinished: skipSplashTimer $skipSplashTimer")

		if (skipSplashTimer)
			splashNavigator.onRefresh()
		else
			startSplashTimer()
	}

	private fun registerInstallationToken(publicKey: String?) {
		disposables.add(
				this.mPlatformModel.requestInstallationToken(publicKey)
						.subscribeOn(ioScheduler)
						.observeOn(mainScheduler)
						.subscribe(
								{ onInstallationTokenRegistered(it) },
								{ onInstallationTokenFailed(it) }
						)
		)
	}

	private fun onInstallationTokenRegistered(response: PlatformInstallationTokenResponse) {
		Timber.d("InstallationToken registered")

		// Without a public crypt ID, the toast shows the current installation token inside the
		// user-error text, and the deep link is not opened.
		if (response.publicCryptID == null) {
			actor?.showToast(String.format(resourceModel.getString(R.string.general_alert_label_user_error), installationTokenModel.getToken()))
		} else {
			val publicCryptId = response.publicCryptID!!
			PushRegistration.registerIdentity(publicCryptId)
			purseModel.setRemindersEnabled(true)
			purseModel.updatePurseCode(response.recoveryCodeState)

			// An active subscription combined with a recovery code state of "NOT_CREATED"
			// refreshes the subscriptions and starts registration again instead of opening the
			// link.
			if (purseModel.isAboActive() && response.recoveryCodeState == "NOT_CREATED") {
				Timber.d("Purse got transferred -> deleting purse")
				purseModel.refreshAbos()
				requestPublicKeyAndRegister()
			} else {
				if (response.recoveryCodeState == "CONFIRMED") {
					purseModel.resetPurse()
				}

				Timber.d("InstallationToken registered - update Push Subscriptions")

				settingsModel.syncPushSubscriptions()
				// Uses the URI stored by onUrlSchemeReceived, which may be null; in that case the
				// preload just navigates on.
				preloadUrlSchemeData(pendingUri)
			}
		}
	}

	private fun onInstallationTokenFailed(it: Throwable) {
		Timber.w("InstallationToken registration failed!")
		it.printStackTrace()

		// Only a missing public key retries. A certificate pinning failure shows a toast, and
		// other errors pass their message to showErrorSnackbar.
		if (it is MissingPublicKeyException) {
			// again from scratch
			purseModel.setRemindersEnabled(false)
			requestPublicKeyAndRegister()
		} else if (it is SSLPeerUnverifiedException) {
			actor?.showToast(resourceModel.getString(R.string.error_cert_pinning_failed))
		} else {
			actor?.showErrorSnackbar(it.message)
		}
	}

	private fun openStartErrorAndClose() {
		actor?.openUrl(DeepLinkRouter.ScreenLinks.startErrorScreenLink)
		actor?.close()
	}


	private fun startSplashTimer() {
		Timber.d("startSplashTimer")

		super.onStop()

		val splashTimer = Observable.just(Unit)
				.delay(splashDelayMs, TimeUnit.MILLISECONDS)

		disposables.add(
				splashTimer.subscribeOn(ioScheduler)
						.observeOn(mainScheduler)
						.subscribe({ onSplashTimerElapsed(it) }, { logSplashTimerError(it) })
		)
	}

	private fun onSplashTimerElapsed(unit: Unit) {
		splashNavigator.onRefresh()
	}

	private fun logSplashTimerError(e: Throwable) {
		e.printStackTrace()
	}


	/**
	 * Runs on every registration attempt, including the retries triggered by a missing public key
	 * or a transferred purse.
	 */
	private fun requestPublicKeyAndRegister() {
		PushRegistration.registerInstallationToken(installationTokenModel.getToken())

		if (!purseModel.isAuthenticated()) {
			Timber.d("add public key to installationToken request")

			// If the nonce fetch fails, the start-error screen opens and the presenter is closed,
			// so the deep link is never processed.
			securityModel.fetchNonce().subscribeOn(ioScheduler)
					.observeOn(mainScheduler)
					.subscribe({ onPublicKeyReceived(it) }, { logPublicKeyError(it); openStartErrorAndClose() })
		} else {
			Timber.d("skip public key for installationToken request")

			registerInstallationToken(null)
		}
	}

	private fun onPublicKeyReceived(publicKey: String?) {
		registerInstallationToken(publicKey)
	}

	/**
	 * A NullPointerException thrown while starting registration leads to the start-error screen
	 * rather than a crash.
	 */
	fun onUrlSchemeReceived(urlSchemeData: Uri?) {
		try {
			this.pendingUri = urlSchemeData
			requestPublicKeyAndRegister()
		} catch (e: java.lang.NullPointerException) {
			FensadexApp.unusedFlagTwo = true
			openStartErrorAndClose()
		}
	}
}
