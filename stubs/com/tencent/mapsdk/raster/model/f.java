/* Stand-in for the map SDK's LatLngBounds and its builder: the smallest box around the points given. */
package com.tencent.mapsdk.raster.model;

public final class f {
    public final e southwest, northeast;

    private f(e southwest, e northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static a a() { return new a(); }

    public static final class a {
        private double south = 90, west = 180, north = -90, east = -180;

        public a a(e point) {
            south = Math.min(south, point.b());
            north = Math.max(north, point.b());
            west = Math.min(west, point.c());
            east = Math.max(east, point.c());
            return this;
        }

        public f a() { return new f(new e(south, west), new e(north, east)); }
    }
}
