/*
 * Holds a UserInfo through a getter and setter and accepts a single UserInfoListener.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.account.UserInfo;
import app.sdk.plugin.core.account.UserInfoListener;

public interface UserAccountBridge {

    UserInfo getUserInfo();

    void setAccountListener(UserInfoListener listener);

    void setUserInfo(UserInfo userInfo);
}
