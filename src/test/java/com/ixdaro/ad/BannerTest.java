/*
 * Follows a banner asked for right after init. Nothing shows until the main looper runs; then the
 * banner appears in a bottom-centred container, and its click is reported. Two hides finish it
 * once and remove the container, and the next banner shows at once.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void aBannerAskedForBeforeItIsReadyShowsOnceReadyAndFinishesOnceOnHide() throws Exception {
        Activity game = AdTestSupport.startGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), true);
        AdTestSupport.Recorder banner = new AdTestSupport.Recorder();
        // Called before idle(), while the banner is still loading, so the content view is still
        // empty.
        AdManager.ins().showBanner(banner);
        assertEquals(0, content.getChildCount());

        idle();
        // The preload after init waits for the banner that is still loading.
        assertEquals(1, AdTestSupport.logged("loadBannerAds"));
        // The adapter wraps the banner in a FrameLayout that it adds as the content view's first
        // child.
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // The click is reported through the looper, hence idle() before the events are checked.
        container.getChildAt(0).performClick();
        idle();
        assertEquals(asList("start", "click"), banner.events);

        // Hiding twice checks that the second call neither adds a second finish nor fails.
        AdManager.ins().hideBanner();
        AdManager.ins().hideBanner();
        idle();
        assertEquals(asList("start", "click", "finish"), banner.events);
        assertEquals(0, content.getChildCount());

        // The fresh banner loaded on hide stays hidden, and shows at once when asked for.
        AdTestSupport.Recorder next = new AdTestSupport.Recorder();
        AdManager.ins().showBanner(next);
        assertEquals(singletonList("start"), next.events);
        // One child again, added without idle(), so the ready banner is attached inside the show
        // call itself.
        assertEquals(1, content.getChildCount());
    }
}
