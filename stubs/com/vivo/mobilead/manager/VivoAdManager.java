// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class VivoAdManager {
    /** The error code of every request made while the device has no connected network. */
    public static final int NETWORK_ERROR = 402;
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, VInitCallback callback) {
        String offline = offlineReason(application);
        post("init " + appId, () -> {
            if (offline == null) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(NETWORK_ERROR, offline));
            }
        }, 0);
    }

    /** The SDK answers later on the main thread, never inside the call that asked. */
    public static void post(String what, Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            VOpenLog.d(what);
            callback.run();
        }, delayMillis);
    }

    /** Why no ad can be fetched now, or null while a network is connected. */
    public static String offlineReason(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null : "no connected network";
    }
}
