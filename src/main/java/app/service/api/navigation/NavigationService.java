/*
 * An ARouter provider holding debug, cache and request-code settings, an AdRequest config, and
 * Class objects returned for login, home and splash.
 */
package app.service.api.navigation;

import app.databinding2.AdRequest;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NavigationService extends IProvider {

    boolean isDebug();

    void setDebug(boolean debug);

    void setCacheEnabled(boolean  enable);

    void setRequestCode(int requestCode);

    AdRequest getConfig();

    Class<?> getLoginClass();

    Class<?> getHomeClass();

    Class<?> getSplashClass();
}
