/* Stand-in for the map SDK's camera: the point the map is centred on and its zoom level. */
package com.tencent.mapsdk.raster.model;

public final class CameraPosition {
    private final e target;
    private final float zoom;

    public CameraPosition(e target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public e b() { return target; }

    public float c() { return zoom; }
}
