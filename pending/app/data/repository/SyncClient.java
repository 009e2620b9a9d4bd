package app.data.repository;

import app.pkg.receiver.PackageFilter;

import kotlin.coroutines.Continuation;

public interface SyncClient {
    Object checkExists(String value, boolean flag, Continuation<? super Integer> continuation);

    Object fetchInfo(Continuation<? super PackageFilter> continuation);

    Object queryCount(String value, Continuation<? super Integer> continuation);

    void setProgress(int progress);
}
