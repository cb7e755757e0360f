/*
 * Static setters that write InitDataRepository's package-private scheduler, apiService and
 * responseCache fields. They must run before its constructor reaches loadAll, which reads
 * scheduler and responseCache.
 */
package at.fensadex.app.model;

import at.fensadex.app.network.PlatformApi;

import io.reactivex.Scheduler;

public final class RepositoryFieldInjector {

	public static void setScheduler(InitDataRepository instance, Scheduler scheduler) {
		instance.scheduler = scheduler;
	}

	public static void setApiService(InitDataRepository instance, PlatformApi apiService) {
		instance.apiService = apiService;
	}

	public static void setResponseCache(InitDataRepository instance, ResponseCache responseCache) {
		instance.responseCache = responseCache;
	}
}
