// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.PackageParseException: a plug-in package whose
// signatures could not be read (an error code, a message, and the cause).
package com.bytedance.pangle.signature;

public class PackageParseException extends Exception {
    public final int error;

    public PackageParseException(int error, String message) {
        super(message);
        this.error = error;
    }

    public PackageParseException(int error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }
}
