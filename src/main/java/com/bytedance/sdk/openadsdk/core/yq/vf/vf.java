/*
 * Estimates device capability from local hardware and from a server, and keeps the results in a
 * named key-value store. The CPU core count comes from the first of two files that parses, else
 * from counting matching entries in a directory; the highest maximum frequency comes from per-core
 * files, else from a summary file. Total memory and frequency are bucketed into levels that v()
 * combines into one level, stores, reports through g.vf() and passes to settings. ei() sends the
 * device model to a server and stores the returned score. cy() runs each step only when its
 * settings flag is on and at least 180 days have passed since its stored timestamp.
 */
package com.bytedance.sdk.openadsdk.core.yq.vf;

import guard.runtime.strings.codec.table.StringTable;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.guard.strings.codec.StringCodec;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.fetch.m;
import com.bytedance.sdk.openadsdk.core.if_.cy;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device.hs;
import com.bytedance.sdk.openadsdk.core.settings3.qv;
import com.bytedance.sdk.openadsdk.core.logupload.g;
import com.bytedance.sdk.openadsdk.core.pitaya.s_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class vf implements s_2 {
    /**
     * Accepts a name only if it starts with the decoded prefix and every character from index 3
     * onward is a digit; the digit check begins at index 3, after the prefix.
     */
    private static final FileFilter s = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String path = file.getName();
            if (path.startsWith(StringCodec.decode(new byte[]{}, 122))) {
                for (int i = 3; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    private static volatile vf vf_4;

    /**
     * Counts the CPU cores from the first source that yields a value.
     *
     * @return Number of CPU cores, or -1 in the event of an error.
     */
    public static int qv() {
        // Each source yields -1 when it has no value, so the chain moves to the next source only
        // on -1.
        int cores = -1;
        try {
            cores = s(StringTable.decode(new byte[]{}, 39));
            if (cores == -1) {
                cores = s(StringTable.decode(new byte[]{}, 107));
            }
            if (cores == -1) {
                // listFiles returns null when the directory cannot be listed; the resulting
                // NullPointerException is caught and the count stays -1.
                cores = new File(StringTable.decode(new byte[]{}, 86)).listFiles(s).length;
            }
        } catch (SecurityException
                 | NullPointerException e) {
            // Unreadable or missing sources leave the count unknown.
        }
        return cores;
    }

    /**
     * Reads only the first line and hands it to m(String); any IOException, including a missing
     * file, gives -1.
     */
    private static int s(String path) {
        try (InputStream inputStream = new FileInputStream(path)) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String line = reader.readLine();
            reader.close();
            return m(line);
        } catch (IOException e) {
        }
        return -1;
    }

    /**
     * Scans at most the first 1024 bytes, testing each line start (index 0 and the byte after each
     * newline) for a byte-by-byte match with searchPattern, then parses the first number after the
     * match on that line. Returns -1 when no line matches or the read fails.
     */
    private static int vf(String searchPattern, FileInputStream inputStream) {
        byte cpuInfoline[] = new byte[1024]; // Only the first 1024 bytes are read
        try {
            int bytesRead = inputStream.read(cpuInfoline);
            for (int i = 0; i < bytesRead; i++) {
                if (cpuInfoline[i] == '\n' || i == 0) {
                    if (cpuInfoline[i] == '\n') i++; // Don't consider the \n itself.
                    // check whether the line starts with the pattern.
                    for (int j = i; j < bytesRead; j++) {
                        // Bytes are compared to chars directly, which matches only for ASCII text;
                        // a mismatch abandons this line start.
                        if (cpuInfoline[j] != searchPattern.charAt(j - i)) break;

                        // all elements seem to be matching.
                        if (j - i == searchPattern.length() - 1) {
                            return vf(cpuInfoline, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            n.vf(e);
        }
        return -1;
    }

    /**
     * Finds the first run of digits from startIndex up to the end of the line and parses it; for a
     * line tail of ": 1800 x" it returns 1800, and a line with no digits gives -1.
     */
    private static int vf(byte[] cpuInfoline, int startIndex) {
        for (int k = startIndex; k < cpuInfoline.length; k++) {
            if (cpuInfoline[k] == '\n') break; // reached end of line
            if (Character.isDigit(cpuInfoline[k])) {
                int start = k;
                for (k++; k < cpuInfoline.length; ++k) {
                    if (!Character.isDigit(cpuInfoline[k])) {
                        break;
                    }
                }
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // with the same value.
                return Integer.parseInt(new String(cpuInfoline, 0, start, k - start));
            }
        }
        return -1;
    }

    /**
     * Accepts the line only if it matches the decoded pattern, then parses everything after the
     * first two characters and adds one, so a line whose tail is 7 yields 8; null or non-matching
     * lines give -1.
     */
    private static int m(String content) {
        int cores = -1;
        if (content != null && content.matches(StringCodec.decode(new byte[]{}, 218))) {
            cores = Integer.valueOf(content.substring(2)) + 1;
        }
        return cores;
    }

    /**
     * Buckets total memory in MB at 2000, 3000, 4000 and 6000 into levels 0 to 4. A device
     * reporting 4,294,967,296 bytes gives 4096 MB, above 4000, so level 3.
     */
    private static int s(Context context) {
        long totalMemory = vf(context);
        long total_MG = totalMemory / (1024 * 1024);
        int level;
        if (total_MG <= 2 * 1000) {
            level = 0;
        } else if (total_MG <= 3 * 1000) {
            level = 1;
        } else if (total_MG <= 4 * 1000) {
            level = 2;
        } else if (total_MG <= 6 * 1000) {
            level = 3;
        } else {
            level = 4;
        }
        return level;
    }

    /**
     * Divides the highest frequency by 1000 and buckets it at 1600, 2000 and 2500; 2,400,000 gives
     * 2400 and level 2. An unknown frequency of -1 divides to 0 and lands in level 0.
     */
    private static int b() {
        int maxFreq = m() / 1000;
        int level;
        if (maxFreq <= 1600) {
            level = 0;
        } else if (maxFreq <= 2000) {
            level = 1;
        } else if (maxFreq <= 2500) {
            level = 2;
        } else {
            level = 3;
        }
        return level;
    }

    /**
     * Returns the highest maximum frequency across cores, or -1 if none could be read.
     */
    public static int m() {
        int result = -1;
        // First take the largest value among the readable per-core files.
        try {
            // qv() is re-evaluated on every pass; if it returns -1 the loop does not run and the
            // fallback below is used.
            for (int i = 0; i < qv(); i++) {
                String filename = StringCodec.decode(new byte[]{}, 48)
                        + i + StringTable.decode(new byte[]{}, 49);
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);
                        int endIndex = 0;
                        // Look for a non-digit (which means we've hit the end of the value)
                        while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                            endIndex++;
                        }
                        // An empty digit run makes parseInt throw, which the catch below turns
                        // into skipping this core.
                        String str = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(str);
                        if (freqBound > result) {
                            result = freqBound;
                        }
                    } catch (NumberFormatException e) {
                        // Skip a core whose value does not parse.
                    } finally {
                        stream.close();
                    }
                }
            }

            // Fall back to a single summary file when no per-core value was found.
            if (result == -1) {
                FileInputStream stream = new FileInputStream(StringCodec.decode(new byte[]{}, 121));
                try {
                    // The summary value is multiplied by 1000 to match the per-core values; a miss
                    // returns -1, giving -1000, which is not above -1, so the result stays -1.
                    int freqBound = vf(StringTable.decode(new byte[]{}, 107), stream) * 1000;
                    if (freqBound > result) {
                        result = freqBound;
                    }
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            // Reading failed; the frequency is unknown.
            result = -1;
        }
        return result;
    }

    @TargetApi(16)
    public static long vf(Context context) {
        // Returns total memory in bytes; s(Context) converts it to MB.
        ActivityManager am = (ActivityManager) context.getSystemService(StringTable.decode(new byte[]{}, 85));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.totalMem;
    }

    @Override
    public String vf() {
        return StringCodec.decode(new byte[]{}, 92);
    }

    @Override
    public String vf(String key) {
        return com.bytedance.sdk.openadsdk.ats.m.s(vf()).s(key, "");
    }

    @Override
    public void vf(String key, String value) {
        com.bytedance.sdk.openadsdk.ats.m.s(vf()).vf(key, value);
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance.
     */
    public static vf s() {
        if (vf_4 == null) {
            synchronized (vf.class) {
                if (vf_4 == null) {
                    vf_4 = new vf();
                }
            }
        }
        return vf_4;
    }

    /**
     * Memory level 0 or 1, or CPU level 0, gives 2; memory level 2 with CPU above 0 gives 1;
     * memory level 3 or 4 gives 0 when CPU is above 1, else 1. For memory 3 and CPU 2 the result
     * is 0.
     */
    private int v() {
        int memoryLevel = s(if__2.getContext());
        int cpuLevel = b();
        int level;
        if (memoryLevel == 0 || memoryLevel == 1 || cpuLevel == 0) {
            level = 2;
        } else if (memoryLevel == 2 && cpuLevel > 0) {
            level = 1;
        } else if (memoryLevel <= 2) {
            level = -1000;
        } else {
            if (cpuLevel > 1) {
                level = 0;
            } else {
                level = 1;
            }
        }
        // Stores both levels and the time of this run, which feeds the interval check before the
        // next run.
        vf(StringTable.decode(new byte[]{}, 194), String.valueOf(memoryLevel));
        vf(StringCodec.decode(new byte[]{}, 40), String.valueOf(cpuLevel));
        vf(StringTable.decode(new byte[]{}, 27), String.valueOf(System.currentTimeMillis()));
        JSONObject object = new JSONObject();
        try {
            object.put(StringCodec.decode(new byte[]{}, 122), memoryLevel);
            object.put(StringCodec.decode(new byte[]{}, 158), cpuLevel);
            object.put(StringTable.decode(new byte[]{}, 109), level);
        } catch (JSONException e) {
            n.vf(e);
        }

        g.vf().m(object);

        // Stores the combined level and passes it to the settings object.
        vf(level);
        return level;
    }

    //fetch from server
    private void ei() {
        try {
            // The device info JSON is encoded and sent as one query parameter beside a fixed one.
            m request = cy.vf().s().m();
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringCodec.decode(new byte[]{}, 34), StringTable.decode(new byte[]{}, 61));
            deviceInfo.put(StringCodec.decode(new byte[]{}, 123), Build.MODEL);

            String url = Uri.parse(hs.ei(StringCodec.decode(new byte[]{}, 181)))
                    .buildUpon()
                    .appendQueryParameter(StringTable.decode(new byte[]{}, 101), StringCodec.decode(new byte[]{}, 182)).appendQueryParameter(StringCodec.decode(new byte[]{}, 9), com.bytedance.sdk.component.utils.vf.s(deviceInfo.toString()))
                    .toString();
            request.vf(url);
            com.bytedance.sdk.component.v.s_2 res = request.vf();
            // Only a non-null response for which res.ei() is true is parsed; otherwise nothing is
            // stored or reported.
            if (res != null && res.ei()) {
                JSONObject jsonObject = new JSONObject(res.qv());
                int code = jsonObject.optInt(StringCodec.decode(new byte[]{}, 204));
                // On code 200 the time and score are stored and the score is reported; any other
                // code stores a fixed marker value instead.
                if (code == 200) {
                    double deviceScore = jsonObject.optDouble(StringCodec.decode(new byte[]{}, 127));
                    vf(StringCodec.decode(new byte[]{}, 211), String.valueOf(System.currentTimeMillis()));
                    vf(StringTable.decode(new byte[]{}, 144), String.valueOf(deviceScore));

                    JSONObject object = new JSONObject();
                    object.put(StringTable.decode(new byte[]{}, 163), deviceScore);
                    g.vf().qv(object);
                } else {
                    vf(StringCodec.decode(new byte[]{}, 59), StringTable.decode(new byte[]{}, 253));
                }
            }
        } catch (Exception e) {
            // Any failure, including a body that is not JSON, is logged and reported as a score of
            // -1.
            n.vf(e);
            JSONObject object = new JSONObject();
            try {
                object.put(StringCodec.decode(new byte[]{}, 156), -1);
                g.vf().qv(object);
            } catch (JSONException je) {
                n.vf(je);
            }
        }
    }

    /**
     * The two steps are independent; each runs only if its settings flag is on and its interval
     * check passes.
     */
    public void cy() {
        if (if__2.s().mt() && x()) {
            v();
        }
        if (if__2.s().t() && uv()) {
            ei();
        }
    }

    /**
     * True when no timestamp is stored. The L on the last factor makes the product long,
     * 15,552,000,000 ms, which would overflow int. A stored value that is not a number makes
     * parseLong throw NumberFormatException to the caller.
     */
    public boolean uv() {
        String lastRequestTime = vf(StringCodec.decode(new byte[]{}, 5));
        if (lastRequestTime.isEmpty()) {
            return true;
        }
        // At least 180 days since the last recorded time
        return System.currentTimeMillis() - Long.parseLong(lastRequestTime) >= 180 * 24 * 60 * 60 * 1000L;
    }


    /**
     * Same 180-day rule as uv(), read from a different stored key.
     */
    public boolean x() {
        String lastRequestTime = vf(StringCodec.decode(new byte[]{}, 35));
        if (lastRequestTime.isEmpty()) {
            return true;
        }
        // At least 180 days since the last recorded time
        return System.currentTimeMillis() - Long.parseLong(lastRequestTime) >= 180 * 24 * 60 * 60 * 1000L;
    }

    /**
     * Stores the level as text and passes the int to the settings object.
     */
    private void vf(int level) {
        vf(StringCodec.decode(new byte[]{}, 129), String.valueOf(level));
        qv.vf().ei(level);
    }
}
