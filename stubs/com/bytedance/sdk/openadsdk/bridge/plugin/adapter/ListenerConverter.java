// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.plugin.adapter.ListenerConverter: only the members its callers use.
// It wraps the plug-in's callback function as the dialog's close listener.
package com.bytedance.sdk.openadsdk.bridge.plugin.adapter;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.listener.callback.DialogCloseListener;

import java.util.function.Function;

public class ListenerConverter extends DialogCloseListener {
    private final Function<SparseArray<Object>, Object> function;

    public ListenerConverter() { this(null); }

    @SuppressWarnings("unchecked")
    public ListenerConverter(java.lang.Object a0) {
        this.function = a0 instanceof Function ? (Function<SparseArray<Object>, Object>) a0 : null;
    }

    @Override
    public void onClose() {
        if (function != null) {
            function.apply(new SparseArray<>());
        }
    }
}
