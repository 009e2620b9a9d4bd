// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.export.proxy;

public class AdHttpFormDataBuilder {
    public void addFormDataPart(String name, String value) {}
    public void addFormDataPart(String name, String fileName, String contentType, byte[] data) {}
}
