// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.draw.model;

public class DrawMaterialInfo {
    public int status;
    public int materialType;
    public String materialUrl;
    public long elapsedTime;
}
