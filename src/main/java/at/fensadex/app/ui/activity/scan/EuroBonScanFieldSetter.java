package at.fensadex.app.ui.activity.scan;

import m.b.v;

/**
 * Each setter writes one field directly, with no null check.
 */
public final class EuroBonScanFieldSetter
{
    public static void setIoScheduler(EuroBonScanActivity instance, v value)
    {
        instance.ioScheduler = value;
    }

    public static void setMainScheduler(EuroBonScanActivity instance, v value)
    {
        instance.mainScheduler = value;
    }
}
