package at.fensadex.app.model;

import android.content.Context;

import n.a.a;

/**
 * Builds a new GameDefaultsPrefs from the provided Context on each get(). No instance is kept
 * here.
 */
public final class ResultParserFactory implements a<GameDefaultsPrefs> {
	private final a<Context> contextProvider;

	public ResultParserFactory(a<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public GameDefaultsPrefs get() {
		return newInstance(
				contextProvider.get()
		);
	}

	public static ResultParserFactory create(a<Context> contextProvider) {
		return new ResultParserFactory(
				contextProvider
		);
	}

	public static GameDefaultsPrefs newInstance(Context context) {
		return new GameDefaultsPrefs(
				context
		);
	}
}
