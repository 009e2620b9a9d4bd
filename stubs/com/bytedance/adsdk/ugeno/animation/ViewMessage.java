// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ViewMessage: a message to the tracking
// handler (type, text, the widget it concerns); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class ViewMessage {
    private int type;
    private String message;
    private Object data;

    public void setType(int type) { this.type = type; }
    public void setMessage(String message) { this.message = message; }
    public void setData(Object data) { this.data = data; }
}
