/*
 * Declares the application-wide dependencies a component hands out, mostly Android framework
 * objects and shared helpers, plus a getter and a register method for an AppInitializer status
 * observer.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.base.core.AppInitializer;
import app.base.core.AppStatus;
import app.viewmodel.glide.AppDependent;

import com.google.gson.Gson;

public interface AppComponent {

    Gson getGson();

    AppStatus getAppStatus();

    Context getContext();

    Handler getMainHandler();

    AppInitializer getStatusObserver();

    void registerStatusObserver(AppInitializer appInitializer);

    AppDependent getAppDependent();

    Application getApplication();

    HandlerThread getHandlerThread();
}
