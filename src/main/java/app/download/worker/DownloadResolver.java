/*
 * Bridges DownloadWorker's callback-style download into a future. attachCompleter reads the task's
 * input data and wraps the worker and completer in a CompletionCallback. It then starts the
 * download with that callback, which can later complete the future.
 */
package app.download.worker;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;

import com.shared.strings.codec.StringDecoder;

import java.util.Objects;

import app.common.codec.strings.base.Decoder;

public final class DownloadResolver implements CallbackToFutureAdapter.Resolver {
    public final DownloadWorker worker;

    public DownloadResolver(final DownloadWorker worker) {
        this.worker = worker;
    }

    /**
     * Missing keys fall back to the defaults given: override false, chunk count 1, priority 1, id
     * -1 and wifi-only true. Missing strings come back as null.
     */
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        final DownloadWorker worker = this.worker;
        Objects.requireNonNull(worker);
        final CompletionCallback cc = new CompletionCallback(worker, completer);
        final Data data = worker.getInputData();

        final String url = data.getString(Decoder.decode(new byte[]{},45));
        final String path = data.getString(Decoder.decode(new byte[]{},249));
        final boolean override = data.getBoolean(Decoder.decode(new byte[]{},169), false);
        final int chunkCount = data.getInt(Decoder.decode(new byte[]{},165), 1);
        final int priority = data.getInt(StringDecoder.decode(new byte[0], 27), 1);
        final long id = data.getLong(Decoder.decode(new byte[]{},236), -1L);
        final boolean wifiOnly = data.getBoolean(Decoder.decode(new byte[]{},21), true);
        final String tag = data.getString(Decoder.decode(new byte[]{},119));
        final String message = data.getString(StringDecoder.decode(new byte[0], 139));




        // The same CompletionCallback is passed to download and also returned;
        // CallbackToFutureAdapter uses the returned object as a debug label.
        worker.download(
                url,
                path,
                id,
                tag,
                message,
                override,
                wifiOnly,
                chunkCount,
                priority,
                cc);


        return cc;
    }
}
