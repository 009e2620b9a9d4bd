/*
 * Offers the same UserInfo getter and setter as UserAccountBridge, but its listener slot takes a
 * UserAccountCallback.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.account.UserAccountCallback;
import app.sdk.plugin.core.account.UserInfo;

public interface UserAccountHolder {

    UserInfo getUserInfo();

    void setAccountCallback(UserAccountCallback callback);

    void setUserInfo(UserInfo userInfo);
}
