/* Stand-in for the map SDK's GeoPoint: latitude and longitude in millionths of a degree. */
package com.tencent.mapsdk.a;

final class bk {
    long a, b;

    bk(int latitudeE6, int longitudeE6) {
        this.a = latitudeE6;
        this.b = longitudeE6;
    }

    com.tencent.mapsdk.raster.model.e c() { return new com.tencent.mapsdk.raster.model.e(a / 1E6, b / 1E6); }
}
