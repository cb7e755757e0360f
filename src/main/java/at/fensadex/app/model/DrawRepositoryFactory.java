package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.model2.CredentialsProvider;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.model2.PurseAboService;
import at.fensadex.app.model2.TicketService;

import m.b.Scheduler;

import n.a.a;

/**
 * Builds a new SettingsModel on each get() from nine providers, each read at that moment.
 */
public final class DrawRepositoryFactory implements a<SettingsModel> {
	/**
	 * Two providers share the Scheduler type, so the compiler cannot catch a swap. The main
	 * scheduler must stay first and the I/O scheduler second in the constructor, get(), create()
	 * and newInstance.
	 */
	private final a<Scheduler> mainSchedulerProvider;

	private final a<Scheduler> ioSchedulerProvider;

	private final a<Context> contextProvider;

	private final a<BudgetTracker> remoteRepositoryProvider;

	private final a<TicketRepository> urlProvider;

	private final a<TicketService> sessionProvider;

	private final a<EventListener> loginManagerProvider;

	private final a<CredentialsProvider> networkMonitorProvider;

	private final a<PurseAboService> ticketStoreProvider;

	public DrawRepositoryFactory(a<Scheduler> mainSchedulerProvider,
			a<Scheduler> ioSchedulerProvider,
			a<Context> contextProvider,
			a<BudgetTracker> remoteRepositoryProvider,
			a<TicketRepository> urlProvider,
			a<TicketService> sessionProvider,
			a<EventListener> loginManagerProvider,
			a<CredentialsProvider> networkMonitorProvider,
			a<PurseAboService> ticketStoreProvider) {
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

	public static DrawRepositoryFactory create(a<Scheduler> mainSchedulerProvider,
			a<Scheduler> ioSchedulerProvider,
			a<Context> contextProvider,
			a<BudgetTracker> remoteRepositoryProvider,
			a<TicketRepository> urlProvider,
			a<TicketService> sessionProvider,
			a<EventListener> loginManagerProvider,
			a<CredentialsProvider> networkMonitorProvider,
			a<PurseAboService> ticketStoreProvider) {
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
	 * Arguments pass straight to SettingsModel's constructor in declared order. Reordering
	 * parameters here without changing that constructor would silently mix up values of the same
	 * type.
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
