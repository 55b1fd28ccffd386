// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean loaded;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** The stand-in's interstitials are pictures, so a media listener hears nothing. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        String offline = VivoAdManager.offlineReason(activity);
        VivoAdManager.post("interstitial " + params.positionId + " loaded", () -> {
            if (offline != null) {
                listener.onAdFailed(new VivoAdError(VivoAdManager.NETWORK_ERROR, offline));
            } else {
                loaded = true;
                listener.onAdReady(false);
            }
        }, 0);
    }

    /** A loaded ad is shown once, then closed; an ad that has not loaded shows nothing. */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        VivoAdManager.post("interstitial shown", listener::onAdShow, 0);
        VivoAdManager.post("interstitial closed", listener::onAdClose, 0);
    }
}
