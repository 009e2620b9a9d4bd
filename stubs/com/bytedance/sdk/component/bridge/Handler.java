// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.Handler: the root of the JS bridge's method kinds;
// BridgeDispatcher names each registered method and checks its level against the page's access policy.
package com.bytedance.sdk.component.bridge;

public abstract class Handler<P, R> {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    // The level a page needs to call this method; the lowest unless a method asks for more.
    public AccessLevel getLevel() { return AccessLevel.DEFAULT; }
}
