// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private TextView adView;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String offline = VivoAdManager.offlineReason(activity);
        VivoAdManager.post("banner " + params.positionId + " loaded", () -> {
            if (destroyed) {
                return;
            }
            if (offline != null) {
                listener.onAdFailed(new VivoAdError(VivoAdManager.NETWORK_ERROR, offline));
                return;
            }
            // Unlike the real SDK, which shows ads fetched from its server, this stub builds one
            // fixed text view on the first successful load and hands that same view to every later
            // onAdReady.
            if (adView == null) {
                adView = new TextView(activity);
                adView.setText("vivo banner ad");
                adView.setTextColor(Color.WHITE);
                adView.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xFF));
                adView.setGravity(Gravity.CENTER);
                adView.setMinWidth(640);
                adView.setMinHeight(100);
                adView.setOnClickListener(v -> VivoAdManager.post("banner clicked", () -> {
                    if (!destroyed) {
                        listener.onAdClick();
                    }
                }, 0));
            }
            listener.onAdReady(adView);
        }, 0);
    }

    public void destroy() {
        destroyed = true;
    }
}
