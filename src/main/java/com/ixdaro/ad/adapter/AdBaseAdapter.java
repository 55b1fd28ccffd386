/*
 * Base for one ad network's adapter. It holds the network's keys, load and ready flags for each
 * format, the latest callback per format, and a bounded retry schedule for interstitial loads.
 * AdManager writes isDebug and mConfigValue, then calls initAd, which records the activity and
 * marks the adapter initialised. Subclasses supply loading, showing, naming and whether they are
 * out. showSplash stores its callback before loading, so the load can report through it.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;

public abstract class AdBaseAdapter {
    // A failed interstitial load is tried again after this delay, at most this many times in a row.
    private static final long TRY_LOAD_INTER_DELAY_MS = 10000;
    private static final int TRY_LOAD_INTER_MAX = 3;

    public boolean isDebug = false;
    /**
     * The reference is final but its fields are not: AdManager.initAd overwrites them in place, so
     * they hold "" until then.
     */
    public final ConfigValue mConfigValue = new ConfigValue();
    protected Activity mActivity;
    protected boolean isInit = false;
    protected boolean isRemoveAds = false;
    protected boolean isBannerReady = false;
    protected boolean isBannerLoading = false;
    protected boolean isInterReady = false;
    protected boolean isInterLoading = false;
    protected boolean isVideoReady = false;
    protected boolean isVideoLoading = false;
    protected boolean isNativeReady = false;
    protected boolean isNativeLoading = false;
    protected boolean isSplashReady = false;
    protected boolean isSplashLoading = false;
    protected boolean isTryShowBanner = false;
    protected boolean isVideoPlayFinish = false;
    /**
     * Each show call replaces the callback for its format, so only the latest one per format is
     * kept.
     */
    protected AdManager.AdCallBack adBannerCallBack;
    protected AdManager.AdCallBack adInterCallBack;
    protected AdManager.AdCallBack adVideoCallBack;
    protected AdManager.AdCallBack adNativeCallBack;
    protected AdManager.AdCallBack adSplashCallBack;
    /**
     * Retries made in the current run; finishTryLoadInterAds resets it to 0.
     */
    private int tryLoadInterCount = 0;

    /** The keys of one ad network, as AdManager reads them from the game's config. */
    public static class ConfigValue {
        public String appId = "";
        public String bannerKey = "";
        public String interKey = "";
        public String videoKey = "";
        public String nativeKey = "";
        public String splashKey = "";

        @Override
        public String toString() {
            return "{appId=" + appId + ", bannerKey=" + bannerKey + ", interKey=" + interKey + ", videoKey=" + videoKey
                    + ", nativeKey=" + nativeKey + ", splashKey=" + splashKey + "}";
        }
    }

    /**
     * A subclass that overrides this has to call it, or else set mActivity and isInit itself.
     */
    public void initAd(Activity activity) {
        mActivity = activity;
        isInit = true;
    }

    /**
     * Splash is left out here; it loads only through showSplash.
     */
    public void loadAllAds() {
        loadBannerAds();
        loadInterAds();
        loadRewardAds();
        loadNativeAds();
    }

    /**
     * The parameter shadows the field, hence the explicit this.
     */
    public void showSplash(AdManager.AdCallBack adSplashCallBack) {
        this.adSplashCallBack = adSplashCallBack;
        loadSplashAds();
    }

    public void removeAds() {
        // Only sets the flag; each subclass's load and show code decides what the flag stops.
        isRemoveAds = true;
    }

    // Tries a failed interstitial load again later on the main thread. Once the run of retries
    // is used up it ends, so that a later failure starts a run of its own.
    protected void tryLoadInterAds() {
        // With a maximum of 3, failures one to three schedule retries as the count goes 1, 2, 3.
        // The fourth failure finds 3, resets the count to 0 and schedules nothing, so one run is
        // the first load plus three retries.
        if (tryLoadInterCount >= TRY_LOAD_INTER_MAX) {
            finishTryLoadInterAds();
            return;
        }
        tryLoadInterCount++;
        // A Handler on the main looper, so loadInterAds runs on the UI thread whichever thread
        // reported the failure.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadInterAds, TRY_LOAD_INTER_DELAY_MS);
    }

    protected void finishTryLoadInterAds() {
        // Resetting to 0 gives the next failure a full run of TRY_LOAD_INTER_MAX retries.
        tryLoadInterCount = 0;
    }

    public abstract void showBanner(AdManager.AdCallBack adBannerCallBack);

    public abstract void hideBanner();

    public abstract void showInter(AdManager.AdCallBack adInterCallBack);

    public abstract boolean isVideoReady();

    public abstract void showVideo(AdManager.AdCallBack adVideoCallBack);

    public abstract void showNative(ViewGroup nativeView, AdManager.AdCallBack adNativeCallBack);

    public abstract void hideNative();

    public abstract void onDestroy();

    public abstract void loadBannerAds();

    public abstract void loadInterAds();

    public abstract void loadRewardAds();

    public abstract void loadNativeAds();

    public abstract void loadSplashAds();

    /**
     * Must equal this adapter's key in AdManager's config, case included, or the adapter gets only
     * empty keys.
     */
    public abstract String adName();

    /**
     * While this is true, AdManager.current() skips this adapter for every show, hide and
     * readiness call.
     */
    public abstract boolean isOut();
}
