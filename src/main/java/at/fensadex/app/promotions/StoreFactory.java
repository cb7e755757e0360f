/*
 * Provider of PromotionManager objects: get() asks its two providers for a SharedPreferences and a
 * PurseAboService and passes them to newStore, which builds the manager. createStoreFactory and
 * newStore let callers do the same without calling the constructor or holding a factory instance.
 */
package at.fensadex.app.promotions;

import android.content.SharedPreferences;

import at.fensadex.app.model2.PurseAboService;

import javax.inject.Provider;

public final class StoreFactory implements Provider<PromotionManager> {
     private  final Provider<SharedPreferences> preferencesProvider;

    private  final Provider<PurseAboService> configProvider;

    public StoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<PurseAboService> configProvider) {
        this.preferencesProvider=preferencesProvider;
        this.configProvider=configProvider;
    }

    public static StoreFactory createStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<PurseAboService> configProvider) {
        return new StoreFactory(preferencesProvider,configProvider);
    }

    public static PromotionManager newStore(SharedPreferences sharedPreferences, PurseAboService aboService) {
        return new PromotionManager(sharedPreferences,aboService);
    }

    @Override
    public PromotionManager get() {
        // Each call queries both providers again and returns a new PromotionManager; nothing is
        // cached between calls.
        return newStore(preferencesProvider.get(), configProvider.get());
    }
}
