// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.framework.filedownloader;

public class a_2 {
    public boolean vW() { return false; }
    public Object getTag() { return null; }
}
