/*
 * Stand-in for the map-marker library (TradeMe MapMe, not served by any registry), written for this
 * project from its callers (adapter/StoreMarkerRenderer, ui/activity/StoreFinderActivity): an adapter,
 * like RecyclerView's, whose items are annotations on a map. Each data change removes the annotations
 * from the map and creates, binds and adds one per item again.
 */
package nz.co.trademe.mapme;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nz.co.trademe.mapme.annotations.AnnotationFactory;
import nz.co.trademe.mapme.annotations.MapAnnotation;
import nz.co.trademe.mapme.annotations.OnMapAnnotationClickListener;

public abstract class MapMeAdapter<MapType> {
    private final Context context;
    private final AnnotationFactory<MapType> factory;
    private final List<MapAnnotation> annotations = new ArrayList<>();
    private MapType map;
    private OnMapAnnotationClickListener annotationClickListener;

    protected MapMeAdapter(Context context, AnnotationFactory<MapType> factory) {
        this.context = context;
        this.factory = factory;
    }

    public Context getContext() {
        return context;
    }

    /** The number of items, one annotation each. */
    public abstract int getItemCount();

    /** Creates the annotation of the item at the position, through the factory. */
    public abstract MapAnnotation onCreateAnnotation(AnnotationFactory<? super MapType> factory, int position, int annotationType);

    /** Brings the annotation up to date with the item at the position. */
    public abstract void onBindAnnotation(MapAnnotation annotation, int position, Object payload);

    /** The type of the item's annotation, handed to onCreateAnnotation; one type unless overridden. */
    public int getItemAnnotationType(int position) {
        return 0;
    }

    /** Shows the items on the map from now on. */
    public void attach(View mapView, MapType map) {
        this.map = map;
        notifyDataSetChanged();
    }

    public void setOnAnnotationClickListener(OnMapAnnotationClickListener listener) {
        this.annotationClickListener = listener;
    }

    /** Rebuilds every annotation from the items; nothing is drawn before attach. */
    public void notifyDataSetChanged() {
        if (map == null) {
            return;
        }
        for (MapAnnotation annotation : annotations) {
            annotation.removeFromMap(map);
        }
        annotations.clear();
        for (int position = 0; position < getItemCount(); position++) {
            MapAnnotation annotation = onCreateAnnotation(factory, position, getItemAnnotationType(position));
            annotation.setPosition(position);
            // The payload is always null here, because every change is a full rebuild; in MapMe, a
            // change notified for a single item can hand its payload to this call.
            onBindAnnotation(annotation, position, null);
            annotation.addToMap(map);
            annotations.add(annotation);
        }
    }

    /**
     * Hands a click on a map object (a marker) to the listener as a click on the annotation that
     * drew it. Returns the listener's answer, false when no annotation or no listener takes it.
     */
    public boolean notifyAnnotatedMarkerClicked(Object marker) {
        for (MapAnnotation annotation : annotations) {
            if (annotation.annotatesObject(marker)) {
                return annotationClickListener != null && annotationClickListener.onMapAnnotationClick(annotation);
            }
        }
        return false;
    }
}
