// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.collect.signing.block.SigningBlockFinder: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.collect.signing.block;

public class SigningBlockFinder {
    public static <T> T find(com.bytedance.sdk.component.panglearmor.filesource.ApkDataSource a0) { return null; }
}
