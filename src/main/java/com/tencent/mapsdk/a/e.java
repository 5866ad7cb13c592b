/*
 * Creates the map object y on first use, configures it and forwards lifecycle calls to it. Both
 * a(LayoutInflater, Bundle) and a() build y from the static application Context a_3, after setting
 * the global scale bf.a from screen density. The first of these also applies ac options, taken
 * from the field or from the Bundle under "MapOptions", and returns y's view. a(Bundle) writes the
 * options, including the current camera, back into a Bundle. a_3 must be set through a(Context),
 * a(Activity, ac) or an inflater before y is first built.
 */
package com.tencent.mapsdk.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.mapsdk.raster.model.CameraPosition;

public final class e
        implements bm
{
    /**
     * Static, so all instances share it. It holds an application Context, not the Activity itself.
     * volatile makes a write on one thread visible to later reads on others.
     */
    public static volatile Context a_3;
    /**
     * Options; null until a(Activity, ac) or a restoring Bundle supplies them, or until a(Bundle)
     * creates them.
     */
    private ac c;
    /**
     * The y instance; null until a() or a(LayoutInflater, Bundle) builds it.
     */
    private bm b;

    public final View a(LayoutInflater inflater, Bundle container)
    {
        DisplayMetrics dm;
        // Only the first call builds y. Later calls skip the Context and density setup and reuse
        // it.
        if (this.b == null)
        {
            // An inflater supplies the application Context only if none was set before.
            if ((a_3 == null) && (inflater != null))
                a_3 = inflater.getContext().getApplicationContext();
            // Without any Context the call fails here with NullPointerException, and y is not
            // built.
            if (a_3 == null)
                throw new NullPointerException("Context 为 null 请在地图调用之前 使用 MapsInitializer.initialize(Context paramContext) 来设置Context");
            dm = a_3.getResources().getDisplayMetrics();
            // Picks the global scale bf.a by density: 240 dpi gives 0.87, 400 dpi gives 1.5, above
            // 640 gives 0.9, as in a(). Whichever method creates the y first sets the value.
            if (dm.densityDpi <= DisplayMetrics.DENSITY_LOW) {
                bf.a = 0.5F;
            } else if (dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
                bf.a = 0.8F;
            } else if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
                bf.a = 0.87F;
            } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                bf.a = 1.0F;
            } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
                bf.a = 1.5F;
            } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XXXHIGH) {
                bf.a = 1.8F;
            } else {
                bf.a = 0.9F;
            }
            // Built only after bf.a has been set.
            this.b = new y(a_3);
        }

        // Options already present take priority; the Bundle is read only while c is null.
        if (this.c == null) {
            ac wrapperOptions;
            if (container != null) {
                // Same key that a(Bundle) writes, so options saved there are restored here.
                wrapperOptions= container.getParcelable("MapOptions");
                if (wrapperOptions!= null) {
                    this.c = wrapperOptions;
                }
            }
        }
        // Options are applied on every call that has them, not only on the first build.
        if ((this.c != null) && (this.b != null)) {
            CameraPosition cp = this.c.f;
            if (cp != null) {
                // Moves y to the saved camera's b() and c() through bd.b, before the flags are
                // applied.
                this.b.a(bd.b(cp.b(), cp.c()));
            }
            boolean touchable;
            boolean visible;
            boolean ready;
            boolean enable;
            touchable = this.c.d;
            visible = this.c.b;
            ready = this.c.c;
            enable = this.c.h;
            // Flags go to the object that y.A() returns. ac.b goes to d(), ac.d to c(), ac.c to
            // e() and ac.h to b(), then c(0) is called on it. After that ac.a is passed to y.b.
            bm parent = this.b.A();
            parent.d(visible);
            parent.c(touchable);
            parent.e(ready);
            parent.b(enable);
            parent.c(0);
            this.b.b(this.c.a);
        }
        a.c("MapFragmentDelegateImp", "onCreateView");
        // Returns y's view even when no options were applied.
        return this.b.t();
    }

    /**
     * Returns y and builds it on the first call. Unlike a(LayoutInflater, Bundle), it has no other
     * source for a Context, so a_3 must already be set.
     */
    public final bm a()
    {
        DisplayMetrics dm;
        if (this.b == null)
        {
            if (a_3 == null)
                throw new NullPointerException("Context 为 null 请在地图调用之前 使用 MapsInitializer.initialize(Context paramContext) 来设置Context");
        }
        else
        {
            return this.b;
        }
        // Keep this density table in step with the one in a(LayoutInflater, Bundle).
        dm = a_3.getResources().getDisplayMetrics();
        if (dm.densityDpi <= DisplayMetrics.DENSITY_LOW) {
            bf.a = 0.5F;
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            bf.a = 0.8F;
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            bf.a = 0.87F;
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            bf.a = 1.0F;
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            bf.a = 1.5F;
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XXXHIGH) {
            bf.a = 1.8F;
        } else {
            bf.a = 0.9F;
        }
        this.b = new y(a_3);
        return this.b;
    }

    /**
     * Stores the Activity's application Context and the options. The next build and the next view
     * creation use them.
     */
    public final void a(Activity activity, ac options)
    {
        a_3 = activity.getApplicationContext();
        this.c = options;
    }

    /**
     * A null context is ignored, and any Context set earlier stays in place.
     */
    public final void a(Context context)
    {
        if (context != null)
            a_3 = context.getApplicationContext();
    }

    /**
     * Saves state only once y exists. It creates an ac if none was given, overwrites its camera f
     * with y's current v(), and stores it under "MapOptions".
     */
    public final void a(Bundle bundle)
    {
        if (this.b == null)
            return;
        if (this.c == null)
            this.c = new ac();
        // a() returns the existing y here, because b is already non-null at this point.
        this.c.f = this.a().v();
        bundle.putParcelable("MapOptions", this.c);
    }

    /**
     * Only writes a log entry.
     */
    public final void f()
    {
        a.c(null, "onLowMemory run");
    }

    /**
     * Forwards to y only if y exists; before the first build it does nothing.
     */
    public final void c()
    {
        if (this.b != null)
            this.b.c();
    }

    /**
     * Forwards to y only if y exists; before the first build it does nothing.
     */
    public final void d()
    {
        if (this.b != null)
            this.b.d();
    }

    /**
     * Unlike c() and d(), this goes through a(). It therefore builds y if needed, and throws if
     * there is no Context, before calling z() and then g().
     */
    public final void e()
    {
        if (a() != null)
        {
            a().z();
            a().g();
        }
    }

    /**
     * The remaining bm methods do nothing or return null, 0 or false.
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

    public final com.tencent.mapsdk.raster.model.g a(com.tencent.mapsdk.raster.model.h options) { return null; }

    public final void a(int x, int y, bg geoObject) {}

    public final void a(Bitmap bitmap) {}

    public final void a(Canvas canvas) {}

    public final void a(bd drawable) {}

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

    public final int b_() { return 0; }

    public final void c(int value) {}

    public final void c(com.tencent.mapsdk.raster.model.e latLng) {}

    public final void c(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void c(boolean value) {}

    public final int c_() { return 0; }

    public final void d(int value) {}

    public final void d(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void d(boolean value) {}

    public final void draw(Canvas canvas) {}

    public final void e(com.tencent.mapsdk.raster.model.g geometry) {}

    public final void e(boolean value) {}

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
