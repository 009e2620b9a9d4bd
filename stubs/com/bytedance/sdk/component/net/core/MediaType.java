// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.MediaType: a content type ("type/subtype;
// charset=..."), parsed by OkHttp's MediaType; only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class MediaType {
    private final okhttp3.MediaType mediaType;

    private MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    // null when the text is no content type
    public static MediaType parse(String text) {
        okhttp3.MediaType parsed = text == null ? null : okhttp3.MediaType.parse(text);
        return parsed == null ? null : new MediaType(parsed);
    }

    public String type() { return mediaType.type(); }
    public String subtype() { return mediaType.subtype(); }
    public java.nio.charset.Charset charset() { return mediaType.charset(); }
    public String getType() { return type(); }
    public String getSubtype() { return subtype(); }
    okhttp3.MediaType toOkHttp() { return mediaType; }

    @Override
    public String toString() { return mediaType.toString(); }
}
