/*
 * Extends the UserInfo getter and setter pairing with a session token getter, a LoginListener
 * setter and a call that accepts a LoginRequest.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.account.LoginListener;
import app.sdk.plugin.core.account.LoginRequest;
import app.sdk.plugin.core.account.UserInfo;

public interface UserInfoProvider {

    /**
     * Takes a LoginRequest, not a callback type, whatever its name suggests.
     */
    void setLoginCallback(LoginRequest request);

    UserInfo getUserInfo();

    String getSessionToken();

    void setLoginListener(LoginListener listener);

    void setUserInfo(UserInfo info);
}
