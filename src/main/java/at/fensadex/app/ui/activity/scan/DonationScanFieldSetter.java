package at.fensadex.app.ui.activity.scan;

import m.b.v;

/**
 * Each setter writes one field directly, with no null check.
 */
public final class DonationScanFieldSetter
{
    public static void setIoScheduler(DonationScanActivity instance, v value)
    {
        instance.ioScheduler = value;
    }

    public static void setMainScheduler(DonationScanActivity instance, v value)
    {
        instance.mainScheduler = value;
    }
}
