// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

/** A main-looper handler that hands its messages to a callback. */
public class CallbackHandler extends android.os.Handler {
    public interface Callback {
        void handleMsg(android.os.Message message);
    }

    private final Callback callback;

    public CallbackHandler(Callback callback) {
        super(android.os.Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        callback.handleMsg(message);
    }
}
