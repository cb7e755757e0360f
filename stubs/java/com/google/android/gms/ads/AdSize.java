/*
 * Stand-in for Google Mobile Ads' AdSize (play-services-ads-lite), which no registry reachable here
 * serves. Written for this project: a width and height in dp, compared by value.
 */
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    /**
     * No check of the values is made here; the library's constructor throws
     * IllegalArgumentException for a negative width or height other than the fluid markers.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize that = (AdSize) other;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    /**
     * "WIDTHxHEIGHT"; the fluid size (-1, -2) reads "FULL_WIDTHxAUTO_HEIGHT" as in the library.
     */
    @Override
    public String toString() {
        return (width == -1 ? "FULL_WIDTH" : String.valueOf(width)) + "x"
                + (height == -2 ? "AUTO_HEIGHT" : String.valueOf(height));
    }
}
