/*
 * ARouter provider contract exposing one no-argument start action to implementations.
 */
package app.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteStarter extends IProvider {

    void start();

}
