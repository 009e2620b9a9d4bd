// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.InterceptResult: the access a page is given for a call.
package com.bytedance.sdk.component.bridge;

public class InterceptResult {
    public static final InterceptResult ALLOWED = new InterceptResult(1);
    public static final InterceptResult TRUSTED = new InterceptResult(2);

    public final int rank;

    public InterceptResult(int rank) { this.rank = rank; }
}
