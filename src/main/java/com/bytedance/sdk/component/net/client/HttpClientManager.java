/*
 * Holds one lazily created, process-wide manager with an on/off flag for the network library, plus
 * static factories that wrap a builder in an HttpClient. getInstance uses double-checked locking
 * on the class object together with a volatile field, so only one instance is ever published. The
 * enabled flag is static and shared by every caller, and it starts as true. The factories are
 * static and do not read the flag, so callers must check isEnabled themselves.
 */
package com.bytedance.sdk.component.net.client;

import strings.codec.decode.core.impl.Decoder;

import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.client.call.BuilderCall;
import com.bytedance.sdk.component.network.request.impl.HttpExecutor;
import com.bytedance.sdk.component.network.core.NetClient;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class HttpClientManager {
    /**
     * Volatile, so a thread that reads a non-null reference outside the lock also sees a fully
     * constructed object.
     */
    private static volatile HttpClientManager instance = null;

    private static AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * 禁止开发者自己new该类
     */
    private HttpClientManager() {

    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }

        return instance;
    }

    /**
     * 获取当前网络库是否启用状态
     * @return boolean
     */
    public boolean isEnabled() {
        // A null flag counts as enabled; the field is set when the class loads, and no shown code
        // assigns null to it.
        return enabled == null || enabled.get();
    }

    /**
     * 设置网络库是否启用
     * @param newValue 是否启用
     */
    public void setEnabled(boolean newValue) {
        // The new value is logged before it is stored, so the log line can appear just before
        // other threads see the change.
        LogUtils.log(Decoder.decode(new byte[]{}, 219),
                Decoder.decode(new byte[]{}, 47) + newValue);
        enabled.set(newValue);
    }

    /**
     * Each call builds a new wrapper; nothing is cached or shared between results.
     */
    public static HttpClient createCallFromBuilder(HttpClient.Builder builder) {
        return new BuilderCall(builder);
    }

    public static HttpClient createExecutorFromBuilder(NetClient.Builder builder) {
        return new HttpExecutor(builder);
    }

}
