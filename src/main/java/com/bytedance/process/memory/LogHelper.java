/*
 * Forwards errors, warnings and info messages to LogUtils, each under a fixed decoded tag. When
 * RuntimeState reports debug disabled, every method is a no-op and nothing, including the
 * throwable, is logged.
 */
package com.bytedance.process.memory;

import stringguard.runtime.text.codec.impl.StringDecoder;

import com.bytedance.vf.core.RuntimeState;
import com.bytedance.sdk.component.utils.LogUtils;
import com.textguard.codec.core.TextDecoder;

public final class LogHelper {
    public static void logError(Throwable tr) {
        if (RuntimeState.isDebugEnabled()) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 183), TextDecoder.decode(new byte[]{}, 91), tr);
        }
    }

    public static void logInfo(String message) {
        if (RuntimeState.isDebugEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, 233), message);
        }
    }

    public static void logWarn(Throwable tr) {
        if (RuntimeState.isDebugEnabled()) {
            LogUtils.warn(TextDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 192), tr);
        }
    }
}
