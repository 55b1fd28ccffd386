/*
 * Starts offline so the first reward load fails, then goes online and expects the video to become
 * ready on the next looper pass. Showing it reports start and finish, with Status true in the
 * finish data.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Test
    public void pollingLoadsAVideoWhoseShowReportsTheVerifiedReward() throws Exception {
        AdTestSupport.online(false);
        AdManager.ins().initAd(AdTestSupport.startGame(), AdTestSupport.vivoConfig(), false);
        idle();
        AdTestSupport.online(true);
        // Going online alone is not enough; readiness needs the looper to run another load.
        assertFalse(AdManager.ins().isVideoReady());
        idle();
        assertTrue(AdManager.ins().isVideoReady());

        AdTestSupport.Recorder video = new AdTestSupport.Recorder();
        AdManager.ins().showVideo(video);
        idle();
        assertEquals(asList("start", "finish"), video.events);
        assertTrue(video.finished.getBoolean("Status"));
    }
}
