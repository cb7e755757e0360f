/*
 * Models one tracking event and keeps a list of them on disk between runs. TrackPoint carries the
 * event data: id, app, section and parameter names, order, products, type, timestamp and session
 * id. The public setters blank empty text to null and strip reserved characters before storing it.
 * The static restore and save methods share one lock and one private file, and restore deletes the
 * file after reading it, so a saved list is read back at most once. Parcel writing and the Parcel
 * constructor must use the same field order.
 */
package sdk.tracking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tracker.model.TrackPointData;
import app.model.BaseTrackPoint;
import app.model.Order;
import app.model.ProductList;
import adform.tracking.support.AndroidUtils;
import adform.tracking.support.SdkLogger;

public class TrackPoint extends BaseTrackPoint implements Serializable, TrackPointData, Parcelable, Cloneable {

    /**
     * Parcelable factory: delegates to the Parcel constructor, which reads fields in exactly the
     * order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<TrackPoint> CREATOR = new Parcelable.Creator<TrackPoint>() {
        public TrackPoint createFromParcel(Parcel in) {
            return new TrackPoint(in);
        }

        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };

    /**
     * Held by both restore and save, so a read and a write of the storage file never overlap.
     */
    private static final Object storageLock = new Object();
    /**
     * Set to true after every restore attempt and to false after every save attempt, whether or
     * not the file operation succeeded.
     */
    private static boolean storageCorrupted;

    public static boolean isStorageCorrupted() {
        return storageCorrupted;
    }

    private TrackPoint.TrackPointType type = TrackPoint.TrackPointType.REGULAR;
    protected String trackPointId;
    private String appName;
    private String sectionName;
    private String parametersName;
    private Order order;
    private ProductList products;
    private long timestamp;
    private String ui;

    /**
     * Package-private constructor with no id; only the product list is created, so trackPointId
     * stays null.
     */
    TrackPoint() {
        products = new ProductList();
    }

    /**
     * Integer codes are what writeToParcel stores, so changing a code changes how existing parcels
     * are read.
     */
    public enum TrackPointType {
        UNDEFINED(-1),
        REGULAR(0),
        START(1),
        DOWNLOAD(2),
        UPDATE(3);

        int code;

        TrackPointType(int code) {
            this.code = code;
        }

        /**
         * Any code outside -1..3 maps to REGULAR rather than failing; for example, 7 gives
         * REGULAR.
         */
        public static TrackPointType fromCode(int code) {
            switch (code) {
                case -1:
                    return UNDEFINED;
                case 0:
                    return REGULAR;
                case 1:
                    return START;
                case 2:
                    return DOWNLOAD;
                case 3:
                    return UPDATE;
            }
            return REGULAR;
        }

        public int getCode() {
            return code;
        }

        /**
         * Only START, DOWNLOAD and UPDATE have labels; REGULAR and UNDEFINED return null.
         */
        public String getLabel() {
            switch (this.code) {
                case 1:
                    return "Start";
                case 2:
                    return "Download";
                case 3:
                    return "Update";
            }
            return null;
        }
    }

    /**
     * Appends the stored list to out, then deletes the file; nothing is added if the file is
     * missing or unreadable. A null context or list returns at once, without deleting the file.
     */
    public static void restore(Context context, List<TrackPoint> out) {
        if (context == null || out == null) {
            return;
        }

        synchronized (storageLock) {
            ObjectInputStream objectIn = null;
            ArrayList<TrackPoint> inMemory = null;
            try {
                objectIn = new ObjectInputStream(context.openFileInput("AdformTrackingSdk.info"));
                inMemory = (ArrayList<TrackPoint>) objectIn.readObject();
                SdkLogger.logDebug("Restored: " + inMemory.size());
            } catch (FileNotFoundException e) {
                // nothing has been stored yet
            } catch (Exception e) {
                SdkLogger.logException("Got unexpected exception: ", e);
            } finally {
                AndroidUtils.closeQuietly(objectIn);
                // Runs in finally, so the file is removed even when reading fails, and the next
                // restore starts empty.
                context.deleteFile("AdformTrackingSdk.info");
                storageCorrupted = true;
            }
            // inMemory is still null if the file was missing or the read threw, so out is left
            // unchanged in those cases.
            if (inMemory != null) {
                out.addAll(inMemory);
            }
        }
    }

    /**
     * Removes every character in the set | / < > ; @ & = % ? # and backslash; for example, "a/b?c"
     * becomes "abc". Null passes through as null.
     */
    private String sanitize(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("[|/<>;@&=%?#\\\\]", "");
    }

    /**
     * Overwrites the storage file with the whole list in one Java-serialized object; a null
     * context or list writes nothing.
     */
    public static void save(Context context, List<TrackPoint> in) {
        if (context == null || in == null) {
            return;
        }

        synchronized (storageLock) {
            ObjectOutputStream objectOut = null;
            try {
                objectOut = new ObjectOutputStream(
                        new BufferedOutputStream(
                                context.openFileOutput("AdformTrackingSdk.info", Context.MODE_PRIVATE)
                        )
                );
                // Copied into an ArrayList so that restore can cast the object it reads back to
                // ArrayList<TrackPoint>.
                ArrayList<TrackPoint> out = new ArrayList<TrackPoint>(in);
                objectOut.writeObject(out);
                SdkLogger.logDebug("Saved trackpoints: " + in);
            } catch (Exception e) {
                SdkLogger.logException("Got unexpected exception", e);
            } finally {
                storageCorrupted = false;
                AndroidUtils.closeQuietly(objectOut);
            }
        }
    }

    /**
     * The numeric id is kept as text; clone later parses it back, which only works for values in
     * int range.
     */
    public TrackPoint(long transactionId) {
        this.trackPointId = String.valueOf(transactionId);
        this.products = new ProductList();
    }

    /**
     * Empty input clears the field to null; any other value is stored with reserved characters
     * removed.
     */
    public void setSectionName(String sectionName) {
        if (AndroidUtils.isEmpty(sectionName)) {
            this.sectionName = null;
        } else {
            this.sectionName = sanitize(sectionName);
        }
    }

    protected void setType(TrackPoint.TrackPointType type) {
        this.type = type;
    }

    @Override
    public long getTimestamp()
    {
        // Zero means no timestamp was set; in that case each call returns the current time, so the
        // value can differ between calls.
        return timestamp == 0 ? currentTimeMillis() : timestamp;
    }

    /**
     * Kept separate from getTimestamp so a subclass can supply its own clock.
     */
    protected long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }

    @Override
    public String getSessionId() {
        return ui;
    }

    /**
     * The name depends on the type: START always gives "Start", REGULAR gives the section name,
     * and every other type gives the parameters name.
     */
    @Override
    public String getEventName() {
        if (getType() == TrackPoint.TrackPointType.START) {
            return "Start";
        } else if (getType() == TrackPoint.TrackPointType.REGULAR) {
            return getSectionName();
        } else {
            return this.parametersName;
        }
    }

    @Override
    public TrackPoint clone() throws CloneNotSupportedException {
        try {
            TrackPoint clone = new TrackPoint(Integer.parseInt(this.trackPointId));
            clone.setAppName(this.appName);
            clone.setParametersName(this.parametersName);
            clone.setSectionName(this.sectionName);
            clone.setOrder(new Order(this.order));
            clone.setProducts(new ProductList(this.products));
            clone.setType(TrackPoint.TrackPointType.fromCode(this.type.getCode()));
            return clone;
        } catch (NumberFormatException e) {
            // An id that is not an int, such as a long above 2147483647 or a null id, ends up
            // here.
            throw new CloneNotSupportedException("Error parsing track point id");
        }
    }

    public String getAppName() {
        return appName;
    }

    public Order getOrder() {
        return order;
    }

    public String getParametersName() {
        return parametersName;
    }

    public ProductList getProducts() {
        return products;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTrackPointId() {
        return trackPointId;
    }

    public TrackPoint.TrackPointType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TrackPoint{" +
                "type=" + type +
                ", trackPointId='" + trackPointId + '\'' +
                ", appName='" + appName + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", order=" + order +
                ", parametersName='" + parametersName + '\'' +
                ", products=" + products +
                ", logTime=" + timestamp +
                ", ui='" + ui + '\'' +
                '}';
    }

    public void setAppName(String appName) {
        if (AndroidUtils.isEmpty(appName)) {
            this.appName = null;
        } else {
            this.appName = sanitize(appName);
        }
    }

    /**
     * Writes the base class fields first, then a 0/1 presence flag before each nullable field,
     * then the type code. The Parcel constructor reads them back in this same order.
     */
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        if (this.trackPointId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.trackPointId);
        }
        if (this.appName == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.appName);
        }
        if (this.sectionName == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.sectionName);
        }
        if (this.parametersName == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.parametersName);
        }
        if (this.order == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeParcelable(this.order, flags);
        }
        if (this.products == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeParcelable(this.products, flags);
        }
        out.writeInt(this.type.getCode());
    }

    public void setOrder(Order o) {
        this.order = o;
    }

    public void setParametersName(String parametersName) {
        if (AndroidUtils.isEmpty(parametersName)) {
            this.parametersName = null;
        } else {
            this.parametersName = sanitize(parametersName);
        }
    }

    public void setProducts(ProductList products) {
        this.products = products;
    }

    /**
     * Each field is read only when its flag is 1; with a 0 flag the field becomes null, including
     * products, which the other constructors always set.
     */
    protected TrackPoint(Parcel in) {
        super(in);
        this.trackPointId = in.readInt() == 1? in.readString() : null;
        this.appName = in.readInt() == 1? in.readString() : null;
        this.sectionName = in.readInt() == 1? in.readString() : null;
        this.parametersName = in.readInt() == 1? in.readString() : null;
        this.order = in.readInt() == 1 ? (Order) in.readParcelable(Order.class.getClassLoader()) : null;
        this.products = in.readInt() == 1 ? (ProductList) in.readParcelable(ProductList.class.getClassLoader()) : null;
        this.type = TrackPoint.TrackPointType.fromCode(in.readInt());
    }

    public int describeContents() {
        return 0;
    }
}
