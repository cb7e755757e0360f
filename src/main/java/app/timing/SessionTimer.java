/*
 * Waits up to one minute, counted from a start time kept in AppSettings, and calls its
 * ExpiryListener when that minute has passed or an install referrer appears, checking on each
 * one-second tick. pause stops ticking and stores the start time; resume reloads it, so the minute
 * is wall-clock time from the stored start and includes any time spent paused. The timer stops
 * after the first notification.
 */
package app.timing;

import tracker.storage.AppSettings;
import adform.tracking.support.SdkLogger;

/**
 * Timer that notifies its listener once the timeout has passed or the install referrer is available.
 */
public class SessionTimer extends PausableTimer {
    public interface ExpiryListener {
        void onExpired();
    }

    /**
     * Sends PausableTimer ticks to this class's onTick; resume installs it as the tick listener.
     */
    transient TickListener tickListener = new TickListener() {
        @Override
        public void onTick() {
            SessionTimer.this.onTick();
        }
    };

    long startTime;
    ExpiryListener listener2;

    public SessionTimer(ExpiryListener listener) {
        super();
        this.listener2 = listener;
    }

    @Override
    public void pause() {
        // Before any resume, startTime is 0 and that value is stored; loadStartTime later reads it
        // as "start now".
        super.pause();
        saveStartTime();
    }

    @Override
    public void resume() {
        // The start time must be loaded and the listener set before super.resume, because the
        // first tick fires immediately.
        loadStartTime();
        setListener(tickListener);
        super.resume();
    }

    long currentTime() {
        return System.currentTimeMillis();
    }

    AppSettings getReferrerQuery() {
        AppSettings query;
        try {
            query = AppSettings.getInstance();
        } catch (IllegalArgumentException e) {
            SdkLogger.logException("Error getting old ReferrerQuery instance", e);
            query = null;
        }
        return query;
    }

    boolean isExpired() {
        // e.g. a startTime of 5000 expires once currentTime reaches 65000.
        return currentTime() >= startTime + getTimeoutMillis();
    }


    /**
     * Checks whether the install referrer already has a value.
     */
    public boolean hasInstallReferrer() {
        // When getReferrerQuery returns null, the NullPointerException is caught here and reported
        // as false.
        try {
            return (getReferrerQuery().getReferrer() != null);
        } catch (Exception e) {
            SdkLogger.logException("Error getting old ReferrerQuery instance", e);
        }
        return false;
    }

    void loadStartTime() {
        // When no settings are available, the earlier in-memory startTime is kept; only a value of
        // 0 or less is replaced with the current time.
        if (getReferrerQuery() != null) {
            startTime = getReferrerQuery().getReferrerQueryStart();
        }
        if (startTime <= 0) {
            startTime = currentTime();
        }
    }

    void saveStartTime() {
        if (getReferrerQuery() == null) return;
        getReferrerQuery().setReferrerQueryStart(startTime);
    }

    public void setListener(ExpiryListener listener) {
        this.listener2 = listener;
    }

    void onTick() {
        // Expiry is checked before the referrer, and both branches notify the same onExpired and
        // then stop the timer.
        if (isExpired()) {
            if (listener2 != null) {
                listener2.onExpired();
            }
            stopTimer();
            return;
        }
        if (hasInstallReferrer()) {
            if (listener2 != null) {
                listener2.onExpired();
            }
            stopTimer();
        }
    }

    long getTimeoutMillis() {
        // 60000 ms; overriding this changes how long the timer waits.
        return 60 * 1000;
    }
}
