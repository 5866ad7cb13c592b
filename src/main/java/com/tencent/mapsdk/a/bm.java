/*
 * Declares the common contract for the map object y, for overlays and for helper delegates in this
 * package. c and e implement it, and most of their bodies are empty. The shown callers use a small
 * subset of it: teardown through g(), drawing through a(Canvas), ordering by L(), hit-testing
 * through i() and getWidth(), identity through l(), and conversion between screen and map points
 * through a(int, int, bg), F(), b_() and c_().
 */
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

public interface bm
{
    public abstract bm A();

    public abstract boolean C();

    public abstract float D();

    public abstract bo E();

    public abstract bm F();

    public abstract void G();

    public abstract void H();

    public abstract void I();

    public abstract void J();

    /**
     * Sort key for bj; lower values order first.
     */
    public abstract float L();

    public abstract boolean M();

    public abstract void N();

    /**
     * i.b() calls this on the result of F(), passing null as the second argument, and reads x and
     * y from the returned Point.
     */
    public abstract Point a(bk geoPoint, Point point);

    public abstract View a(LayoutInflater inflater, Bundle bundle);

    public abstract bm a();

    public abstract com.tencent.mapsdk.raster.model.g a(com.tencent.mapsdk.raster.model.h options);

    /**
     * Writes into geoObject the position for screen pixel (x, y); bo turns its b and a fields into
     * an e.
     */
    public abstract void a(int x, int y, bg geoObject);

    public abstract void a(Activity activity, ac mapOptions);

    public abstract void a(Context context);

    public abstract void a(Bitmap bitmap);

    public abstract void a(Canvas canvas);

    public abstract void a(Bundle bundle);

    public abstract void a(bd drawable);

    public abstract void a(bd drawable, long duration, com.tencent.tencentmap.mapsdk.map.c callback);

    public abstract void a(bk geoPoint);

    public abstract void a(CameraPosition cameraPosition);

    public abstract void a(com.tencent.mapsdk.raster.model.e latLng);

    public abstract void a(com.tencent.mapsdk.raster.model.g geometry);

    public abstract boolean a(bm overlay);

    public abstract void a_(boolean value);

    public abstract void b();

    public abstract void b(int value);

    public abstract void b(bm overlay);

    public abstract void b(CameraPosition cameraPosition);

    public abstract void b(com.tencent.mapsdk.raster.model.e latLng);

    public abstract void b(boolean value);

    public abstract boolean b(com.tencent.mapsdk.raster.model.g geometry);

    /**
     * bo.a() takes this as the x extent and c_() as the y extent of the area whose corners it
     * converts.
     */
    public abstract int b_();

    public abstract void c();

    public abstract void c(int value);

    public abstract void c(com.tencent.mapsdk.raster.model.e latLng);

    public abstract void c(com.tencent.mapsdk.raster.model.g geometry);

    public abstract void c(boolean value);

    public abstract int c_();

    public abstract void d();

    public abstract void d(int value);

    public abstract void d(com.tencent.mapsdk.raster.model.g geometry);

    public abstract void d(boolean value);

    public abstract void draw(Canvas canvas);

    public abstract void e();

    public abstract void e(com.tencent.mapsdk.raster.model.g geometry);

    public abstract void e(boolean value);

    public abstract void f();

    public abstract boolean f_();

    /**
     * Called on each overlay by bi and g before their lists are cleared.
     */
    public abstract void g();

    public abstract int getWidth();

    public abstract bh h();

    /**
     * g hit-tests touch coordinates against this Rect. It also uses the Rect, with getWidth(), to
     * put its anchor bn at the top centre.
     */
    public abstract Rect i();

    public abstract com.tencent.mapsdk.raster.model.e k();

    /**
     * Identity string. g.f() and h.run() compare it with equals to recognise the selected overlay,
     * so it must not be null there.
     */
    public abstract String l();

    public abstract String m();

    public abstract String n();

    public abstract boolean o();

    public abstract void p();

    public abstract boolean q();

    public abstract int r();

    /**
     * e.a(LayoutInflater, Bundle) returns this View as the created view.
     */
    public abstract View t();

    public abstract float u();

    /**
     * e.a(Bundle) stores this camera into the saved ac.
     */
    public abstract CameraPosition v();

    public abstract float w();

    public abstract float x();

    public abstract boolean y();

    public abstract void z();

}
