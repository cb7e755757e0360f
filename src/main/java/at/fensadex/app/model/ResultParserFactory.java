/*
 * Builds a GameDefaultsPrefs from a Context: get() resolves contextProvider on each call and hands
 * it to newInstance, which constructs a new GameDefaultsPrefs, while create() only wraps the
 * Provider.
 */
package at.fensadex.app.model;

import android.content.Context;

import javax.inject.Provider;

public final class ResultParserFactory implements Provider<GameDefaultsPrefs> {
	private final Provider<Context> contextProvider;

	public ResultParserFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public GameDefaultsPrefs get() {
		return newInstance(
				contextProvider.get()
		);
	}

	public static ResultParserFactory create(Provider<Context> contextProvider) {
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
