/*
 * Declares string storage by key, where getValue takes a caller-supplied default, plus session and
 * token setters.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.SessionInfo;

public interface StringStore {

    void setSessionInfo(SessionInfo info);

    void setToken(String token);

    String getValue(String key, String defaultValue);

    void putValue(String key, String value);
}
