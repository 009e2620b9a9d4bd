package com.app.startup.activity;

import android.content.Context;

import app.state.AppState;
import app.wallpaper.config.RemoteConfig;

/**
 * The app's session: the running application's context and the remote config the session was given
 * (null until app.api.signed.ApiRequests hands one in; its callers then take their defaults).
 */
public class SessionManager {

    public static final SessionManager instance = new SessionManager();

    private volatile RemoteConfig config;

    public static SessionManager getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return AppState.application;
    }

    public RemoteConfig getConfig() {
        return config;
    }

    public void setConfig(RemoteConfig config) {
        this.config = config;
    }

    public RemoteConfig currentConfig() {
        return config;
    }
}
