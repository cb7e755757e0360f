package at.fensadex.app.promotions;

import android.content.SharedPreferences;

import at.fensadex.app.model2.PurseAboService;

/**
 * Each get() reads both providers and returns a new PromotionManager; no instance is cached, so
 * every call gets fresh dependencies.
 */
public final class StoreFactory implements n.a.a {
     private  final n.a.a<SharedPreferences> preferencesProvider;

    private  final n.a.a<PurseAboService> configProvider;

    public StoreFactory(n.a.a<SharedPreferences> preferencesProvider, n.a.a<PurseAboService> configProvider) {
        this.preferencesProvider=preferencesProvider;
        this.configProvider=configProvider;
    }

    public static StoreFactory createStoreFactory(n.a.a<SharedPreferences> preferencesProvider, n.a.a<PurseAboService> configProvider) {
        return new StoreFactory(preferencesProvider,configProvider);
    }

    public static PromotionManager newStore(SharedPreferences sharedPreferences, PurseAboService aboService) {
        return new PromotionManager(sharedPreferences,aboService);
    }

    @Override
    public PromotionManager get() {
        return newStore(preferencesProvider.get(), configProvider.get());
    }
}
