/*
 * Covers interstitial loading. A show reports start then finish, and another ad is ready for the
 * next show. A load that failed offline is retried after ten seconds, and retries in a row stop
 * after three.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static com.ixdaro.ad.AdTestSupport.logged;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void showInterReportsStartAndFinishThenLoadsTheNextOne() throws Exception {
        AdManager.ins().initAd(AdTestSupport.startGame(), AdTestSupport.vivoConfig(), false);
        idle();
        // Two rounds, so the second passes only if an interstitial is ready again after the first
        // show.
        for (int shown = 0; shown < 2; shown++) {
            AdTestSupport.Recorder inter = new AdTestSupport.Recorder();
            AdManager.ins().showInter(inter);
            idle();
            assertEquals(asList("start", "finish"), inter.events);
        }
    }

    @Test
    public void aLoadThatFailedOfflineIsTriedAgainAndWorksOnceOnline() throws Exception {
        AdTestSupport.online(false);
        // Debug is on because the loads are counted in the log.
        AdManager.ins().initAd(AdTestSupport.startGame(), AdTestSupport.vivoConfig(), true);
        idle();
        assertEquals(1, logged("[VIVO] loadInterAds"));

        AdTestSupport.online(true);
        // Ten seconds equals TRY_LOAD_INTER_DELAY_MS, so exactly the first retry runs, now online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, logged("[VIVO] loadInterAds"));
        AdTestSupport.Recorder inter = new AdTestSupport.Recorder();
        AdManager.ins().showInter(inter);
        idle();
        assertEquals(asList("start", "finish"), inter.events);
    }

    @Test
    public void failedLoadsAreTriedAgainOnlyABoundedNumberOfTimesInARow() throws Exception {
        AdTestSupport.online(false);
        AdManager.ins().initAd(AdTestSupport.startGame(), AdTestSupport.vivoConfig(), true);
        // Ten minutes is far past three ten-second retries, so the count stays at 4 only because
        // the run ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("the first load and three more", 4, logged("[VIVO] loadInterAds"));
    }
}
