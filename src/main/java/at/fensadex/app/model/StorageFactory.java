package at.fensadex.app.model;

import android.content.Context;

import n.a.a;

/**
 * Builds a new AndroidResourceProvider from the provided Context on each get(). No instance is
 * kept here.
 */
public final class StorageFactory implements a<AndroidResourceProvider> {
	private final a<Context> contextProvider;

	public StorageFactory(a<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public AndroidResourceProvider get() {
		return newInstance(
				contextProvider.get()
		);
	}

	public static StorageFactory create(a<Context> contextProvider) {
		return new StorageFactory(
				contextProvider
		);
	}

	public static AndroidResourceProvider newInstance(Context context) {
		return new AndroidResourceProvider(
				context
		);
	}
}
