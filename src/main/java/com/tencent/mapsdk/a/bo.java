/*
 * Converts the four screen corners of the wrapped bm into map positions and packages them with
 * their enclosing bounds. a(Point) converts one pixel through bm.a(int, int, bg). a() applies it
 * to (0,0), (w,0), (0,h) and (w,h), where w = b_() and h = c_().
 */
package com.tencent.mapsdk.a;

import android.graphics.Point;

public final class bo
{
    public bm a;

    protected bo(bm overlay)
    {
        this.a = overlay;
    }

    private com.tencent.mapsdk.raster.model.e a(Point point)
    {
        bg geoObject = new bg();
        this.a.a(point.x, point.y, geoObject);
        // Argument order matters: bg.b becomes the first e argument and bg.a the second.
        return new com.tencent.mapsdk.raster.model.e(geoObject.b, geoObject.a);
    }

    public final com.tencent.mapsdk.raster.model.k a()
    {
        int width = this.a.b_();
        int height = this.a.c_();
        com.tencent.mapsdk.raster.model.e topLeft = a(new Point(0, 0));
        com.tencent.mapsdk.raster.model.e topRight = a(new Point(width, 0));
        com.tencent.mapsdk.raster.model.e bottomLeft = a(new Point(0, height));
        com.tencent.mapsdk.raster.model.e bottomRight = a(new Point(width, height));
        // All four corners feed the builder, so the bounds contain every corner and not just two
        // opposite ones.
        com.tencent.mapsdk.raster.model.f bounds = com.tencent.mapsdk.raster.model.f.a().a(bottomLeft).a(bottomRight).a(topLeft).a(topRight).a();
        return new com.tencent.mapsdk.raster.model.k(bottomLeft, bottomRight, topLeft, topRight, bounds, (byte)0);
    }
}
