/*
 * Dispatches calls that arrive as a SparseArray of values to plugin-framework operations: apply
 * casts its argument and hands it to handleCall, which wraps the array in OpenOptions, reads an
 * integer action code under key -99999987 and switches on it. Most actions read a plugin package
 * name from key 0 and pass it to Zeus to look up, load, uninstall or query a plugin. Others
 * resolve a signature digest or register a plugin listener. getPluginFromSet is the shared lookup
 * that gives null for an empty name, and unknown codes return null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.call;

import guard.proto.values.builder.options.OpenOptions;
import guard.text.codec.core.impl.Decoder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginUtils;

import java.util.function.Function;

public final class PluginCallFunction implements Function {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance hands other
     * threads a fully constructed object.
     */
    private static volatile PluginCallFunction instance;

    public static PluginCallFunction getInstance() {
        if (instance == null) {
            synchronized (PluginCallFunction.class) {
                if (instance == null) {
                    instance = new PluginCallFunction();
                }
            }
        }
        return instance;
    }

    @Override
    public Object apply(Object sparseArray) {
        // Unchecked cast: a non-SparseArray argument throws ClassCastException here, while null
        // passes through and makes handleCall return null.
        return handleCall((SparseArray<Object>)sparseArray);
    }

    public Object handleCall(SparseArray<Object> valueSet) {
        if (valueSet == null) {
            return null;
        }
        ValueSet set = (new OpenOptions(valueSet)).build();
        int type = set.intValue(
                -99999987
        );
        switch (type) {
            case 4:
                // The name goes straight to Zeus.getPlugin without the empty-name check that
                // getPluginFromSet applies, and the plugin's class loader field is returned
                // directly.
                Plugin plugin = Zeus.getPlugin(set.stringValue(0));
                return plugin.mClassLoader;
            case 5:
                return Zeus.loadPlugin(set.stringValue(0));
            case 6:
                return Zeus.isPluginInstalled(set.stringValue(0));
            case 7:
                return Zeus.isPluginLoaded(set.stringValue(0));
            case 8:
                // Key 0 carries the signature input here; a stored digest from querySignMd5 is
                // preferred, and computeSignMd5 runs only when that lookup comes back empty.
                String signInfo = set.stringValue(0);
                String signMd5 = "";
                if (!TextUtils.isEmpty(signInfo)) {
                    signMd5 = PluginUtils.querySignMd5(signInfo);
                    if (TextUtils.isEmpty(signMd5)) {
                        signMd5 = PluginUtils.computeSignMd5(signInfo);
                    }
                }
                // Reached with signMd5 still empty when the input was empty or both lookups
                // yielded nothing; the decoded constant then becomes the result.
                if (TextUtils.isEmpty(signMd5)) {
                    signMd5 = Decoder.decode(new byte[]{}, 219);
                }
                return signMd5;
            case 13:
                Plugin plugin13 = getPluginFromSet(set);
                if (plugin13 != null) {
                    return plugin13.getJsonConfig();
                }
                // without a plugin the shared result below is returned
            case -99999986:
                // Builds a fresh set holding only key 10000 mapped to 4 and returns its raw
                // SparseArray, independent of the incoming set.
                OpenOptions newSet = OpenOptions.create();
                newSet.put(10000, 4);
                OpenOptions.OptionsSet sourceSet =
                        (OpenOptions.OptionsSet) newSet.build();
                return sourceSet.sparseArray();
            case 100:
                Zeus.unInstallPlugin(set.stringValue(0));
                return null;
            case 101:
                Plugin plugin2 = getPluginFromSet(set);
                if (plugin2 != null) {
                    return plugin2.getApiVersionCode();
                }
                // A missing or unnamed plugin breaks out to the final return null; codes 102 and
                // 103 follow the same rule.
                break;
            case 102:
                Plugin plugin3 = getPluginFromSet(set);
                if (plugin3 != null) {
                    return plugin3.getInternalVersionCode();
                }
                break;
            case 103:
                Plugin plugin4 = getPluginFromSet(set);
                if (plugin4 != null) {
                    return plugin4.getVersion();
                }
                break;
            case 104:
                // Codes 104 and 105 repeat the queries of 7 and 6, so both codes give the same
                // answer for a name.
                return Zeus.isPluginLoaded(set.stringValue(0));
            case 105:
                return Zeus.isPluginInstalled(set.stringValue(0));
            case 106:
                // The listener is added to the PluginUtils instance for the app context; a null or
                // absent object is ignored, and null is returned either way.
                TTPluginListener listener = set.objectValue(0, TTPluginListener.class);
                if (listener != null) {
                    PluginUtils.getInstance(
                            TTAppContextHolder.getContext()).addPluginListener(listener);
                }
                return null;
            default:
                // 啥都不做
                break;
        }
        return null;
    }

    /**
     * Shared lookup for codes 13 and 101 to 103: a null set or an empty name at key 0 gives null
     * before Zeus is asked.
     */
    private Plugin getPluginFromSet(ValueSet set) {
        if (set == null) {
            return null;
        }
        String packageName = set.stringValue(0);
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        return Zeus.getPlugin(packageName);
    }
}
