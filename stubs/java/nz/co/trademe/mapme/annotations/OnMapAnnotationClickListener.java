/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): told when an annotation is
 * clicked; returns whether it handled the click.
 */
package nz.co.trademe.mapme.annotations;

public interface OnMapAnnotationClickListener {
    boolean onMapAnnotationClick(MapAnnotation mapAnnotation);
}
