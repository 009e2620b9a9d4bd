/*
 * Keeps a process-wide mode, 1 or 2, which is loaded once from shared preferences when the class
 * initialises and defaults to 1. isEnabled reports whether the mode is 1. setMode persists a new
 * mode and updates it in memory. On a change from 2 to 1 it also initialises the stored plugin
 * host with the stored value set and then clears both.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.content.SharedPreferences;

import com.cipher.strings.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.PluginHost;
import com.bytedance.sdk.openadsdk.core.plugin.PluginInvoker;

import stringguard.runtime.codec.text.impl.TextDecoder;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class AdSwitchChecker {

    /**
     * Loaded in the static block on first use of the class, so the application context must
     * already be available by then.
     */
    private static final AtomicInteger mode;
    private static PluginHost host;
    private static PluginValueSet valueSet;
    static {
        SharedPreferences sp = PluginFileLocator.getSharedPreferences(AppContextHolder.getContext(), TextDecoder.decode(new byte[] {}, 137), 0);
        mode = new AtomicInteger(sp.getInt(TextDecoder.decode(new byte[] {}, 26), 1));
    }

    public static boolean isEnabled() {
        return mode.get() == 1;
    }

    public static void setMode(int modeNew) {
        // Any value other than 1 or 2 is ignored entirely, with nothing persisted or changed.
        if (modeNew == 1 || modeNew == 2) {
            SharedPreferences sp = PluginFileLocator.getSharedPreferences(AppContextHolder.getContext(), TextDecoder.decode(new byte[] {}, 235), 0);
            // apply writes asynchronously, but the in-memory mode is set right after, so isEnabled
            // sees the new value at once.
            sp.edit().putInt(StringDecoder.decode(new byte[] {}, 201), modeNew).apply();
            int mode_old = mode.get();
            mode.set(modeNew);
            // switching from mode 2 back to 1 completes the pending host initialization
            if (mode_old == 2 && modeNew == 1) {
                // The host is initialised only if it exists and is not yet initialised; on success
                // both references are cleared so it runs once.
                if (host != null && !host.isInitialized()) {
                    try {
                        PluginInvoker invoker = new PluginInvoker(valueSet.objectValue(15, Function.class));
                        host.initialize(AppContextHolder.getContext(), valueSet, invoker);
                        host = null;
                        valueSet = null;
                    } catch (Throwable throwable) {
                        // On failure the host and value set are kept, so a later change from 2
                        // back to 1 tries again.
                        LogUtils.logError(TextDecoder.decode(new byte[] {}, 218), StringDecoder.decode(new byte[] {}, 239), throwable);
                    }
                }

            }
        }
    }
}
