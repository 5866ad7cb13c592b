/*
 * Starts and stops a timed ao task that runs on the main thread toward a bk point, and hands
 * points on to its owner b. It implements bm, but only a(bk), a(bk, int), a_() and b() have
 * behaviour. a(bk, int) raises a flag in the owner's shared state, calls c() on any previous ao,
 * builds a new one and posts its runnable to the main looper. b() drops the ao and lowers the flag
 * again. The other bm methods do nothing or return null, 0 or false.
 */
package com.tencent.mapsdk.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.mapsdk.raster.model.CameraPosition;

final class c implements bm {
    /**
     * Owner whose nested state (e.g and e.a) this class reads and writes.
     */
    private b b_3;
    /**
     * Current ao task; null before the first start and again after b().
     */
    private ao a;

    c(b animatorLocationManager)
    {
        this.b_3 = animatorLocationManager;
        this.a = null;
    }

    public final void a(bk geoPoint)
    {
        // A point with both coordinates set goes to b unchanged. If either coordinate is
        // Long.MIN_VALUE, the point is first mapped through k.b.
        if ((geoPoint.a != Long.MIN_VALUE) && (geoPoint.b != Long.MIN_VALUE))
        {
            this.b_3.a(geoPoint);
            return;
        }
        bk converted = k.b(geoPoint);
        this.b_3.a(converted);
    }

    final void a(bk geoPoint, int duration)
    {
        // Raise the flag on e.g first; b() lowers it again.
        this.b_3.e.g.a_4 = true;
        this.b_3.e.a.f = geoPoint.c();
        // Call c() on the previous ao, if any, before the field is replaced.
        a_();
        // The first ao argument is at least 500, so 300 becomes 500 and 800 stays 800. The fourth
        // argument keeps the raw duration.
        int clamped = duration;
        if (duration < 500)
            clamped = 500;
        this.a = new ao(clamped, this.b_3.e.a.e, geoPoint, duration, this);
        // Only when ao.b is false does the task get a main-looper Handler, b set to true and its
        // counter c reset to 0.
        if (!this.a.b)
        {
            this.a.a = new Handler(Looper.getMainLooper());
            this.a.b = true;
            this.a.c = 0;
        }
        // Posting to a Handler on the main looper runs e on the main thread, even when this method
        // is called from another thread.
        this.a.a.post(this.a.e);
    }

    final void a_()
    {
        if (this.a != null)
            this.a.c();
    }

    /**
     * Clears the task reference. The null check lets this run safely of a null e.g, and it then
     * leaves the flag alone.
     */
    public final void b()
    {
        this.a = null;
        if (this.b_3.e.g != null)
            this.b_3.e.g.a_4 = false;
    }

    /**
     * No behaviour from here on: void methods do nothing and the others return null, 0 or false.
     */
    public final bm A() { return null; }

    public final boolean C() { return false; }

    public final float D() { return 0.0F; }

    public final bo E() { return null; }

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

    public final void a(int x, int y, bg geoObject) {}

    public final void a(Activity activity, ac mapOptions) {}

    public final void a(Context context) {}

    public final void a(Bitmap bitmap) {}

    public final void a(Canvas canvas) {}

    public final void a(Bundle bundle) {}

    public final void a(bd drawable) {}

    public final void a(bd drawable, long duration, com.tencent.tencentmap.mapsdk.map.c callback) {}

    public final void a(CameraPosition cameraPosition) {}

    public final void a(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void a(com.tencent.mapsdk.raster.model.g geometry) {}

    public final boolean a(bm overlay) { return false; }

    public final void a_(boolean value) {}

    public final void b(int value) {}

    public final void b(bm overlay) {}

    public final void b(CameraPosition cameraPosition) {}

    public final void b(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void b(boolean value) {}

    public final boolean b(com.tencent.mapsdk.raster.model.g geometry) { return false; }

    public final int b_() { return 0; }

    public final void c() {}

    public final void c(int value) {}

    public final void c(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void c(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void c(boolean value) {}

    public final int c_() { return 0; }

    public final void d() {}

    public final void d(int value) {}

    public final void d(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void d(boolean value) {}

    public final void draw(Canvas canvas) {}

    public final void e() {}

    public final void e(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void e(boolean value) {}

    public final void f() {}

    public final boolean f_() { return false; }

    public final void g() {}

    public final int getWidth() { return 0; }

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

    public final View t() { return null; }

    public final float u() { return 0.0F; }

    public final CameraPosition v() { return null; }

    public final float w() { return 0.0F; }

    public final float x() { return 0.0F; }

    public final boolean y() { return false; }

    public final void z() {}

}
