// Stand-in for the bundled ad SDK class com.ss.android.ad.controller.config.AdRequest: only the members its callers use.
package com.ss.android.ad.controller.config;

public class AdRequest {
    public AdRequest() { }
}
