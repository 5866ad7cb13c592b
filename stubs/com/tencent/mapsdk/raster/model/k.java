/* Stand-in for the map SDK's VisibleRegion: the four corners of the map view and their bounds. */
package com.tencent.mapsdk.raster.model;

public final class k {
    public final e nearLeft, nearRight, farLeft, farRight;
    public final f bounds;

    public k(e nearLeft, e nearRight, e farLeft, e farRight, f bounds, byte unused) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.bounds = bounds;
    }
}
