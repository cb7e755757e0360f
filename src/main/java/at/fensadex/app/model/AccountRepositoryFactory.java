/*
 * Builds a GeoBlockingModel from a Scheduler, a GeoIpService and SharedPreferences. create() wraps
 * one Provider for each. get() resolves all three and passes them to newInstance, which calls the
 * GeoBlockingModel constructor, so each get() call returns a new model.
 */
package at.fensadex.app.model;

import android.content.SharedPreferences;

import at.fensadex.app.network.GeoIpService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Provider<GeoBlockingModel> {
	private final Provider<Scheduler> schedulerProvider;

	private final Provider<GeoIpService> settingsProvider;

	private final Provider<SharedPreferences> preferencesProvider;

	/**
	 * Only stores the providers; none of them is called before get().
	 */
	public AccountRepositoryFactory(Provider<Scheduler> schedulerProvider,
			Provider<GeoIpService> settingsProvider,
			Provider<SharedPreferences> preferencesProvider) {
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

	public static AccountRepositoryFactory create(Provider<Scheduler> schedulerProvider,
			Provider<GeoIpService> settingsProvider,
			Provider<SharedPreferences> preferencesProvider) {
		return new AccountRepositoryFactory(
				schedulerProvider,
				settingsProvider,
				preferencesProvider
		);
	}

	/**
	 * Usable without providers when the values are already at hand; the GeoIpService goes in as
	 * the second constructor argument, between the scheduler and the preferences.
	 */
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
