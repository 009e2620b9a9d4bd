// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Call: one OkHttp call; only the members
// its callers use.
package com.bytedance.sdk.component.network.http;

import java.io.IOException;

public class Call {
    private final okhttp3.Call call;

    Call(okhttp3.Call call) { this.call = call; }

    public Response execute() throws IOException { return new Response(call.execute()); }

    public void enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) { callback.onFailure(Call.this, e); }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }
}
