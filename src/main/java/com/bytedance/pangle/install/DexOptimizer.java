/*
 * Runs a pass over pending dex optimization entries stored in the install preferences, where each
 * key is a package name and each value its version. scheduleDexOpt checks a configuration flag,
 * the device type and the main process, then hands the pass to BackgroundExecutor after a
 * configured delay. processPendingEntries asks the CacheFilter from getChecker to handle each
 * entry. Accepted entries are removed from the preferences and marked done in PluginSettings,
 * while rejected ones stay stored for a later pass.
 */
package com.bytedance.pangle.install;

import textguard.runtime.decoder.text.codec.StringCodec;

import android.os.SystemClock;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.PluginSettings;
import com.bytedance.pangle.loader.BackgroundExecutor;
import com.bytedance.pangle.loader.ProcessNameResolver;

import java.util.Map;

// Dex optimization coordinator that processes pending dex optimization entries.
public class DexOptimizer {
    /**
     * Returning true lets the caller clear the pending entry and mark that version done; returning
     * false keeps the entry stored.
     */
    public interface CacheFilter {
        boolean optimize(String packageName, int version);
    }

    /**
     * Picks the filter from the first DeviceUtils check that holds, in the order cleaner,
     * installer, loader, and builds a new instance on every call. When none holds, the fallback
     * accepts every entry, so such entries are cleared without any work.
     */
    public static CacheFilter getChecker() {
        if (DeviceUtils.isCleanerDevice()) {
            return new RemotePackageCleaner();
        } else if (DeviceUtils.isInstallerDevice()) {
            return new PluginInstaller();
        } else if (DeviceUtils.isLoaderDevice()) {
            return new DexLoader();
        }
        return new CacheFilter() {
            @Override
            public boolean optimize(String packageName, int version) {
                return true;
            }
        };
    }

    /**
     * Synchronized on the class, so overlapping passes run one at a time. Each stored value must
     * be an Integer, because it is cast without a check and any other type throws
     * ClassCastException.
     */
    public static synchronized void processPendingEntries() {
        Map<String, ?> map = InstallUtils.getPrefs(Zeus.getAppApplication()).getAll();
        if (map.size() > 0) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 206),
                        StringDecoder.decode(new byte[]{}, 215) + entry.getKey());
                if (getChecker().optimize(entry.getKey(), (Integer) entry.getValue())) {
                    InstallUtils.getPrefs(Zeus.getAppApplication()).edit().remove(entry.getKey()).apply();
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 0),
                            StringDecoder.decode(new byte[]{}, 12) + entry.getKey());
                    PluginSettings.getInstance().setDexOptDone(entry.getKey(), ((Integer) entry.getValue()).intValue(), true);
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 134), StringCodec.decode(new byte[]{}, 155) + entry.getKey());
                } else {
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 211),
                            StringDecoder.decode(new byte[]{}, 180) + entry.getKey());
                }
            }
        }
    }

    public static void scheduleDexOpt() {
        GlobalParam.getInstance().getReporter().saveRecord(StringDecoder.decode(new byte[]{}, 22),
                StringCodec.decode(new byte[]{}, 229));
        // The first record and this check run on the caller's thread. The pass is queued only when
        // background dex2oat is not turned off and one of the three device checks holds, so
        // getChecker normally returns one of its specific filters for it.
        if (!GlobalParam.getInstance().isCloseBgDex2oat() && (DeviceUtils.isInstallerDevice() || DeviceUtils.isCleanerDevice() || DeviceUtils.isLoaderDevice())) {
            if (!ProcessNameResolver.isMainProcess(Zeus.getAppApplication())) {
                return;
            }
            GlobalParam.getInstance().getReporter().saveRecord(StringCodec.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 249));
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    GlobalParam.getInstance().getReporter().saveRecord(StringCodec.decode(new byte[]{}, 75),
                            StringCodec.decode(new byte[]{}, 149));
                    // Delays the pass by getDexOptDelayTime milliseconds on the executor thread
                    // without blocking the caller.
                    SystemClock.sleep(GlobalParam.getInstance().getDexOptDelayTime());
                    processPendingEntries();
                }
            });
        }
    }
}
