// Stand-in for the GDT ad SDK's AdErrorConvertor: an error code becomes an AdError carrying that code. Not the real SDK.
package com.qq.e.comm.util;

public final class AdErrorConvertor {
    private AdErrorConvertor() {
    }

    public static AdError formatErrorCode(int code) {
        return new AdError(code, String.valueOf(code));
    }
}
