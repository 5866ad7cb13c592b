/* Stand-in for the map SDK's view animation player; this stand-in animates nothing. */
package com.tencent.mapsdk.a;

final class at {
    at(y mapView) {
    }

    void a(int first, int second, int third) {
    }
}
