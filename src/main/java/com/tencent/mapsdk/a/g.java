/*
 * A View that holds the overlay stack for the map y. It draws the overlays, hit-tests touches
 * against them and tracks the selected overlay c with its anchor point d. List order is drawing
 * order: the last element is drawn on top and checked first for touches. Removing or re-adding the
 * selected overlay first deselects it through y.B(). Selecting an overlay puts d at the top centre
 * of its bounds and reports the overlay to y.
 */
package com.tencent.mapsdk.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

final class g extends View
{
    /**
     * Selected overlay, or null when nothing is selected.
     */
    bm c;
    /**
     * Anchor at the top centre of c's bounds.
     */
    bn d;
    CopyOnWriteArrayList<bm> b = new CopyOnWriteArrayList<>();
    y a_3;
    private Handler e = new Handler();

    protected g(Context context, y mapView) {
        super(context, null);
        this.a_3 = mapView;
    }

    protected final void a() {
        if (this.b != null) {
            for (bm overlay: b) {
                overlay.g();
            }
            this.b.clear();
        }
    }

    protected final void a(Canvas canvas)
    {
        // Posts h with no delay, so it runs on this Handler's thread after the current call
        // returns, and only then refreshes d.
        this.e.postDelayed(new h( this), 0L);
        for (bm overlay: b) {
            overlay.a(canvas);
        }
    }

    /**
     * Moves an overlay already in the list to the end (the top), or appends a new one; removing it
     * before adding keeps duplicates out.
     */
    protected final void a(bm overlay) {
        e(overlay);
        this.b.remove(overlay);
        this.b.add(overlay);
    }

    // Hit-tests overlays from the topmost down and selects the first one containing the touch
    protected final boolean a(MotionEvent event) {
        for (int i = this.b.size() - 1; i >= 0; i--) {
            bm overlay = this.b.get(i);
            Rect bounds = overlay.i();
            boolean contains = bounds.contains((int)event.getX(), (int)event.getY());
            if (contains) {
                // Anchor x is the horizontal centre of the bounds and y is the top edge. Bounds
                // with left 100, top 50 and width 40 give (120, 50).
                this.d = new bn(bounds.left + overlay.getWidth() / 2, bounds.top);
                this.c = overlay;
                return contains;
            }
        }
        return false;
    }

    protected final void b()
    {
        try {
            for (bm overlay: b) {
                if (overlay != null) {
                    overlay.g();
                }
            }
             this.a();

        } catch (Exception e) {
            a.c("MapOverlayImageView","apOverlayImageView clear erro"+e.getMessage());
        }

    }

    /**
     * Deselects the overlay if it was selected, then reports whether it was in the list.
     */
    protected final boolean b(bm overlay) {
        e(overlay);
        return b.remove(overlay);
    }

    /**
     * Swaps overlay with the last element so it is drawn on top, and the former last element takes
     * its old slot. overlay must be in the list, because indexOf gives -1 otherwise and set(-1,
     * ...) throws.
     */
    protected final void c(bm overlay) {
        int indexOld = b.indexOf(overlay);
        int indexNew = b.size() - 1;

        b.set(indexOld, b.get(indexNew));
        b.set(indexNew, overlay);
    }

    protected final void d(bm overlay) {
        if (this.d == null)
            this.d = new bn();
        Rect bounds = overlay.i();
        this.d = new bn(bounds.left + overlay.getWidth() / 2, bounds.top);
        this.c = overlay;
        // Tells y which overlay is now selected.
        this.a_3.c(this.c);
    }

    protected final void e(bm overlay) {
        if (this.f(overlay)) {
            this.a_3.B();
            this.c = null;
        }
    }

    /**
     * True only when y has both d_3 and g set and d_3.a() equals overlay.l().
     */
    protected final boolean f(bm overlay) {
        y mapView = this.a_3;
        if (mapView.d_3 == null || mapView.g == null) {
            return false;
        }

        return mapView.d_3.a().equals(overlay.l());
    }

}
