package nz.co.trademe.mapme.annotations;

/**
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): told when an annotation is
 * clicked; returns whether it handled the click.
 */
public interface OnMapAnnotationClickListener {
    boolean onMapAnnotationClick(MapAnnotation mapAnnotation);
}
