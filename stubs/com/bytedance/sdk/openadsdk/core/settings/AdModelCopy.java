// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdModelCopy: a copy of an ad's model, made through its JSON.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdModelCopy extends AdModel {
    private final AdModel source;

    public AdModelCopy(AdModel source) {
        this.source = AdModel.fromJson(source.toJson());
    }

    @Override
    public int getType() { return source.getType(); }

    @Override
    public int getStatus() { return source.getStatus(); }

    @Override
    public String getPayload() { return source.getPayload(); }

    @Override
    public org.json.JSONObject toJson() { return source.toJson(); }

    @Override
    public boolean isAvailable(boolean isBid) { return source.isAvailable(isBid); }
}
