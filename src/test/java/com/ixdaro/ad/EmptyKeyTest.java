/*
 * Gives VIVO only an appId and an empty banner key, so every format key reaches the adapter as the
 * empty string. Banner, interstitial and native must then show nothing and report nothing, and the
 * video must not be ready.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyKeyTest {
    @Test
    public void aFormatWithAnEmptyKeyLoadsNothing() throws Exception {
        Activity game = AdTestSupport.startGame();
        // bannerKey is given empty while the other keys are missing; optString turns both cases
        // into the empty string.
        JSONObject appIdOnly = new JSONObject().put("VIVO", new JSONObject().put("appId", "app-1").put("bannerKey", ""));
        AdManager.ins().initAd(game, appIdOnly, false);
        idle();
        AdTestSupport.Recorder ads = new AdTestSupport.Recorder();
        AdManager.ins().showBanner(ads);
        AdManager.ins().showInter(ads);
        FrameLayout nativeView = new FrameLayout(game);
        AdManager.ins().showNative(nativeView, ads);
        idle();

        assertFalse(AdManager.ins().isVideoReady());
        // One Recorder collects all three formats, so an empty list means none of them reported
        // anything.
        assertTrue(ads.events.isEmpty());
        assertEquals(0, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, nativeView.getChildCount());
    }
}
