// Stand-in for the bundled ad SDK class com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver: only the members its callers use.
package com.volcengine.mobsecBiz.metasec.listener;

public class PglITokenObserver {
    public PglITokenObserver() { }
    public void onTokenLoaded(java.lang.String a0) { }
}
