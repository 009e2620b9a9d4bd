/*
 * Declares lookups and registrations keyed by feature names, app ids, string keys and integer
 * codes, plus reporting, refresh and reset calls.
 */
package app.sdk.plugin.callback;

import android.view.View;

import app.sdk.plugin.core.LoadCallback;
import app.sdk.plugin.core.ParamsHolder;

public interface ConfigAccessor {

    /**
     * isFeatureAllowed and getCodeFor share this five-argument shape, and checkPermission repeats
     * it with a trailing int code.
     */
    boolean isFeatureEnabled(String feature, String appId, boolean prefix, boolean suffix, boolean strict);

    int resolveCode(boolean prefix);

    void setNamedValue(int code, String key);

    boolean hasKey(String key);

    boolean isFeatureAllowed(String feature, String appId, boolean prefix, boolean suffix, boolean strict);

    /**
     * Pairs an int code and a key with a value and a ParamsHolder; bindView and
     * registerUserCallback use the same code-then-key pairing.
     */
    void registerHandler(int code, String key, String value, ParamsHolder params);

    void bindView(View view, int code, String key, String method);

    boolean isValid(String key);

    boolean isReady();

    int getCodeFor(String defaultValue, String appId, boolean prefix, boolean suffix, boolean strict);

    int convertValue(int code, Object value);

    void registerUserCallback(int code, String key, String method, LoadCallback callback);

    boolean checkPermission(String feature, String appId, boolean prefix, boolean suffix, boolean strict, int code);

    int getCount();

    void reportData(String event, String action, String key, String value);

    boolean isEnabled(String key);

    void clearAll();

    void refresh();

    /**
     * Returns a double, while every other accessor here returns an int or a boolean.
     */
    double getRatio(String key);

}
