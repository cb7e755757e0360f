/*
 * Extends TrackPoint with an id setter, a section name that follows the type label, and a clone
 * that builds a new instance from the source's values. setType calls the superclass section setter
 * directly, while this class's own setSectionName override does nothing. As a result, the section
 * name can change only through setType.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import sdk.tracking.TrackPoint;

/**
 * A {@link TrackPoint} that can be cloned and stored
 */

public class StoredTrackPoint extends TrackPoint implements Serializable, Parcelable, Cloneable {
    /**
     * Passes -1 to the TrackPoint constructor and starts as UNDEFINED, so the section name is that
     * type's label.
     */
    public StoredTrackPoint() {
        super(-1);
        setType(TrackPointType.UNDEFINED);
    }

    @Override
    public void setType(TrackPoint.TrackPointType type) {
        super.setType(type);
        super.setSectionName(type.getLabel());
    }


    @Override
    public StoredTrackPoint clone() throws CloneNotSupportedException {
        // Throws CloneNotSupportedException when trackPointId does not parse as an int, e.g. after
        // setId(3000000000L) or when the id is null. setType runs last, so the clone's section
        // name is the label of its type and not the copied name.
        try {
            int id = Integer.parseInt(trackPointId);
            StoredTrackPoint tp = new StoredTrackPoint();
            tp.setId(id);
            tp.setAppName(getAppName());
            tp.setParametersName(getParametersName());
            tp.setSectionName(getSectionName());
            tp.setOrder(getOrder());
            tp.setType(TrackPointType.fromCode(getType().getCode()));
            return tp;
        } catch (NumberFormatException ignored) {
            throw new CloneNotSupportedException("Error parsing track point id");
        }
    }

    /**
     * Accepts a long, but clone can only parse ids that fit in an int.
     */
    public void setId(long id) {
        trackPointId = String.valueOf(id);
    }

    @Override
    public void setSectionName(String name) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StoredTrackPoint(Parcel in) {
        super(in);
    }

    public static final Creator<StoredTrackPoint> CREATOR = new Creator<StoredTrackPoint>() {
        public StoredTrackPoint createFromParcel(Parcel source) {
            return new StoredTrackPoint(source);
        }

        public StoredTrackPoint[] newArray(int size) {
            return new StoredTrackPoint[size];
        }
    };


}
