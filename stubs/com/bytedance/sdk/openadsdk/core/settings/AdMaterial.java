// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdMaterial: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMaterial {
    public AdMaterial() { }
    // The SDK's material record carries nothing here: no material is complete.
    public boolean isValid() { return false; }
    public java.lang.String getAppName() { return null; }
    public <T> T getSummary() { return null; }
    public <T> T getMode() { return null; }
    public <T> T getPackageName() { return null; }
    public <T> T getVersionName() { return null; }
    public <T> T getDeveloper() { return null; }
    public <T> T getPermissionsUrl() { return null; }
    public <T> T getPrivacyUrl() { return null; }
    public java.lang.String getDownloadUrl() { return null; }
    public <T> T getIconUrl() { return null; }
    public <T> T getScore() { return null; }
    public <T> T getCommentCount() { return null; }
    public <T> T getAppSize() { return null; }
    public <T> T getDescription() { return null; }
    public <T> T getMaterialInfo() { return null; }
    public <T> T getMaterialData() { return null; }
    public <T> T reportBasicEvent(java.lang.String a0) { return null; }
    public <T> T getDeveloperName() { return null; }
    public <T> T getPermissionUrl() { return null; }
    public <T> T getDescriptionUrl() { return null; }
    public <T> T getTitle() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdMaterial getImageList() { return this; }
    public <T> T getVideoUrl() { return null; }
    public <T> T getPlayUrl() { return null; }
    public <T> T getContent() { return null; }
    public void setType(int a0) { }
    public void setDataList(org.json.JSONArray a0) { }
    public void setAppName(java.lang.Object a0) { }
    public void setVersionName(java.lang.Object a0) { }
    public void setDeveloperName(java.lang.Object a0) { }
    public void setAppSize(java.lang.Object a0) { }
    public void setPrivacyUrl(java.lang.Object a0) { }
    public void setPackageName(java.lang.Object a0) { }
    public void setDownloadUrl(java.lang.Object a0) { }
    public void setPermissionUrl(java.lang.Object a0) { }
    public void setIconUrl(java.lang.Object a0) { }
    public void setDescriptionUrl(java.lang.Object a0) { }
    public int size() { return 0; }
}
