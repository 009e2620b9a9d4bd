// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.JarSignatureLoader: the reader of a plug-in's JAR
// (v1) signatures. Not written here: it reads none, so the signature check fails (the check stays in force).
package com.bytedance.pangle.signature;

public class JarSignatureLoader {
    public static SignatureInfo load(String path, boolean verifyEntries) throws PackageParseException {
        throw new PackageParseException(4, path);
    }

    public static SignatureInfo loadSignatures(String path, boolean verifyEntries) throws PackageParseException {
        return load(path, verifyEntries);
    }
}
