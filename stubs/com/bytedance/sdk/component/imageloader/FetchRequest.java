// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.FetchRequest: one network fetch the image
// loader asks for (its URL, whether timing and headers are wanted); it is its own state callback. Only the members its
// callers use.
package com.bytedance.sdk.component.imageloader;

public class FetchRequest {
    private final String url;
    private final boolean timing;
    private final boolean responseHeaders;
    private int state;

    public FetchRequest(String url, boolean timing, boolean responseHeaders) {
        this.url = url; this.timing = timing; this.responseHeaders = responseHeaders;
    }
    public String getUrl() { return url; }
    public boolean needTiming() { return timing; }
    public FetchRequest getCallback() { return this; }
    public boolean needResponseHeaders() { return responseHeaders; }
    public void onStateChanged(int state, Object extra) { this.state = state; }
    public int getState() { return state; }
}
