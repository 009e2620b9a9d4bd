// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.SigningBlockParser: the reader of an APK's
// signature scheme v3 block. No file of the first commit holds its verification, and none is written here: it finds no
// such block, so a signature check that needs it fails (the check stays in force).
package com.bytedance.pangle.signature;

import java.io.RandomAccessFile;
import java.security.cert.Certificate;
import java.util.List;

public class SigningBlockParser {
    public static ParseResult parse(RandomAccessFile apk, String path) throws SignatureNotFoundException {
        throw new SignatureNotFoundException(3);
    }

    public static class ParseResult {
        public Certificate[] certificates;
        public SignerBlock signerBlock;
    }

    public static class SignerBlock {
        public List<Certificate> certificates;
        public List<Integer> flags;
    }
}
