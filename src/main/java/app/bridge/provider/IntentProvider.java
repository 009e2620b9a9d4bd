package app.bridge.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IntentProvider extends IProvider {
    boolean canHandle(Context context, Intent intent);

    void launchLink(Context context, String link);
}
