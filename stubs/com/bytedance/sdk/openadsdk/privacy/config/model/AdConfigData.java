// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.privacy.config.model.AdConfigData: only the members its callers use.
package com.bytedance.sdk.openadsdk.privacy.config.model;

public class AdConfigData extends com.bytedance.sdk.openadsdk.config.ad.model.AdConfigData {
    public AdConfigData() { }
    public boolean isDeviceIdEnabled() { return false; }
    public boolean isPhoneStateEnabled() { return false; }
    public boolean isLocationEnabled() { return false; }
    public boolean isSensorEnabled() { return false; }
    public boolean isExtendedInfoEnabled() { return false; }
    public boolean isAllowed() { return false; }
    public boolean isEnabled() { return false; }
}
