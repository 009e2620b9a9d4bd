package com.pay.sdk.plugin;

import android.app.Application;
import android.content.Context;

/** A pay channel's application hooks, loaded by class name from the channel configs. */
public interface AppPlugin {
    boolean isInvalid();

    int getPayType();

    void attachBaseContext(Application application, Context context);

    void onCreate(Application application);
}
