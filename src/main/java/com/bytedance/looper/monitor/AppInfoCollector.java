/*
 * Wraps an Android Context and an InitConfig to supply config values and a map of app details.
 * buildInfoMap starts from the config's base map. Only when isInfoMissing reports a gap does it
 * add version details read from the PackageManager, falling back to ProcessMonitor's cached values
 * if that lookup throws. getExtraInfo caches the config defaults on first use.
 */
package com.bytedance.looper.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.vf.core.InitConfig;
import com.bytedance.process.memory.ProcessMonitor;
import com.obfuscation.strings.codec.StringCodec;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AppInfoCollector {
    private Context context;
    private InitConfig config;
    /**
     * Filled lazily by getExtraInfo and stays null until then.
     */
    private Map<String, Object> extraInfo;

    public AppInfoCollector(@NonNull Context context, @NonNull InitConfig initConfig) {
        this.context = context;
        this.config = initConfig;
    }

    public String getConfigKey() {
        return this.config.getKey();
    }

    @NonNull
    public InitConfig getConfig() {
        return this.config;
    }

    /**
     * Returns ProcessMonitor's cached value for the context, not anything taken from the config.
     */
    public String getDeviceId() {
        return ProcessMonitor.getCachedProcessName(this.context);
    }

    @Nullable
    public Map<String, Object> getExtraInfo() {
        // If getDefaults returns null, the field stays null and the lookup repeats on the next
        // call.
        if (this.extraInfo == null) {
            this.extraInfo = this.config.getDefaults();
        }
        return this.extraInfo;
    }

    public static boolean isInfoMissing(Map<String, Object> map) {
        // Because && binds tighter than ||, this is true when the map is null or empty, when both
        // of the first two keys are absent, or when either of the last two keys is absent. A map
        // holding only the second, third and fourth keys therefore counts as complete.
        return map == null || map.isEmpty() || !map.containsKey(StringDecoder.decode(new byte[]{}, 250))
                && !map.containsKey(StringDecoder.decode(new byte[]{}, 73)) || !map.containsKey(StringDecoder.decode(new byte[]{}, 193)) || !map.containsKey(StringDecoder.decode(new byte[]{}, 13));
    }

    @Nullable
    public Map<String, Object> buildInfoMap() {
        Map map = this.config.getBaseInfo();
        if (map == null) {
            map = new HashMap<>(4);
        }
        if (isInfoMissing(map)) {
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed so that
                // applicationInfo.metaData is filled for the lookup below.
                PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 128);
                map.put(StringDecoder.decode(new byte[]{}, 18), packageInfo.versionName);
                map.put(StringDecoder.decode(new byte[]{}, 234), packageInfo.versionCode);
                if (map.get(StringCodec.decode(new byte[]{}, 246)) == null) {
                    Object metaValue = null;
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    if (metaData != null) {
                        metaValue = metaData.get(StringCodec.decode(new byte[]{}, 202));
                    }
                    // The manifest meta-data value wins; without it, the value of another entry
                    // already in the map is copied.
                    Object value = metaValue == null ? map.get(StringCodec.decode(new byte[]{}, 231)) : metaValue;
                    map.put(StringDecoder.decode(new byte[]{}, 63), value);
                }
            } catch (Throwable e) {
                // package info unavailable: use the cached values instead
                map.put(StringCodec.decode(new byte[]{}, 209), ProcessMonitor.getVersionName(this.context));
                map.put(StringCodec.decode(new byte[]{}, 180), ProcessMonitor.getBuildVersion(this.context));
                // As in the success path, this key is filled from another entry only when it is
                // absent, so a value supplied in the base map is kept.
                if (map.get(StringCodec.decode(new byte[]{}, 79)) == null) {
                    map.put(StringCodec.decode(new byte[]{}, 103), map.get(StringDecoder.decode(new byte[]{}, 147)));
                }
            }
        }
        return map;
    }
}
