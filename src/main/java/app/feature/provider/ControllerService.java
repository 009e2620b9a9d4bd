/*
 * Provider service that turns an ActionEntry and a Context into a PlayerState.
 */
package app.feature.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.sync.model.ActionEntry;

public interface ControllerService extends IProvider {
    PlayerState createController(Context context, ActionEntry action);
}
