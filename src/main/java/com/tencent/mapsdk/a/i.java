/*
 * A ViewGroup that positions child views over the map. Each child's j params choose the mode. With
 * c == 0 the child is anchored to a map position, projected to the screen through F() of the bm.
 * With any other c it sits at the fixed offset (d, e). Children with other params are wrapped in a
 * new j with c = 1, top-left gravity and offset (0, 0). Both modes size the child with a(View,
 * int, int, int[]) and place it with the static gravity helper. a() and onLayout run the same
 * pass.
 */
package com.tencent.mapsdk.a;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

final class i extends ViewGroup {
    /**
     * Its F() supplies the projection for map-anchored children.
     */
    private bm a;

    protected i(Context context, bm overlay)
    {
        super(context);
        this.a = overlay;
    }

    // Places the view at (x, y), shifted according to its horizontal and vertical gravity bits
    private static void a(View view, int width, int height, int x, int y, int gravity)
    {

        // With BOTTOM | CENTER_HORIZONTAL, a 40×30 view at (100, 200) is laid out at
        // (80,170)-(120,200).
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT) {
            x -= width;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL)
            x -= width / 2;
        if (vertical == Gravity.BOTTOM)
            y -= height;
        else if (vertical == Gravity.CENTER_VERTICAL)
            y -= height / 2;
        view.layout(x, y, x + width, y + height);
    }

    /**
     * WRAP_CONTENT takes the measured size; MATCH_PARENT takes this group's size. Other values pass
     * through.
     */
    private void a(View view, int width, int height, int[] size) {
        if ((view instanceof ListView)) {
            View parent = (View)view.getParent();
            if (parent != null) {
                size[0] = parent.getWidth();
                size[1] = parent.getHeight();
            }
        }

        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the view reports its natural
        // size for WRAP_CONTENT. It runs if either size is zero or below, and is skipped when both
        // are positive.
        if ((width <= 0) || (height <= 0)) {
            view.measure(0, 0);
        }
        if (width == LayoutParams.WRAP_CONTENT)
            size[0] = view.getMeasuredWidth();
        else if (width == LayoutParams.MATCH_PARENT)
            size[0] = this.getMeasuredWidth();
        else {
            size[0] = width;
        }

        if (height == LayoutParams.WRAP_CONTENT)
            size[1] = view.getMeasuredHeight();
        else if (height == LayoutParams.MATCH_PARENT)
            size[1] = this.getMeasuredHeight();
        else {
            size[1] = height;
        }
    }

    private void a(View view, j layoutParams) {
        // The helper fills size as {width, height} before the view is placed.
        int[] size = new int[2];
        a(view, layoutParams.width, layoutParams.height, size);
        // Fixed mode: (d, e) are coordinates within this group, combined with gravity b.
        a(view, size[0], size[1], layoutParams.d,
                layoutParams.e, layoutParams.b);
    }

    private void b(View view, j layoutParams) {
        int[] size = new int[2];
        a(view, layoutParams.width, layoutParams.height, size);
        // Without a map position the child is measured but not laid out, so it keeps its last
        // layout.
        if (layoutParams.a == null) {
            return;
        }
        // Scales b() and c() of the e to integer millionths for bk, so 22.5 becomes 22500000; the
        // cast truncates toward zero.
        int latitudeE6 = (int)(layoutParams.a.b() * 1E06);
        int longitudeE6 = (int)(layoutParams.a.c() * 1E06);
        Point screenPoint = this.a.F().a(new bk(latitudeE6, longitudeE6), null);
        // The offset is added in pixels before gravity. With BOTTOM | CENTER_HORIZONTAL, a 60×20
        // child whose point projects to (300, 400), with offset (0, -10), is laid out at (270,
        // 370)-(330, 390).
        screenPoint.x += layoutParams.d;
        screenPoint.y += layoutParams.e;
        a(view, size[0], size[1], screenPoint.x, screenPoint.y, layoutParams.b);
    }

    /**
     * Runs the same placement as onLayout for every child, so callers can reposition children
     * directly.
     */
    protected final void a() {
        int count = this.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = this.getChildAt(index);
            if (child != null) {
                if ((child.getLayoutParams() instanceof j)) {
                    j layoutParams = (j)child.getLayoutParams();
                    // c == 0 means map-anchored; any other value means a fixed offset.
                    if (layoutParams.c == 0)
                        this.b(child, layoutParams);
                    else
                        this.a(child, layoutParams);
                } else {
                    // Foreign params are wrapped in a new j on each pass. With top-left gravity
                    // and offset (0, 0), such children sit at this group's top-left corner.
                    j wrappedParams = new j(child.getLayoutParams());
                    this.a(child, wrappedParams);
                }

            }

        }

    }

    /**
     * Ignores the changed flag and the bounds; each child is placed from its j params alone.
     */
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int count = this.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = this.getChildAt(index);
            if (child != null) {
                if ((child.getLayoutParams() instanceof j)) {
                    j layoutParams = (j)child.getLayoutParams();
                    if (layoutParams.c == 0)
                        this.b(child, layoutParams);
                    else
                        this.a(child, layoutParams);
                } else {
                    j wrappedParams = new j(child.getLayoutParams());
                    this.a(child, wrappedParams);
                }

            }

        }

    }
}
