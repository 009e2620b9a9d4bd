/*
 * Maps integer action codes to reflected methods and invokes them on one shared target through
 * call. registerMethod fills the table and setTarget sets the receiver; until a method exists for
 * the code and a target is set, call logs and returns null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import shared.util.text.codec.internal.Decoder;

import android.util.SparseArray;

import com.stringcodec.core.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.lang.reflect.Method;

public abstract class BaseBridge implements MethodRegistry {

    /**
     * Keyed by action code; registering the same code again replaces the earlier method.
     */
    private SparseArray<Method> methods = new SparseArray<>();

    private Object target;

    public abstract String getLogTag();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T call(int action, Object... args) {
        Method method = methods.get(action);
        if (method == null || target == null) {
            // A missing method or an unset target is logged with the action code instead of
            // throwing.
            LogUtils.log(getLogTag(), StringDecoder.decode(new byte[]{}, 95) + action + StringDecoder.decode(new byte[]{}, 200));
            return null;
        }
        try {
            // 目标为 Class 时按静态方法调用
            if (target instanceof Class<?>) {
                return (T) method.invoke(null, args);
            } else {
                return (T) method.invoke(target, args);
            }
        } catch (Throwable e) {
            // Any failure from invoke, including an exception thrown by the invoked method itself,
            // is logged with its message and becomes a null result.
            LogUtils.log(getLogTag(), Decoder.decode(new byte[]{}, 84) + action + Decoder.decode(new byte[]{}, 129) + e.getMessage());
            return null;
        }
    }

    @Override
    public void registerMethod(int action, Method method) {
        methods.put(action, method);
    }

    @Override
    public void setTarget(Object target) {
        this.target = target;
    }
}
