/*
 * Adapts the vivo ad SDK to the shared ad manager for banner, interstitial, rewarded video, native
 * and splash ads. Loading a static instance registers it with AdManager, and initAd starts the SDK
 * and then loads every format. Each format follows the same cycle: a load method creates a fresh
 * SDK object and sets the inherited loading and ready flags. The SDK listener then updates those
 * flags and forwards start, click and finish events to the caller's AdManager.AdCallBack. Show
 * methods either display what is loaded or start a load, and hide or close paths request the next
 * ad.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one live SDK object per format; each load replaces the previous one, so listeners
 * from older objects can still fire but only touch the shared flags and callbacks.
 */
public class VIVOAdapter extends AdBaseAdapter {
    private static final String TAG = "VIVO";
    private UnifiedVivoBannerAd mBannerAd;
    private UnifiedVivoInterstitialAd mInterstitialAd;
    /**
     * First response from the latest native load; null means showNative must load before anything
     * can be drawn.
     */
    private NativeResponse mNativeResponse;
    private UnifiedVivoRewardVideoAd mRewardVideoAd;
    private VivoNativeAd mNativeAd;
    /**
     * Bottom-anchored wrapper that survives banner reloads; the SDK's banner view is placed inside
     * it, and it is attached to the activity only while shown.
     */
    private FrameLayout mBannerView;
    /**
     * Caller-supplied container for the native ad, remembered so hideNative can empty and detach
     * it.
     */
    private ViewGroup mNativeView;

    static {
        // Runs once when the class is loaded, so the adapter only takes part if something forces
        // this class to load.
        AdManager.ins().addAdapter(new VIVOAdapter());
    }

    @Override
    public void initAd(Activity activity) {
        super.initAd(activity);
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] Init Ad - " + mConfigValue.toString());
            VOpenLog.setEnableLog(true);
        }
        // With no app id the SDK is never initialised and nothing is loaded. The callbacks are
        // then never invoked, so no format becomes ready through this path.
        if (mConfigValue.appId != null && !mConfigValue.appId.isEmpty()) {
            VivoAdManager.getInstance().init(activity.getApplication(), mConfigValue.appId, new VInitCallback() {
                @Override
                public void suceess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + "] Init Ad success");
                    }
                    // Loading proceeds after success and after failure alike, so a failed init
                    // still goes on to attempt the ad requests.
                    loadAllAds();
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + "] Init Ad failed: " + vivoAdError.toString());
                    }
                    loadAllAds();
                }
            });
        }
    }

    @Override
    public void showBanner(AdManager.AdCallBack adBannerCallBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showBanner");
        }
        isTryShowBanner = true;
        this.adBannerCallBack = adBannerCallBack;
        // The banner can only be shown directly once its ad has loaded into the container.
        // Otherwise this starts a load, or waits for the one in flight, and onAdReady calls back
        // into this method while isTryShowBanner is still true.
        if (mBannerView != null && mBannerAd != null && isBannerReady) {
            // A view with a parent cannot be added again, so it is detached first; this also makes
            // a second showBanner call move the banner rather than throw.
            NativeUtil.removeSelfFromParent(mBannerView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Adds the wrapper as an extra layer over the activity content, pinned to the bottom
            // centre at full width.
            mActivity.addContentView(mBannerView, layoutParams);
            mBannerView.setVisibility(View.VISIBLE);
            if (this.adBannerCallBack != null) {
                this.adBannerCallBack.onStart(new JSONObject());
            }
        } else {
            loadBannerAds();
        }
    }

    @Override
    public void hideBanner() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] hideBanner");
        }
        // Clearing this stops a banner that finishes loading later from showing itself through
        // onAdReady.
        isTryShowBanner = false;
        if (mBannerView != null) {
            if (this.adBannerCallBack != null) {
                this.adBannerCallBack.onFinish(new JSONObject());
                this.adBannerCallBack = null;
            }
            // Discards the loaded banner view, so the banner has to be fetched again before the
            // next showBanner can display it directly; the load below starts that fetch.
            mBannerView.removeAllViews();
            NativeUtil.removeSelfFromParent(mBannerView);
            mBannerView.setVisibility(View.GONE);
            loadBannerAds();
        }
    }

    @Override
    public void showInter(AdManager.AdCallBack adInterCallBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showInter");
        }
        this.adInterCallBack = adInterCallBack;
        // Shows whatever interstitial object exists without checking isInterReady; a load is only
        // started when no object has been created yet.
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        } else {
            loadInterAds();
        }
    }

    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] isVideoReady:" + isVideoReady);
        }
        // Starts a load when there is no ad object, or when the last attempt ended with neither a
        // ready ad nor a load in flight. The current flag is returned, so the first call after a
        // failure answers false and a later call may see true.
        if (mRewardVideoAd == null || (!isVideoReady && !isVideoLoading)) {
            loadRewardAds();
        }
        return isVideoReady;
    }

    @Override
    public void showVideo(AdManager.AdCallBack adVideoCallBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showVideo");
        }
        this.adVideoCallBack = adVideoCallBack;
        // Like showInter, this shows an existing object whatever its ready state and only loads
        // when none exists.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd(mActivity);
        } else {
            loadRewardAds();
        }
    }

    @Override
    public void showNative(ViewGroup nativeView, AdManager.AdCallBack adNativeCallBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showNative");
        }
        this.mNativeView = nativeView;
        this.adNativeCallBack = adNativeCallBack;
        // Without a loaded response this only starts a load and returns; onADLoaded does not draw
        // anything, so the caller has to call showNative again later.
        if (mNativeResponse == null) {
            loadNativeAds();
            return;
        }

        NativeVideoView nativeVideoView = null;
        // A material mode of 4 takes the video branch; every other mode is drawn as a still image.
        if (mNativeResponse.getMaterialMode() == 4) {
            nativeVideoView = new NativeVideoView(mActivity);
            mNativeView.addView(nativeVideoView);
        } else {
            ImageView imageView = new ImageView(mActivity);
            // Uses the first of the ad's image URLs when there are any, otherwise falls back to
            // the icon URL.
            if (mNativeResponse.getImgUrl() != null && !mNativeResponse.getImgUrl().isEmpty()) {
                Picasso.with(mActivity).load(mNativeResponse.getImgUrl().get(0)).noFade().into(imageView);
            } else {
                Picasso.with(mActivity).load(mNativeResponse.getIconUrl()).noFade().into(imageView);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mNativeView.addView(imageView);
        }

        String title = mNativeResponse.getTitle();
        if (title != null && !title.isEmpty()) {
            TextView textView = new TextView(mActivity);
            textView.setText(title);
            textView.setBackgroundColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.gravity = Gravity.BOTTOM;
            mNativeView.addView(textView, titleLayoutParams);
        }

        // The ad tag label is added last, so in a frame layout it is drawn above the media and the
        // title, in the top end corner.
        TextView tagView = new TextView(mActivity);
        tagView.setTextColor(Color.WHITE);
        tagView.setText(mNativeResponse.getAdTag());
        tagView.setBackgroundColor(Color.argb(150, 0, 0, 0));
        tagView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams tagLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.gravity = Gravity.TOP | Gravity.END;
        mNativeView.addView(tagView, tagLayoutParams);
        mNativeView.setVisibility(View.VISIBLE);
        if (nativeVideoView != null) {
            // Registration hands the filled container to the SDK so it can track shows and clicks,
            // which arrive in the listener set up in loadNativeAds.
            mNativeResponse.registerView(new VivoNativeAdContainer(mActivity), tagLayoutParams, mNativeView, nativeVideoView);
            nativeVideoView.start();
            nativeVideoView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onVideoStart");
                    }
                }

                @Override
                public void onVideoPause() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onVideoPause");
                    }
                }

                @Override
                public void onVideoPlay() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onVideoPlay");
                    }
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onVideoError: " + vivoAdError.toString());
                    }
                }

                @Override
                public void onVideoCompletion() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onVideoCompletion");
                    }
                }

                @Override
                public void onVideoCached() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onVideoCached");
                    }
                }
            });
        } else {
            mNativeResponse.registerView(new VivoNativeAdContainer(mActivity), tagLayoutParams, mNativeView);
        }

    }

    @Override
    public void hideNative() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] hideNative");
        }
        if (mNativeView != null) {
            if (this.adNativeCallBack != null) {
                this.adNativeCallBack.onFinish(new JSONObject());
                this.adNativeCallBack = null;
            }
            // Empties and detaches the caller's container and drops the shown response, so the
            // next showNative starts from a new load.
            mNativeView.setVisibility(View.GONE);
            mNativeView.removeAllViews();
            NativeUtil.removeSelfFromParent(mNativeView);
            mNativeView = null;
            mNativeAd = null;
            mNativeResponse = null;
            // Preloads a replacement so a later showNative can draw immediately if this load
            // finishes first.
            loadNativeAds();
        }
    }

    @Override
    public void onDestroy() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] onDestroy");
        }
        // Only the banner is destroyed here; the other SDK objects stay referenced by their
        // fields.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    @Override
    public void loadBannerAds() {
        // Skips while the SDK is not initialised, a banner load is already running, or ads are
        // turned off. A skipped call leaves the existing banner and flags untouched.
        if (!isInit || isBannerLoading || isRemoveAds) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadBannerAds");
        }
        if (mConfigValue.bannerKey == null || mConfigValue.bannerKey.isEmpty()) {
            return;
        }
        // The wrapper is created once and stays hidden until showBanner attaches it.
        if (mBannerView == null) {
            mBannerView = new FrameLayout(mActivity);
            mBannerView.setVisibility(View.GONE);
        }

        // The previous banner object is destroyed before a new one replaces it, so only the newest
        // object owns the slot.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        AdParams.Builder builder = new AdParams.Builder(mConfigValue.bannerKey);
        // Asks the SDK to rotate the banner every 30 seconds. Each refresh may call onAdReady
        // again, which re-runs the placement below.
        builder.setRefreshIntervalSeconds(30);
        mBannerAd = new UnifiedVivoBannerAd(mActivity, builder.build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - BannerAd] onAdShow");
                }
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - BannerAd] onAdFailed : " + vivoAdError.toString());
                }
                // A failed load leaves isTryShowBanner set, so a pending show waits until some
                // later load succeeds.
                isBannerReady = false;
                isBannerLoading = false;
            }

            @Override
            public void onAdReady(@NonNull View adView) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - BannerAd] onAdReady : " + isTryShowBanner);
                }
                isBannerLoading = false;
                isBannerReady = true;
                if (mBannerView != null) {
                    // The ad view is detached from any earlier parent first, because adding a view
                    // that already has a parent throws.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    adViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    adView.setLayoutParams(adViewLayoutParams);
                    mBannerView.addView(adView);
                }
                // Re-enters showBanner only when a show was requested and the wrapper is not yet
                // visible. Refreshes of an already visible banner therefore do not fire onStart
                // again.
                if (isTryShowBanner && (mBannerView != null && mBannerView.getVisibility() != View.VISIBLE)) {
                    showBanner(adBannerCallBack);
                }
            }

            @Override
            public void onAdClick() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - BannerAd] onAdClick");
                }
                if (adBannerCallBack != null) {
                    adBannerCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdClose() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - BannerAd] onAdClosed");
                }
            }
        });
        // The flags are set just before loadAd; the listener callbacks then overwrite them when
        // the load ends.
        isBannerReady = false;
        isBannerLoading = true;
        mBannerAd.loadAd();
    }

    @Override
    public void loadInterAds() {
        // The same three guards as the banner: no SDK, a load already in flight, or ads turned off
        // all return without changes.
        if (!isInit || isInterLoading || isRemoveAds) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadInterAds");
        }
        // An empty or missing interstitial key leaves the loading flag untouched, so a later call
        // with a key can still load.
        if (mConfigValue.interKey == null || mConfigValue.interKey.isEmpty()) {
            return;
        }
        AdParams.Builder builder = new AdParams.Builder(mConfigValue.interKey);
        // Each call creates a new interstitial object and replaces the field; the previous object
        // is not destroyed.
        mInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady(boolean mute) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onAdReady: " + mute);
                }
                isInterReady = true;
                isInterLoading = false;
                // Success and failure report back through the inherited finishTryLoadInterAds and
                // tryLoadInterAds, which decide any further attempts.
                finishTryLoadInterAds();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onAdFailed :" + vivoAdError.toString());
                }
                isInterReady = false;
                isInterLoading = false;
                tryLoadInterAds();
            }

            @Override
            public void onAdClick() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onAdClick");
                }
                if (adInterCallBack != null) {
                    adInterCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdShow() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onAdShow");
                }
                if (adInterCallBack != null) {
                    adInterCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onAdClose() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onAdClose");
                }
                // The callback is cleared after onFinish so clicks or shows from a later ad are
                // not reported to a caller whose ad has ended.
                if (adInterCallBack != null) {
                    adInterCallBack.onFinish(new JSONObject());
                    adInterCallBack = null;
                }
                // Requests the next interstitial as soon as one closes, so showInter usually finds
                // an object ready.
                loadInterAds();
            }
        });
        // Video events for interstitials are only logged and change no state.
        mInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onVideoStart");
                }
            }

            @Override
            public void onVideoPause() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onVideoPause");
                }
            }

            @Override
            public void onVideoPlay() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onVideoPlay");
                }
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onVideoError : " + vivoAdError.toString());
                }
            }

            @Override
            public void onVideoCompletion() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onVideoCompletion");
                }
            }

            @Override
            public void onVideoCached() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - InterAd] onVideoCached");
                }
            }
        });
        isInterReady = false;
        isInterLoading = true;
        mInterstitialAd.loadAd();
    }

    @Override
    public void loadRewardAds() {
        // Unlike the other formats there is no isRemoveAds check, so rewarded video still loads
        // when ads are turned off.
        if (!isInit || isVideoLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadRewardAds");
        }
        if (mConfigValue.videoKey == null || mConfigValue.videoKey.isEmpty()) {
            return;
        }
        AdParams.Builder builder = new AdParams.Builder(mConfigValue.videoKey);
        mRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onAdReady");
                }
                // This is the flag isVideoReady returns; it stays true until the next
                // loadRewardAds resets it.
                isVideoReady = true;
                isVideoLoading = false;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onAdFailed : " + vivoAdError.toString());
                }
                isVideoReady = false;
                isVideoLoading = false;
            }

            @Override
            public void onAdShow() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onAdShow");
                }
            }

            @Override
            public void onAdClose() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onAdClose");
                }
                if (adVideoCallBack != null) {
                    JSONObject data = new JSONObject();
                    // The catch is needed because JSONObject.put declares JSONException even for a
                    // boolean value.
                    try {
                        // Reports whether the reward was verified during this play. For example, a
                        // video closed before onRewardVerify fires sends Status false, and one
                        // closed after it sends Status true.
                        data.put("Status", isVideoPlayFinish);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adVideoCallBack.onFinish(data);
                    adVideoCallBack = null;
                }
                // Loads the next rewarded video right after closing, which resets isVideoReady to
                // false until that load succeeds.
                loadRewardAds();
            }

            @Override
            public void onAdClick() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onAdClick");
                }
                if (adVideoCallBack != null) {
                    adVideoCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onRewardVerify() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onRewardVerify");
                }
                // This is the only place the finish flag becomes true; onVideoStart resets it, so
                // each play starts unverified.
                isVideoPlayFinish = true;
            }
        });
        mRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoStart");
                }
                // Resets the result for the new play before notifying the caller, so a previous
                // play's reward is never carried over.
                isVideoPlayFinish = false;
                if (adVideoCallBack != null) {
                    adVideoCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onVideoPause() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoPause");
                }
            }

            @Override
            public void onVideoPlay() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoPlay");
                }
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoError : " + vivoAdError.toString());
                }
            }

            @Override
            public void onVideoCompletion() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoCompletion");
                }
            }

            @Override
            public void onVideoCached() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoCached");
                }
            }
        });
        isVideoReady = false;
        isVideoLoading = true;
        mRewardVideoAd.loadAd();
    }

    @Override
    public void loadNativeAds() {
        if (!isInit || isNativeLoading || isRemoveAds) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadNativeAds");
        }
        // A missing native key leaves isNativeLoading false, so a later call can retry once a key
        // is set.
        if (mConfigValue.nativeKey == null || mConfigValue.nativeKey.isEmpty()) {
            return;
        }
        NativeAdParams.Builder builder = new NativeAdParams.Builder(mConfigValue.nativeKey);
        mNativeAd = new VivoNativeAd(mActivity, builder.build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> nativeResponses) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - NativeAd] onADLoaded");
                }
                // A null or empty list counts as no fill. Otherwise only the first response is
                // kept, and any further ones are dropped.
                if (nativeResponses == null || nativeResponses.size() <= 0) {
                    mNativeResponse = null;
                    isNativeLoading = false;
                    isNativeReady = false;
                } else {
                    mNativeResponse = nativeResponses.get(0);
                    isNativeLoading = false;
                    isNativeReady = true;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - NativeAd] onNoAD : " + adError.getErrorMsg());
                }
                isNativeLoading = false;
                isNativeReady = false;
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - NativeAd] onClick");
                }
                if (adNativeCallBack != null) {
                    adNativeCallBack.onClick(new JSONObject());
                }
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - NativeAd] onAdShow");
                }
                // onStart is sent when the SDK reports the registered view as shown, not when
                // showNative adds the views.
                if (adNativeCallBack != null) {
                    adNativeCallBack.onStart(new JSONObject());
                }
            }
        });

        isNativeReady = false;
        isNativeLoading = true;
        mNativeAd.loadAd();
    }

    @Override
    public void loadSplashAds() {
        // The splash checks isRemoveAds after the loading guard and the debug log, so a turned-off
        // call still logs but loads nothing.
        if (!isInit || isSplashLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadSplashAds");
        }
        if (TextUtils.isEmpty(mConfigValue.splashKey) || isRemoveAds) {
            return;
        }
        SplashAdParams.Builder builder = new SplashAdParams.Builder(mConfigValue.splashKey);
        // Caps how long the SDK waits for a splash ad; if it expires the result arrives through
        // onNoAD.
        builder.setFetchTimeout(5000);
        builder.setAppTitle(NativeUtil.getAppName(mActivity));
        String descString = "";
        try {
            // The splash description is read from the manifest meta-data key "vivo.app.desc". If
            // the package cannot be found or the key is not declared, it stays an empty string.
            Bundle metaData = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get("vivo.app.desc") != null) {
                descString = metaData.get("vivo.app.desc").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        builder.setAppDesc(descString);
        // Picks the orientation value from the screen shape: 1 when height exceeds width, else 2.
        // A 1080x1920 portrait screen gives 1, and a square screen gives 2.
        builder.setSplashOrientation(NativeUtil.getScreenHeight(mActivity) > NativeUtil.getScreenWidth(mActivity) ? 1 : 2);
        // The splash object is only a local variable; the adapter keeps no reference to it, and
        // all further state comes through this listener.
        VivoSplashAd splashAd = new VivoSplashAd(mActivity, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - SplashAd] onADDismissed");
                }
                // The splash overlay is removed before the caller hears onFinish, so the caller's
                // next step runs on a cleared screen.
                removeSplashView();
                if (adSplashCallBack != null) {
                    adSplashCallBack.onFinish(new JSONObject());
                }
                isSplashLoading = false;
                isSplashReady = false;
            }

            @Override
            public void onNoAD(AdError adError) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - SplashAd] onNoAD : " + adError.getErrorMsg());
                }
                // A no-fill removes any overlay but does not call the splash callback, so the
                // caller gets no onFinish in this case.
                isSplashLoading = false;
                isSplashReady = false;
                removeSplashView();
            }

            @Override
            public void onADPresent() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - SplashAd] onADPresent");
                }
                if (adSplashCallBack != null) {
                    adSplashCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onADClicked() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - SplashAd] onADClicked");
                }
                if (adSplashCallBack != null) {
                    adSplashCallBack.onClick(new JSONObject());
                }
            }
        }, builder.build());
        // Marks the splash as loading before the request starts; only onADDismissed and onNoAD
        // clear the flag again.
        isSplashLoading = true;
        isSplashReady = false;
        splashAd.loadAd();
    }

    /**
     * Removes extra layers from the activity window: each direct child of the decor view that is a
     * view group without the activity's content view inside it is detached. The child that holds
     * the app's content is always kept.
     */
    private void removeSplashView() {
        ViewGroup viewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup subView = (ViewGroup) view;
                View content = subView.findViewById(android.R.id.content);
                if (content == null) {
                    NativeUtil.removeSelfFromParent(subView);
                }
            }
        }
    }

    @Override
    public String adName() {
        // The adapter's name is the same TAG used to prefix its log lines.
        return TAG;
    }

    @Override
    public boolean isOut() {
        // Always false for this adapter, whatever its state.
        return false;
    }
}
