/* Stand-in for the map SDK's global drawing scale. */
package com.tencent.mapsdk.a;

final class bf {
    static float a = 1.0F;
}
