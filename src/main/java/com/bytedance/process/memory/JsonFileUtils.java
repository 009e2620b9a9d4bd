/*
 * Reads and writes small text and JSON files on local storage. saveJson builds a four-entry JSON
 * object and overwrites the target file through writeFile. readRecord reads a file back through
 * readFileText and copies four entries into a ConfigModel. writeCrashLog appends one formatted
 * record through the same writer. Failures either propagate as IOException or are caught inside
 * the method, which then returns null or logs the error.
 */
package com.bytedance.process.memory;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.vf.device.ConfigModel;
import com.bytedance.sdk.component.utils.LogUtils;
import com.shield.codec.runtime.StringDecoder;

import guard.string.codec.runtime.text.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileUtils {

    /**
     * Any failure is caught as Throwable and becomes a null return, so callers must null-check.
     * This covers an empty path (readFileText then returns null, which the JSONObject constructor
     * rejects), a missing file and malformed JSON.
     */
    public static ConfigModel readRecord(String path) {
        try {
            String info = readFileText(path);
            JSONObject json = new JSONObject(info);
            ConfigModel model = new ConfigModel();
            // Absent entries do not fail here: optString yields the empty string, optJSONObject
            // yields null and optBoolean falls back to false.
            model.set(json.optString(StringDecoder.decode(new byte[] {}, 109)));
            model.setData(json.optJSONObject(TextDecoder.decode(new byte[] {}, 181)));
            model.setTag(json.optString(StringDecoder.decode(new byte[] {}, 59)));
            model.setEnabled(json.optBoolean(TextDecoder.decode(new byte[] {}, 106), false));
            return model;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String readFileText(String path) throws IOException {
        // Passing a null suffix drops every line break, so a file holding the lines a and b is
        // read as ab.
        return readFileLines(path, null);
    }

    public static void writeFile(@NonNull File file, @NonNull String text, boolean append) throws IOException {
        // Null or empty text returns before touching the disk, so neither the file nor its parent
        // directory is created in that case.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        File parent = file.getParentFile();
        // The boolean result of mkdirs is ignored; if the directory still does not exist, the
        // FileOutputStream constructor below throws an IOException.
        parent.mkdirs();
        FileOutputStream fos = null;
        try {
            // With append true, bytes are added after the existing content; with false, the file
            // is truncated first.
            fos = new FileOutputStream(file, append);
            // getBytes() encodes with the platform default charset, which is UTF-8 on Android.
            fos.write(text.getBytes());
            fos.flush();
        } finally {
            // Runs whether or not write throws; fos is still null here if the constructor itself
            // threw.
            IoUtils.close(fos);
        }
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File f = new File(path);
        // exists is checked first, so a missing file reports false without a delete attempt; true
        // means this call removed it.
        return f.exists() && f.delete();
    }

    public static boolean deleteFile(File f) {
        return f.exists() && f.delete();
    }

    /**
     * Each line is appended without its terminator, followed by lineSuffix when non-null. The
     * suffix also follows the last line, so lines a and b with suffix "\n" yield "a\nb\n". An
     * empty file gives the empty string, while an empty path gives null.
     */
    public static String readFileLines(String filePath, String lineSuffix) throws IOException {
        if (TextUtils.isEmpty(filePath))
            return null;

        File file = new File(filePath);
        StringBuilder result = new StringBuilder();
        String lineTxt;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            while ((lineTxt = reader.readLine()) != null) {
                result.append(lineTxt);
                if (lineSuffix != null) {
                    result.append(lineSuffix);
                }
            }
        } finally {
            IoUtils.close(reader);
        }

        return result.toString();
    }

    public static String saveJson(File dir, String fileName, String type, JSONObject data, boolean enabled) {
        return saveJson(dir, fileName, type, data, null, enabled);
    }

    /**
     * The root object replaces the file's contents because writeFile is called with append false.
     * A null tag is stored as the empty string, and a null data object leaves its entry out, since
     * JSONObject.put removes the key for a null value. The absolute path is returned even when
     * building or writing failed and was only logged.
     */
    public static String saveJson(File dir, String fileName, String type, JSONObject data, String tag, boolean enabled) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        JSONObject root = new JSONObject();
        try {
            root.put(StringDecoder.decode(new byte[] {}, 235), type);
            root.put(TextDecoder.decode(new byte[] {}, 125), data);
            root.put(StringDecoder.decode(new byte[] {}, 48), tag == null ? "" : tag);
            root.put(TextDecoder.decode(new byte[] {}, 226), enabled);
            writeFile(file, root.toString(), false);
        } catch (JSONException e) {
            LogUtils.printError(e);
        } catch (IOException e) {
            LogUtils.printError(e);
        }

        return file.getAbsolutePath();
    }

    public static void writeCrashLog(Context context, String tag, String detail) {
        try {
            // Builds one record: the current epoch milliseconds, the tag and the detail, joined by
            // fixed strings from the decoders. Fixed fallback strings are used when tag or detail
            // is null.
            String content = System.currentTimeMillis() + TextDecoder.decode(new byte[] {}, 142) + (tag == null ? TextDecoder.decode(new byte[] {}, 57) : tag) + TextDecoder.decode(new byte[] {}, 4) + (detail == null ? StringDecoder.decode(new byte[] {}, 103) : detail) + TextDecoder.decode(new byte[] {}, 117);
            File keyFile = CacheDirs.getFilesDir(context);
            // The File returned by CacheDirs.getFilesDir is opened as the target file itself, in
            // append mode, so earlier records are kept; only IOException is caught.
            writeFile(keyFile, content, true);
        } catch (IOException e) {
            LogUtils.printError(e);
        }
    }

}
