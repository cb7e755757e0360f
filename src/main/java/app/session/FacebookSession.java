/*
 * Turns foreground and background times into session events. onResumed and onPaused must be called
 * in time order: onPaused adds each foreground stretch to the session length, and onResumed uses
 * the gap since the last pause to decide between counting an interruption and ending the session
 * to start a new one. startSession and endSession pass their events through report to the
 * listener.
 */
package app.session;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An app session in the manner of Facebook's app events: a resume after more than
 * {@link #SESSION_TIMEOUT_MILLIS} in the background ends the previous session (reported with its
 * length in seconds and its interruptions) and starts a new one; a shorter pause counts as an
 * interruption. The listener is not stored with the session.
 */
public class FacebookSession implements Serializable {

    public static final long SESSION_TIMEOUT_MILLIS = 60 * 1000;
    static final String EVENT_ACTIVATE = "fb_mobile_activate_app";
    static final String EVENT_DEACTIVATE = "fb_mobile_deactivate_app";
    static final String PARAM_INTERRUPTIONS = "fb_mobile_app_interruptions";
    static final String PARAM_TIME_BETWEEN_SESSIONS = "fb_mobile_time_between_sessions";

    /**
     * Receives the session events.
     */
    public interface ResultListener {
        void onEvent(String event, Double amount, HashMap<String, Object> parameters);
    }

    /**
     * Transient, so a deserialized session has a null listener and report drops every event.
     */
    private transient ResultListener listener;
    private long lastResumeTime;
    private long lastPauseTime;
    private long millisInSession;
    private int interruptions;
    private boolean started;

    public FacebookSession(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the app comes to the foreground at the given time.
     */
    public void onResumed(long time) {
        if (!started) {
            startSession(time, 0);
        } else if (lastPauseTime > 0 && time - lastPauseTime > SESSION_TIMEOUT_MILLIS) {
            // endSession must run before startSession, because startSession zeroes the length and
            // interruptions that endSession reports.
            endSession();
            startSession(time, time - lastPauseTime);
        } else if (lastPauseTime > 0) {
            interruptions++;
        }
        lastResumeTime = time;
    }

    /**
     * Called when the app goes to the background at the given time.
     */
    public void onPaused(long time) {
        // A pause earlier than the last resume adds nothing, so the length counts only foreground
        // time.
        if (started && lastResumeTime > 0 && time >= lastResumeTime) {
            millisInSession += time - lastResumeTime;
        }
        lastPauseTime = time;
    }

    private void startSession(long time, long millisSinceLastSession) {
        started = true;
        millisInSession = 0;
        interruptions = 0;
        lastPauseTime = 0;
        HashMap<String, Object> parameters = new HashMap<>();
        if (millisSinceLastSession > 0) {
            parameters.put(PARAM_TIME_BETWEEN_SESSIONS, millisSinceLastSession / 1000);
        }
        report(EVENT_ACTIVATE, null, parameters);
    }

    private void endSession() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put(PARAM_INTERRUPTIONS, interruptions);
        // The integer division truncates before the cast, so 1999 ms is reported as 1.0.
        report(EVENT_DEACTIVATE, (double) (millisInSession / 1000), parameters);
    }

    private void report(String event, Double amount, HashMap<String, Object> parameters) {
        if (listener != null) {
            listener.onEvent(event, amount, parameters);
        }
    }
}
