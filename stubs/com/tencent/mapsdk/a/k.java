/* Stand-in for the map SDK's map controller: the current centre e and the animation target f. */
package com.tencent.mapsdk.a;

final class k {
    com.tencent.mapsdk.raster.model.e e, f;

    /** Converts a point whose fields are unset; this stand-in keeps it as it is. */
    static bk b(bk geoPoint) { return geoPoint; }
}
