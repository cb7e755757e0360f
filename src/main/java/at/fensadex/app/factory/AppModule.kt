package at.fensadex.app.factory

import android.content.Context
import android.content.SharedPreferences
import at.fensadex.app.FensadexApp
import at.fensadex.app.data.AccountStore
import at.fensadex.app.data.AppClient
import at.fensadex.app.helper.AppStore
import at.fensadex.app.helper.BetslipHelper
import at.fensadex.app.helper.BetslipStore
import at.fensadex.app.helper.SettingsStore
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every provider builds a new instance on each call, and none is cached.
 */
class AppModule(private val mApp: FensadexApp) {
    fun provideAccountStore(): AccountStore {
        return AccountStore(mApp)
    }

    fun provideBetslipHelper(): BetslipStore {
        return BetslipHelper()
    }

    fun provideContext(): Context {
        return mApp
    }

    fun provideSettingsStore(): SettingsStore {
        return SettingsStore()
    }

    fun provideAppClient(): AppClient {
        return AppClient(mApp)
    }

    /**
     * This builds a fresh AppClient, so the AppStore never shares the instance returned by a
     * separate provideAppClient call.
     */
    fun provideCheckoutHelper(): AppStore {
        return AppStore(provideAppClient())
    }

    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun provideMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Uses the passed context, not mApp. MODE_PRIVATE keeps the file readable only by this app.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }
}
