/* Stand-in for the map SDK's camera-animation callback; nothing calls it here. */
package com.tencent.tencentmap.mapsdk.map;

public interface c {
}
