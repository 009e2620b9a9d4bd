// Stand-in for the GDT ad SDK's GDTApk (a downloaded app to install). Not the real SDK.
package com.qq.e.ads.dfa;

public class GDTApk {
}
