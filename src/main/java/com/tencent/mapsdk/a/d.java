/*
 * Chains animations on the map view y. When one animation ends, onAnimationEnd starts the next one
 * from queue a, or calls c.e.d.a() once the queue is empty. access$3800 empties the queue.
 * access$3900 creates an at on the same view on first use and forwards three ints to it.
 */
package com.tencent.mapsdk.a;

import android.view.animation.Animation;

import java.util.LinkedList;

final class d
        implements Animation.AnimationListener
{
    b c;
    LinkedList<Animation> a;
    at b_3;

    d(b animatorLocationManager)
    {
        this.c = animatorLocationManager;
        this.a = new LinkedList<>();
        this.b_3 = null;
    }

    static void access$3800(d chain)
    {
        chain.a.clear();
    }

    static void access$3900(d chain, int first, int second, int third, boolean flag)
    {
        // Either flag value leads to the same calls. at.a receives the third int first, then the
        // first and the second.
        if (!flag)
        {
            if (chain.b_3 == null)
                chain.b_3 = new at(chain.c.e.e.a_3);
            chain.b_3.a(third, first, second);
        }
        else
        {
            if (chain.b_3 == null)
                chain.b_3 = new at(chain.c.e.e.a_3);
            chain.b_3.a(third, first, second);
        }
    }

    public final void onAnimationEnd(Animation animation)
    {
        y mapView = this.c.e.e.a_3;
        // An empty queue means the chain is finished, so the owner is told instead of another
        // animation starting.
        if (this.a.size() == 0)
        {
            this.c.e.d.a();
            return;
        }
        // Start the next queued animation
        mapView.startAnimation(this.a.remove());
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
