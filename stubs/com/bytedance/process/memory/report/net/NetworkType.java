// Stand-in for the bundled ad SDK class com.bytedance.process.memory.report.net.NetworkType: the kinds of network the
// monitor tells apart.
package com.bytedance.process.memory.report.net;

public enum NetworkType {
    NONE, WIFI, MOBILE_3G, MOBILE_4G, UNKNOWN
}
