/* Stand-in for the map SDK's drawn geometry; this stand-in draws none. */
package com.tencent.mapsdk.raster.model;

public class g {
}
