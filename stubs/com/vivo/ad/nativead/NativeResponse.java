// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeResponse {
    private final int materialMode;
    private final List<String> imgUrl;
    private final String iconUrl;
    private final String title;
    private final NativeAdListener listener;

    public NativeResponse(int materialMode, List<String> imgUrl, String iconUrl, String title, NativeAdListener listener) {
        this.materialMode = materialMode;
        this.imgUrl = imgUrl;
        this.iconUrl = iconUrl;
        this.title = title;
        this.listener = listener;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAdTag() {
        return "Ad";
    }

    /** The ad counts as shown once registered; a click on clickView is reported as the ad's. */
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adLogoParams, View clickView) {
        VivoAdManager.post("native " + title + " shown", () -> listener.onAdShow(this), 0);
        clickView.setOnClickListener(v -> VivoAdManager.post("native " + title + " clicked", () -> listener.onClick(this), 0));
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams adLogoParams, View clickView,
                             NativeVideoView videoView) {
        registerView(container, adLogoParams, clickView);
    }
}
