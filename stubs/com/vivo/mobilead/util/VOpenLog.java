// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    private static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void d(String msg) {
        if (enableLog) {
            Log.d("VivoAdSDK", msg);
        }
    }
}
