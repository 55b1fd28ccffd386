// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        String offline = VivoAdManager.offlineReason(activity);
        VivoAdManager.post("reward video " + params.positionId + " loaded", () -> {
            if (offline != null) {
                listener.onAdFailed(new VivoAdError(VivoAdManager.NETWORK_ERROR, offline));
            } else {
                loaded = true;
                listener.onAdReady();
            }
        }, 0);
    }

    /** A loaded video plays once to its end, earns its reward and closes. */
    public void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Unlike the real SDK, which plays a video before it rewards, this stub posts show, start,
        // reward, completion and close back to back, with no video and no delay.
        VivoAdManager.post("reward video shown", listener::onAdShow, 0);
        VivoAdManager.post("reward video started", () -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, 0);
        VivoAdManager.post("reward verified", listener::onRewardVerify, 0);
        VivoAdManager.post("reward video completed", () -> {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }, 0);
        VivoAdManager.post("reward video closed", listener::onAdClose, 0);
    }
}
