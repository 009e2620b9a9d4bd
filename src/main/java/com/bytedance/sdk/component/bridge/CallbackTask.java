/*
 * Base for bridge methods that answer asynchronously. execute stores the context and callback,
 * then hands the params to the subclass's doExecute, which later reports through deliver, fail or
 * cancel. After one report, reset clears active, so later reports are refused and passed to
 * DebugLog2.throwIfDebug instead of reaching the callback. finish lets the subclass release
 * resources through onRelease before resetting.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;

import com.stringcodec.text.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.CallSuper;

public abstract class CallbackTask<P, R> extends BaseMethod<P, R> {
    private ResultCallback callback;
    /**
     * Starts true and is set false by reset. No method here sets it back to true, so each instance
     * reports at most one result.
     */
    private boolean active = true;
    private CallContext requestContext;

    private boolean checkActive() {
        if (!this.active) {
            DebugLog2.throwIfDebug(new IllegalStateException(new StringBuilder(Decoder.decode(new byte[]{}, 154)).append(getName()).append(StringDecoder.decode(new byte[]{}, 78)).append(hashCode()).toString()));
            return false;
        }
        return true;
    }


    public void execute(P params, CallContext context, ResultCallback resultCallback) throws Exception {
        this.requestContext = context;
        this.callback = resultCallback;
        doExecute(params, context);
    }

    /**
     * Overrides must call this, because it deactivates the task and drops the context reference.
     */
    @CallSuper
    public void reset() {
        this.active = false;
        this.requestContext = null;
    }

    public abstract void onRelease();

    public abstract void doExecute(P params, CallContext context) throws Exception;

    /**
     * Cancellation reaches the callback as an error with a null throwable.
     */
    public final void cancel() {
        fail(null);
    }

    public void finish() {
        onRelease();
        reset();
    }

    /**
     * Ignored when inactive. Otherwise the callback gets the result and the task deactivates, so
     * repeated deliver or fail calls reach the callback at most once.
     */
    public final void deliver(R result) {
        if (checkActive()) {
            callback.onSuccess(result);
            reset();
        }
    }

    public final void fail(Throwable error) {
        if (checkActive()) {
            callback.onError(error);
            reset();
        }
    }


    public interface TaskFactory {
        CallbackTask create();
    }

    public interface ResultCallback {
        void onSuccess(Object obj);

        void onError(Throwable error);
    }
}
