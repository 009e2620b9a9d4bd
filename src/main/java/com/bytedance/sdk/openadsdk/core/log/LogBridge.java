/*
 * Attaches a host-supplied object to the SDK's logging and method-registry hooks through one of
 * two protocols. If the object is a Function that answers a capability query with true, each
 * exchange is a SparseArray request carrying a code under -99999987 and, under -99999985, the
 * class the reply is cast to. Otherwise the TTC and TTM annotations on its class and methods
 * supply the same answers. registerLogger obtains a type string, and dispatchByType then either
 * scans methods into a new ReportBridge held in ReportBridge.cachedTarget, or adds a
 * FunctionLogger to LogAdapter. resetLogger clears that target and getCurrentLogger returns it,
 * each only for one matching string.
 */
package com.bytedance.sdk.openadsdk.core.log;

import ad.text.codec.strings.bytes.Decoder;

import ad.text.format.StringBuilderDecoder.TextHelper;
import android.util.SparseArray;

import com.strings.guard.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTC;
import com.bytedance.sdk.openadsdk.TTM;
import com.bytedance.sdk.openadsdk.api.TTILog;
import com.bytedance.sdk.openadsdk.bridge.MethodRegistry;
import com.bytedance.sdk.openadsdk.bridge.ReportBridge;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import java.lang.reflect.Method;
import java.util.function.Function;

public class LogBridge {

    /**
     * Reads the type string the way registerLogger does, by code -8999923 or from TTC; any failure
     * leaves it empty, so cachedTarget is cleared only on an exact match.
     */
    public static void resetLogger(Object iTTBase) {
        String annotationValue = "";
        try {
            if (supportsFunctionQuery(iTTBase)) {
                Function<SparseArray<Object>, Object> mySpFunction = (Function<SparseArray<Object>, Object>) iTTBase;
                SparseArray<Object> param;       // 创建参数容器
                param = new SparseArray<>();
                param.put(-99999987, -8999923);
                param.put(-99999985, String.class);
                annotationValue = (String) mySpFunction.apply(param);
            } else {
                TTC annotation = iTTBase.getClass().getAnnotation(TTC.class);
                if (annotation != null) {
                    annotationValue = getAnnotationValue(annotation);
                }
            }
        } catch (Throwable ignored) {
        }

        if (annotationValue.equals(StringDecoder.decode(new byte[]{}, 128))) {
            ReportBridge.cachedTarget = null;
        }
    }

    /**
     * Takes either a Class or an instance and reads TTC from the class itself or from the
     * instance's runtime class; it returns "" rather than null, so callers can call equals
     * directly.
     */
    private static String getAnnotationValue(Object target) {
        if (target == null) return "";
        TTC annotation = null;
        if (target instanceof Class<?>) { // 类注解获取
            Class<?> clazz = (Class<?>) target;
            annotation = clazz.getAnnotation(TTC.class);
        } else {
            annotation = target.getClass().getAnnotation(TTC.class);
        }
        if (annotation != null) return annotation.value();
        return "";
    }
    /**
     * Only Function instances are probed, with a request whose reply is expected to be a
     * SparseArray. A null reply, a missing or false entry under -99999978, or any exception,
     * including a ClassCastException from an unexpected reply, all give false.
     */
    public static boolean supportsFunctionQuery(Object targetObj) {
        if (targetObj == null) return false;
        boolean flag2 = false;
        if (targetObj instanceof Function) {
            flag2 = false;
            try {
                // 构造查询参数
                SparseArray<Object> queryParams = new SparseArray<>();
                queryParams.put(-99999987, -99999986);
                queryParams.put(-99999985, SparseArray.class);
                // 执行查询
                @SuppressWarnings("unchecked")
                SparseArray<Object> response = (SparseArray<Object>) ((Function<SparseArray<Object>, Object>) targetObj).apply(queryParams);
                // 判断支持状态
                if (response != null) {
                    Boolean support = (Boolean) response.get(-99999978);
                    flag2 = support != null && support;
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return flag2;
    }
    /**
     * In function mode the object to register is fetched with code -8999924 and its type string
     * with -8999923, and both go to dispatchByType together with the function. In annotation mode
     * the host object is dispatched with its TTC value. Any Throwable is logged with the object
     * and message instead of being rethrown.
     */
    public static void registerLogger(Object iTTBase) {
        SparseArray<Object> params;
        try {
            // 优先尝试函数式接口方案
            if (supportsFunctionQuery(iTTBase)) {
                Function<SparseArray<Object>, Object> mySpFunction = (Function<SparseArray<Object>, Object>) iTTBase;
                // 创建参数容器
                params = new SparseArray<>();
                params.put(-99999987, -8999924);
                params.put(-99999985, Object.class);
                Object log = mySpFunction.apply(params);
                // A null reply registers nothing, and the type query is never sent.
                if (log != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, -8999923);
                    sparseArray.put(-99999985, String.class);
                    String letevel = (String) mySpFunction.apply(sparseArray);
                    dispatchByType(mySpFunction, log, letevel, true);
                }
            } else {
                // 处理传统注解方案
                if (iTTBase != null) {
                    String annotationValue = getAnnotationValue(iTTBase);
                    dispatchByType(null, iTTBase, annotationValue, false);
                }
            }
        } catch (Throwable e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 73),Decoder.decode(new byte[]{}, 46) + iTTBase + Decoder.decode(new byte[]{}, 49) + e.getMessage());
        }
    }
    // ==================== 预定义私有方法 ====================
    /**
     * 扫描并注册TTM方法（支持函数式和注解式）
     */
    private static void scanMethods(Function<SparseArray<Object>, Object> func, Object iTTBase, boolean isSparseArray) {
        // When logging is disabled, no registry is built and cachedTarget keeps its previous
        // value.
        if (!LogUtils.isEnabled()){
            return;
        }
        MethodRegistry methodRegistry = new ReportBridge();
        // The registry is visible through cachedTarget from here, while it is still empty and has
        // no target.
        ReportBridge.cachedTarget = methodRegistry;

        // 使用反射获取所有声明的方法（包括私有的）
        Method[] methods = iTTBase.getClass().getDeclaredMethods();
        // Only methods declared directly on the class are scanned, so inherited ones are skipped.
        // A throw for any method ends the loop, but setTarget still runs with whatever was
        // registered so far.
        try {
            // 逐个处理每个方法
            for (Method method : methods) {
                // 根据类型选择不同的方法映射策略
                if (isSparseArray) {
                    SparseArray<Object> param;
                    param = new SparseArray<>();
                    // The method is passed under -8999925 and the function replies with an Integer
                    // id; null leaves the method unregistered.
                    param.put(-99999987, -8999909);
                    param.put(-99999985, Integer.class);
                    param.put(-8999925, method);
                    Integer flag = (Integer) func.apply(param);
                    // 通过函数式接口获取方法ID
                    if (flag != null) {
                        // setAccessible lets later reflective calls reach private declared
                        // methods.
                        method.setAccessible(true);
                        methodRegistry.registerMethod(flag, method);
                    }
                } else {
                    // 使用注解获取方法ID
                    TTM ttm = method.getAnnotation(TTM.class);
                    if (ttm != null) {
                        method.setAccessible(true);
                        // Annotation mode uses TTM.value() as the id, and methods without TTM are
                        // skipped.
                        methodRegistry.registerMethod(ttm.value(), method);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        methodRegistry.setTarget(iTTBase);

    }

    /**
     * One type string triggers method scanning and another attaches a log listener; any other
     * value does neither, but the completion message is still logged.
     */
    private static void dispatchByType(Function<SparseArray<Object>, Object> mySpFunction, Object iTTBase, String typeValue,boolean isSparseArray) {
        if (iTTBase == null) return;
        if (typeValue.equals(Decoder.decode(new byte[]{}, 196))) {
            scanMethods(mySpFunction, iTTBase, isSparseArray);
        } else if (typeValue.equals(Decoder.decode(new byte[]{}, 52))) {
            attachLogListener(mySpFunction, iTTBase, isSparseArray);
        }
        LogUtils.log(StringDecoder.decode(new byte[]{}, 78),StringDecoder.decode(new byte[]{}, 211) + iTTBase + Decoder.decode(new byte[]{}, 27));
    }

    /**
     * 绑定日志监听器（兼容日志系统）
     */
    private static void attachLogListener(Function<SparseArray<Object>, Object> func,  Object iTTBase,boolean isSparseArray) {
        // In function mode the wrapper holds the function. In annotation mode the object must
        // implement TTILog, otherwise nothing is added.
        try {
            if (isSparseArray) {
                FunctionLogger functionLogger = new FunctionLogger(func);
                LogAdapter.addCallback(functionLogger, true);
            }else {
                if (iTTBase instanceof TTILog) {
                    FunctionLogger functionLogger = new FunctionLogger(iTTBase);
                    LogAdapter.addCallback(functionLogger, true);
                }
            }
        } catch (Throwable err) {
            LogUtils.printStackTrace(err);
        }
    }
    // ==================== 核心业务方法 ====================
    public static MethodRegistry getCurrentLogger(String logLevel) {
        // A null logLevel throws NullPointerException; any string other than the one constant
        // returns null.
        if (logLevel.equals(StringDecoder.decode(new byte[]{}, 135))) {
            return ReportBridge.cachedTarget;
        }
        return null;
    }

    public interface LogCallback {
        void error2(String tag, String data);
        void info2(String tag, String data);
        void warn2(String tag, String data);
        void debug2(String tag, String data);
        void error2(String tag, String data, Throwable e);
        void flush2();
        void verbose2(String tag, String data);
        void warn2(String tag, String data, Throwable e);
        void error2(String tag, Throwable data);
    }

    /**
     * Each constructor sets only one of the two targets, and every callback checks both, so only
     * that target receives the call.
     */
    public static class FunctionLogger implements LogCallback {

        public Function<SparseArray<Object>, Object> mySpFunction;

        public Object iTTBase;

        public FunctionLogger(Function<SparseArray<Object>, Object> mySpFunction) {
            this.mySpFunction = mySpFunction;
        }

        /**
         * The object must be a TTILog, because every callback casts iTTBase to that type.
         */
        public FunctionLogger(Object iTTBase) {
            this.iTTBase = iTTBase;
        }

        /**
         * Function-mode level codes: verbose -8999900, debug -8999901, info -8999902, warn
         * -8999903, error -8999905. The throwable overloads reuse the code of their level.
         */
        @Override
        public void error2(String tag, String msg) {
            if (mySpFunction != null) {
                logWithLevel( -8999905,  tag,  msg, null);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).e(tag, msg);
            }
        }

        @Override
        public void info2(String tag, String msg) {
            if (mySpFunction != null) {
                logWithLevel( -8999902,  tag,  msg, null);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).i(tag, msg);
            }
        }

        @Override
        public void warn2(String tag, String msg) {
            if (mySpFunction != null) {
                logWithLevel( -8999903,  tag,  msg, null);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).w(tag, msg);
            }
        }

        @Override
        public void debug2(String tag, String msg) {
            if (mySpFunction != null) {
                logWithLevel( -8999901,  tag,  msg, null);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).d(tag, msg);
            }
        }

        @Override
        public void error2(String tag, String msg, Throwable throwable) {
            if (mySpFunction != null) {
                logWithLevel( -8999905,  tag,  msg, throwable);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).e(tag, msg, throwable);
            }
        }

        /**
         * Passes code -8999907, the two request keys and Void.class to
         * TextHelper.putSparseEntries, and adds no tag, message or throwable entries itself.
         */
        @Override
        public void flush2() {
            if (mySpFunction != null) {
                SparseArray<Object> param;
                param = new SparseArray<>();
                TextHelper.putSparseEntries(-8999907, param, -99999987, -99999985, Void.class);
                mySpFunction.apply(param);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).flush();
            }
        }

        @Override
        public void verbose2(String tag, String msg) {
            if (mySpFunction != null) {
                logWithLevel( -8999900,  tag,  msg, null);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).v(tag, msg);
            }
        }

        @Override
        public void warn2(String tag, String msg, Throwable throwable) {
            if (mySpFunction != null) {
                logWithLevel( -8999903,  tag,  msg, throwable);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).w(tag, msg, throwable);
            }
        }

        @Override
        public void error2(String tag, Throwable throwable) {
            // Sends a null message under -8999921 next to the throwable.
            if (mySpFunction != null) {
                logWithLevel( -8999905,  tag,  null, throwable);
            }
            if (iTTBase != null) {
                ((TTILog)iTTBase).e(tag, throwable);
            }

        }

        /**
         * Builds a fresh request for each call and ignores the function's reply. SparseArray.put
         * stores null tag, message or throwable values as entries rather than omitting them.
         */
        private void logWithLevel(int levelCode, String tag, String msg, Throwable throwable) {
            SparseArray<Object> param;
            param = new SparseArray<>();
            TextHelper.putSparseEntries(levelCode, param, -99999987, -99999985, Void.class);
            param.put(-8999920, tag);
            param.put(-8999921, msg);
            param.put(-8999922, throwable);
            mySpFunction.apply(param);
        }
    }
}
