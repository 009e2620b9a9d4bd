// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy.info;

public class TouchInfo {
    public Object touchType;
    public Object touchStartTime;
    public Object touchEndTime;
    public Object touchDuration;
}
