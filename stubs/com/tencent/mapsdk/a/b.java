/* Stand-in for the map SDK's animated location manager, tied to a map view. */
package com.tencent.mapsdk.a;

final class b {
    y e;

    void a(bk geoPoint) {
    }
}
