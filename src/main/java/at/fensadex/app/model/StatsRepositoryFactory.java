/*
 * Builds an AppUpdateChecker from two Schedulers, a BannerApi, a PlatformApi, SharedPreferences,
 * an AppSettings and a SessionHandler. create() keeps the seven Providers. get() resolves each
 * once in field order and passes the values to newInstance, which calls the AppUpdateChecker
 * constructor, so each get() gives a new checker.
 */
package at.fensadex.app.model;

import android.content.SharedPreferences;

import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.SessionHandler;
import at.fensadex.app.network.BannerApi;
import at.fensadex.app.network.PlatformApi;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class StatsRepositoryFactory implements Provider<AppUpdateChecker> {
	/**
	 * mainSchedulerProvider and ioSchedulerProvider share one type, so only position keeps them
	 * apart; swapping them in create() or get() would compile and hand the wrong scheduler to the
	 * checker.
	 */
	private final Provider<Scheduler> mainSchedulerProvider;

	private final Provider<Scheduler> ioSchedulerProvider;

	private final Provider<BannerApi> apiConfigProvider;

	private final Provider<PlatformApi> apiServiceProvider;

	private final Provider<SharedPreferences> preferencesProvider;

	private final Provider<AppSettings> deviceInfoProvider;

	private final Provider<SessionHandler> localeProvider;

	/**
	 * The providers are only stored; nothing is resolved until get().
	 */
	public StatsRepositoryFactory(Provider<Scheduler> mainSchedulerProvider,
			Provider<Scheduler> ioSchedulerProvider,
			Provider<BannerApi> apiConfigProvider,
			Provider<PlatformApi> apiServiceProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<AppSettings> deviceInfoProvider,
			Provider<SessionHandler> localeProvider) {
		this.mainSchedulerProvider = mainSchedulerProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.apiConfigProvider = apiConfigProvider;
		this.apiServiceProvider = apiServiceProvider;
		this.preferencesProvider = preferencesProvider;
		this.deviceInfoProvider = deviceInfoProvider;
		this.localeProvider = localeProvider;
	}

	@Override
	public AppUpdateChecker get() {
		return newInstance(
				mainSchedulerProvider.get(),
				ioSchedulerProvider.get(),
				apiConfigProvider.get(),
				apiServiceProvider.get(),
				preferencesProvider.get(),
				deviceInfoProvider.get(),
				localeProvider.get()
		);
	}

	public static StatsRepositoryFactory create(Provider<Scheduler> mainSchedulerProvider,
			Provider<Scheduler> ioSchedulerProvider,
			Provider<BannerApi> apiConfigProvider,
			Provider<PlatformApi> apiServiceProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<AppSettings> deviceInfoProvider,
			Provider<SessionHandler> localeProvider) {
		return new StatsRepositoryFactory(
				mainSchedulerProvider,
				ioSchedulerProvider,
				apiConfigProvider,
				apiServiceProvider,
				preferencesProvider,
				deviceInfoProvider,
				localeProvider
		);
	}

	/**
	 * Direct construction path that skips the providers; the argument order matches the
	 * AppUpdateChecker constructor call below.
	 */
	public static AppUpdateChecker newInstance(Scheduler mainScheduler,
			Scheduler ioScheduler,
			BannerApi apiConfig,
			PlatformApi apiService,
			SharedPreferences preferences,
			AppSettings deviceInfo,
			SessionHandler locale) {
		return new AppUpdateChecker(
				mainScheduler,
				ioScheduler,
				apiConfig,
				apiService,
				preferences,
				deviceInfo,
				locale
		);
	}
}
