package at.fensadex.app.model;

import android.content.SharedPreferences;

import at.fensadex.app.network.GeoIpService;

import m.b.Scheduler;

import n.a.a;

/**
 * Builds a new GeoBlockingModel on each get() from a Scheduler, a GeoIpService and
 * SharedPreferences. Parameter order must match GeoBlockingModel's constructor, since nothing else
 * maps them.
 */
public final class AccountRepositoryFactory implements a<GeoBlockingModel> {
	private final a<Scheduler> schedulerProvider;

	private final a<GeoIpService> settingsProvider;

	private final a<SharedPreferences> preferencesProvider;

	public AccountRepositoryFactory(a<Scheduler> schedulerProvider,
			a<GeoIpService> settingsProvider,
			a<SharedPreferences> preferencesProvider) {
		this.schedulerProvider = schedulerProvider;
		this.settingsProvider = settingsProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public GeoBlockingModel get() {
		return newInstance(
				schedulerProvider.get(),
				settingsProvider.get(),
				preferencesProvider.get()
		);
	}

	public static AccountRepositoryFactory create(a<Scheduler> schedulerProvider,
			a<GeoIpService> settingsProvider,
			a<SharedPreferences> preferencesProvider) {
		return new AccountRepositoryFactory(
				schedulerProvider,
				settingsProvider,
				preferencesProvider
		);
	}

	public static GeoBlockingModel newInstance(Scheduler scheduler,
			GeoIpService settings,
			SharedPreferences preferences) {
		return new GeoBlockingModel(
				scheduler,
				settings,
				preferences
		);
	}
}
