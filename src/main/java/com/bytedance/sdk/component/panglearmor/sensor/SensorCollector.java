/*
 * Collects one accelerometer reading and one magnetometer reading, turns them into an averaged
 * azimuth, pitch and roll, and passes a JSON summary to a single callback. start registers this
 * object as a listener. onSensorChanged stores the first sample of each sensor and, on the next
 * event, calls flushSamples, which unregisters and builds the result in a MonitoredThread task.
 * That task stores the orientation through upload into CountStore, then adds hour and angle
 * histograms from CountStore records plus NetworkStateTracker counts. running and uploading are
 * shared between the sensor callback, start and the worker, and the task resets running when it
 * finishes.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import textguard.runtime.strings.decode.impl.Decoder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.codeguard.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.panglearmor.ArmorContext;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ContextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector implements SensorEventListener {
    private static volatile SensorCollector instance;

    /**
     * Bit flags that start ORs into errorFlags, one bit per failure cause, so several can be set
     * at once; for example, both sensors missing gives 0x12.
     */
    private final int errNone = 0x00000000;
    private final int errNoManager = 0x00000001;
    private final int errAccelMissing = 0x00000002;
    private final int errMagMissing = 0x00000010;
    private final int errRegisterFailed = 0x00000020;

    /**
     * Counts events since the last unregister; flushSamples gives up once more than three events
     * have arrived without a complete pair. unregisterListeners replaces the counter instead of
     * resetting it.
     */
    private volatile AtomicInteger eventCount = new AtomicInteger(0);
    private volatile boolean running = false;
    private volatile boolean uploading = false;
    private volatile Callback2 callback;
    /**
     * Written only by upload, which runs in the worker task.
     */
    private long lastUploadTime = 0;
    private volatile int errorFlags = errNone;

    // 加速度值
    private final List<Float> accelXValues = new ArrayList<>(1);
    private final List<Float> accelYValues = new ArrayList<>(1);
    private final List<Float> accelZValues = new ArrayList<>(1);

    // 磁场值
    private final List<Float> magXValues = new ArrayList<>(1);
    private final List<Float> magYValues = new ArrayList<>(1);
    private final List<Float> magZValues = new ArrayList<>(1);

    /**
     * Looked up once in the constructor and null when the device has no such sensor, which makes
     * start fail with the matching error bit.
     */
    private Sensor accelSensor = null;
    private Sensor magSensor = null;


    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    private SensorCollector() {
        // Exceptions from the sensor lookup are swallowed, which leaves both sensor fields null.
        SensorManager sm = (SensorManager) ArmorContext.getContext().getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, 118));
        if (sm != null) {
            try {
                accelSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } catch (Exception e) {
                // ignore
            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Counted before the type switch, so events from either sensor count toward the give-up
        // threshold.
        eventCount.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Only one sample per sensor is kept, and a second reading from the same sensor
                // triggers a flush attempt instead of being stored. For example, accel then accel:
                // the second event calls flushSamples, which returns early because there is no
                // magnetic sample yet.
                if (accelXValues.size() <= 0) {
                    accelXValues.add(event.values[0]);
                    accelYValues.add(event.values[1]);
                    accelZValues.add(event.values[2]);
                    break;
                }
                flushSamples();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (magXValues.size() <= 0) {
                    magXValues.add(event.values[0]);
                    magYValues.add(event.values[1]);
                    magZValues.add(event.values[2]);
                    break;
                }
                flushSamples();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}


    private void unregisterListeners() {
        // Swapping in a new AtomicInteger zeroes the count for the next start.
        eventCount = new AtomicInteger(0);
        SensorManager sm = (SensorManager) ArmorContext.getContext().getApplicationContext().getSystemService(Decoder.decode(new byte[]{}, 146));
        if (sm != null) {
            if (accelSensor != null) {
                sm.unregisterListener(this, accelSensor);
            }
            if (magSensor != null) {
                sm.unregisterListener(this, magSensor);
            }
        }
    }

    private void clearSamples() {
        accelXValues.clear();
        accelYValues.clear();
        accelZValues.clear();
        magXValues.clear();
        magYValues.clear();
        magZValues.clear();
    }

    /**
     * Synchronized so that sensor events and start see one consistent uploading flag.
     */
    private synchronized void flushSamples() {
        // Exits early when a task is already running or either sensor still lacks a sample. After
        // more than three such events it stops listening, drops the samples and reports null. The
        // null report is skipped while an upload is in progress, so that run reports only the
        // task's own result.
        if (uploading || accelXValues.size() <= 0 || magXValues.size() <= 0) {
            if (eventCount.get() > 3) {
                unregisterListeners();
                clearSamples();
                running = false;
                if (!uploading && callback != null) {
                    callback.onResult(null);
                }
            }
            return;
        }

        // Set before unregistering so that events still in flight take the early-exit path.
        uploading = true;

        // 取消注册事件，避免重复触发
        unregisterListeners();

        // The worker reads the sample lists and clears them only after the callback has run.
        MonitoredThread.execute(new NamedTask(Decoder.decode(new byte[]{}, 237)) {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    // 计算算术平均角度（单位：度）
                    float[] azimuthPitchRoll = SensorMath.computeAverageOrientation(
                            accelXValues, accelYValues, accelZValues,
                            magXValues, magYValues, magZValues
                    );
                    upload(azimuthPitchRoll);
                    long ts = System.currentTimeMillis();
                    long binAzDeg = SensorConfig.getInstance().getReportIntervalSec();
                    long binPitchDeg = SensorConfig.getInstance().getMaxAgeSec();
                    // Integer division down to whole hours; for example, the default of 43200000
                    // ms gives 12. Anything under one hour gives 0, which is raised to 1 so
                    // hourlyCounts gets a non-empty array.
                    int windowHours = (int) (SensorConfig.getInstance().getWindowMs() / 1000 / 60/ 60);
                    if (windowHours <= 0) {
                        windowHours = 1;
                    }

                    // 设置结果参数
                    result.put(StringDecoder.decode(new byte[]{}, 34), binAzDeg);
                    result.put(Decoder.decode(new byte[]{}, 73), binPitchDeg);
                    // 计数与直方图

                    LinkedList<JSONObject> records = CountStore.getInstance().getRecordsSince(0);
                    result.put(StringDecoder.decode(new byte[]{}, 107), Arrays.toString(SensorMath.hourlyCounts(records, windowHours)));
                    NetworkStateTracker.getInstance().setHourWindow(windowHours);
                    result.put(StringDecoder.decode(new byte[]{}, 222), Arrays.toString(NetworkStateTracker.getInstance().getHourlyCounts()));
                    result.put(Decoder.decode(new byte[]{}, 24), Arrays.toString(NetworkStateTracker.getInstance().getRecentCounts()));
                    result.put(StringDecoder.decode(new byte[]{}, 14), NetworkStateTracker.getInstance().refreshNetworkType());
                    result.put(StringDecoder.decode(new byte[]{}, 169), NetworkStateTracker.getInstance().getSimState());

                    // 全部记录的直方图
                    int[][] nowHist = SensorMath.buildHistograms(records, binAzDeg, binPitchDeg);
                    result.put(StringDecoder.decode(new byte[]{}, 200), Arrays.toString(nowHist[0]));
                    result.put(Decoder.decode(new byte[]{}, 231), Arrays.toString(nowHist[1]));
                    result.put(StringDecoder.decode(new byte[]{}, 43), Arrays.toString(nowHist[2]));
                    // 近3小时的直方图数据
                    List<JSONObject> last3Records = CountStore.getInstance().getRecordsSince(1000L * 60 * 60 * 3);
                    int[][] last3Hist = SensorMath.buildHistograms(last3Records, binAzDeg, binPitchDeg);
                    result.put(StringDecoder.decode(new byte[]{}, 72), Arrays.toString(last3Hist[0]));
                    result.put(Decoder.decode(new byte[]{}, 8), Arrays.toString(last3Hist[1]));
                    result.put(Decoder.decode(new byte[]{}, 141), Arrays.toString(last3Hist[2]));

                    // 近6小时的直方图数据
                    List<JSONObject> last6Records = CountStore.getInstance().getRecordsSince(1000L * 60 * 60 * 6);
                    int[][] last6Hist = SensorMath.buildHistograms(last6Records, binAzDeg, binPitchDeg);
                    result.put(StringDecoder.decode(new byte[]{}, 125), Arrays.toString(last6Hist[0]));
                    result.put(StringDecoder.decode(new byte[]{}, 163), Arrays.toString(last6Hist[1]));
                    result.put(StringDecoder.decode(new byte[]{}, 10), Arrays.toString(last6Hist[2]));
                    result.put(Decoder.decode(new byte[]{}, 178), Arrays.toString(azimuthPitchRoll));
                    result.put(StringDecoder.decode(new byte[]{}, 209), ts);
                } catch (Exception e) {
                    result = null;
                }
                if (callback != null) {
                    callback.onResult(result);
                }
                // running is cleared only after the callback, so isRunning stays true while the
                // result is being delivered.
                clearSamples();
                running = false;
            }
        });
    }



    /**
     * 判断是否正在采集
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 获取最后一次保存方向数据的时间
     */
    public long getLastUploadTime() {
        return lastUploadTime;
    }

    /**
     * 启动传感器采集
     */
    public synchronized boolean start() {
        // Cleared on every call, including the early return when collection is already running.
        errorFlags = errNone;
        if (running) {
            return false;
        }
        // Missing sensors set their bits and leave running false without touching the
        // SensorManager.
        if (accelSensor == null || magSensor == null) {
            errorFlags |= accelSensor != null ? errNone : errAccelMissing;
            errorFlags |= magSensor != null ? errNone : errMagMissing;
        } else {
            running = false;
            SensorManager sm = (SensorManager) ArmorContext.getContext().getApplicationContext().getSystemService(Decoder.decode(new byte[]{}, 176));
            if (sm != null) {
                try {
                    boolean accelOK = sm.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME);
                    boolean magOK = sm.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_GAME);
                    // Both registrations must succeed; if either fails, the listeners are removed
                    // so that a half-registered collector does not keep receiving events.
                    if (accelOK && magOK) {
                        running = true;
                        // Resetting uploading here re-arms flushSamples for the new run.
                        uploading = false;
                    } else {
                        errorFlags |= errRegisterFailed;
                        unregisterListeners();
                        clearSamples();
                    }
                } catch (Exception e) {
                    // running stays false, so start reports failure.
                    errorFlags |= errRegisterFailed;
                }
            } else {
                errorFlags |= errNoManager;
            }
        }
        return running;
    }

    /**
     * Double-checked lazy singleton; the volatile field makes the published instance visible to
     * other threads.
     */
    public static SensorCollector getInstance() {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector();
                }
            }
        }
        return instance;
    }

    /**
     * 回调接口，采集失败时参数为null
     */
    public interface Callback2 {
        void onResult(JSONObject result);
    }



    /**
     * Stores the averaged angles with the current time as one CountStore record, then calls
     * getRecords with the app context.
     */
    private void upload(float[] result) {
        lastUploadTime = System.currentTimeMillis();
        try {
            JSONObject result1 = new JSONObject();
            result1.put(Decoder.decode(new byte[]{}, 134), getLastUploadTime());
            result1.put(StringDecoder.decode(new byte[]{}, 90), new JSONArray(result));
            CountStore.getInstance().addRecord(result1, StringDecoder.decode(new byte[]{}, 175));
            CountStore.getInstance().getRecords(ContextUtils.fromContext(ArmorContext.getContext()));
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked; inside the worker task it is caught and
            // turned into a null result.
            throw new RuntimeException(e);
        }
    }

}
