/*
 * Builds an ApkDownloader from a Context and a DownloadService. create() stores both Providers,
 * and get() resolves each once per call and passes them to newInstance, which calls the
 * ApkDownloader constructor, so every get() returns a new downloader. newInstance also takes ready
 * values directly.
 */
package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.network.DownloadService;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<ApkDownloader> {
	private final Provider<Context> contextProvider;

	private final Provider<DownloadService> clientProvider;

	public RepositoryFactory(Provider<Context> contextProvider,
			Provider<DownloadService> clientProvider) {
		this.contextProvider = contextProvider;
		this.clientProvider = clientProvider;
	}

	@Override
	public ApkDownloader get() {
		return newInstance(
				contextProvider.get(),
				clientProvider.get()
		);
	}

	public static RepositoryFactory create(Provider<Context> contextProvider,
			Provider<DownloadService> clientProvider) {
		return new RepositoryFactory(
				contextProvider,
				clientProvider
		);
	}

	public static ApkDownloader newInstance(Context context,
			DownloadService client) {
		return new ApkDownloader(
				context,
				client
		);
	}
}
