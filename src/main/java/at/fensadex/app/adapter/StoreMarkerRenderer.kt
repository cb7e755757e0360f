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
import nz.co.trademe.mapme.e.a
import nz.co.trademe.mapme.e.b
import nz.co.trademe.mapme.f.c

/**
 * Every callback indexes markers by position, so the count and the lookups must all read the same
 * list.
 */
class StoreMarkerRenderer(context: Context, markers: List<StoreMarker> = ArrayList()) : c(context) {

    private var markers : List<StoreMarker> = markers

    /**
     * Only annotations of type c are updated. Icon and position are recomputed from the marker, so
     * a changed selection shows a different icon.
     */
    override fun A(annotation: b, position: Int, item: Any?) {
        if (annotation is nz.co.trademe.mapme.e.c) {
            val marker = markers[position]
            annotation.q(getMarkerIcon(StoreTimes.getMarkerIcon(marker.store, marker.isSelected)))
            annotation.r(marker.latLng)
        }
    }

    override fun s(): Int {
        return markers.size
    }

    override fun B(
        factory: a<in GoogleMap>,
        position: Int,
        clusterCount: Int
    ): b {
        val marker = markers[position]
        return factory.b(marker.latLng,
                getMarkerIcon(StoreTimes.getMarkerIcon(marker.store, marker.isSelected)), null)
    }

    fun updateMarkers(newMarkers: List<StoreMarker>) {
        DiffUtil.calculateDiff(StoreDiffCallback(this.markers, newMarkers))
        // The list is replaced before w() is called.
        markers = newMarkers
        w()
    }

    /**
     * Marker icons must be bitmap drawables. Any other drawable type fails this cast.
     */
    private fun getMarkerIcon(resId: Int) : Bitmap {
        return (ContextCompat.getDrawable(this.p(), resId) as BitmapDrawable).bitmap
    }
}
