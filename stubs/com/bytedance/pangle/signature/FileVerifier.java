// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.FileVerifier: the integrity check of a plug-in file
// before its signatures are read. No file of the first commit holds it and none is written here: it verifies no file, so
// the signature check that calls it fails (the check stays in force).
package com.bytedance.pangle.signature;

import java.io.RandomAccessFile;

public class FileVerifier {
    public static void verify(String path, RandomAccessFile file, int first, int second) throws Exception {
        throw new Exception(path);
    }
}
