/*
 * Fetches JSON pages from JsonPageApi and hands them to a ResultCallback on the main scheduler:
 * the data agreement, imprint, player protection and support pages, or any page by path. The named
 * pages follow a cache-first pattern. A page parsed from the "jsonpages" preferences is delivered
 * at once, the network request still runs, and the fetched page is delivered only when nothing was
 * cached. Only getSupport writes the fetched page back into these preferences.
 */
package at.fensadex.app.model

import timber.log.Timber
import android.content.Context
import at.fensadex.app.FensadexApp
import at.fensadex.app.entity.JSONPage
import at.fensadex.app.network.JsonPageApi
import at.fensadex.app.util.AppUtils
import io.reactivex.Scheduler

class JsonPageRepository(
    context: Context,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val jsonPageService: JsonPageApi
) {
    /**
     * Preference keys under which each named page is kept as JSON.
     */
    companion object {
        private const val PREFS_NAME = "jsonpages"
        private const val KEY_SUPPORT = "jsonpage.support"
        private const val KEY_PLAYER_PROTECTION = "jsonpage.playerprotection"
        private const val KEY_DATA_AGREEMENT = "jsonpage.data_agreement"
        private const val KEY_IMPRINT = "jsonpage.imprint"
    }

    init {
        // Kotlin runs initializers in declaration order, so injection happens before prefs is
        // assigned.
        FensadexApp.component.inject(this)
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * When a cached page exists, the callback can receive onResult and later onError if the
     * request fails.
     */
    fun getDataAgreement(callback: ResultCallback<JSONPage>) {
        val cached =
            AppUtils.parseJson(JSONPage::class.java, prefs.getString(KEY_DATA_AGREEMENT, null))

        if (cached != null) {
            callback.onResult(cached)
        }

        jsonPageService.getDataPrivacy()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { page ->
                    Timber.d("onNext$cached")

                    if (cached == null) {
                        callback.onResult(page)
                    }
                },
                { t ->
                    t.printStackTrace()
                    callback.onError(t)
                }
            )
    }

    /**
     * No cache here: each call delivers either the fetched page or the error.
     */
    fun getJsonPage(callback: ResultCallback<JSONPage>, jsonPagePath: String) {
        jsonPageService.getJsonPage(jsonPagePath)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { page ->
                    Timber.d("onNext$page")
                    callback.onResult(page)
                },
                { t ->
                    t.printStackTrace()
                    callback.onError(t)
                }
            )
    }

    /**
     * Same cache-first flow as getDataAgreement, read from KEY_IMPRINT.
     */
    fun getImprint(callback: ResultCallback<JSONPage>) {
        val cached =
            AppUtils.parseJson(JSONPage::class.java, prefs.getString(KEY_IMPRINT, null))

        if (cached != null) {
            callback.onResult(cached)
        }

        jsonPageService.getImpressum()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { page ->
                    Timber.d("onNext$cached")

                    if (cached == null) {
                        callback.onResult(page)
                    }
                },
                { t ->
                    t.printStackTrace()
                    callback.onError(t)
                }
            )
    }

    /**
     * Same cache-first flow as getDataAgreement, read from KEY_PLAYER_PROTECTION.
     */
    fun getPlayerProtection(callback: ResultCallback<JSONPage>) {
        val cached =
            AppUtils.parseJson(JSONPage::class.java, prefs.getString(KEY_PLAYER_PROTECTION, null))

        if (cached != null) {
            callback.onResult(cached)
        }

        jsonPageService.getGamblingProtection()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { page ->
                    Timber.d("onNext$cached")

                    if (cached == null) {
                        callback.onResult(page)
                    }
                },
                { t ->
                    t.printStackTrace()
                    callback.onError(t)
                }
            )
    }

    fun getSupport(callback: ResultCallback<JSONPage>) {
        val cached =
            AppUtils.parseJson(JSONPage::class.java, prefs.getString(KEY_SUPPORT, null))

        if (cached != null) {
            callback.onResult(cached)
        }

        jsonPageService.getSupport()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { page ->
                    Timber.d("onNext$cached")
                    // The page is stored before the cached check, so the fresh copy is saved even
                    // when it is not delivered. For example, the first call finds no cache, then
                    // delivers and stores page A. A second call delivers A at once and stores a
                    // newer page B, which the third call delivers.
                    prefs.edit().putString(KEY_SUPPORT, AppUtils.toJson(page)).apply()

                    if (cached == null) {
                        callback.onResult(page)
                    }
                },
                { t ->
                    t.printStackTrace()
                    callback.onError(t)
                }
            )
    }
}
