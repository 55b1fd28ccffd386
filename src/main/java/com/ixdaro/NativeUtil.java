/*
 * Small Android helpers: detaching a view from its parent, reading the app's launcher label, and
 * the screen size in pixels from the context's display metrics.
 */
package com.ixdaro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {
    /**
     * Does nothing for a null view or for one whose parent is not a ViewGroup, such as a view
     * attached nowhere, whose parent is null.
     */
    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The application's label, as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getScreenWidth(Context context) {
        // These are physical pixels as the resources' display metrics report them, not
        // density-independent units.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
