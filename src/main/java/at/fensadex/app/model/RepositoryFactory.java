package at.fensadex.app.model;

import android.content.Context;

import at.fensadex.app.network.DownloadService;

import n.a.a;

/**
 * Builds a new ApkDownloader from the current Context and DownloadService on every get(). create()
 * only stores the providers.
 */
public final class RepositoryFactory implements a<ApkDownloader> {
	private final a<Context> contextProvider;

	private final a<DownloadService> clientProvider;

	public RepositoryFactory(a<Context> contextProvider,
			a<DownloadService> clientProvider) {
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

	public static RepositoryFactory create(a<Context> contextProvider,
			a<DownloadService> clientProvider) {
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
