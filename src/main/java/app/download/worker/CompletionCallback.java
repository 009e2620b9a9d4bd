/*
 * Bridges an OkHttp callback to a CallbackToFutureAdapter completer so the worker's future
 * finishes: a network failure sets the future's exception, and any response completes it with a
 * successful worker result without the response being examined.
 */
package app.download.worker;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CompletionCallback implements Callback {

    public final CallbackToFutureAdapter.Completer completer;
    public final DownloadWorker worker;

    public CompletionCallback(DownloadWorker downloadWorker, CallbackToFutureAdapter.Completer completer) {
        this.worker = downloadWorker;
        this.completer = completer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.completer.setException(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.completer.set(ListenableWorker.Result.success());
    }
}
