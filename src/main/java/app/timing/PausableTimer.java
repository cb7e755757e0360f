/*
 * Calls a tick listener about once a second on a java.util.Timer thread while resumed, and stops
 * while paused. Repeating pause or resume has no effect, and each real resume creates a fresh
 * Timer.
 */
package app.timing;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is a timer that can be paused and resumed.
 */
public class PausableTimer {
    public interface TickListener {
        void onTick();
    }

    enum State {UNDEFINED, RESUME, PAUSE}

    Timer timer;
    TickListener listener;
    State state = State.UNDEFINED;

    public PausableTimer() {
    }

    public void pause() {
        setState(State.PAUSE);
    }

    public void resume() {
        setState(State.RESUME);
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    void setState(State newState) {
        // The early return keeps a second resume from starting a second Timer.
        if (state == newState) return;
        state = newState;

        if (state == State.RESUME) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    void startTimer() {
        // The first tick fires at once (delay 0), then one follows every 1000 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Skips the listener once stopTimer has set the field to null.
                if (timer == null) return;
                if (listener != null) {
                    listener.onTick();
                }
            }
        }, 0, 1000);
    }

    /**
     * A cancelled java.util.Timer cannot schedule tasks again, which is why startTimer always
     * builds a new one.
     */
    void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
