/*
 * Builds a PurseRepositoryImpl from nine dependencies: a Scheduler, a PlatformApi,
 * SharedPreferences, a BudgetTracker, an EventListener, a CredentialsProvider, a StringResolver, a
 * TokenProvider and a LoyaltyService. The constructor and create() store one Provider per
 * dependency. get() draws a value from each in field order and hands them to newInstance, which
 * invokes the PurseRepositoryImpl constructor, so every get() call yields a new instance.
 */
package at.fensadex.app.model;

import android.content.SharedPreferences;

import at.fensadex.app.model2.CredentialsProvider;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.LoyaltyService;
import at.fensadex.app.model2.StringResolver;
import at.fensadex.app.model2.TokenProvider;
import at.fensadex.app.network.PlatformApi;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PlatformDataFactory implements Provider<PurseRepositoryImpl> {
	private final Provider<Scheduler> schedulerProvider;

	private final Provider<PlatformApi> apiServiceProvider;

	private final Provider<SharedPreferences> preferencesProvider;

	private final Provider<BudgetTracker> repositoryProvider;

	private final Provider<EventListener> loginManagerProvider;

	private final Provider<CredentialsProvider> networkMonitorProvider;

	private final Provider<StringResolver> configLoaderProvider;

	private final Provider<TokenProvider> trackerProvider;

	private final Provider<LoyaltyService> resultsStoreProvider;

	/**
	 * Stores the providers without calling them; no dependency is resolved until get().
	 */
	public PlatformDataFactory(Provider<Scheduler> schedulerProvider,
			Provider<PlatformApi> apiServiceProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<BudgetTracker> repositoryProvider,
			Provider<EventListener> loginManagerProvider,
			Provider<CredentialsProvider> networkMonitorProvider,
			Provider<StringResolver> configLoaderProvider,
			Provider<TokenProvider> trackerProvider,
			Provider<LoyaltyService> resultsStoreProvider) {
		this.schedulerProvider = schedulerProvider;
		this.apiServiceProvider = apiServiceProvider;
		this.preferencesProvider = preferencesProvider;
		this.repositoryProvider = repositoryProvider;
		this.loginManagerProvider = loginManagerProvider;
		this.networkMonitorProvider = networkMonitorProvider;
		this.configLoaderProvider = configLoaderProvider;
		this.trackerProvider = trackerProvider;
		this.resultsStoreProvider = resultsStoreProvider;
	}

	@Override
	public PurseRepositoryImpl get() {
		// Each provider's get() is called once per call here. The values must line up with the
		// newInstance parameters by position, and several parameter names do not match the
		// provider names feeding them.
		return newInstance(
				schedulerProvider.get(),
				apiServiceProvider.get(),
				preferencesProvider.get(),
				repositoryProvider.get(),
				loginManagerProvider.get(),
				networkMonitorProvider.get(),
				configLoaderProvider.get(),
				trackerProvider.get(),
				resultsStoreProvider.get()
		);
	}

	public static PlatformDataFactory create(Provider<Scheduler> schedulerProvider,
			Provider<PlatformApi> apiServiceProvider,
			Provider<SharedPreferences> preferencesProvider,
			Provider<BudgetTracker> repositoryProvider,
			Provider<EventListener> loginManagerProvider,
			Provider<CredentialsProvider> networkMonitorProvider,
			Provider<StringResolver> configLoaderProvider,
			Provider<TokenProvider> trackerProvider,
			Provider<LoyaltyService> resultsStoreProvider) {
		return new PlatformDataFactory(
				schedulerProvider,
				apiServiceProvider,
				preferencesProvider,
				repositoryProvider,
				loginManagerProvider,
				networkMonitorProvider,
				configLoaderProvider,
				trackerProvider,
				resultsStoreProvider
		);
	}

	/**
	 * Names and values pair by position only: the BudgetTracker from repositoryProvider arrives as
	 * tracker, and the TokenProvider from trackerProvider arrives as installationTracker. Callers
	 * holding ready values can use this directly and skip the providers.
	 */
	public static PurseRepositoryImpl newInstance(Scheduler scheduler,
			PlatformApi apiService,
			SharedPreferences preferences,
			BudgetTracker tracker,
			EventListener loginManager,
			CredentialsProvider networkMonitor,
			StringResolver configLoader,
			TokenProvider installationTracker,
			LoyaltyService resultsStore) {
		return new PurseRepositoryImpl(
				scheduler,
				apiService,
				preferences,
				tracker,
				loginManager,
				networkMonitor,
				configLoader,
				installationTracker,
				resultsStore
		);
	}
}
