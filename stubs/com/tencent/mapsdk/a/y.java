/* Stand-in for the map SDK's map view (a renderer): a plain coloured placeholder with a camera and a plain projection. */
package com.tencent.mapsdk.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.mapsdk.raster.model.CameraPosition;

final class y extends View implements bm {
    k a;
    bh g;
    g e;
    bm d;
    bh d_3;
    private CameraPosition camera = new CameraPosition(new com.tencent.mapsdk.raster.model.e(0, 0), 10);

    y(Context context) {
        super(context);
        setBackgroundColor(0xFFCDE6C7);
    }

    void B() {}

    void c(bm overlay) {}

    void e_() {}

    public final bm A() { return this; }

    public final boolean C() { return false; }

    public final float D() { return 0.0F; }

    public final bo E() { return new bo(this); }

    public final bm F() { return null; }

    public final void G() {}

    public final void H() {}

    public final void I() {}

    public final void J() {}

    public final float L() { return 0.0F; }

    public final boolean M() { return false; }

    public final void N() {}

    public final Point a(bk geoPoint, Point point) { return null; }

    public final View a(LayoutInflater inflater, Bundle bundle) { return null; }

    public final bm a() { return null; }

    public final com.tencent.mapsdk.raster.model.g a(com.tencent.mapsdk.raster.model.h options) { return null; }

    /** Plain projection around the camera: the view's centre is its target, 256 px span 360 degrees at zoom 0. */
    public final void a(int x, int y, bg geoObject) {
        // Latitude moves linearly with pixels here, unlike a Mercator tile map, where a pixel
        // covers fewer degrees of latitude away from the equator. At zoom 10, one pixel is 360 /
        // 262144 ≈ 0.00137 degrees on both axes.
        double degreesPerPixel = 360 / (256 * Math.pow(2, camera.c()));
        geoObject.b = camera.b().b() - (y - getHeight() / 2.0) * degreesPerPixel;
        geoObject.a = camera.b().c() + (x - getWidth() / 2.0) * degreesPerPixel;
    }

    public final void a(Activity activity, ac mapOptions) {}

    public final void a(Context context) {}

    public final void a(Bitmap bitmap) {}

    public final void a(Canvas canvas) {}

    public final void a(Bundle bundle) {}

    public final void a(bd update) { camera = new CameraPosition(update.a, update.b); }

    /**
     * The animated move is ignored, so the camera stays where it was, unlike the SDK, which ends
     * the animation at the update's target.
     */
    public final void a(bd drawable, long duration, com.tencent.tencentmap.mapsdk.map.c callback) {}

    public final void a(bk geoPoint) {}

    public final void a(CameraPosition cameraPosition) {}

    public final void a(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void a(com.tencent.mapsdk.raster.model.g geometry) {}

    public final boolean a(bm overlay) { return false; }

    public final void a_(boolean value) {}

    public final void b() {}

    public final void b(int value) {}

    public final void b(bm overlay) {}

    public final void b(CameraPosition cameraPosition) {}

    public final void b(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void b(boolean value) {}

    public final boolean b(com.tencent.mapsdk.raster.model.g geometry) { return false; }

    public final int b_() { return getWidth(); }

    public final void c() {}

    public final void c(int value) {}

    public final void c(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void c(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void c(boolean value) {}

    public final int c_() { return getHeight(); }

    public final void d() {}

    public final void d(int value) {}

    public final void d(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void d(boolean value) {}

    public final void e() {}

    public final void e(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void e(boolean value) {}

    public final void f() {}

    public final boolean f_() { return false; }

    public final void g() {}

    public final bh h() { return null; }

    public final Rect i() { return null; }

    public final com.tencent.mapsdk.raster.model.e k() { return null; }

    public final String l() { return null; }

    public final String m() { return null; }

    public final String n() { return null; }

    public final boolean o() { return false; }

    public final void p() {}

    public final boolean q() { return false; }

    public final int r() { return 0; }

    public final View t() { return this; }

    public final float u() { return 0.0F; }

    public final CameraPosition v() { return camera; }

    public final float w() { return 0.0F; }

    public final float x() { return 0.0F; }

    public final boolean y() { return false; }

    public final void z() {}
}
