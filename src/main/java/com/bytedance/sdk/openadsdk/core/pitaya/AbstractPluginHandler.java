/*
 * Receives plugin calls, takes the array carried under key -99999979 and routes it by an integer
 * tag. Tags 1, 3 and 4 build answer value sets from the app id, the config JSON and the cached
 * mark time. Tags 6, 8 and 9 go to hooks that return null unless a subclass overrides them, and
 * tag 10 submits a message through SessionRegistry. getAsLong reports a fixed identifier for the
 * handler.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import runtime.text.decode.core.impl.Decoder;
import runtime.values.core.impl.common.builder.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.model.CacheItem;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.plugin.PluginFunction;
import com.bytedance.sdk.openadsdk.bridge.PluginArrayParser;

import java.util.UUID;
import java.util.function.LongSupplier;

import org.json.JSONObject;

public abstract class AbstractPluginHandler extends PluginFunction implements LongSupplier {


    @Override
    public <T> T applyFunction(int tag, PluginValueSet in, Class<T> returnValueClass) {
        SparseArray<Object> arrayIn = in.objectValue(-99999979, SparseArray.class);
        // The result of dispatch is dropped, so applyFunction always returns null. The value sets
        // built for tags 1, 3 and 4 reach only code that calls dispatch directly.
        dispatch(tag, arrayIn);
        return null;
    }

    public PluginValueSet dispatch(int tag, SparseArray<Object> in) {
        PluginValueSet input = null;
        // Any other tag, such as 2, 5 or 7, falls to the empty default and returns null. Tag 10
        // also returns null because sendEvent yields nothing.
        switch (tag) {
            case 1:
                input = getAppId(tag);
                break;
            case 3:
                input = getAppInfo(tag, in);
                break;
            case 4:
                input = getSdkVersion(tag);
                break;
            case 6:
                // Tags 6 and 8 wrap the same array together with the tag, while tag 9 passes the
                // raw array on unchanged.
                input = onQvEvent(tag, new PluginArrayEvent(in, tag));
                break;
            case 8:
                input = onEvent(tag, new FrequencyListener(in, tag));
                break;
            case 9:
                input = onArrayEvent(tag, in);
                break;
            case 10:
                sendEvent(in);
                break;
            default:
        }

        return input;
    }

    private void sendEvent(SparseArray<Object> in) {
        // A null array is ignored, and any exception from parsing, filling or submitting is caught
        // and logged, so a bad payload drops the message instead of failing the caller.
        if (in != null) {
            try {
                PluginArrayParser parser = new PluginArrayParser(in);

                PluginValueSet valueSet = parser.getValueSet();

                if (valueSet != null) {
                    String deployKey = valueSet.stringValue(6);
                    JSONObject message = valueSet.objectValue(7, JSONObject.class);
                    // The deploy key from field 6 is copied into the message from field 7 before
                    // the message is submitted.
                    message.put(Decoder.decode(new byte[]{}, 68), deployKey);

                    CacheItem cacheItem = new CacheItem(UUID.randomUUID().toString(), message);
                    // Each submitted item gets a new random id plus type 0 and source 2.
                    cacheItem.setType((byte) 0);
                    cacheItem.setSource((byte) 2);

                    SessionRegistry.submitRequest(cacheItem, Decoder.decode(new byte[]{}, 159));
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
    }

    /**
     * Hook for tag 9. AdInfoCache overrides it to capture plugin info; the default answers
     * nothing.
     */
    public PluginValueSet onArrayEvent(int tag, SparseArray<Object> in) {
        return null;
    }


    public PluginValueSet onEvent(int tag, FrequencyListener go) {
        return null;
    }


    public PluginValueSet onQvEvent(int tag, PluginArrayEvent in) {
        return null;
    }

    public PluginValueSet getAppId(int tag) {
        ValueSetBuilder build = ValueSetBuilder.newBuilder();
        String appId = AppInfoProvider.getAppId();
        // The answer places the app id under value key 31. The config JSON uses key 33 and the
        // mark-time string uses key 32.
        build.values.put(31, appId);
        return build.build();
    }


    public PluginValueSet getAppInfo(int tag, SparseArray<Object> in) {
        // When no config JSON is available, tag 3 answers null instead of an empty value set.
        JSONObject configJson = AppContextHolder.getInstance().getConfigJson();
        if (configJson != null) {
            ValueSetBuilder build = ValueSetBuilder.newBuilder();
            build.values.put(33, configJson);
            return build.build();
        }

        return null;
    }

    public PluginValueSet getSdkVersion(int tag) {
        ValueSetBuilder build = ValueSetBuilder.newBuilder();
        // The value is the cached mark time written as a decimal string, for example 1700 becomes
        // "1700".
        String sdkVersion = String.valueOf(AdSdkUtils.getCachedMarkTime());
        build.values.put(32, sdkVersion);
        return build.build();
    }


    @Override
    public long getAsLong() {
        // A fixed constant, the same for every instance and subclass.
        return -99999981L;
    }
}
