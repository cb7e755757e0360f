/*
 * Gives the SDK's parcelable track data one supertype whose own share of a parcel is empty: both
 * constructors and writeToParcel do nothing, so each subclass reads its fields back in the order
 * it wrote them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common base of the SDK's parcelable track data (track points and Facebook events). It holds no
 * state of its own, so its part of a parcel is empty and subclasses write their fields after it.
 */
public abstract class BaseTrackPoint implements Parcelable {

    protected BaseTrackPoint() {
    }

    /**
     * Reads the base's part of the parcel, written by {@link #writeToParcel}.
     */
    protected BaseTrackPoint(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
