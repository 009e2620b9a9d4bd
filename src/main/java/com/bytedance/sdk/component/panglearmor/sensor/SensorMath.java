/*
 * Static helpers that turn raw readings and stored records into numbers: orientation averaged over
 * paired readings, fixed-width angle histograms, and per-hour record counts. SensorCollector calls
 * computeAverageOrientation on its sample lists, then buildHistograms and hourlyCounts on
 * CountStore records.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import textguard.runtime.strings.decode.impl.Decoder;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.codeguard.strings.runtime.StringDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorMath {

    /**
     * @param accelXValues  加速度X值
     * @param accelYValues  加速度Y值
     * @param accelZValues  加速度Z值
     * @param magXValues  磁场X值
     * @param magYValues  磁场Y值
     * @param magZValues  磁场Z值
     * @return 平均方向数组 [azimuth平均角度（0-360°）, pitch平均角度（0-360°）, roll平均角度（0-360°）]
     */
    public static float[] computeAverageOrientation(List<Float> accelXValues,
                                                     List<Float> accelYValues,
                                                     List<Float> accelZValues,
                                                     List<Float> magXValues,
                                                     List<Float> magYValues,
                                                     List<Float> magZValues) {
        float totalAzimuth = 0;
        float totalPitch = 0;
        float totalRoll = 0;

        // Pairs readings by index and uses only as many pairs as both sensors have. A null
        // component ends the loop early, but the average below still divides by minLength.
        int minLength = Math.min(accelXValues.size(), magXValues.size());

        for (int i = 0; i < minLength; i++) {
            Float ax = accelXValues.get(i);
            Float ay = accelYValues.get(i);
            Float az = accelZValues.get(i);
            Float mx = magXValues.get(i);
            Float my = magYValues.get(i);
            Float mz = magZValues.get(i);

            if (ax == null || ay == null || az == null || mx == null || my == null || mz == null) {
                break;
            }

            float[] gravity = {ax, ay, az};
            float[] geomagnetic = {mx, my, mz};
            float[] rotationMatrix = new float[9];
            float[] orientation = new float[3];

            // No inclination matrix is needed, so null is passed; getOrientation fills orientation
            // with azimuth, pitch and roll in radians, in that order.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
            SensorManager.getOrientation(rotationMatrix, orientation);

            // Convert radians to degrees
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // Adding 360 before the modulo maps negative angles into 0 to 360; for example, -90°
            // becomes 270°.
            azimuth = (azimuth + 360) % 360; // 限制在0-360°之间

            float pitch = (float) Math.toDegrees(orientation[1]);
            pitch = (pitch + 360) % 360; // 限制在0-360°之间

            float roll = (float) Math.toDegrees(orientation[2]);
            roll = (roll + 360) % 360; // 限制在0-360°之间

            totalAzimuth += azimuth;
            totalPitch += pitch;
            totalRoll += roll;
        }

        if (minLength == 0) {
            return new float[]{0, 0, 0};
        }

        // A plain arithmetic mean of the mapped angles, so readings on either side of 0° average
        // toward 180°; for example, 350° and 10° give 180°.
        return new float[]{
                totalAzimuth / minLength,
                totalPitch / minLength,
                totalRoll / minLength
        };
    }


    /**
     * @return int[][] 返回三个直方图，分别为[方位角，俯仰角，翻滚角]
     */
    @NonNull
    public static int[][] buildHistograms(List<JSONObject> records, long binAzimuthDeg, long binPitchDeg) throws JSONException {
        // The arrays are sized to all records, so records without a three-element angle array keep
        // 0.0 and count in the first bucket.
        double[] azDeg = new double[records.size()];
        double[] pitchDeg = new double[records.size()];
        double[] rollDeg = new double[records.size()];
        for (int i = 0; i < records.size(); i++) {
            JSONObject r = records.get(i);
            JSONArray angles = r.optJSONArray(Decoder.decode(new byte[]{}, 9));
            if (angles == null || angles.length() != 3) {
                continue;
            }
            azDeg[i] = angles.getDouble(0);
            pitchDeg[i] = angles.getDouble(1);
            rollDeg[i] = angles.getDouble(2);
        }

        // Roll uses the same bin width as pitch.
        return new int[][]{
            histogram(azDeg, binAzimuthDeg),
            histogram(pitchDeg, binPitchDeg),
            histogram(rollDeg, binPitchDeg)
        };
    }

    @NonNull
    public static int[] histogram(double[] deg, long binDeg) {
        // Bin widths outside 1 to 360 give an empty histogram.
        if (binDeg <= 0 || binDeg > 360) {
            return new int[0];
        }
        // For example, a binDeg of 30 gives 12 buckets, and an angle of 95° goes to bucket 3
        // (95/30, truncated).
        int bucketNumber = (int) (360 / binDeg);
        int[] hist = new int[bucketNumber];
        for (double sec : deg) {
            hist[(int) (sec / binDeg)]++;
        }
        return hist;
    }

    /**
     * 统计最近N小时的触发计数，按小时分桶。
     * @param records 记录列表，以最后一条记录的时间为基准
     * @param windowHours 统计窗口长度（小时）
     * @return int[] 长度为windowHours，索引越小越靠近最新时间
     */
    @NonNull
    public static int[] hourlyCounts(LinkedList<JSONObject> records, int windowHours) {
        int[] buckets = new int[windowHours];
        if (records.size() <= 0) {
            return buckets;
        }

        // The newest hour comes from the last record, not from the clock, so all buckets are
        // relative to the latest record.
        final long currentHour = (int) (records.getLast().optLong(Decoder.decode(new byte[]{}, 236), 0) / 1000 / 60 / 60);
        for (JSONObject record : records) {
            long ts = record.optLong(StringDecoder.decode(new byte[]{116}, 80), 0);
            int hour = (int) (ts / 1000 / 60 / 60);
            // For example, with the last record in hour 1000 and this record in hour 998, delta is
            // 2 and it lands in buckets[2]. Records newer than the last one, or older than the
            // window, are skipped.
            int delta = (int) (currentHour - hour);
            if (delta >= 0 && delta < windowHours) {
                buckets[delta]++;
            }

        }
        return buckets;
    }


}
