/*
 * Keeps a copy-on-write list of bm overlays and tears them down. a() calls g() on each overlay and
 * then empties the list. b() calls g() on each overlay once more before handing over to a().
 */
package com.tencent.mapsdk.a;

import java.util.concurrent.CopyOnWriteArrayList;

final class bi {
    /**
     * Copy-on-write, so each loop walks a snapshot, and an add or clear() during a loop does not
     * disturb it.
     */
    CopyOnWriteArrayList<bm> a_3 = new CopyOnWriteArrayList<>();

    private static int c = 0;

    private bj b = new bj((byte)0);

    protected final void a() {
        for (bm overlay: a_3) {
            overlay.g();
        }
        try {
            for (bm overlay: a_3) {
                overlay.g();
            }
            a_3.clear();
        }  catch (Exception e) {
            a.c("GLOverlayLayer","doInBackground - finished work"+e.getMessage());
        }

    }

    protected final void b() {
        try {
            for (bm overlay: a_3) {
                overlay.g();
            }
            a();
        } catch (Exception e) {
            a.c("GLOverlayLayer","doInBackground - finished work"+e.getMessage());
        }
    }
}
