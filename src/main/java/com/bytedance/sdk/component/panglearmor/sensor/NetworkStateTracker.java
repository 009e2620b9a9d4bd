/*
 * Classifies the active network as none, Wi-Fi, mobile or both using ConnectivityManager and
 * reports the SIM state from TelephonyManager. It also turns hourly count records held by
 * CountStore into fixed-length arrays indexed by hours back. The array length, hourWindow, comes
 * from SensorConfig's window converted to whole hours and clamped to 1..168 by setHourWindow in
 * the constructor. refreshNetworkType stores each detection result in lastNetworkType.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import encoded.strings.runtime.text.decode.OpenOptions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.stringcodec.text.support.StringDecoder;
import com.bytedance.sdk.component.panglearmor.ArmorContext;

import java.lang.reflect.Method;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 网络状态追踪器
 * 负责网络类型检测和调用频率统计
 * 单例模式，提供全局唯一实例
 */
public class NetworkStateTracker {
    
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built tracker.
     */
    private static volatile NetworkStateTracker instance;
    private ConnectivityManager connectivityManager = null;
    private volatile int lastNetworkType = -1; // -1=未检测, 1=WiFi, 2=移动数据, 3=同时使用, 0=无网络
    private volatile int hourWindow; // 配置的小时窗口大小
    private TelephonyManager telephonyManager = null;

    /**
     * Without a context both managers stay null; detectNetworkType then reports 0 and getSimState
     * reports -1.
     */
    public NetworkStateTracker() {
        final Context context = ArmorContext.getContext();
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 186));
            telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 82));
        }
        
        // 从SensorConfig初始化时间窗口大小
        int windowHours = (int)(SensorConfig.getInstance().getWindowMs() / 1000 / 60 / 60);
        // The division truncates, e.g. a 90-minute window gives 1 and a 30-minute window gives 0,
        // which setHourWindow raises to 1.
        setHourWindow(windowHours);
    }
 
    /**
     * 获取单例实例
     * @return NetworkStateTracker实例
     */
    public static NetworkStateTracker getInstance() {
        if (instance == null) {
            synchronized (NetworkStateTracker.class) {
                if (instance == null) {
                    instance = new NetworkStateTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 检测网络类型
     *
     * @return 1=WiFi, 2=移动数据, 3=同时使用, 0=无网络
     */
    private int detectNetworkType() {
        // Any missing piece (active network info, network or capabilities) or any exception yields
        // 0. Transports 0 and 1 are the NetworkCapabilities cellular and Wi-Fi constants.
        try {

            NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (activeNetwork == null || !activeNetwork.isAvailable()) {
                return 0;
            } else {
                Network currentNetwork = connectivityManager.getActiveNetwork();
                if (currentNetwork == null) {
                    return 0;
                } else {
                    NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(currentNetwork);
                    if (caps == null) {
                        return 0;
                    } else {
                        boolean isMobile = caps.hasTransport(0);
                        boolean isWifi = caps.hasTransport(1);
                        // Both is reported when Wi-Fi is a transport of the active network and the
                        // reflective check says mobile data is enabled; cellular need not be a
                        // transport of that network for 3.
                        if (isMobileDataActive(connectivityManager) && isWifi) {
                            return 3; // 同时使用
                        } else if (isWifi) {
                            return 1;
                        } else {
                            return isMobile ? 2 : 0;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取SIM卡状态
     * @return TelephonyManager.getSimState()的值，不可用时返回-1
     */
    public int getSimState(){
        return telephonyManager!=null?telephonyManager.getSimState():-1;
    }

    // 获取小时级别的数据
    @NonNull
    public int[] getHourlyCounts() {
        // Slot i holds the count of the record whose hour is i hours before the current clock
        // hour; e.g. at epoch hour 1000 a record from hour 998 lands in slot 2. Hours with no
        // record stay 0.
        int[] hourlyCounts = new int[hourWindow];

        LinkedList<JSONObject> records = CountStore.getInstance().getRecords(StringDecoder.decode(new byte[]{}, 69));
        if (records != null) {
            if (records.size() > 0) {
                // 当前小时数
                long currentHour = System.currentTimeMillis() / 1000 / 60 / 60;
                // 遍历所有xx访问记录（按小时）
                for (JSONObject record : records) {
                    // 获取每条记录的timestamp
                    long timestamp = record.optLong(StringDecoder.decode(new byte[]{}, 81), 0L);
                    // 获取该条记录中的访问次数
                    int count = record.optInt(StringDecoder.decode(new byte[]{}, 189), 0);

                    // 将时间戳转换为小时
                    long timeStampHour = timestamp / 1000 / 60 / 60;
                    // 根据当前小时数，计算当前记录对应的下标
                    int index = (int) (currentHour - timeStampHour);

                    // 如果下标有效，则将访问次数存入小时级别数组中
                    if (index >= 0 && index < hourWindow) {
                        // Future-dated records give a negative index and records older than the
                        // window give an index of at least hourWindow; both are skipped. If two
                        // records share an hour, the later one in the list wins.
                        hourlyCounts[index] = count;
                    }
                }
            }
        }
        return hourlyCounts;
    }

    /**
     * 刷新网络类型检测
     */
    public int refreshNetworkType() {
        // Each call repeats the full detection rather than reusing lastNetworkType.
        int newType = detectNetworkType();
        lastNetworkType = newType;
        return newType;
    }

    /** @noinspection DuplicatedCode*/
    @NonNull
    public int[] getRecentCounts() {
        // Same mapping as getHourlyCounts, except that slot 0 is the hour of the last record in
        // the list, not the current clock hour. The array therefore stays anchored to the newest
        // data even after hours with no records.
        int[] recentCounts = new int[hourWindow];

        // 从存储获取xx访问记录（按小时）
        LinkedList<JSONObject> records = CountStore.getInstance().getRecords(OpenOptions.decode(new byte[]{}, 27));

        if (records != null) {
            if (records.size() > 0) {
                // 当前小时数，基于最后一条记录的时间
                int currentHour = (int) (records.getLast().optLong(StringDecoder.decode(new byte[]{}, 219), 0L) / 1000 / 60 / 60);
                // 遍历所有xx访问记录（按小时）
                for (JSONObject record : records) {
                    // 获取每条记录的timestamp
                    long timestamp = record.optLong(OpenOptions.decode(new byte[]{}, 94), 0L);
                    // 获取该条记录中的访问次数
                    int count = record.optInt(StringDecoder.decode(new byte[]{}, 221), 0);
                    // 将时间戳转换为小时
                    long timeStampHour = timestamp / 1000 / 60 / 60;
                    // 根据当前小时数，计算当前记录对应的下标
                    int index = (int) (currentHour - timeStampHour);
                    // 如果下标有效，则将访问次数存入hour级别数组中
                    if (index >= 0 && index < hourWindow) {
                        recentCounts[index] = count;
                    }
                }
            }
        }
        return recentCounts;
    }

    /**
     * 检查移动数据是否开启
     * @param connectivityManager ConnectivityManager
     * @return true=开启, false=关闭
     */
    private static boolean isMobileDataActive(ConnectivityManager connectivityManager) {
        // Looks up a no-argument method declared on ConnectivityManager by name and invokes it
        // reflectively. Any failure, including a missing method, refused access or a null result
        // on unboxing, returns false.
        try {
            Method getDataEnable = ConnectivityManager.class.getDeclaredMethod(OpenOptions.decode(new byte[]{}, 153));
            getDataEnable.setAccessible(true);
            return (boolean) getDataEnable.invoke(connectivityManager);
        } catch (Exception e) {
            return false; // 默认认为移动数据未开启
        }
    }


    /**
     * 设置时间窗口大小
     * @param hours 窗口大小（小时）
     */
    public void setHourWindow(int hours) {
        // Clamps to 1..168, e.g. 0 becomes 1, 200 becomes 168 and 24 stays 24. The field is
        // volatile, so later array builds see the new size.
        if (hours <= 0) {
            this.hourWindow = 1; // 最小1小时
        } else if (hours > 168) { // 最大7天 = 168小时
            this.hourWindow = 168; // 最大7天
        } else {
            this.hourWindow = hours;
        }
    }

}
