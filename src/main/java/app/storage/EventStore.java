/*
 * Holds pending track points and app events in two synchronized lists and moves them to and from
 * disk through the static restore and save methods of TrackPoint and FacebookEvent. restore skips
 * the track points when their storage is marked corrupted and skips the events once they have been
 * restored. save writes each list and then empties it. Each added event gets a time in seconds and
 * the app label, and each add marks the event file as needing a save.
 */
package app.storage;

import android.content.Context;
import sdk.tracking.TrackPoint;
import tracker.model.TrackPointData;
import app.model.FacebookEvent;
import adform.tracking.support.AppInfoProvider;
import adform.tracking.support.SdkLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps track points and Facebook events in memory and saves or restores them
 */

public class EventStore {

    final List<TrackPoint> trackPoints;
    final List<FacebookEvent> events;
    private final AppInfoProvider deviceInfo;

    public EventStore(Context context) {
        deviceInfo = new AppInfoProvider(context);

        trackPoints = Collections.synchronizedList(new ArrayList<TrackPoint>());
        events = Collections.synchronizedList(new ArrayList<FacebookEvent>());
    }

    public void removeEvents(ArrayList<? extends TrackPointData> array) {
        if (array == null) return;

        // Locking the list explicitly keeps the bulk removal as one step with respect to the other
        // methods that lock the same list.
        synchronized (events) {
            events.removeAll(array);
        }
    }

    public void removeTrackPoint(TrackPoint trackPoint) {
        if (trackPoint == null) return;

        synchronized (trackPoints) {
            trackPoints.remove(trackPoint);
        }
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock, and later adds or
     * removes do not show up in it.
     */
    public ArrayList<FacebookEvent> getEvents() {
        return new ArrayList<>(events);
    }

    /**
     * Returns the earliest added point without removing it, or null when the list is empty;
     * removal is left to removeTrackPoint.
     */
    public TrackPoint peekTrackPoint() {
        if (trackPoints == null) return null;

        synchronized (trackPoints) {
            SdkLogger.logDebug(trackPoints.size() + " track points left.");
            if (trackPoints.size() > 0) {
                return trackPoints.get(0);
            }
        }

        return null;
    }

    public void restore(Context context) {
        if (!TrackPoint.isStorageCorrupted()) {
            synchronized (trackPoints) {
                TrackPoint.restore(context, trackPoints);
                SdkLogger.logDebug("Database storage: after restore, trackpoints size: " + trackPoints.size());
            }
        }

        if (!FacebookEvent.isRestored()) {
            synchronized (events) {
                FacebookEvent.restoreEvents(context, events);
                SdkLogger.logDebug("Database storage: after restore, facebook events size: " + events.size());
            }
        }
    }


    /**
     * Both lists are cleared after the save calls return, whether or not anything was written to
     * disk.
     */
    public void save(Context context) {
        synchronized (trackPoints) {
            TrackPoint.save(context, trackPoints);
            trackPoints.clear();
        }

        synchronized (events) {
            FacebookEvent.saveEvents(context, events);
            events.clear();
        }
        SdkLogger.logDebug("Database storage: saved");
    }

    public void addTrackPoint(TrackPoint trackPoint) {
        if (trackPoint == null) return;

        synchronized (trackPoints) {
            trackPoints.add(trackPoint);
        }
    }

    public void addEvent(String eventName, Double valueToSum, HashMap<String, Object> parameters) {
        synchronized (events) {
            // The time is stored in whole seconds, e.g. 12345 ms becomes 12, and the session label
            // comes from deviceInfo.getAppLabel().
            events.add(new FacebookEvent(eventName, valueToSum, System.currentTimeMillis() / 1000, deviceInfo.getAppLabel(), parameters));
            // Setting this flag lets the next FacebookEvent.saveEvents actually write the file.
            FacebookEvent.setPendingSave(true);
        }
    }
}
