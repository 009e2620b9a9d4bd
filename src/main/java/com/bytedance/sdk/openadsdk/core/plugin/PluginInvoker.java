/*
 * Forwards a window call to a converter function as a function-id request with a Void return type,
 * packing the arguments according to the plugin protocol version.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import shield.plugin.values.internal.impl.wrapper.Analytics;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.proto.ArgsBuilder;
import com.bytedance.sdk.openadsdk.proto.compat.ListenerConverter;

import java.util.function.Function;

public class PluginInvoker {
    private final Function<SparseArray<Object>, Object> converter;
    private PluginCallback callback;

    public PluginInvoker(Function<SparseArray<Object>, Object> converter) {
        this.converter = converter;
    }

    public void invoke(int windowId, SparseArray<Object> windowArgs) {
        // The call is dropped only when all three hold: the value set has true at -999903, the id
        // is 8001 and callback is non-null.
        if (((Analytics.ValueSet) new Analytics(windowArgs).toValueSet()).booleanValue(-999903) && windowId == 8001 && callback != null) {
            return;
        }

        // Without a converter, the call does nothing.
        if (converter != null) {
            // 新协议直接复用原参数，否则把原参数整体放入 -99999979
            SparseArray<Object> returnSet = ListenerConverter.isNewProtocol(SdkConstants.pluginVersion) ?
                    ArgsBuilder.from(windowArgs).functionId(windowId).returnType(Void.class).build() :
                    ArgsBuilder.create().functionId(windowId).returnType(Void.class)
                            .put(-99999979, windowArgs)
                            .build();
            // The converter's return value is discarded.
            converter.apply(returnSet);
        }
    }
}
