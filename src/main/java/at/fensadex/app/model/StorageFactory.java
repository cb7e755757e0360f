/*
 * Builds an AndroidResourceProvider from a Context: get() resolves contextProvider on each call
 * and passes it to newInstance, which constructs a new AndroidResourceProvider, while create()
 * only wraps the Provider.
 */
package at.fensadex.app.model;

import android.content.Context;

import javax.inject.Provider;

public final class StorageFactory implements Provider<AndroidResourceProvider> {
	private final Provider<Context> contextProvider;

	public StorageFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public AndroidResourceProvider get() {
		return newInstance(
				contextProvider.get()
		);
	}

	public static StorageFactory create(Provider<Context> contextProvider) {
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
