/*
 * Maintains cached log files on disk and sends them through NetworkUploader. Every call to process
 * first clears the files directory once a stored timestamp is more than a day old. When asked, it
 * then walks the cache directory, deleting files that LogDatabase already lists and uploading the
 * rest. LogDatabase is the shared record of files that were sent but could not be removed, so
 * later runs delete them rather than resend them.
 */
package com.bytedance.looper.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.vf.core.AppState;
import com.bytedance.monitor.core.database.LogDatabase;
import com.bytedance.monitor.core.database.model.LogRecord;
import com.bytedance.vf.device.ConfigModel;
import com.bytedance.vf.report.NetworkUploader;
import com.bytedance.process.memory.CacheDirs;
import com.bytedance.process.memory.JsonFileUtils;
import com.bytedance.process.memory.LogHelper;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.obfuscation.strings.codec.StringCodec;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;

public final class LogFileUploader {
    private Context context;

    public LogFileUploader(Context context) {
        this.context = context;
    }

    private void cleanOldFiles() {
        // Returns null when the cache directory does not exist, which ends the pass.
        File[] logFiles = listLogFiles(CacheDirs.getCacheDir(this.context), StringDecoder.decode(new byte[]{}, 253));
        if (logFiles == null) {
            return;
        }
        // Reversing File's natural order puts paths in descending lexicographic order. Only the
        // first 50 are handled per call, and the rest wait for later runs.
        Arrays.sort(logFiles, Collections.reverseOrder());
        for (int i = 0; i < logFiles.length && i < 50; i++) {
            File file = logFiles[i];
            try {
                if (LogDatabase.getInstance().hasRecord(file.getAbsolutePath())) {
                    JsonFileUtils.deleteFile(file);
                } else {
                    // Files that cannot be read into a record with JSON are left untouched.
                    ConfigModel record = JsonFileUtils.readRecord(file.getAbsolutePath());
                    if (record != null && record.getJson() != null) {
                        JSONObject json = record.getJson();
                        resolveType(file.getName(), json);
                        // The JSON is tagged with a fixed field before it is serialized. A failed
                        // upload leaves the file in place and adds no record, so it is tried again
                        // on the next pass.
                        record.getJson().put(StringCodec.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 207));
                        // a sent file that cannot be deleted is remembered so it is not sent again
                        if (NetworkUploader.upload(record.getType(), json.toString(), record.getFlags()).isSuccess() && !JsonFileUtils.deleteFile(file)) {
                            LogDatabase.getInstance().insert(LogRecord.create(file.getAbsolutePath()));
                        }
                    }
                }
            } catch (Exception e) {
                // An error on one file is logged, and the loop moves on to the next file.
                LogHelper.logError(e);
            }
        }
    }

    /**
     * Expiry cleanup runs on every call; the upload pass runs only when upload is true.
     */
    public void process(boolean upload) {
        cleanExpiredFiles();
        if (upload) {
            cleanOldFiles();
        }
    }

    private void cleanExpiredFiles() {
        try {
            SharedPreferences preferences = s_2.s(this.context, StringCodec.decode(new byte[]{}, 137), 0);
            long lastTime = preferences.getLong(StringCodec.decode(new byte[]{}, 69), -1L);
            // The first call only records the current time, so nothing is deleted until a later
            // call finds the stored time more than 86,400,000 ms old.
            if (lastTime < 0) {
                preferences.edit().putLong(StringDecoder.decode(new byte[]{}, 142), System.currentTimeMillis()).apply();
                return;
            }
            // older than one day
            if (System.currentTimeMillis() - lastTime > 86400000) {
                JsonFileUtils.deleteFile(CacheDirs.getFilesDir(this.context));
                preferences.edit().putLong(StringCodec.decode(new byte[]{}, 202), System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            // Failures here go to n.vf and do not stop process from going on to the upload pass.
            n.vf(e);
        }
    }

    /**
     * Maps a file name prefix to an AppState. The third prefix also needs a JSON flag equal to 1,
     * with the first flag checked before the second. Names that match nothing give null.
     */
    private AppState resolveType(String fileName, JSONObject json) {
        if (json == null && TextUtils.isEmpty(fileName)) {
            return null;
        }
        if (fileName.startsWith(StringCodec.decode(new byte[]{}, 165))) {
            return AppState.PRIMARY;
        }
        if (fileName.startsWith(StringDecoder.decode(new byte[]{}, 161))) {
            return AppState.SECONDARY;
        }
        if (fileName.startsWith(StringCodec.decode(new byte[]{}, 150))) {
            if (json.optInt(StringDecoder.decode(new byte[]{}, 166)) == 1) {
                return AppState.FLAGGED;
            }
            if (json.optInt(StringCodec.decode(new byte[]{}, 133)) == 1) {
                return AppState.MARKED;
            }
        }
        return null;
    }

    @Nullable
    private File[] listLogFiles(File file, final String str) {
        if (!file.exists()) {
            return null;
        }
        // An empty suffix argument lists every entry; otherwise only names ending in a fixed
        // suffix are kept.
        return TextUtils.isEmpty(str) ? file.listFiles() : file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.endsWith(StringCodec.decode(new byte[]{}, 86));
            }
        });
    }
}
