/*
 * Helper that sits in Picasso's package to reach its package-private memory cache (Picasso 2.71828
 * has no public way to empty it). Written for this project from its caller (ui/fragment/HomeFragment,
 * which frees the banner bitmaps when the home screen goes away); no registry serves it.
 */
package com.squareup.picasso;

public final class PicassoTools {
    private PicassoTools() {
    }

    /** Drops every bitmap from the given Picasso's memory cache. */
    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
