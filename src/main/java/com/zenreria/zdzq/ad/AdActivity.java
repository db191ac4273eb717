/*
 * Base for screens that show ads: subclasses pass two containers to loadBanner, and BannerAd.show
 * fills each one.
 */
package com.zenreria.zdzq.ad;

import android.widget.FrameLayout;

import com.adsdk.BannerAd;
import com.zenreria.zdzq.base.BaseActivity;

/**
 * A screen that carries banner ads.
 */
public abstract class AdActivity extends BaseActivity {

    protected void loadBanner(FrameLayout bannerView, FrameLayout bannerView2) {
        BannerAd.show(bannerView);
        BannerAd.show(bannerView2);
    }
}
