/*
 * Sends fixed-code requests through one function supplied at construction. Each of the eight
 * methods uses a distinct code from 121101 to 121108. A method first places its arguments, if any,
 * at keys 0, 1 and 2 upward. It then adds the request code and Void.class under the same two
 * negative keys EventDispatcher uses, and applies the function, discarding whatever it returns.
 * The calls are independent of each other, so no call order is required.
 */
package com.bytedance.sdk.openadsdk.analytics.event;

import ad.text.format.TextHelper;
import ad.bridge.core.api.handler.defaults.Analytics;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.function.Function;

public class EventTracker {
    private final Function<SparseArray<Object>, Object> handler;

    public EventTracker(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to Analytics.closeView, so the handler field is never null
        // when the constructor is given none.
        if (handler == null) handler = Analytics.closeView;
        this.handler = handler;
    }

    /**
     * Carries no arguments, so the two-slot array holds only the code and result-type entries that
     * putSparseEntries is given keys for.
     */
    public void sendEvent121105() {
        SparseArray<Object> potoCal = new SparseArray<Object>(2);
        TextHelper.putSparseEntries(121105, potoCal, -99999987, -99999985, Void.class);
        handler.apply(potoCal);
    }

    public void sendEvent121103() {
        SparseArray<Object> potoCal = new SparseArray<Object>(2);
        TextHelper.putSparseEntries(121103, potoCal, -99999987, -99999985, Void.class);
        handler.apply(potoCal);
    }

    public void sendEvent121104() {
        SparseArray<Object> potoCal = new SparseArray<Object>(2);
        TextHelper.putSparseEntries(121104, potoCal, -99999987, -99999985, Void.class);
        handler.apply(potoCal);
    }

    public void sendEvent121102() {
        SparseArray<Object> potoCal = new SparseArray<Object>(2);
        TextHelper.putSparseEntries(121102, potoCal, -99999987, -99999985, Void.class);
        handler.apply(potoCal);
    }

    public void sendEvent121101() {
        SparseArray<Object> potoCal = new SparseArray<Object>(2);
        TextHelper.putSparseEntries(121101, potoCal, -99999987, -99999985, Void.class);
        handler.apply(potoCal);
    }

    public void sendEvent121108() {
        SparseArray<Object> potoCal = new SparseArray<Object>(2);
        TextHelper.putSparseEntries(121108, potoCal, -99999987, -99999985, Void.class);
        handler.apply(potoCal);
    }

    /**
     * Unlike the other methods, this one fills the code and result-type keys with direct puts
     * rather than through TextHelper.putSparseEntries. Five arguments at keys 0 to 4 plus those
     * two entries make up the seven slots the array is sized for. Null strings are stored as null
     * values.
     */
    public void sendEventWithValues(boolean isOm, int percent, String reason, int errorCode, String errorMsg) {
        SparseArray<Object> potoCal = new SparseArray<Object>(7);
        potoCal.put(0, isOm);
        potoCal.put(1, percent);
        potoCal.put(2, reason);
        potoCal.put(3, errorCode);
        potoCal.put(4, errorMsg);
        potoCal.put(-99999987, 121106);
        potoCal.put(-99999985, Void.class);
        handler.apply(potoCal);
    }

    /**
     * Three arguments sit at keys 0 to 2. The capacity of 5 leaves room for the two entries passed
     * to putSparseEntries, which uses code 121107.
     */
    public void sendEventWithBundle(boolean isOm, int percent, Bundle oom) {
        SparseArray<Object> potoCal = new SparseArray<Object>(5);
        potoCal.put(0, isOm);
        potoCal.put(1, percent);
        potoCal.put(2, oom);
        TextHelper.putSparseEntries(121107, potoCal, -99999987, -99999985, Void.class);

        handler.apply(potoCal);
    }
}
