/* Stand-in for the map SDK's camera update: a target and a zoom level. */
package com.tencent.mapsdk.a;

final class bd {
    final com.tencent.mapsdk.raster.model.e a;
    final float b;

    private bd(com.tencent.mapsdk.raster.model.e target, float zoom) {
        this.a = target;
        this.b = zoom;
    }

    static bd b(com.tencent.mapsdk.raster.model.e target, float zoom) { return new bd(target, zoom); }
}
