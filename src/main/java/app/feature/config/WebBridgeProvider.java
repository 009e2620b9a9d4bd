/*
 * An ARouter provider that creates a WebBridge for a key and may throw
 * Resources.NotFoundException.
 */
package app.feature.config;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebBridgeProvider extends IProvider {
    WebBridge createBridge(String key) throws Resources.NotFoundException;
}
