/* Stand-in for the map SDK's geometry options; this stand-in draws none. */
package com.tencent.mapsdk.raster.model;

public class h {
}
