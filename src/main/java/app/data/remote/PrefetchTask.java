/*
 * Singleton Runnable whose run shows a toast with decoded text; it keeps no state, so INSTANCE can
 * be reused.
 */
package app.data.remote;

import app.binding2.view.ViewHelpersKt;

import com.text.codec.StringDecoder;

public final class PrefetchTask implements Runnable {

    public static final PrefetchTask INSTANCE = new PrefetchTask();

    @Override // java.lang.Runnable
    public final void run() {
        ViewHelpersKt.showToast(StringDecoder.decode(new byte[0], 39));
    }
}
