/*
 * Logs any Throwable through Logger2, unwrapping RxJava wrapper exceptions so the logged error is
 * the underlying cause, with each branch passing its own decoded message.
 */
package app.base.core;

import app.shared.text.codec.impl.StringDecoder;

import app.base.lib.sdk.support.log.Logger2;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

public class ErrorHandler implements Consumer<Throwable> {

    public ErrorHandler() {
    }

    @Override
    public void accept(Throwable t) {
        // An UndeliverableException wraps an error that had no subscriber left to receive it, so
        // its cause is logged instead of the wrapper.
        if (t instanceof UndeliverableException) {
            Logger2.logError(t.getCause(), StringDecoder.decode(new byte[]{}, 189));
        } else if ((t instanceof OnErrorNotImplementedException)) {
            Throwable throwable = t.getCause();
            // Falls back to the wrapper itself when it carries no cause, so this branch never
            // passes a null throwable.
            Logger2.logError(throwable != null ? throwable : t, StringDecoder.decode(new byte[]{}, 87));
        } else {
            Logger2.logError(t, com.external.runtime.codec.StringDecoder.decode(new byte[]{}, 43));
        }
    }
}
