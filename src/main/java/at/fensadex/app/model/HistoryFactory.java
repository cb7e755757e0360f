package at.fensadex.app.model;

import android.content.Context;

import n.a.a;

/**
 * Builds a new GameDescriptionProvider from the provided Context on each get(). No instance is
 * kept here.
 */
public final class HistoryFactory implements a<GameDescriptionProvider> {
	private final a<Context> contextProvider;

	public HistoryFactory(a<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public GameDescriptionProvider get() {
		return newInstance(
				contextProvider.get()
		);
	}

	public static HistoryFactory create(a<Context> contextProvider) {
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
