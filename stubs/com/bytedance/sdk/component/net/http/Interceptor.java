// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Interceptor: a step a request passes through;
// only the members its callers use.
package com.bytedance.sdk.component.net.http;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();
        Response proceed(Request request) throws IOException;
    }
}
