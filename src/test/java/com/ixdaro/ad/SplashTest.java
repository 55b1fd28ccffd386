/*
 * Checks splash ads over the game window. A splash adds one view to the decor view and reports its
 * click, then after five seconds removes itself and finishes. With no network it adds nothing and
 * reports nothing. Without the description metadata it still starts and finishes.
 */
package com.ixdaro.ad;

import static com.ixdaro.ad.AdTestSupport.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own game.
     */
    private final Activity game = AdTestSupport.startGame();
    private final ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();

    @Test
    public void aSplashCoversTheGameUntilDismissedThenFinishes() throws Exception {
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), false);
        idle();
        int gameViews = decor.getChildCount();
        AdTestSupport.Recorder splash = new AdTestSupport.Recorder();
        AdManager.ins().showSplash(splash);
        // Checked before idle(), so the splash view is added within the show call, on top of the
        // game's views.
        assertEquals(gameViews + 1, decor.getChildCount());
        idle();
        // The splash view comes right after the game's own views.
        decor.getChildAt(gameViews).performClick();
        idle();
        assertEquals(asList("start", "click"), splash.events);

        // Five seconds on the looper lets the splash run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(gameViews, decor.getChildCount());
        assertEquals(asList("start", "click", "finish"), splash.events);
    }

    @Test
    public void aSplashWithNoAdLeavesNoSplashView() throws Exception {
        AdTestSupport.online(false);
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), false);
        idle();
        int gameViews = decor.getChildCount();
        AdTestSupport.Recorder splash = new AdTestSupport.Recorder();
        AdManager.ins().showSplash(splash);
        idle();
        assertEquals(gameViews, decor.getChildCount());
        assertTrue(splash.events.isEmpty());
    }

    @Test
    public void aGameThatDeclaresNoDescriptionStillGetsItsSplash() throws Exception {
        // Removes the metadata that startGame set, so the description is absent.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = null;
        AdManager.ins().initAd(game, AdTestSupport.vivoConfig(), false);
        idle();
        AdTestSupport.Recorder splash = new AdTestSupport.Recorder();
        AdManager.ins().showSplash(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(asList("start", "finish"), splash.events);
    }
}
