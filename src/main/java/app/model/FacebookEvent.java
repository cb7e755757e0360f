/*
 * Represents one logged app event with a name, a summed value, a time, a session label and a
 * parameter map, and persists lists of these events to a private file. restoreEvents and
 * saveEvents share a lock and two static flags: restore reads the file only while not yet
 * restored, then deletes it; save writes only after pendingSave has been set and then clears
 * restored, so the next restore reads again. Events also travel through a Parcel, field by field
 * after the base class's data.
 */
package app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import tracker.model.ParamsProvider;
import tracker.model.TrackPointData;
import adform.tracking.support.AndroidUtils;
import adform.tracking.support.SdkLogger;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FacebookEvent extends BaseTrackPoint implements Serializable, TrackPointData, ParamsProvider, Parcelable, Cloneable {
    /**
     * Both restoreEvents and saveEvents lock on this, so the two never touch the file at the same
     * time.
     */
    private static final Object fileLock = new Object();
    /**
     * Set after any restore attempt, whether or not it succeeded; cleared by every save attempt.
     */
    private static boolean restored;
    /**
     * saveEvents writes nothing while this is false; it is reset after a restore and after a
     * successful write.
     */
    private static boolean pendingSave;
    protected String eventName;
    protected int valueToSum;
    protected long logTime;
    protected String ui;
    protected HashMap<String, Object> parameters;

    /**
     * valueToSum is truncated toward zero by intValue, e.g. 3.9 becomes 3; a null value leaves 0.
     */
    public FacebookEvent(String eventName, Double valueToSum, long logTime, String ui, HashMap<String, Object> parameters) {
        super();
        this.eventName = eventName;
        if (valueToSum != null) {
            this.valueToSum = valueToSum.intValue();
        }
        this.logTime = logTime;
        this.ui = ui;
        this.parameters = parameters;
    }

    public static boolean isRestored() {
        return restored;
    }

    public static void setPendingSave(boolean pendingSave) {
        FacebookEvent.pendingSave = pendingSave;
    }


    /**
     * Replaces the contents of storage. When the file is missing or unreadable, or restored is
     * already true, storage ends up empty.
     */
    public static void restoreEvents(Context context, List<FacebookEvent> storage) {
        if (context == null || storage == null) {
            return;
        }

        List<FacebookEvent> events = null;
        synchronized (fileLock) {
            if (!restored) {
                ObjectInputStream in = null;
                try {
                    in = new ObjectInputStream(context.openFileInput("AdformTrackingSdk.fb_events"));
                    events = (ArrayList<FacebookEvent>) in.readObject();
                } catch (FileNotFoundException ex) {
                    // nothing has been stored yet
                } catch (Exception e) {
                    SdkLogger.logException("Got unexpected exception", e);
                } finally {
                    AndroidUtils.closeQuietly(in);
                    // The file is deleted and the flags updated even when reading fails, so an
                    // unreadable file is dropped instead of being retried.
                    context.deleteFile("AdformTrackingSdk.fb_events");
                    restored = true;
                    pendingSave = false;
                }

            }
        }

        // Also reached when restored was already true, which is why a repeated call empties
        // storage.
        if (events == null) {
            events = Collections.synchronizedList(new ArrayList<FacebookEvent>());
        }

        storage.clear();
        storage.addAll(events);
    }

    /**
     * Writes nothing while pendingSave is false, and in that case restored also stays unchanged.
     */
    public static void saveEvents(Context context, List<FacebookEvent> events) {
        if (context == null || events == null) {
            return;
        }

        synchronized (fileLock) {
            if (pendingSave) {
                ObjectOutputStream out = null;
                try {
                    out = new ObjectOutputStream(
                            new BufferedOutputStream(
                                    context.openFileOutput("AdformTrackingSdk.fb_events", Context.MODE_PRIVATE)
                            )
                    );
                    // Writes a plain ArrayList copy, matching the cast that restoreEvents applies
                    // to the object it reads back.
                    out.writeObject(new ArrayList<>(events));
                    pendingSave = false;
                } catch (Exception e) {
                    SdkLogger.logException("Got unexpected exception", e);
                } finally {
                    // Cleared even when the write fails, so a later restore reads the file again.
                    restored = false;
                    AndroidUtils.closeQuietly(out);
                }
            }
        }
    }

    @Override
    public long getTimestamp() {
        return logTime;
    }

    @Override
    public String getSessionId() {
        return ui;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public HashMap<String, Object> toMap() {
        return parameters;
    }

    @Override
    public String toString() {
        return "FBEvent{" + "eventName='" + eventName + '\'' + ", valueToSum=" + valueToSum + ", logTime=" + logTime + ", ui='" + ui + '\''
                + ", parameters=" + parameters + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writes must stay in the same order as the reads in the Parcel constructor, after the
     * superclass data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(eventName);
        dest.writeInt(valueToSum);
        dest.writeLong(logTime);
        dest.writeString(ui);
        dest.writeSerializable(parameters);
    }

    @SuppressWarnings("unchecked")
    protected FacebookEvent(Parcel in) {
        super(in);
        this.eventName = in.readString();
        this.valueToSum = in.readInt();
        this.logTime = in.readLong();
        this.ui = in.readString();
        this.parameters = (HashMap<String, Object>) in.readSerializable();
    }

    public static final Creator<FacebookEvent> CREATOR = new Creator<FacebookEvent>() {
        public FacebookEvent createFromParcel(Parcel source) {
            return new FacebookEvent(source);
        }

        public FacebookEvent[] newArray(int size) {
            return new FacebookEvent[size];
        }
    };
}
