// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.components;

public interface IdentifierComponents {
    void setCachedTime(long j);
    void setEgid2(String str);
    Class getComponentsType();
    void init(android.content.Context context);
    int priority();
    String getDeviceId();
    com.kwad.sdk.core.security.Encryptor createCacheStrategy();
}
