/*
 * Static entry point for registering and unregistering SensorEventListeners on linear
 * acceleration, accelerometer, magnetic field and gyroscope sensors, plus a vibration helper. Each
 * register method applies the same gate: ignore null arguments, then return silently unless the
 * BaseStrategy given to setPolicy is present, enabled and not restricted, then register through
 * one cached SensorManager using the delay from normalizeDelay. Failures are caught and logged
 * through AdLogger rather than thrown. setPolicy must run before any registration, since with no
 * policy nothing is registered.
 */
package com.bytedance.sdk.openadsdk.device;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.stringcodec.runtime.impl.TextDecoder;

/**
 * 手机传感器信息获取工具类
 */
public class SensorHelper {
    /**
     * Filled lazily by getSensorManager and kept for the life of the process.
     */
    private static SensorManager sensorManager = null;

    /**
     * Three-element buffers fit x, y and z, and the nine-element array fits a 3x3 matrix; the
     * references are final but the contents are mutable and shared by every caller.
     */
    public static final float[] accelValues = new float[3];
    public static final float[] magnetValues = new float[3];
    public static final float[] rotationMatrix = new float[9];
    public static final float[] orientationValues = new float[3];


    /**
     * 注册线性加速度传感器监听
     *
     * <p>线性加速度不包含重力分量</p>
     *
     * @param context 上下文
     * @param listener 传感器事件监听器
     * @param sensorDelay 传感器采集频率（SensorManager.SENSOR_DELAY_*）
     */
    public static void registerLinearAcceleration(Context context, SensorEventListener listener, int sensorDelay) {
        // Null arguments are ignored without logging.
        if (listener == null || context == null) { return; }

        try {
            // With no policy, or one that is not enabled, nothing is registered.
            if (isDisabled()) { return; }

            if (policy != null && policy.isRestricted()) { return; }

            SensorManager sm = getSensorManager(context);
            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            sm.registerListener(listener, sensor, normalizeDelay(sensorDelay));
        } catch (Throwable throwable) {
            AdLogger.logException(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 71), throwable);
        }
    }

    /**
     * 注册运动传感器（加速度 + 磁场）
     *
     * @param context 上下文
     * @param listener 传感器事件监听器
     * @param sensorDelay 传感器采集频率（SensorManager.SENSOR_DELAY_*）
     */
    public static void registerMotionSensors(Context context, SensorEventListener listener, int sensorDelay) {
        if (listener == null || context == null) { return; }

        try {
            if (isDisabled()) { return; }

            if (policy != null && policy.isRestricted()) { return; }

            SensorManager sm = getSensorManager(context);
            Sensor s1 = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速度
            // The same listener is registered for both sensors, so its onSensorChanged receives
            // both types and must tell them apart by event.sensor.
            sm.registerListener(listener, s1, normalizeDelay(sensorDelay));
            Sensor s2 = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);//磁场
            sm.registerListener(listener, s2, normalizeDelay(sensorDelay));
        } catch (Throwable e) {
            AdLogger.logException(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 22), e);
        }
    }

    /**
     * 注册陀螺仪监听
     *
     * @param context 上下文
     * @param listener 传感器事件监听器
     * @param sensorDelay 传感器采集频率（SensorManager.SENSOR_DELAY_*）
     */
    public static void registerGyroscope(Context context, SensorEventListener listener, int sensorDelay) {
        if (listener == null || context == null) { return; }

        try {
            if (isDisabled()) { return; }

            if (policy != null && policy.isRestricted()) { return; }

            SensorManager sm = getSensorManager(context);
            // 1. 获取陀螺仪（gyroscope）传感器
            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            // 2. 注册监听
            sm.registerListener(listener, sensor, normalizeDelay(sensorDelay));
        } catch (Throwable throwable) {
            AdLogger.logException(TextDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 182), throwable);
        }
    }

    /**
     * 设置策略
     */
    public static void setPolicy(BaseStrategy _policy) {
        // Static, so it affects every later registration; passing null disables all of them.
        policy = _policy;
    }

    public static BaseStrategy policy;
    private static SensorManager getSensorManager(Context context) {
        // Double-checked lazy initialization; only the context from the first call is used to get
        // the service.
        if(sensorManager == null) {
            synchronized (SensorHelper.class) {
                if(sensorManager == null) {
                    sensorManager = (SensorManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 151));
                }
            }
        }
        return sensorManager;
    }

    /**
     * 检查当前组件是否被禁用，使用策略判断
     *
     * @return boolean true-禁用, false-启用
     */
    private static boolean isDisabled() {
        return policy == null || !policy.isEnabled();
    }

    /**
     * 注册加速度传感器监听
     *
     * @param context 上下文
     * @param listener 传感器事件监听器
     * @param sensorDelay 传感器采集频率（SensorManager.SENSOR_DELAY_*）
     */
    public static void registerAccelerometer(Context context, SensorEventListener listener, int sensorDelay) {
        if (listener == null || context == null) { return; }

        try {
            if (isDisabled()) { return; }

            if (policy != null && policy.isRestricted()) { return; }

            SensorManager sm = getSensorManager(context);
            // 1. 获取加速度（TYPE_ACCELEROMETER）传感器
            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // 2. 注册监听
            sm.registerListener(listener, sensor, normalizeDelay(sensorDelay));
        } catch (Throwable throwable) {
            AdLogger.logException(TextDecoder.decode(new byte[]{}, 112), TextDecoder.decode(new byte[]{}, 226), throwable);
        }
    }

    /**
     * 注销传感器监听
     *
     * @param context 上下文
     * @param listener 之前注册时的监听器
     */
    public static void unregisterListener2(Context context, SensorEventListener listener) {
        // Not gated by the policy, so listeners can still be removed after the policy is disabled.
        if (listener == null || context == null) { return; }

        try {
            SensorManager sm = getSensorManager(context);
            // unregisterListener(listener) detaches the listener from every sensor it was
            // registered for.
            sm.unregisterListener(listener);
        } catch (Throwable throwable) {
            AdLogger.logException(TextDecoder.decode(new byte[]{}, 95), TextDecoder.decode(new byte[]{}, 246), throwable);
        }
    }

    /**
     * 触发设备震动
     *
     * @param context 上下文
     * @param milliseconds 震动时长（毫秒）
     */
    public static void vibrate2(Context context, long milliseconds) {
        // Unlike the register methods there is no try/catch, so exceptions from getSystemService
        // or vibrate reach the caller; vibrate needs the VIBRATE permission.
        if (context == null) { return; }

        Vibrator v = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, 110));
        v.vibrate(milliseconds);
    }

    private static int normalizeDelay(int sensorDelay) {
        // Only the four SENSOR_DELAY constants pass through; anything else, e.g. 5 or -1, becomes
        // SENSOR_DELAY_UI.
        if (sensorDelay == SensorManager.SENSOR_DELAY_FASTEST || sensorDelay == SensorManager.SENSOR_DELAY_GAME || sensorDelay == SensorManager.SENSOR_DELAY_UI || sensorDelay == SensorManager.SENSOR_DELAY_NORMAL) {
            return sensorDelay;
        }
        return SensorManager.SENSOR_DELAY_UI;
    }
}
