// Stand-in for the GDT ad SDK's GDTAdSdk: init records the app id, start reports success. Not the real SDK.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.StandInAD;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTManager.getInstance().init(context, appId);
    }

    public static void start(final OnStartListener listener) {
        StandInAD.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartSuccess();
                }
            }
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
