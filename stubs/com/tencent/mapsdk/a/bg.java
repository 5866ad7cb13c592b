/* Stand-in for the map SDK's projected point: a longitude and b latitude, in degrees. */
package com.tencent.mapsdk.a;

final class bg {
    double a, b;
}
