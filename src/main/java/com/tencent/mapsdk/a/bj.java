/*
 * Orders bm overlays by ascending L(), so a sort puts lower values first. A null argument, equal
 * values or an exception thrown from L() all compare as 0.
 */
package com.tencent.mapsdk.a;

import java.util.Comparator;

final class bj implements Comparator<bm>
{
    private bj()
    {
    }

    /**
     * The byte argument is ignored; it only picks this overload over the private constructor.
     */
    bj(byte ignored)
    {
        this();
    }

    public final int compare(bm firstOverlay, bm secondOverlay)
    {
        int result = 0;
        try
        {
            if ((firstOverlay != null) && (secondOverlay != null))
            {
                if (firstOverlay.L() > secondOverlay.L())
                    return 1;
                if (firstOverlay.L() < secondOverlay.L())
                    return -1;
            }
        }
        catch (Exception ignored)
        {
        }
        return result;
    }
}
