/*
 * Tests drive the adapter through Robolectric shadows. The helpers build the game activity with
 * its metadata and switch the shadow network on or off. They also run the paused main looper and
 * count log lines tagged AdManager, so each test can trace what the adapter did.
 */
package com.ixdaro.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What each ad test shares: the game's activity and config, and a callback that records. */
final class AdTestSupport {
    private AdTestSupport() {
    }

    /** The game's activity, in an app that declares the splash description as a host does. */
    static Activity startGame() {
        // setup() runs the activity through create, start and resume, so its content view exists
        // before ads attach to it.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        metaData.putString("vivo.app.desc", "A game");
        // Writes straight into the shadow package manager's stored info, so later metadata reads
        // see the key. SplashTest sets it to null to test its absence.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = metaData;
        return game;
    }

    static JSONObject vivoConfig() throws JSONException {
        // Every format gets a non-empty key under VIVO, so each of them loads.
        return new JSONObject().put("VIVO", new JSONObject().put("appId", "app-1").put("bannerKey", "banner-1")
                .put("interKey", "inter-1").put("videoKey", "video-1").put("nativeKey", "native-1")
                .put("splashKey", "splash-1"));
    }

    static void online(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // null makes the shadow report no active network; true gives a Wi-Fi network in the
        // CONNECTED state.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        // Runs only the main-looper tasks already due; delayed ones, such as the ten-second
        // interstitial retries, need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many of the adapter's debug lines say this. */
    static long logged(String message) {
        // Counts every matching line since the test began, and contains matches any part of a
        // message, so a short text can match several kinds of line.
        return ShadowLog.getLogsForTag("AdManager").stream().filter(l -> l.msg.contains(message)).count();
    }

    /**
     * events grows in callback order; finished keeps the payload of the latest onFinish.
     */
    static final class Recorder implements AdManager.AdCallBack {
        final List<String> events = new ArrayList<>();
        JSONObject finished;

        @Override
        public void onStart(JSONObject data) {
            events.add("start");
        }

        @Override
        public void onFinish(JSONObject data) {
            events.add("finish");
            finished = data;
        }

        @Override
        public void onClick(JSONObject data) {
            events.add("click");
        }
    }
}
