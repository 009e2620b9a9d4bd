// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.video.player.report;

public class VideoPlayResult extends com.kwad.sdk.core.response.base.JsonParseable {
    public int code;
    public String msg;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long userRef;
    public String extraInfo;
    public int extraCode;
}
