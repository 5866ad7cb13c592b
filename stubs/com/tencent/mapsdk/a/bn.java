/* Stand-in for the map SDK's screen anchor point. */
package com.tencent.mapsdk.a;

final class bn {
    int a, b;

    bn() {
    }

    bn(int x, int y) {
        this.a = x;
        this.b = y;
    }
}
