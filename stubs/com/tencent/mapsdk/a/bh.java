/* Stand-in for the map SDK's map state: a moving flag and the id of the selected marker. */
package com.tencent.mapsdk.a;

public final class bh {
    boolean a_4;
    String a;

    String a() { return a; }
}
