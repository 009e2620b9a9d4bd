/*
 * Carries an integer event type plus an untyped parameter array between a listener and its caller.
 * getParam gives typed access and, instead of throwing, logs and returns null when the value is
 * null or of the wrong class; an index past the end also returns null, without logging.
 */
package com.qq.e.comm.adevent;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import com.obfuscation.strings.table.StringTable;
import com.qq.e.comm.util.GDTLogger;

/**
 * ADEvent 是消息传递的媒介，作为监听触发点或者响应事件的参数来传递事件相关的信息
 */
public class ADEvent {

    public final int type;

    public final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
        // Types below 100 are still accepted; only an error is logged.
        if (type < 100) {
            GDTLogger
                    .e(StringTable.decode(new byte[]{}, 88)
                            + type);
        }
    }

    public <T> T getParam(int index, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        // An index past the end yields null without logging; for example, with two params, index 2
        // returns null.
        if (params == null || params.length <= index) {
            return null;
        }
        Object param = params[index];
        if (param == null) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 23) + type);
            return null;
        }
        if (!clazz.isInstance(param)) {
            GDTLogger.e(StringTable.decode(new byte[]{}, 31) + type
                    + StringDecoder.decode(new byte[]{}, 151) + clazz.getName()
                    + StringTable.decode(new byte[]{}, 207) + param.getClass().getName());
            return null;
        }
        return clazz.cast(param);
    }

    public <T> T getParam(Class<T> clazz) {
        return getParam(0, clazz);
    }

    public int getType() {
        return type;
    }

}
