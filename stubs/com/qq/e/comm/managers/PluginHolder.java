// Part of the GDT ad SDK stand-in (not the real SDK): the plugin holder; no plugin is loaded here, so it
// hands out no factory and the SDK's own files report that as their load error.
package com.qq.e.comm.managers;

import com.qq.e.comm.pi.POFactory;

public class PluginHolder {
    public POFactory getPOFactory() {
        return null;
    }
}
