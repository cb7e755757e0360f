/*
 * Builds a GameDescriptionProvider from a Context: get() resolves contextProvider on each call and
 * passes the result to newInstance, which constructs a new GameDescriptionProvider, while create()
 * only wraps the Provider.
 */
package at.fensadex.app.model;

import android.content.Context;

import javax.inject.Provider;

public final class HistoryFactory implements Provider<GameDescriptionProvider> {
	private final Provider<Context> contextProvider;

	public HistoryFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public GameDescriptionProvider get() {
		return newInstance(
				contextProvider.get()
		);
	}

	public static HistoryFactory create(Provider<Context> contextProvider) {
		return new HistoryFactory(
				contextProvider
		);
	}

	public static GameDescriptionProvider newInstance(Context context) {
		return new GameDescriptionProvider(
				context
		);
	}
}
