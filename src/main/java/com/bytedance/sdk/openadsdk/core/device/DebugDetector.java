/*
 * Decides whether SDK debug behaviour applies. isDebuggable returns true when the SDK manager
 * reports debug mode, and otherwise checks the host app's debuggable flag; any exception,
 * including a null context, gives false. runDebugCheck runs only when the settings allow it and
 * debug logging is off. It runs an external command and reads the first line of its output, and
 * only the text "true" in any case turns on debug output across several logging components.
 */
package com.bytedance.sdk.openadsdk.core.device;

import shield.runtime.strings.codec.impl.Decoder;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.log.VideoLog;
import com.bytedance.sdk.component.client.ComponentClient;
import com.bytedance.sdk.component.service.config.DebugSwitch;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.model.config.SdkConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.tools.SdkStats;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DebugDetector {

    public static boolean isDebuggable() {
        try {
            if (AdSdkManager.getInstance().isDebugMode()) {
                return true;
            }
            Context context = AppContextHolder.getContext();
            if (context.getApplicationInfo() != null) {
                // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
                return (context.getApplicationInfo().flags & 2) != 0;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static void runDebugCheck(SdkConfig settings) {
        try {
            if (settings.isDebugCheckEnabled() && !LogUtils.isDebugEnabled()) {
                System.currentTimeMillis();
                Process process = Runtime.getRuntime().exec(Decoder.decode(new byte[]{}, 30));
                InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                // When there is no output, readLine returns null, and parseBoolean(null) is false.
                boolean debugEnabled = Boolean.parseBoolean(bufferedReader.readLine());
                // The five switches are enabled together, and nothing here turns them off again.
                if (debugEnabled) {
                    LogUtils.enableDebug();
                    VideoLog.enableDebug();
                    ComponentClient.enableLogging();
                    SdkStats.enableDebug();
                    DebugSwitch.setEnabled(true);
                }
            }
        } catch (Exception th) {
        }
    }
}
