package app.sdk.core.base.report.listener;

/** Told when the install attribution is done, whichever way it ended. */
public interface AttributionResultListener {
    void onFinish();
}
