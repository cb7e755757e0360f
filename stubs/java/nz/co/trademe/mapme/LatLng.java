/*
 * Stand-in for the map-marker library's (TradeMe MapMe, not served by any registry) map-independent
 * position: a latitude and longitude in degrees, equal when both are. Written for this project from
 * its callers (entity/StoreMarker, viewmodel/StoreFinderViewModel).
 */
package nz.co.trademe.mapme;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LatLng)) {
            return false;
        }
        LatLng that = (LatLng) other;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }
}
