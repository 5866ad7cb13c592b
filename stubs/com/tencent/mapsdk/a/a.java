/* Stand-in for the map SDK's logger. */
package com.tencent.mapsdk.a;

import android.util.Log;

final class a {
    static void c(String tag, String msg) {
        Log.d(String.valueOf(tag), msg);
    }
}
