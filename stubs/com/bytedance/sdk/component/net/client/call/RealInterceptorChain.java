// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.call.RealInterceptorChain: hands a request
// to each interceptor in turn; only the members its callers use.
package com.bytedance.sdk.component.net.client.call;

import com.bytedance.sdk.component.net.http.Interceptor;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response;

import java.io.IOException;
import java.util.List;

public class RealInterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> interceptors;
    private final Request request;
    private final int index;

    public RealInterceptorChain(List<Interceptor> interceptors, Request request) { this(interceptors, request, 0); }

    private RealInterceptorChain(List<Interceptor> interceptors, Request request, int index) {
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    @Override
    public Request request() { return request; }

    @Override
    public Response proceed(Request next) throws IOException {
        return interceptors.get(index + 1).intercept(new RealInterceptorChain(interceptors, next, index + 1));
    }
}
