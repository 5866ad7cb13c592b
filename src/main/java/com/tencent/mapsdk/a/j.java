package com.tencent.mapsdk.a;

import android.view.Gravity;
import android.view.ViewGroup;

public final class j extends ViewGroup.LayoutParams {
    // 0: positioned at the map coordinate in a, otherwise at the screen offset (d, e)
    int c;
    // gravity flags
    int b;
    protected com.tencent.mapsdk.raster.model.e a;
    int d;
    int e;

    protected j(int width, int height, com.tencent.mapsdk.raster.model.e geoPoint, int offsetX, int offsetY)
    {
        super(width, height);
        // c = 0 anchors to geoPoint; the gravity puts the view's bottom centre on the point plus
        // the offset.
        this.c = 0;
        this.a = geoPoint;
        this.d = offsetX;
        this.e = offsetY;
        this.b = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    protected j(ViewGroup.LayoutParams source)
    {
        super(source);
        // c = 1 places the view at the offset (d, e), here (0, 0).
        this.b = Gravity.TOP | Gravity.LEFT;
        this.c =1;
        this.a = null;
        this.d = 0;
        this.e = 0;

    }
}
