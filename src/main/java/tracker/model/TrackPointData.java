/*
 * Read access to one tracked event's timestamp, session id and event name.
 */
package tracker.model;

public interface TrackPointData {
    long getTimestamp();

    String getSessionId();

    String getEventName();
}
