/*
 * Sends JSON reports through NetworkUploader, first saving each payload to a cache file so the
 * file can be deleted once the upload succeeds; a failed upload leaves it on disk. query only
 * saves the payload and returns the saved file's path without uploading. A lazily created
 * singleton holds the application context taken from RuntimeState.
 */
package com.bytedance.vf.report;

import obfuscation.runtime.internal.decoder.decoder.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.vf.core.RuntimeState;
import com.bytedance.process.memory.CacheDirs;
import com.bytedance.process.memory.JsonFileUtils;

import org.json.JSONObject;

public class ReportManager {

    @SuppressLint("StaticFieldLeak")
    private volatile static ReportManager instance = null;
    private volatile Context appContext;

    private ReportManager(@NonNull Context context) {
        appContext = context;
    }

    /**
     * Created on the first call, using the application context that RuntimeState holds at that
     * moment.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager(RuntimeState.getAppContext());
        }
        return instance;
    }

    public void report(JSONObject item) {
        if (item == null || item.length() <= 0) {
            return;
        }

        try {
            String endpoint = NetworkUploader.resolveEndpoint(RuntimeState.getConfigHolder().getConfigKey());
            String cacheName = CacheDirs.generateTempName();
            // The cache copy is written before the field added on the next line, so it holds the
            // item exactly as the caller passed it.
            String cachePath = JsonFileUtils.saveJson(CacheDirs.getCacheDir(appContext), cacheName, endpoint, item, NetworkUploader.shouldCompress());

            // This put also changes the caller's JSONObject, not just the uploaded body.
            item.put(StringDecoder.decode(new byte[0], 128), StringDecoder.decode(new byte[0], 154));
            NetworkUploader.Response resp = NetworkUploader.upload(endpoint, item.toString());
            // Only a successful response removes the cache file; on failure, or on any Throwable,
            // the file stays and the error is swallowed.
            if (resp.isSuccess()) {
                JsonFileUtils.deleteFile(cachePath);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Nullable
    public  String query(JSONObject item) {
        if (item == null || item.length() <= 0) {
            return null;
        }
        try {
            String endpoint = NetworkUploader.resolveEndpoint(RuntimeState.getConfigHolder().getConfigKey());
            // Uses a unique id rather than a temp name, and passes the encryption flag where
            // report passes the compression flag.
            String cacheName = CacheDirs.generateUniqueId();

            // The result is whatever saveJson returns; empty input or any Throwable gives null.
            return JsonFileUtils.saveJson(CacheDirs.getCacheDir(appContext), cacheName, endpoint, item, NetworkUploader.shouldEncrypt());
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }
}
