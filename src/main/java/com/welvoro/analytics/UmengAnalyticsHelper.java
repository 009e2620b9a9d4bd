/*
 * Sends analytics events to the Umeng SDK, each enriched with device fields and timing values.
 * initAnalytics runs once, configures Umeng from manifest metadata and the channel, records the
 * start time and registers a crash client by reflection. The track methods build a parameter map
 * through buildEventParams and pass it to reportEvent, which merges common device fields and sends
 * it only when AdManager has a context. reportErrorEvent takes a separate path through
 * ServiceLocator.
 */
package com.welvoro.analytics;

import app.net.core.ServiceLocator;
import ad.util.log.AppLog;
import app.ads.manager.AdManager;
import app.ads.manager.Reporter;
import app.crash.CrashReportClient;
import app.text.codec.string.impl.Decoder;
import app.text.format.string.impl.StringAppender;
import com.strings.codec.runtime.StringDecoder;
import com.welvoro.device.DeviceUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 友盟统计帮助类
 */
public class UmengAnalyticsHelper {

    public static final String defaultTag = StringDecoder.decode(new byte[0], 172);
    private static String currentPageName = "";
    /**
     * Set by initAnalytics; until then it stays 0, so elapsed times are measured from the epoch.
     */
    private static long startTime = 0;
    /**
     * Makes initAnalytics run once; later calls return at once without touching Umeng again.
     */
    private static boolean initialized = false;

    /**
     * 初始化统计组件
     */
    public static void initAnalytics(Context context) {
        if (initialized) return;
        initialized = true;
        startTime = System.currentTimeMillis();
        UMGameAgent.init(context);
        // The app key and secret come from manifest metadata, not from code.
        String key = ad.util.log.DeviceUtils.getMetaData(context, Decoder.decode(new byte[0], 123));
        String secret = ad.util.log.DeviceUtils.getMetaData(context, Decoder.decode(new byte[0], 153));
        String channnel = DeviceUtils.getChannelId();
        // IMEI collection is switched off before UMConfigure.init so it is in force when the SDK
        // starts.
        UMConfigure.enableImeiCollection(false);
        AppLog.debug(StringDecoder.decode(new byte[0], 20), StringDecoder.decode(new byte[0], 235) + channnel);
        UMConfigure.init(context, key, channnel, UMConfigure.DEVICE_TYPE_PHONE, secret);
        // Umeng logging is on only when the stored int equals 1; any other value leaves it off.
        boolean debug = DeviceUtils.getStoredInt() == 1;
        AppLog.debug(Decoder.decode(new byte[0], 198), Decoder.decode(new byte[0], 132) + debug);
        UMConfigure.setLogEnabled(debug);
        UMConfigure.setProcessEvent(true);
        // Manual page mode means Umeng records pages only when the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        initCrashReporting();
    }

    /**
     * The class is looked up by name and its static method taking an ICrashClient is called with a
     * null receiver. If the class or method is absent, or the call throws, the error is logged and
     * initAnalytics still completes.
     */
    private static void initCrashReporting() {
        try {
            CrashReportClient crashReportClient = new CrashReportClient();
            Class<?> reportClass = Class.forName(Decoder.decode(new byte[0], 156));
            Method method = reportClass.getMethod(Decoder.decode(new byte[0], 51), ICrashClient.class);
            method.invoke(null, crashReportClient);
            AppLog.debug(Decoder.decode(new byte[0], 123), Decoder.decode(new byte[0], 5));
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.debug(StringDecoder.decode(new byte[0], 135), Decoder.decode(new byte[0], 219) + e);
        }
    }

    /**
     * 打点页面事件
     */
    public static void trackPageEvent(String event) {
        // Only this one event name stores the Wi-Fi SSID in currentPageName; other names leave it
        // unchanged.
        if (StringDecoder.decode(new byte[0], 200).equals(event)) {
            currentPageName = DeviceUtils.getWifiSsid();
        }
        // Passing 0 makes buildEventParams work out the duration from the Reporter start time.
        reportEvent(event, buildEventParams(event, 0));
    }

    /**
     * 打点事件，附带持续时间参数和额外参数
     */
    public static void trackEvent(String event, Map<String, Object> extras) {
        HashMap<String, Object> map = buildEventParams(event, 0);
        if (extras != null) {
            // Entries in extras replace built-in parameters that have the same key.
            map.putAll(extras);
        }
        reportEvent(event, map);
    }

    /**
     * 打点持续时间事件
     */
    public static void trackTimedEvent(String event, int seconds) {
        reportEvent(event, buildEventParams(event, seconds));
    }

    /**
     * 统一上报数据
     */
    public static void reportEvent(String event, Map<String, Object> params) {
        String tag = StringDecoder.decode(new byte[0], 235);
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[0], 101, builder, event);
        Log.i(tag, builder.append(Decoder.decode(new byte[0], 230)).append(params).toString());
        // With no context nothing is sent to Umeng, though the event is still written to the log.
        Context context = AdManager.getInstance4().getContext();
        if (context != null) {
            if (params != null) {
                // A null map sends a plain event without parameters; otherwise the common device
                // fields are added first.
                MobclickAgent.onEventObject(context, event, addCommonParams(params));
            } else {
                MobclickAgent.onEvent(context, event);
            }
        }
    }

    /**
     * 构造事件参数
     */
    private static HashMap<String, Object> buildEventParams(String event, int seconds) {
        HashMap<String, Object> params = createCommonParams(null);
        // Milliseconds since initAnalytics; for example, init at time T and a call at T+1500 gives
        // 1500.
        int setupCost = (int) (System.currentTimeMillis() - startTime);
        //避免上传小于0的数值
        if (setupCost < 0) {
            setupCost = 0;
        }
        params.put(StringDecoder.decode(new byte[0], 49), setupCost);
        // 未指定时长时，按距 Reporter 起始时间计算秒数
        if (seconds == 0) {
            // The millisecond difference is cast to int and then divided by 1000, so 25,300 ms
            // gives 25 seconds.
            seconds = (int) (System.currentTimeMillis() - Reporter.getStartTime()) / 1000;
        }
        // Durations above 40 are capped: 75 seconds is stored as 40, with a string "40" and one
        // extra marker entry. 40 or less is stored unchanged as both an int and a string under the
        // other keys.
        if (seconds > 40) {
            params.put(Decoder.decode(new byte[0], 83), 40);
            params.put(Decoder.decode(new byte[0], 246), "40");
            params.put(StringDecoder.decode(new byte[0], 222), Decoder.decode(new byte[0], 101));
        } else {
            params.put(StringDecoder.decode(new byte[0], 89), seconds);
            params.put(Decoder.decode(new byte[0], 242), seconds + "");
        }
        return params;
    }
    
    /**
     * 上传异常日志
     */
    public static void reportErrorEvent(String e) {
        Log.d(Decoder.decode(new byte[0], 235), StringDecoder.decode(new byte[0], 85) + e);
        // Without a main-thread reference the error is only logged, not reported.
        if (ServiceLocator.mainThreadRef != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[0], 166), e);
            params.put(StringDecoder.decode(new byte[0], 148), StringDecoder.decode(new byte[0], 139));
            ServiceLocator.mainThreadRef.trackCustomEvent(Decoder.decode(new byte[0], 156), params);
        }
    }

    /**
     * 封装公共参数
     */
    public static HashMap<String, Object> addCommonParams(Map<String, Object> extras) {
        // Device fields go in first and extras are copied in after them, so on a duplicate key the
        // caller's value wins. Optional ids are added only when they are not empty.
        HashMap<String, Object> result = new HashMap<>();
        result.put(StringDecoder.decode(new byte[0], 116), DeviceUtils.getMacAddress());
        if (!TextUtils.isEmpty(DeviceUtils.getAdditionalId())) {
            result.put(StringDecoder.decode(new byte[0], 122), DeviceUtils.getAdditionalId());
        }
        if (!TextUtils.isEmpty(DeviceUtils.readStoredId())) {
            result.put(StringDecoder.decode(new byte[0], 171), DeviceUtils.readStoredId());
        }
        result.put(Decoder.decode(new byte[0], 11), DeviceUtils.getNetworkOperator2());
        if (extras != null) {
            Set<String> keyset = extras.keySet();
            for (String key : keyset) {
                result.put(key, extras.get(key));
            }
        }
        return result;
    }

    /**
     * 只保留与模式匹配的字符，出错时返回原字符串
     */
    public static String retainMatchingChars(String input) {
        // Each character is tested on its own against the whole pattern and kept only if it
        // matches. Any throwable, including a null input failing at toCharArray, returns the input
        // unchanged, so null returns null.
        try {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{43, 74, 101, 18, 91, 72, 0, -101, -106, -61, -82, 107, 14, 24, 84, -97, 52, -15, 121}, 174));
            StringBuilder resultBuilder = new StringBuilder();
            for (char c : input.toCharArray()) {
                String charAsString = String.valueOf(c);
                if (pattern.matcher(charAsString).matches()) {
                    resultBuilder.append(c);
                }
            }
            return resultBuilder.toString();
        } catch (Throwable E) {
            E.printStackTrace();
            Log.d(StringDecoder.decode(new byte[0], 250), StringDecoder.decode(new byte[0], 191) + E);
            return input;
        }
    }

    /**
     * Builds the same device fields as addCommonParams but takes only String values.
     * buildEventParams calls it with null to start its map.
     */
    public static HashMap<String, Object> createCommonParams(Map<String, String> params) {
        HashMap<String, Object> ret = new HashMap<>();
        ret.put(Decoder.decode(new byte[0], 112), DeviceUtils.getMacAddress());
        if (!TextUtils.isEmpty(DeviceUtils.getAdditionalId())) {
            ret.put(StringDecoder.decode(new byte[0], 90), DeviceUtils.getAdditionalId());
        }
        if (!TextUtils.isEmpty(DeviceUtils.readStoredId())) {
            ret.put(Decoder.decode(new byte[0], 47), DeviceUtils.readStoredId());
        }
        ret.put(StringDecoder.decode(new byte[0], 214), DeviceUtils.getNetworkOperator2());
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String k : keys) {
                String s = params.get(k);
                ret.put(k, s);
            }
        }
        return ret;
    }
}
