/*
 * Wraps a Google Mobile Ads AdSize in a deprecated, final type that forwards width, height,
 * equality, hashing and text to the wrapped value. The preset sizes are built through the private
 * constructor, which creates the library size from a raw width and height.
 */
package ads.banner;

@Deprecated
public final class AdSize {
    /**
     * FLUID passes -1 and -2 as its dimensions, so getWidth and getHeight return whatever the
     * library size reports for those values.
     */
    public static final AdSize FLUID = new AdSize(-1, -2, "mb");
    public static final AdSize BANNER = new AdSize(320, 50, "mb");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    private final com.google.android.gms.ads.AdSize adSize;

    public AdSize(com.google.android.gms.ads.AdSize adSize) {
        this.adSize = adSize;
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    @Override
    public final boolean equals(Object object) {
        // Any argument that is not an AdSize, null included, gives false.
        if (!(object instanceof AdSize)) {
            return false;
        } else {
            AdSize adSize = (AdSize)object;
            return this.adSize.equals(adSize.adSize);
        }
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }

    private AdSize(int width, int height, String debugText) {
        this(new com.google.android.gms.ads.AdSize(width, height));
    }
}
