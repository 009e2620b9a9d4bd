// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ViewMessage: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class ViewMessage {
    public ViewMessage() { }
    public void setType(int a0) { }
    public void setMessage(java.lang.String a0) { }
}
