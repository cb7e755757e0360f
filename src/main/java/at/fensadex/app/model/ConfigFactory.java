/*
 * Builds a SecurityModel from a Context, SharedPreferences and a PlatformApi. create() wraps the
 * three Providers, and get() resolves each once and passes them to newInstance, which calls the
 * SecurityModel constructor, so each get() returns a new model. newInstance also serves callers
 * that already hold the values.
 */
package at.fensadex.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import at.fensadex.app.network.PlatformApi;

import javax.inject.Provider;

public final class ConfigFactory implements Provider<SecurityModel> {
	private final Provider<Context> contextProvider;

	private final Provider<SharedPreferences> preferencesProvider;

	private final Provider<PlatformApi> apiServiceProvider;

	/**
	 * Only stores the providers; no dependency is resolved until get() runs.
	 */
	public ConfigFactory(Provider<Context> contextProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<PlatformApi> apiServiceProvider) {
		this.contextProvider = contextProvider;
		this.preferencesProvider = preferencesProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public SecurityModel get() {
		return newInstance(
				contextProvider.get(),
				preferencesProvider.get(),
				apiServiceProvider.get()
		);
	}

	public static ConfigFactory create(Provider<Context> contextProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<PlatformApi> apiServiceProvider) {
		return new ConfigFactory(
				contextProvider,
				preferencesProvider,
				apiServiceProvider
		);
	}

	public static SecurityModel newInstance(Context context,
			SharedPreferences preferences,
			PlatformApi apiService) {
		return new SecurityModel(
				context,
				preferences,
				apiService
		);
	}
}
