// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler {
    public static class VideoPosition {
        public static class KSAdJSCornerModel extends com.kwad.sdk.core.response.base.JsonParseable {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;
    }
}
