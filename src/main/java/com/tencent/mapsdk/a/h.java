/*
 * Deferred task posted by g.a(Canvas) that refreshes g's anchor d. With no selection it does
 * nothing, and each overlay that matches the selection also triggers y.e_().
 */
package com.tencent.mapsdk.a;

import android.graphics.Rect;

final class h implements Runnable {
    private g a;

    h(g overlayImageView)
    {
        this.a = overlayImageView;
    }

    // Recomputes the anchor point of the currently selected overlay
    public final void run() {
        for (bm overlay: a.b) {
            if ((a.c != null) && (this.a.c.l().equals(overlay.l()))) {
                Rect bounds = overlay.i();
                a.d = new bn(bounds.left + overlay.getWidth() / 2, bounds.top);
                a.a_3.e_();
            }
        }

    }

}
