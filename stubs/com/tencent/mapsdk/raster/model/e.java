/* Stand-in for the map SDK's LatLng: a latitude and a longitude in degrees. */
package com.tencent.mapsdk.raster.model;

public final class e {
    private final double latitude, longitude;

    public e(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double b() { return latitude; }

    public double c() { return longitude; }
}
