// Stand-in for the vivo ad SDK, which no registry serves: only the members VIVOAdapter calls.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A dark frame where the video would play. */
public class NativeVideoView extends View {
    private MediaListener mediaListener;

    public NativeVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        VivoAdManager.post("native video started", () -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }, 0);
    }
}
