// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.pool.fallback.m: a thread with a name.
package com.bytedance.sdk.component.pool.fallback;

public class m extends Thread {
    public m(String name) {
        super(name);
    }
}
