/*
 * Shows a banner, calls onDestroy, then clicks the old ad view. The callback must have seen only
 * start, so after destroy a click no longer reaches it.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DestroyTest {
    @Test
    public void onDestroyEndsTheBannerAd() throws Exception {
        Activity game = AdTestSupport.startGame();
        // Debug off here, since nothing is counted in the log.
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), false);
        idle();
        AdTestSupport.Recorder banner = new AdTestSupport.Recorder();
        AdManager.ins().showBanner(banner);
        // The ad view inside the container that the adapter added to the content view.
        View ad = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);

        AdManager.ins().onDestroy();
        ad.performClick();
        idle();
        assertEquals(singletonList("start"), banner.events);
    }
}
