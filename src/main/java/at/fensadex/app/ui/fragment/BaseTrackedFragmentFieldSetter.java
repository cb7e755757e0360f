/*
 * Writes the given EventListener into a BaseTrackedFragment's trackingModel field directly, with
 * no checks.
 */
package at.fensadex.app.ui.fragment;

import at.fensadex.app.model2.EventListener;

public final class BaseTrackedFragmentFieldSetter
{
    public static void setTrackingModel(BaseTrackedFragment instance, EventListener value)
    {
        instance.trackingModel = value;
    }
}
