/*
 * Holds one static map from a key class to int-indexed components. Class loading fills it with a
 * single ServiceProvider at index 0 under RegisteredService.
 */
package com.app.startup;

import sdk.core.module.ServiceProvider;
import sdk.core.base.common.registry.component.RegisteredService;
import app.net.core.ObjectMapHolder;

import android.util.SparseArray;

import java.util.HashMap;

public final class ModuleRegistry implements ObjectMapHolder {
    private static final HashMap<Class,SparseArray<Object>> componentMap = new HashMap();
    static {
        SparseArray<Object> components = new SparseArray<>();
        components.put(0, new ServiceProvider());
        componentMap.put(RegisteredService.class, components);
    }

    @Override
    public HashMap<Class,SparseArray<Object>> getMap(){
        // Returns the shared static map itself, so any change a caller makes is seen by every
        // later caller.
        return componentMap;
    }
}
