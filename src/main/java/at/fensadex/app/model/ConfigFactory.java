package at.fensadex.app.model;

import android.content.Context;
import android.content.SharedPreferences;

import at.fensadex.app.network.PlatformApi;

import n.a.a;

/**
 * Builds a new SecurityModel on each get(), passing Context, SharedPreferences and PlatformApi in
 * that order. The order must match SecurityModel's constructor.
 */
public final class ConfigFactory implements a<SecurityModel> {
	private final a<Context> contextProvider;

	private final a<SharedPreferences> preferencesProvider;

	private final a<PlatformApi> apiServiceProvider;

	public ConfigFactory(a<Context> contextProvider,
			a<SharedPreferences> preferencesProvider,
			a<PlatformApi> apiServiceProvider) {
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

	public static ConfigFactory create(a<Context> contextProvider,
			a<SharedPreferences> preferencesProvider,
			a<PlatformApi> apiServiceProvider) {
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
