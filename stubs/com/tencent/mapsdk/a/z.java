/* Stand-in for the map SDK's animation task: a handler, a started flag, a step counter and a step. */
package com.tencent.mapsdk.a;

import android.os.Handler;

class z {
    Handler a;
    boolean b;
    int c;
    Runnable e = () -> {};

    /** Stops the task. */
    void c() {
        if (a != null)
            a.removeCallbacks(e);
        b = false;
    }
}
