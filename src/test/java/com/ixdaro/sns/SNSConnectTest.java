/*
 * Checks that connecting to vivo opens the vivo game center with a view intent for this package.
 * It also checks that when no app handles that intent, nothing is started and no exception
 * escapes.
 */
package com.ixdaro.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SNSConnectTest {
    @Test
    public void connectOpensTheVivoGameCenterForThisApp() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is loaded as VIVO but addressed as vivo, its snsName.
        SNSManager.ins().initSNS(game, new String[] {"VIVO"}, false);
        SNSManager.ins().connect("vivo", new SNSManager.SNSCallBack() {
        });

        Intent started = shadowOf(game).getNextStartedActivity();
        String pkg = game.getPackageName();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The deep link names this package twice, so the expected string is built from the package
        // name.
        assertEquals("vivogame://game.vivo.com/openjump?j_type=1&pkgName=" + pkg + "&t_from=Privilege_" + pkg,
                started.getDataString());
        // Only the presence of this extra is checked.
        assertNotNull(started.getStringExtra("privilege_start_uri"));
    }

    @Test
    public void connectWithoutTheGameCenterInstalledDoesNotCrash() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // activity resolves, and connect must not let it escape.
        shadowOf(game.getApplication()).checkActivities(true);
        SNSManager.ins().initSNS(game, new String[] {"VIVO"}, false);
        SNSManager.ins().connect("vivo", new SNSManager.SNSCallBack() {
        });
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
