package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.base.core.AppInitializer;
import app.base.core.AppStatus;
import app.viewmodel.glide.AppDependent;

import com.google.gson.Gson;

/** Supplies the app-wide objects that DaggerAppComponent hands out. */
public class AppModule {
    private final AppInitializer appInitializer;
    private final AppStatus appStatus;

    public AppModule(AppInitializer appInitializer, AppStatus appStatus) {
        this.appInitializer = appInitializer;
        this.appStatus = appStatus;
    }

    public Application provideApplication() {
        return appInitializer.getResolvedApplication();
    }

    public Context provideContext() {
        return provideApplication().getApplicationContext();
    }

    public Gson provideGson() {
        return new Gson();
    }

    public HandlerThread provideHandlerThread() {
        HandlerThread thread = new HandlerThread(AppModule.class.getSimpleName());
        thread.start();
        return thread;
    }

    public Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public AppDependent provideShortcutSupport(Application application) {
        return new AppDependent(application);
    }

    public AppInitializer getAppComponent() {
        return appInitializer;
    }

    public AppStatus getShortcutComponent() {
        return appStatus;
    }
}
