// Stand-in for the GDT ad SDK's hybrid ad interface HADI. Not the real SDK.
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
