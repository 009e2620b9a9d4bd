// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request.model;

public class StreamRequestInfo {
    public static class StreamInfo {
        public int streamType;
        public int sceneType;
        public int bitRate;
        public int maxFileSize;
    }
}
