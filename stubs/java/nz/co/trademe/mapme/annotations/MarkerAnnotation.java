/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): a marker with a position, an
 * optional icon and title. A change to a marker already on the map shows at once.
 */
package nz.co.trademe.mapme.annotations;

import android.graphics.Bitmap;

import nz.co.trademe.mapme.LatLng;

public abstract class MarkerAnnotation extends MapAnnotation {
    private LatLng latLng;
    private Bitmap icon;
    private String title;

    protected MarkerAnnotation(LatLng latLng, Bitmap icon, String title) {
        this.latLng = latLng;
        this.icon = icon;
        this.title = title;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        onUpdate();
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
        onUpdate();
    }

    public String getTitle() {
        return title;
    }

    /** Applies the current values to the marker on the map, if it is drawn. */
    protected abstract void onUpdate();
}
