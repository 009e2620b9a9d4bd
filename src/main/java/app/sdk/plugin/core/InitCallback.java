package app.sdk.plugin.core;

/** Told when a service has finished starting. */
public interface InitCallback {
    void onSuccess();
}
