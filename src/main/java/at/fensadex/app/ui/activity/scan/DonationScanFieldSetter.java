/*
 * Writes the given RxJava Scheduler values into DonationScanActivity's ioScheduler and
 * mainScheduler fields; each static setter handles one field, independent of the other.
 */
package at.fensadex.app.ui.activity.scan;

import io.reactivex.Scheduler;

public final class DonationScanFieldSetter
{
    public static void setIoScheduler(DonationScanActivity instance, Scheduler value)
    {
        instance.ioScheduler = value;
    }

    public static void setMainScheduler(DonationScanActivity instance, Scheduler value)
    {
        instance.mainScheduler = value;
    }
}
