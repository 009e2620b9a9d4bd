// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.open.bridge.model.AdLoadParams: the app's ad request as
// the SDK front hands it to a splash ad object; it is the request slot (AdModel) the splash preload handler takes.
package com.bytedance.sdk.openadsdk.open.bridge.model;

public class AdLoadParams extends com.bytedance.sdk.openadsdk.api.model.request.AdModel {
    public AdLoadParams() { }
}
