package at.fensadex.app.model;

import android.content.SharedPreferences;

import at.fensadex.app.model2.AppSettings;
import at.fensadex.app.model2.SessionHandler;
import at.fensadex.app.network.BannerApi;
import at.fensadex.app.network.PlatformApi;

import m.b.Scheduler;

import n.a.a;

/**
 * Builds a new AppUpdateChecker on each get() from seven providers, each read at that moment.
 */
public final class StatsRepositoryFactory implements a<AppUpdateChecker> {
	/**
	 * Main and I/O schedulers share a type, so only their position keeps them apart. Keep main
	 * before I/O in every parameter and argument list in this class.
	 */
	private final a<Scheduler> mainSchedulerProvider;

	private final a<Scheduler> ioSchedulerProvider;

	private final a<BannerApi> apiConfigProvider;

	private final a<PlatformApi> apiServiceProvider;

	private final a<SharedPreferences> preferencesProvider;

	private final a<AppSettings> deviceInfoProvider;

	private final a<SessionHandler> localeProvider;

	public StatsRepositoryFactory(a<Scheduler> mainSchedulerProvider,
			a<Scheduler> ioSchedulerProvider,
			a<BannerApi> apiConfigProvider,
			a<PlatformApi> apiServiceProvider,
			a<SharedPreferences> preferencesProvider,
			a<AppSettings> deviceInfoProvider,
			a<SessionHandler> localeProvider) {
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

	public static StatsRepositoryFactory create(a<Scheduler> mainSchedulerProvider,
			a<Scheduler> ioSchedulerProvider,
			a<BannerApi> apiConfigProvider,
			a<PlatformApi> apiServiceProvider,
			a<SharedPreferences> preferencesProvider,
			a<AppSettings> deviceInfoProvider,
			a<SessionHandler> localeProvider) {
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
	 * Passes arguments to AppUpdateChecker's constructor in declared order, matching it position
	 * by position. Any reordering must change both together.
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
