// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

/** The SDK's report keys; they are not in the first commit and none is made, so no key is given. */
public class KeyProvider {
    public static String getKey(int index) { return null; }
}
