/*
 * Builds a SettingsModel from nine dependencies: two Schedulers, a Context, a BudgetTracker, a
 * TicketRepository, a TicketService, an EventListener, a CredentialsProvider and a
 * PurseAboService. create() keeps one Provider for each. get() asks every Provider for a value in
 * field order and passes them to newInstance, which calls the SettingsModel constructor, so each
 * get() returns a new SettingsModel.
 */
package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.model2.CredentialsProvider;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DrawRepositoryFactory implements Provider<SettingsModel> {
	/**
	 * Both scheduler providers have the same type, so only their position tells them apart: the
	 * first becomes mainScheduler and the second ioScheduler in newInstance. Swapping them
	 * anywhere along the path would still compile.
	 */
	private final Provider<Scheduler> mainSchedulerProvider;

	private final Provider<Scheduler> ioSchedulerProvider;

	private final Provider<Context> contextProvider;

	private final Provider<BudgetTracker> remoteRepositoryProvider;

	private final Provider<TicketRepository> urlProvider;

	private final Provider<TicketService> sessionProvider;

	private final Provider<EventListener> loginManagerProvider;

	private final Provider<CredentialsProvider> networkMonitorProvider;

	private final Provider<PurseAboService> ticketStoreProvider;

	public DrawRepositoryFactory(Provider<Scheduler> mainSchedulerProvider,
			Provider<Scheduler> ioSchedulerProvider,
			Provider<Context> contextProvider,
			Provider<BudgetTracker> remoteRepositoryProvider,
			Provider<TicketRepository> urlProvider,
			Provider<TicketService> sessionProvider,
			Provider<EventListener> loginManagerProvider,
			Provider<CredentialsProvider> networkMonitorProvider,
			Provider<PurseAboService> ticketStoreProvider) {
		this.mainSchedulerProvider = mainSchedulerProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.contextProvider = contextProvider;
		this.remoteRepositoryProvider = remoteRepositoryProvider;
		this.urlProvider = urlProvider;
		this.sessionProvider = sessionProvider;
		this.loginManagerProvider = loginManagerProvider;
		this.networkMonitorProvider = networkMonitorProvider;
		this.ticketStoreProvider = ticketStoreProvider;
	}

	@Override
	public SettingsModel get() {
		// Arguments follow the newInstance parameter order exactly. The providers are queried on
		// every get() call, so the new model receives whatever each provider returns at that
		// moment.
		return newInstance(
				mainSchedulerProvider.get(),
				ioSchedulerProvider.get(),
				contextProvider.get(),
				remoteRepositoryProvider.get(),
				urlProvider.get(),
				sessionProvider.get(),
				loginManagerProvider.get(),
				networkMonitorProvider.get(),
				ticketStoreProvider.get()
		);
	}

	public static DrawRepositoryFactory create(Provider<Scheduler> mainSchedulerProvider,
			Provider<Scheduler> ioSchedulerProvider,
			Provider<Context> contextProvider,
			Provider<BudgetTracker> remoteRepositoryProvider,
			Provider<TicketRepository> urlProvider,
			Provider<TicketService> sessionProvider,
			Provider<EventListener> loginManagerProvider,
			Provider<CredentialsProvider> networkMonitorProvider,
			Provider<PurseAboService> ticketStoreProvider) {
		return new DrawRepositoryFactory(
				mainSchedulerProvider,
				ioSchedulerProvider,
				contextProvider,
				remoteRepositoryProvider,
				urlProvider,
				sessionProvider,
				loginManagerProvider,
				networkMonitorProvider,
				ticketStoreProvider
		);
	}

	/**
	 * Static path for callers that already hold the values; it touches no providers and passes the
	 * arguments to the SettingsModel constructor in the order received.
	 */
	public static SettingsModel newInstance(Scheduler mainScheduler,
			Scheduler ioScheduler,
			Context context,
			BudgetTracker remoteRepository,
			TicketRepository urlProvider,
			TicketService session,
			EventListener loginManager,
			CredentialsProvider networkMonitor,
			PurseAboService ticketStore) {
		return new SettingsModel(
				mainScheduler,
				ioScheduler,
				context,
				remoteRepository,
				urlProvider,
				session,
				loginManager,
				networkMonitor,
				ticketStore
		);
	}
}
