/*
 * Checks that initAd loads the VIVO adapter from the config, hands it its keys, preloads each
 * format once and ends with a video ready. The extra NoSuchNetwork key must be skipped without
 * failing.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static com.ixdaro.ad.AdTestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInitTest {
    @Test
    public void initLoadsTheNamedAdapterWithItsKeysAndPreloadsEveryFormat() throws Exception {
        // Debug is on because the assertions count the adapter's debug log lines.
        AdManager.ins().initAd(AdTestSupport.startGame(), AdTestSupport.vivoConfig().put("NoSuchNetwork", "x"), true);
        idle();

        // The expected text stops before nativeKey, so only the start of the logged ConfigValue is
        // matched.
        assertEquals(1, logged("[VIVO] Init Ad - {appId=app-1, bannerKey=banner-1, interKey=inter-1, videoKey=video-1"));
        assertEquals(1, logged("Init Ad success"));
        for (String load : new String[] {"loadBannerAds", "loadInterAds", "loadRewardAds", "loadNativeAds"}) {
            assertEquals(load, 1, logged("[VIVO] " + load));
        }
        assertTrue(AdManager.ins().isVideoReady());
    }
}
