/*
 * Collects bd drawables in a copy-on-write list. a(bd) appends each call's argument, including
 * duplicates and null.
 */
package com.tencent.mapsdk.a;

import java.util.concurrent.CopyOnWriteArrayList;

final class f {
    private CopyOnWriteArrayList<bd> a = new CopyOnWriteArrayList<>();

    protected f()
    {
    }

    protected final void a(bd drawable)
    {
        this.a.add(drawable);
    }


}
