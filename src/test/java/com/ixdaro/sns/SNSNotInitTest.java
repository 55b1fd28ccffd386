/*
 * Registers the VIVO adapter without calling initSNS, then connects. Nothing may be started, from
 * the activity or from the application.
 */
package com.ixdaro.sns;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SNSNotInitTest {
    @Test
    public void connectBeforeInitStartsNothing() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Loading the adapter registers it, as initSNS would, but nothing initialises it.
        Class.forName("com.ixdaro.sns.adapter.VIVOAdapter");
        SNSManager.ins().connect("vivo", new SNSManager.SNSCallBack() {
        });
        // The adapter was never given this activity, so the application is checked as well.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(shadowOf(game.getApplication()).getNextStartedActivity());
    }
}
