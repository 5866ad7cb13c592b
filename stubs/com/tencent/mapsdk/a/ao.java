/* Stand-in for the map SDK's camera-move animation; this stand-in animates nothing. */
package com.tencent.mapsdk.a;

final class ao extends z {
    ao(int duration, com.tencent.mapsdk.raster.model.e from, bk to, int requestedDuration, c owner) {
    }
}
