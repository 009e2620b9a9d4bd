// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.PackageParseException: only the members its callers use.
package com.bytedance.pangle.signature;

public class PackageParseException extends java.lang.Throwable {
    public PackageParseException() { }
}
