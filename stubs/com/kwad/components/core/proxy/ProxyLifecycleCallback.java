// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy;

public class ProxyLifecycleCallback {
    public void onComponentCreate(com.kwad.components.core.proxy.ProxyComponent callback) {}
    public void onComponentDestroy(com.kwad.components.core.proxy.ProxyComponent callback) {}
    public void onDestroy(Object o) {}
    public void onCreate(Object o) {}
}
