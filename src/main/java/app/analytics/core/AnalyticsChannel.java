/*
 * Base type for an analytics channel. The abstract methods cover readiness, initialization,
 * callbacks, permission and parameter requests, activity results and release. Every other method
 * is an empty or fixed default that a subclass overrides only as needed. Results are handed back
 * through ParamsCallback as EventParams objects.
 */
package app.analytics.core;

import app.ads.manager.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

public abstract class AnalyticsChannel {
    public void addExtras(HashMap<String, String> extras) {

    }

    /**
     * Returns null rather than an empty map by default, so callers must null-check unless a
     * subclass overrides it.
     */
    public HashMap<String, String> getExtras() {
        return null;
    }


    public abstract boolean isReady();

    /**
     * Also null by default, so a channel that does not override it has no name.
     */
    public String getChannelName() {

        return null;
    }

    public void setUserProperty(String key, String value) {

    }

    /**
     * This is a boxed Boolean that defaults to false; if an override returned null, unboxing it in
     * a condition would throw a NullPointerException.
     */
    public Boolean isSupported() {

        return false;
    }

    public abstract void performAction(ParamsCallback callback, int code);

    public void postTask(Context context, Runnable task) {

    }

    public void fillExtras(HashMap<String, String> extras) {

    }

    public void uploadParams(HashMap<String, String> params, ParamsCallback callback) {

    }

    public void reportEvent(HashMap<String, String> params, ParamsCallback callback) {

    }

    public abstract void requestParams(HashMap<String, String> params, ParamsCallback callback);

    /**
     * Uses the context held by AdManager. Toast.makeText needs a thread with a Looper, so call
     * this from the main thread.
     */
    public void showToast(String message) {

        Toast.makeText(AdManager.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public abstract void requestPermissions(int requestCode, String[] permissions, String title, String message, ParamsCallback callback);

    public abstract void setCallback(ParamsCallback callback);

    /**
     * This is abstract, unlike the other activity callbacks, so every concrete channel must
     * implement it even if it only ignores the result.
     */
    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public void onActivityCreated(Activity activity) {

    }

    public abstract void release();

    public abstract void registerListener(ParamsCallback listener);

    public abstract boolean isInitialized();

    public void queryUserInfo(String userId, String number, ParamsCallback callback) {

    }

    public void onActivityStarted(Activity activity) {

    }

    public abstract EventParams getParams();

    public abstract boolean isEnabled();

    public abstract int getType();

    public void onActivityNewIntent(Activity activity, Intent intent) {

    }

    public void onActivityResumed(Activity activity) {

    }

    public void requestByType(int type, ParamsCallback callback) {

    }

    public void onActivityRestarted(Activity activity) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivityConfigChanged(Activity activity, Configuration config) {

    }

    public void reset() {

    }

    public void onActivityStopped(Activity activity) {

    }

    public abstract EventParams buildParams();

    public void onActivityPaused(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
