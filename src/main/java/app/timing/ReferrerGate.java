package app.timing;

import tracker.service.AdvertisingIdTask;

/**
 * This class implements a gate that waits until both the timer callback and the loaded value have arrived and then releases the gate
 */
public class ReferrerGate implements SessionTimer.ExpiryListener, AdvertisingIdTask.Listener {
    public interface Listener {
        void onReady();
    }

    boolean callbackReceived = false;
    String referrer = null;
    boolean referrerReceived = false;
    boolean notified = false;
    Listener listener;

    public ReferrerGate(Listener listener) {
        // notifyIfReady() calls the listener without a null check, so one is required here.
        if (listener == null) throw new IllegalArgumentException("Cant function without listener");
        this.listener = listener;
    }

    @Override
    public void onExpired() {
        callbackReceived = true;
        notifyIfReady();
    }

    @Override
    public void onAdvertisingIdLoaded(String advertisingId) {
        referrerReceived = true;
        // A null id still counts as received.
        referrer = advertisingId;
        notifyIfReady();
    }

    /**
     * Fires onReady() exactly once, only after both callbacks have arrived, in either order. Later
     * calls are ignored.
     */
    void notifyIfReady() {
        if (notified) return;
        if (!callbackReceived) return;
        if (!referrerReceived) return;
        notified = true;
        listener.onReady();
    }

    public String getReferrer() {
        return referrer;
    }
}
