// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.Collections;

public class VivoNativeAd {
    private static final String PICTURE_URL = "http://127.0.0.1/vivo-ad/picture.png";
    private static final String ICON_URL = "http://127.0.0.1/vivo-ad/icon.png";
    /** Loads hand out a picture ad, an icon-only ad and a video ad (material mode 4) in turn. */
    private static int nextAd;
    private final Activity activity;
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String offline = VivoAdManager.offlineReason(activity);
        if (offline != null) {
            VivoAdManager.post("native " + params.positionId + " failed",
                    () -> listener.onNoAD(new AdError(VivoAdManager.NETWORK_ERROR, offline)), 0);
            return;
        }
        NativeResponse response;
        // Unlike the real SDK, which fetches ads from its server, this stub cycles three fixed
        // responses on a counter shared by all instances: picture, icon-only, then video.
        switch (nextAd++ % 3) {
            case 0:
                response = new NativeResponse(2, Collections.singletonList(PICTURE_URL), ICON_URL, "vivo picture ad", listener);
                break;
            case 1:
                response = new NativeResponse(2, Collections.emptyList(), ICON_URL, "vivo icon ad", listener);
                break;
            default:
                response = new NativeResponse(4, Collections.emptyList(), ICON_URL, "vivo video ad", listener);
        }
        VivoAdManager.post("native " + params.positionId + " loaded",
                () -> listener.onADLoaded(Collections.singletonList(response)), 0);
    }
}
