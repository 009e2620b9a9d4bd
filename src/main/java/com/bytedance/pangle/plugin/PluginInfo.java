/*
 * Holds one plugin's descriptor parsed from JSON together with its files on disk, and decides
 * whether the plugin can be used. fromJson fills the fields from keyed lookups on the JSON.
 * isValid then checks the package against the plugin map held by the PluginManager2 singleton, and
 * compares each file's MD5 digest with the digests listed in the metadata object. That metadata
 * object is read both by callers through getMetaString and by the digest check.
 */
package com.bytedance.pangle.plugin;

import strcodec.runtime.append.core.AppendHelper;
import strcodec.runtime.decode.core.impl.Decoder;

import android.text.TextUtils;

import com.textcodec.lite.decode.StringDecoder;
import com.bytedance.pangle.PluginManager2;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileUtils2;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PluginInfo {
    private String packageName;
    private String version;
    private File file;
    private List<File> files;
    private String downloadUrl;
    private JSONObject metaInfo;
    private JSONObject rawJson;

    /**
     * Missing keys do not cause failure: optString gives an empty string and optJSONObject gives
     * null. So version, packageName and downloadUrl may be empty, and metaInfo may be null, which
     * later makes verifyFiles return false.
     */
    public static PluginInfo fromJson(JSONObject json, File file, List<File> files) {
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.version = json.optString(Decoder.decode(new byte[]{}, 122));
        pluginInfo.packageName = json.optString(Decoder.decode(new byte[]{}, 28));
        pluginInfo.metaInfo = json.optJSONObject(Decoder.decode(new byte[]{}, 9));
        pluginInfo.downloadUrl = json.optString(Decoder.decode(new byte[]{}, 154));
        pluginInfo.files = files;
        pluginInfo.file = file;
        pluginInfo.rawJson = json;
        return pluginInfo;
    }

    public File getFile() {
        return file;
    }

    public int getVersionCode() {
        if (!TextUtils.isEmpty(this.version)) {
            // Removes every occurrence of a decoded marker before parsing. An empty version, an
            // empty remainder or a non-numeric remainder such as "abc" all fall through to -1,
            // while "12" with no marker present returns 12.
            String versionStr = this.version.replace(Decoder.decode(new byte[]{}, 18), "");
            if (!TextUtils.isEmpty(versionStr)) {
                try {
                    return Integer.valueOf(versionStr);
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
        }
        return -1;
    }

    public List<File> getFiles() {
        return files;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return AppendHelper.appendAndBuild(new StringBuilder(StringDecoder.decode(new byte[]{}, 29)).append(version).append('\'')
                .append(Decoder.decode(new byte[]{}, 100)), packageName, '\'', '}');
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }

    /**
     * Returns the empty string when the key is empty, metaInfo is null or the key is absent, so a
     * caller cannot tell a missing entry from an empty value.
     */
    public String getMetaString(String key) {
        if (!TextUtils.isEmpty(key) && metaInfo != null && metaInfo.has(key)) {
            return metaInfo.optString(key);
        }
        return "";
    }

    public boolean isValid() {
        // Short-circuit order matters here: the per-file hashing in verifyFiles runs only after
        // the registration check has passed.
        return checkRegistered() && verifyFiles();
    }

    // The plugin must be listed in the manager's map with a matching package name.
    private boolean checkRegistered() {
        Map<String, JSONObject> map = PluginManager2.getInstance().getPluginJsonMap();
        if (null != map && map.size() > 0) {
            JSONObject jsonObject = map.get(packageName);
            // An entry keyed by packageName must exist, must have one decoded field, and must have
            // another decoded field equal to packageName. A null or empty map is logged and
            // rejected the same way as a mismatch.
            if (jsonObject == null || !jsonObject.has(Decoder.decode(new byte[]{}, 97)) || !TextUtils.equals(jsonObject.optString(Decoder.decode(new byte[]{}, 130)), packageName)) {
                ZeusLogger.w(Decoder.decode(new byte[]{}, 228), new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(packageName)
                        .append(Decoder.decode(new byte[]{}, 243)).append(map).toString());
                return false;
            } else {
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 106), new StringBuilder(StringDecoder.decode(new byte[]{}, 197)).append(packageName).toString());
                return true;
            }
        } else {
            ZeusLogger.w(Decoder.decode(new byte[]{}, 228), new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(packageName)
                    .append(Decoder.decode(new byte[]{}, 243)).append(map).toString());
            return false;
        }
    }

    // Every file's MD5 must match its entry in metaInfo, and every entry must be matched.
    private boolean verifyFiles() {
        // An empty file list or empty metadata fails immediately, so a plugin with no files never
        // counts as valid.
        if (files == null || files.size() == 0 || metaInfo == null || metaInfo.length() == 0) {
            ZeusLogger.w(Decoder.decode(new byte[]{}, 224), new StringBuilder(Decoder.decode(new byte[]{}, 182)).append(packageName)
                    .append(StringDecoder.decode(new byte[]{}, 31)).append(files)
                    .append(Decoder.decode(new byte[]{}, 25)).append(files == null ? -1 : files.size()).toString());
            return false;
        }
        // Both counters start at their totals and drop together on each match. For example, with 2
        // files and 3 metadata entries where both files match, they end at 0 and 1, so the check
        // fails because one listed digest has no file.
        int notFoundfileNum = files.size();
        int notFoundInfoNum = metaInfo.length();
        for (File file : files) {
            String fileMd5 = FileUtils2.getFileMd5(file);
            if (fileMd5 != null) {
                // Lowercasing means the metadata digests must be stored in lowercase to compare
                // equal. A null digest does not match the empty string that getMetaString returns
                // for a missing entry.
                fileMd5 = fileMd5.toLowerCase();
            }
            // Metadata is keyed by the bare file name, not by its path.
            String val = getMetaString(file.getName());
            boolean equals = TextUtils.equals(val, fileMd5);
            if (!equals) {
                String tag = Decoder.decode(new byte[]{}, 68);
                StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 38));
                builder.append(packageName);
                AppendHelper.appendDecodedString(new byte[]{}, 115, builder, fileMd5);
                ZeusLogger.i(tag, builder.append(Decoder.decode(new byte[]{}, 67)).append(val).toString());
            } else {
                notFoundfileNum--;
                notFoundInfoNum--;
            }
        }
        // The outcome is logged with both remaining counts before it is returned.
        boolean isMatch = notFoundfileNum == 0 && notFoundInfoNum == 0;
        String tag = Decoder.decode(new byte[]{}, 138);
        StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 185));
        builder.append(isMatch ? StringDecoder.decode(new byte[]{}, 164) : Decoder.decode(new byte[]{}, 19));
        builder.append(Decoder.decode(new byte[]{}, 201));
        builder.append(packageName);
        AppendHelper.appendDecodedInt(new byte[]{}, 160, builder, notFoundfileNum);
        ZeusLogger.i(tag, builder.append(Decoder.decode(new byte[]{}, 195)).append(notFoundInfoNum).toString());
        return isMatch;
    }
}
