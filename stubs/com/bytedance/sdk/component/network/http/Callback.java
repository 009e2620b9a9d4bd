// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Callback: only the members its callers use.
package com.bytedance.sdk.component.network.http;

public interface Callback {
    void onFailure(Call call, java.io.IOException e);
    void onResponse(Call call, Response response) throws java.io.IOException;
}
