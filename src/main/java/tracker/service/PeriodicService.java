package tracker.service;

import android.os.Handler;

import java.util.Observable;

import adform.tracking.support.SdkLogger;

/**
 * Service with scheduled tasks to be ran periodically.
 */
public abstract class PeriodicService extends Observable {

    /**
     * Possible statuses of this service.
     */
    public enum State {
        STOPPED(0),
        RUNNING(1);

        State(int code) {}
    }

    /**
     * new Handler() binds to the Looper of the constructing thread, so the service must be created
     * on a looper thread and tasks run there.
     */
    private transient Handler handler = new Handler();
    protected int taskCounter;
    protected State state = State.STOPPED;

    /**
     * Gets a common handler used by all tasks.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Creates and adds a scheduled task.
     *
     * @param runnable Task to run.
     * @param interval Time until it will be queue time.
     */
    public void scheduleTask(Runnable runnable, long interval) {
        SdkLogger.logDebug("Scheduling task to send next trackpoint");
        if (runnable == null) {
            return;
        }
        SdkLogger.logDebug("#" + taskCounter + " scheduleTask: " + runnable + " in " + interval + "millis");
        taskCounter++;
        // While stopped, the task is counted but dropped, not kept for later.
        if (state == State.RUNNING) {
            getHandler().postDelayed(runnable, interval);
        }
    }

    /**
     * Starts this service.
     */
    public void start() {
        if (state == State.RUNNING) {
            SdkLogger.logWarning("Service already running");
            return;
        }
        // Numbering in the debug log restarts on each start.
        taskCounter = 0;
        // Set before onStart so tasks scheduled from onStart get posted.
        state = State.RUNNING;
        onStart();
    }

    /**
     * Clears scheduled callbacks.
     */
    protected void clearCallbacks() {
        // Null token removes all callbacks and messages
        getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Actions performed on start.
     */
    protected abstract void onStart();

    /**
     * Stops this service and clears the scheduled tasks.
     */
    public void stop() {
        if (state == State.STOPPED) {
            SdkLogger.logWarning("Service already stopped ");
            return;
        }
        // Set before clearing, so tasks scheduled from onStop are dropped.
        state = State.STOPPED;
        clearCallbacks();
        onStop();
    }

    /**
     * Actions performed on stop.
     */
    protected abstract void onStop();
}
