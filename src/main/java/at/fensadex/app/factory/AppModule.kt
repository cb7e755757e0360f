/*
 * Supplies the app's shared dependencies: storage and cache helpers, repositories, the application
 * Context, Rx schedulers and SharedPreferences, all built from the one FensadexApp passed in. Each
 * store, repository and cache helper is constructed anew on every call, so a caller that needs one
 * shared instance must keep the first result.
 */
package at.fensadex.app.factory

import android.content.Context
import android.content.SharedPreferences
import at.fensadex.app.FensadexApp
import at.fensadex.app.cache.BetslipDatabaseHelper
import at.fensadex.app.cache.ResponseCacheHelper
import at.fensadex.app.model.BetslipRepository
import at.fensadex.app.model.BetslipService
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model.ResponseCache
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppModule(private val mApp: FensadexApp) {
    fun provideAccountStore(): BetslipDatabaseHelper {
        return BetslipDatabaseHelper(mApp)
    }

    fun provideBetslipHelper(): BetslipService {
        return BetslipRepository()
    }

    fun provideContext(): Context {
        return mApp
    }

    fun provideSettingsStore(): InitDataRepository {
        return InitDataRepository()
    }

    fun provideAppClient(): ResponseCacheHelper {
        return ResponseCacheHelper(mApp)
    }

    /**
     * This builds a fresh ResponseCacheHelper, so the ResponseCache never shares the instance returned by a
     * separate provideAppClient call.
     */
    fun provideCheckoutHelper(): ResponseCache {
        return ResponseCache(provideAppClient())
    }

    /**
     * Schedulers.io() is a shared pool that grows with demand, meant for blocking I/O rather than
     * CPU-heavy work.
     */
    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun provideMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * This uses the given context, not mApp; Android returns the same instance for the same file
     * name within a process.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }
}
