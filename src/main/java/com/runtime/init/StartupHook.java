package com.runtime.init;

/** The hook that AdManager runs as its init starts: no file of the app registers a start-up step in it. */
public final class StartupHook {
    private StartupHook() {
    }

    public static void run() {
    }
}
