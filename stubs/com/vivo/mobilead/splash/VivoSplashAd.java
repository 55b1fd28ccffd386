// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /** Covers the activity at once; the ad then presents itself, or reports that there is none. */
    public void loadAd() {
        // Unlike the real SDK, which shows an ad fetched from its server, this stub shows only the
        // title and description from the params on a plain colored frame.
        FrameLayout splashView = new FrameLayout(activity);
        splashView.setBackgroundColor(Color.rgb(0x00, 0x60, 0x64));
        TextView text = new TextView(activity);
        text.setText(params.appTitle + "\n" + params.appDesc);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        splashView.addView(text, new FrameLayout.LayoutParams(-1, -1));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(splashView, new FrameLayout.LayoutParams(-1, -1));
        String offline = VivoAdManager.offlineReason(activity);
        if (offline != null) {
            VivoAdManager.post("splash " + params.positionId + " failed",
                    () -> listener.onNoAD(new AdError(VivoAdManager.NETWORK_ERROR, offline)), 0);
            return;
        }
        VivoAdManager.post("splash " + params.positionId + " presented", listener::onADPresent, 0);
        splashView.setOnClickListener(v -> VivoAdManager.post("splash clicked", listener::onADClicked, 0));
        VivoAdManager.post("splash dismissed", listener::onADDismissed, SHOW_MILLIS);
    }
}
