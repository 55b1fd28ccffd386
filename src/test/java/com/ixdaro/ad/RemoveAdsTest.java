/*
 * Calls removeAds right after init, before the looper runs, and then asks for every format.
 * Banner, interstitial, native and splash must add no views and report nothing, while the reward
 * video still becomes ready.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    @Test
    public void removeAdsStopsEveryFormatButTheRewardVideo() throws Exception {
        Activity game = AdTestSupport.startGame();
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), false);
        // Before idle(), so the flag is already set when the main looper first runs.
        AdManager.ins().removeAds();
        idle();
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        // The decor's child count before any show, so a splash added to the window would raise it.
        int gameViews = decor.getChildCount();
        AdTestSupport.Recorder ads = new AdTestSupport.Recorder();
        AdManager.ins().showBanner(ads);
        AdManager.ins().showInter(ads);
        FrameLayout nativeView = new FrameLayout(game);
        AdManager.ins().showNative(nativeView, ads);
        AdManager.ins().showSplash(ads);
        idle();

        assertTrue(ads.events.isEmpty());
        assertEquals(0, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, nativeView.getChildCount());
        assertEquals(gameViews, decor.getChildCount());
        assertTrue(AdManager.ins().isVideoReady());
    }
}
