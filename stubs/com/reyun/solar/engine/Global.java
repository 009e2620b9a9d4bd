// Stand-in for the Reyun SolarEngine SDK's Global: holds the SDK's one logger. Not the real SDK.
package com.reyun.solar.engine;

import com.reyun.solar.engine.log.Logger;

public final class Global {
    private static final Global INSTANCE = new Global();
    private final Logger logger = new Logger();

    private Global() {
    }

    public static Global getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }
}
