package com.bytedance.sdk.openadsdk.core.device;

import com.shield.text.codec.StringDecoder;
import guard.runtime.text.codec.strings.TextDecoder;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.component.web.WebSettingsProxy;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

public class WebUtils {
    public static void handleUri(final Uri uri, final AdModel adModel) {
        if (adModel != null && adModel.canHandle(uri)) {
            try {
                ThreadPool.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        adModel.handleUri(uri);
                    }
                });
            } catch (Exception e) {
                LogUtils.logError(TextDecoder.decode(new byte[0], 212), TextDecoder.decode(new byte[0], 46) + e);
            }
        }
    }

    public static void appendUserAgent(final WebSettingsProxy settings, final int value, final boolean includeExtra) {
        if (settings != null) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String userAgentString = settings.getUserAgentString();
                    if (!TextUtils.isEmpty(userAgentString)) {
                        StringBuilder sb = new StringBuilder(userAgentString);
                        sb.append(StringDecoder.decode(new byte[0], 231));
                        sb.append(value);
                        if (includeExtra) {
                            sb.append(StringDecoder.decode(new byte[0], 193));
                            sb.append(AdSdkUtils.getPackageName2());
                        }
                        settings.setUserAgentString(sb.toString());
                    }
                }
            });
        }
    }
}
