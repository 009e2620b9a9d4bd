/*
 * Keeps per-codeId counters in a lazily created key-value store and sends a bridge event.
 * isUnderLimit, incrementCount and resetCount each call ensureCache first, and they skip the store
 * if it is still null. recordEvent sends the bridge call through reportEvent and then zeroes the
 * counter.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import guard.strings.codec.text.runtime.Decoder;

import android.util.SparseArray;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.storage.prefs.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;

import java.util.function.Function;

/**
 * 直播相关计数缓存
 */
public class LiveCache {

    /**
     * Shared by all the static methods. It stays null until ensureCache gets a non-null store, so
     * a failed build is tried again on the next call.
     */
    private static KeyValueStore cache = null;

    /**
     * 检查计数是否未达到上限
     * @param codeId 计数标识
     * @return 如果计数小于 5 返回 true，否则返回 false
     */
    public static boolean isUnderLimit(String codeId) {
        ensureCache();
        int count = 0;
        // With no store the count stays 0, so the result is true.
        if (cache != null) {
            String key = StringDecoder.decode(new byte[]{}, 0).concat(String.valueOf(codeId));
            count = cache.getInt(key, 0);
        }
        // The limit is exclusive: a stored 4 gives true, and 5 or more gives false. A missing key
        // reads as 0 and gives true.
        return count < 5;
    }

    /**
     * 发送桥接调用并重置计数
     * @param codeId 计数标识
     */
    public static void recordEvent(String codeId) {
        // Reporting comes first. reportEvent catches its own errors, so the reset still runs if
        // the bridge call fails.
        reportEvent();
        resetCount(codeId);
    }

    /**
     * 确保缓存已初始化
     */
    private static void ensureCache() {
        if (cache == null) {
            cache = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 219));
        }
    }

    /**
     * 增加指定 codeId 的计数
     * @param codeId 计数标识
     */
    public static void incrementCount(String codeId) {
        ensureCache();
        try {
            if (cache != null) {
                String key = StringDecoder.decode(new byte[]{}, 177).concat(String.valueOf(codeId));
                // Reads the current value, with 0 as the default, and stores it plus one, so a
                // first call stores 1 and a stored 2 becomes 3.
                int count = cache.getInt(key, 0);
                String str = StringDecoder.decode(new byte[]{}, 36).concat(String.valueOf(codeId));
                cache.putInt(str, count + 1);
            }
        } catch (Throwable th) {
            // Store errors are logged and swallowed, so callers never see an exception.
            LogUtils.printError(th);
        }
    }

    /**
     * 重置计数
     * @param codeId 计数标识
     */
    public static void resetCount(String codeId) {
        ensureCache();
        try {
            if (cache != null) {
                String key = StringDecoder.decode(new byte[]{}, 8).concat(String.valueOf(codeId));
                cache.putInt(key, 0);
            }
        } catch (Throwable th) {
            LogUtils.printError(th);
        }
    }

    /**
     * 通过桥接函数发送类型为 100 的调用
     */
    public static void reportEvent() {
        try {
            // Bridge function slot 4 may be absent, in which case nothing is sent.
            Function<SparseArray<Object>, Object> aMethod = AdSdkManager.getInstance().getFunction(4);
            if (aMethod != null) {
                 // The arguments carry type 100, a Void result type and one decoded string at
                 // index 0.
                 aMethod.apply(ArgsBuilder.create().setType(100).setResultType(Void.class)
                        .put(0, Decoder.decode(new byte[]{}, 111)).build());
            }
        } catch (Throwable th) {
            LogUtils.printError(th);
        }
    }

}
