// Stand-in for the Reyun SolarEngine SDK's OnInitializationCallback: told the start's result (0 is success). Not the real SDK.
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
