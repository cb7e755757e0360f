/*
 * Writes the given RxJava Scheduler values into EuroBonScanActivity's ioScheduler and
 * mainScheduler fields; each static setter handles one field, independent of the other.
 */
package at.fensadex.app.ui.activity.scan;

import io.reactivex.Scheduler;

public final class EuroBonScanFieldSetter
{
    public static void setIoScheduler(EuroBonScanActivity instance, Scheduler value)
    {
        instance.ioScheduler = value;
    }

    public static void setMainScheduler(EuroBonScanActivity instance, Scheduler value)
    {
        instance.mainScheduler = value;
    }
}
