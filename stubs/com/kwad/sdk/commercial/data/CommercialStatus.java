// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.data;

public class CommercialStatus {
    public int status;
    public String url;
    public String title;
    public String message;
    public String buttonText;
    public int displayType;
    public int orderIndex;
}
