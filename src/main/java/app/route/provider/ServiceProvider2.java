/*
 * ARouter provider contract that hands one untyped object to implementations.
 */
package app.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ServiceProvider2 extends IProvider {

    void handle(Object obj);

}
