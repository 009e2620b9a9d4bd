// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.draw.model;

public class DrawAdInfo {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long elapsedTime;
    public int renderType;
    public int errorCode;
    public int adStyle;
}
