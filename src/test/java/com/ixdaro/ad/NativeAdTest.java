/*
 * Shows three native ads in turn, each from a load that follows the previous hide. The first is a
 * picture ad, the second an icon ad and the third a video ad. The test checks the views the
 * adapter adds to the container it is given, and the callbacks of the first.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.view.NativeVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Test
    public void showNativeDrawsPictureIconAndVideoAdsAndLoadsTheNextOnHide() throws Exception {
        Activity game = AdTestSupport.startGame();
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), false);
        idle();

        FrameLayout picture = new FrameLayout(game);
        AdTestSupport.Recorder ad = new AdTestSupport.Recorder();
        AdManager.ins().showNative(picture, ad);
        // Drawn at once from the preloaded ad: three children, with the picture first and the tag
        // text from getAdTag last.
        assertEquals(3, picture.getChildCount());
        assertTrue(picture.getChildAt(0) instanceof ImageView);
        assertEquals("Ad", ((TextView) picture.getChildAt(2)).getText().toString());
        idle();
        // The click lands on the container itself and is reported as the ad's, through the view
        // registered for clicks.
        picture.performClick();
        idle();
        // The second hide must add no second finish.
        AdManager.ins().hideNative();
        AdManager.ins().hideNative();
        assertEquals(asList("start", "click", "finish"), ad.events);
        assertEquals(0, picture.getChildCount());

        // Runs the load that the hide started; the test expects an icon ad from it, and a video ad
        // after the next hide.
        idle();
        FrameLayout icon = new FrameLayout(game);
        AdManager.ins().showNative(icon, new AdTestSupport.Recorder());
        assertTrue(icon.getChildAt(0) instanceof ImageView);
        AdManager.ins().hideNative();

        idle();
        FrameLayout video = new FrameLayout(game);
        AdManager.ins().showNative(video, new AdTestSupport.Recorder());
        assertTrue(video.getChildAt(0) instanceof NativeVideoView);
    }
}
