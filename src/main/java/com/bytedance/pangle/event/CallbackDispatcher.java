/*
 * Fans events out to registered listeners through one process-wide instance. Listeners go into a
 * list guarded by its own monitor, and dispatch holds that same monitor while it calls each
 * listener in the order they were added, so registration from other threads waits until a dispatch
 * finishes. A Throwable thrown by one listener is passed to ErrorReporter and delivery goes on to
 * the next listener. The static string fields are filled from the decoders when the class loads,
 * and the nested ErrorCodes class holds integer codes as mutable public statics.
 */
package com.bytedance.pangle.event;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.ErrorReporter;
import com.stringcodec.shared.decoding.StringDecoder;

import encodedstrings.runtime.text.core.impl.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CallbackDispatcher {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile CallbackDispatcher instance;
    /**
     * Decoded once during class initialization; these fields are public and non-final, so any code
     * can reassign them.
     */
    public static String name48 = StringDecoder.decode(new byte[]{}, 48);
    public static String name136 = TextDecoder.decode(new byte[]{}, 136);
    public static String name89 = StringDecoder.decode(new byte[]{}, 89);
    public static String name105 = StringDecoder.decode(new byte[]{}, 105);
    public static String name144 = StringDecoder.decode(new byte[]{}, 144);
    public static String name85 = StringDecoder.decode(new byte[]{}, 85);
    public static String name47 = StringDecoder.decode(new byte[]{}, 47);
    public static String name219 = TextDecoder.decode(new byte[]{}, 219);
    public static String name44 = TextDecoder.decode(new byte[]{}, 44);
    public static String name39 = StringDecoder.decode(new byte[]{}, 39);
    /**
     * Both addListener and dispatch lock on this list; no shown method removes entries, so a
     * listener stays registered for the life of the singleton.
     */
    private final List<DispatchListener> listeners;

    private CallbackDispatcher() {
        listeners = new ArrayList<DispatchListener>();
    }

    public static CallbackDispatcher getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(@NonNull DispatchListener listener) {
        // Duplicates are not filtered, so a listener added twice receives each event twice.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * 分发事件
     */
    public void dispatch(String event, JSONObject message, JSONObject messageData, JSONObject newMessageData) {
        // The lock is held for the whole loop, so a slow listener also delays other threads that
        // add or dispatch.
        synchronized (listeners) {
            for (DispatchListener listener : listeners) {
                // Catching Throwable per listener keeps one failing listener from stopping
                // delivery to the rest; all four arguments are passed through unchanged.
                try {
                    listener.onEvent(event, message, messageData, newMessageData);
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }
            }
        }
    }

    /**
     * Integer codes stored as public non-final statics; no code in this file reads them.
     */
    public static class ErrorCodes {

        public static int ERROR_20000 = 20000;
        public static int ERROR_32002 = 32002;
        public static int ERROR_42000 = 42000;
        public static int ERROR_32001 = 32001;
        public static int ERROR_12000 = 12000;
        public static int ERROR_22001 = 22001;
        public static int ERROR_32999 = 32999;
        public static int ERROR_12003 = 12003;
        public static int ERROR_32006 = 32006;
        public static int ERROR_41000 = 41000;
        public static int ERROR_21000 = 21000;
        public static int ERROR_22000 = 22000;
        public static int ERROR_32007 = 32007;
        public static int ERROR_32004 = 32004;
        public static int ERROR_32003 = 32003;
        public static int ERROR_50004 = 50004;
        public static int ERROR_50000 = 50000;
        public static int ERROR_22999 = 22999;
        public static int ERROR_MINUS_1 = -1;
        public static int ERROR_40000 = 40000;
        public static int ERROR_21001 = 21001;
        public static int ERROR_21002 = 21002;
        public static int ERROR_32008 = 32008;
        public static int ERROR_22002 = 22002;
        public static int ERROR_MINUS_2 = -2;
        public static int ERROR_2 = 2;
        public static int ERROR_32000 = 32000;
        public static int ERROR_31000 = 31000;
        public static int ERROR_12002 = 12002;
        public static int ERROR_12004 = 12004;
        public static int ERROR_1 = 1;
        public static int ERROR_12001 = 12001;
        public static int ERROR_30000 = 30000;
        public static int ERROR_32005 = 32005;
    }
}
