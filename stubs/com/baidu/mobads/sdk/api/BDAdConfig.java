// Stand-in for the Baidu ad SDK's BDAdConfig: init() records the app sid and reports success to the listener
// handed in. Not the real SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    static String appsid;
    private final Context context;
    private final Builder builder;

    private BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void init() {
        appsid = builder.appsid;
        final BDAdInitListener listener = builder.listener;
        if (listener != null) {
            StandInAd.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.success();
                }
            });
        }
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setWXAppid(String wxAppId) {
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
