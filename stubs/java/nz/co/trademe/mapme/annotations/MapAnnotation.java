/*
 * Part of the MapMe stand-in (see nz.co.trademe.mapme.MapMeAdapter): something drawn on the map for
 * the adapter item at its position.
 */
package nz.co.trademe.mapme.annotations;

public abstract class MapAnnotation {
    private int position;

    /** The position of the adapter item this annotation shows. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Draws the annotation on the map. */
    public abstract void addToMap(Object map);

    /** Takes the annotation off the map again. */
    public abstract void removeFromMap(Object map);

    /** Whether the map object (a marker, say) is the one this annotation drew. */
    public abstract boolean annotatesObject(Object mapObject);
}
