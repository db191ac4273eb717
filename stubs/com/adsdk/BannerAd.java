/*
 * Stand-in for the ad SDK, which no package registry serves. It loads and shows no ad: the
 * banner container is left empty and hidden, so the screens around it run as they are.
 */
package com.adsdk;

import android.view.View;
import android.widget.FrameLayout;

public final class BannerAd {
    private BannerAd() {
    }

    public static void show(FrameLayout container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
