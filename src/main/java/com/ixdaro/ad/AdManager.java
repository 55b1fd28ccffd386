/*
 * Routes the game's ad requests to ad-network adapters through one process-wide instance. initAd
 * loads adapter classes by name, fills each registered adapter's ConfigValue from the config and
 * initialises it. After that, every show, hide and readiness call goes to the first adapter in
 * registration order that is not out, and does nothing when there is none. removeAds and onDestroy
 * reach every adapter instead. Calling initAd again re-initialises every adapter already
 * registered, because adapters are only ever appended.
 */
package com.ixdaro.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.ixdaro.ad.adapter.AdBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Created eagerly with the class; ins() returns this one instance every time.
     */
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Registration order sets priority in current(), and duplicates are not filtered.
     */
    private final List<AdBaseAdapter> adapters = new ArrayList<>();

    /**
     * Reports the life of one shown ad. Each method gets a JSON payload whose contents the adapter
     * decides.
     */
    public interface AdCallBack {
        void onStart(JSONObject data);

        void onFinish(JSONObject data);

        void onClick(JSONObject data);
    }

    public static AdManager ins() {
        return INSTANCE;
    }

    /**
     * Appends without a duplicate check, so an adapter added twice is initialised twice and asked
     * twice by removeAds and onDestroy.
     */
    public void addAdapter(AdBaseAdapter adapter) {
        adapters.add(adapter);
    }

    /**
     * Each key of config names an adapter, whose class registers itself once it is loaded; every
     * registered adapter then gets its own keys, config.NAME, and is initialised.
     */
    public void initAd(Activity activity, JSONObject config, boolean isDebug) {
        Iterator<String> names = config.keys();
        while (names.hasNext()) {
            String name = names.next();
            try {
                // Called only to load and initialise the class; its result is unused.
                // Class.forName initialises a class once, so a repeated name does not load it
                // again. A name with no class is logged and skipped: key "NoSuchNetwork" looks for
                // com.ixdaro.ad.adapter.NoSuchNetworkAdapter, fails and moves on.
                Class.forName("com.ixdaro.ad.adapter." + name + "Adapter");
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "No ad adapter for " + name);
            }
        }
        for (AdBaseAdapter adapter : adapters) {
            // The match uses adName(), which must equal the config key exactly. An adapter with no
            // entry gets an empty object, so optString turns every key below into the empty
            // string.
            JSONObject keys = config.optJSONObject(adapter.adName());
            if (keys == null) {
                keys = new JSONObject();
            }
            AdBaseAdapter.ConfigValue configValue = adapter.mConfigValue;
            configValue.appId = keys.optString("appId");
            configValue.bannerKey = keys.optString("bannerKey");
            configValue.interKey = keys.optString("interKey");
            configValue.videoKey = keys.optString("videoKey");
            configValue.nativeKey = keys.optString("nativeKey");
            configValue.splashKey = keys.optString("splashKey");
            // Set before adapter.initAd so the adapter can already read it while initialising.
            adapter.isDebug = isDebug;
            adapter.initAd(activity);
        }
    }

    /** The adapter that shows ads: the first registered one that is not out. */
    private AdBaseAdapter current() {
        // With no adapter registered, or every one out, this returns null. Callers then do
        // nothing, and isVideoReady reports false.
        for (AdBaseAdapter adapter : adapters) {
            if (!adapter.isOut()) {
                return adapter;
            }
        }
        return null;
    }

    public void showBanner(AdCallBack callBack) {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.showBanner(callBack);
        }
    }

    public void hideBanner() {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.hideBanner();
        }
    }

    public void showInter(AdCallBack callBack) {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.showInter(callBack);
        }
    }

    public boolean isVideoReady() {
        AdBaseAdapter adapter = current();
        return adapter != null && adapter.isVideoReady();
    }

    public void showVideo(AdCallBack callBack) {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.showVideo(callBack);
        }
    }

    public void showNative(ViewGroup nativeView, AdCallBack callBack) {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.showNative(nativeView, callBack);
        }
    }

    public void hideNative() {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.hideNative();
        }
    }

    public void showSplash(AdCallBack callBack) {
        AdBaseAdapter adapter = current();
        if (adapter != null) {
            adapter.showSplash(callBack);
        }
    }

    /**
     * Goes to every adapter, not just current(), so an adapter that becomes current later has
     * already been told.
     */
    public void removeAds() {
        for (AdBaseAdapter adapter : adapters) {
            adapter.removeAds();
        }
    }

    public void onDestroy() {
        for (AdBaseAdapter adapter : adapters) {
            adapter.onDestroy();
        }
    }
}
