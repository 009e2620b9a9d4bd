/*
 * Adapts a SparseArray-keyed call into a typed method call. apply wraps the array in a ValueSet
 * and reads a function id and an expected result class from fixed negative keys. It then either
 * returns the subclass's values through get() or forwards to applyFunction.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import runtime.proto.values.impl.builder.OpenOptions;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

public abstract class BridgeDispatcher implements Function<SparseArray<Object>, Object>, IntSupplier {

    @Override
    public Object apply(SparseArray<Object> objectSparseArray) {
        ValueSet valueSet = new OpenOptions(objectSparseArray).build();
        OpenOptions.ValueSetImpl values = (OpenOptions.ValueSetImpl) valueSet;
        // The function id defaults to 0 when the key is absent, and 0 is then forwarded to
        // applyFunction like any other id.
        int intValue = values.intValue(-99999987, 0);
        Class resultClass = values.objectValue(-99999985, Class.class);
        // This reserved id asks for the bridge's values instead of a call
        if (intValue == -99999986) {
            return get();
        }
        return applyFunction(intValue, valueSet, resultClass);
    }

    @Override
    public int getAsInt() {
        return 7000;
    }

    public abstract <T> T applyFunction(int i, ValueSet valueSet, Class<T> cls);

    public abstract SparseArray<Object> get();


    /**
     * Unwraps a ValueGetter, or a Supplier that is neither a Function nor a ValueSet, then returns
     * obj cast to cls, or the fallback t if it is not an instance; e.g. a Supplier yielding an
     * Integer, asked for String.class, returns t.
     */
    public static <T> T objectValue(Object obj, Class<T> cls, T t) {
        if (obj instanceof ValueSet.ValueGetter) {
            obj = ((ValueSet.ValueGetter) obj).get();
        } else if ((obj instanceof Supplier) && !(obj instanceof Function) && !(obj instanceof ValueSet)) {
            obj = ((Supplier) obj).get();
        }
        if (cls.isInstance(obj)) {
            return cls.cast(obj);
        }
        return t;
    }
}
