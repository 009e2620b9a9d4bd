/*
 * Wraps a Bridge so it can be driven through BridgeDispatcher's SparseArray entry point,
 * forwarding calls and value requests to it.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import runtime.proto.values.impl.builder.OpenOptions;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class BridgeValueFunction extends BridgeDispatcher {
    private final Bridge bridge;

    public BridgeValueFunction(Bridge bridge) {
        // A null bridge is replaced by OpenOptions.permissionHelper instead of being stored.
        this.bridge = bridge != null ? bridge : OpenOptions.permissionHelper;
    }

    @Override
    public <T> T applyFunction(int i, ValueSet valueSet, Class<T> cls) {
        return bridge.call(i, valueSet, cls);
    }

    @Override
    public SparseArray<Object> get() {
        // Returns null when the bridge has no values, but an empty SparseArray when its values
        // hold no array.
        if (bridge.values() != null) {
            SparseArray<Object> sparseArray = bridge.values().sparseArray();
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
            }
            return sparseArray;
        }
        return null;
    }

    /**
     * A Function is returned as is with an unchecked cast, a Bridge is wrapped, and anything else,
     * null included, gives null.
     */
    public static Function<SparseArray<Object>, Object> asFunction(Object o) {
        if (o instanceof Function) {
            return (Function<SparseArray<Object>, Object>) o;
        }
        if (o instanceof Bridge) {
            return new BridgeValueFunction((Bridge) o);
        }
        return null;
    }

}
