/*
 * Renders store markers on a Google map through the mapme adapter, creating and rebinding marker
 * annotations from a list of StoreMarker. Each icon is picked by StoreTimes from the store and its
 * selection state, then converted from a drawable resource to a bitmap. updateMarkers replaces the
 * list and requests a full refresh.
 */
package at.fensadex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import at.fensadex.app.entity.StoreMarker
import at.fensadex.app.util.storefinder.StoreDiffCallback
import at.fensadex.app.util.storefinder.StoreTimes
import com.google.android.gms.maps.GoogleMap
import nz.co.trademe.mapme.annotations.AnnotationFactory
import nz.co.trademe.mapme.annotations.MapAnnotation
import nz.co.trademe.mapme.annotations.MarkerAnnotation
import nz.co.trademe.mapme.googlemaps.GoogleMapMeAdapter

class StoreMarkerRenderer(context: Context, markers: List<StoreMarker> = ArrayList()) : GoogleMapMeAdapter(context) {

    private var markers : List<StoreMarker> = markers

    /**
     * Only marker annotations are updated. Icon and position are recomputed from the marker, so
     * a changed selection shows a different icon.
     */
    override fun onBindAnnotation(annotation: MapAnnotation, position: Int, item: Any?) {
        if (annotation is MarkerAnnotation) {
            val marker = markers[position]
            annotation.setIcon(getMarkerIcon(StoreTimes.getMarkerIcon(marker.store, marker.isSelected)))
            annotation.setLatLng(marker.latLng)
        }
    }

    override fun getItemCount(): Int {
        return markers.size
    }

    override fun onCreateAnnotation(
        factory: AnnotationFactory<in GoogleMap>,
        position: Int,
        clusterCount: Int
    ): MapAnnotation {
        // Creating and binding both index markers by position, so positions refer to whichever
        // list is held at that moment.
        val marker = markers[position]
        return factory.createMarker(marker.latLng,
                getMarkerIcon(StoreTimes.getMarkerIcon(marker.store, marker.isSelected)), null)
    }

    /**
     * Changes reach the map through notifyDataSetChanged, which makes the adapter rebind
     * annotations against the newly assigned list.
     */
    fun updateMarkers(newMarkers: List<StoreMarker>) {
        DiffUtil.calculateDiff(StoreDiffCallback(this.markers, newMarkers))
        // The list is replaced before notifyDataSetChanged() is called.
        markers = newMarkers
        notifyDataSetChanged()
    }

    /**
     * The cast assumes that the resource is a BitmapDrawable; a vector or any other drawable type
     * fails the cast.
     */
    private fun getMarkerIcon(resId: Int) : Bitmap {
        return (ContextCompat.getDrawable(this.context, resId) as BitmapDrawable).bitmap
    }
}
