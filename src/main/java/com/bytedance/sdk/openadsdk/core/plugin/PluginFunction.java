/*
 * Adapts a SparseArray argument bundle to a typed call. apply wraps the array in Analytics and
 * reads the operation code at -99999987 (0 when absent) and the expected return class at
 * -99999985. It then hands both, along with the value set, to applyFunction.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import shield.plugin.values.internal.impl.wrapper.Analytics;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public abstract class PluginFunction implements Function<SparseArray<Object>, Object> {
    @Override
    public Object apply(SparseArray<Object> args) {
        Analytics analytics = new Analytics(args);
        PluginValueSet input = analytics.toValueSet();
        Analytics.ValueSet output = (Analytics.ValueSet) input;

        return applyFunction(output.intValue(-99999987, 0), input, output.objectValue(-99999985, Class.class));
    }

    public abstract  <T> T applyFunction(int op, PluginValueSet input, Class<T> tClass);
}
