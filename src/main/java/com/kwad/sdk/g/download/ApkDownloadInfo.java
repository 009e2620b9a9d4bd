/*
 * Holds the metadata for one app package download, such as name, icon and package URLs, version,
 * package name, the download id and install flags, and is filled from JSON through its
 * JsonParseable base. Identity rests on appId, packageName and version together: equals compares
 * those three, and hashCode builds its key text from the same three fields, so objects that are
 * equal build the same key. isValid checks the fields a download needs before it can start, and
 * toString writes every field into one line for logging.
 */
package com.kwad.sdk.g.download;

import guard.text.builder.core.StringBuilderHelper;
import guard.text.decode.core.strings.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cipher.text.runtime.StringCipher;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.utils.ObjectUtils;

@KsJson
public class ApkDownloadInfo extends JsonParseable {

    public String appName;
    public String appId;
    public String appIconUrl;
    public String packageUrl;
    public String version;
    public String packageName;
    public long downloadId;
    public boolean autoInstall;
    public int loadType;
    public int packageType;

    /**
     * The download id is the only field with accessors. It plays no part in equals or hashCode, so
     * two records for the same app and version are equal even if their ids differ.
     */
    public final long getDownloadId() {
        return downloadId;
    }

    public final void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes instead of using instanceof means a subclass instance never equals a
        // base instance, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApkDownloadInfo downloadInfo = (ApkDownloadInfo) obj;
        // ObjectUtils.isEquals is used so that null fields can be compared. Display fields such as
        // the name, icon, URL and flags are ignored.
        return ObjectUtils.isEquals(appId, downloadInfo.appId)
                && ObjectUtils.isEquals(packageName, downloadInfo.packageName)
                && ObjectUtils.isEquals(version, downloadInfo.version);
    }

    @Override
    public int hashCode() {
        // The key text joins appId, packageName and version with separators between them, in the
        // same order the equals check uses.
        StringBuilder sb = new StringBuilder();
        sb.append(appId);
        sb.append(StringDecoder.decode(new byte[]{}, 252));
        sb.append(packageName);
        sb.append(StringDecoder.decode(new byte[]{}, 158));
        sb.append(version);
        // The identity hash is used only when the joined text comes out empty.
        if (TextUtils.isEmpty(sb.toString())) {
            return super.hashCode();
        }
        return sb.toString().hashCode();
    }

    /**
     * packageName, appIconUrl and the numeric fields are not required. A record with an app id,
     * package URL, version and app name passes.
     */
    public final boolean isValid() {
        return (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(packageUrl) && !TextUtils.isEmpty(version) && !TextUtils
                .isEmpty(appName));
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 133));
        sb.append(appId);
        sb.append('\'');
        sb.append(StringCipher.decode(new byte[]{}, 20));
        sb.append(appName);
        sb.append('\'');
        sb.append(StringCipher.decode(new byte[]{}, 186));
        sb.append(appIconUrl);
        sb.append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 85));
        sb.append(downloadId);
        sb.append(StringCipher.decode(new byte[]{}, 127));
        sb.append(packageUrl);
        sb.append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 9));
        sb.append(version);

        sb.append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 42));
        sb.append(packageName);
        sb.append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 171));
        sb.append(loadType);
        sb.append(StringCipher.decode(new byte[]{}, 31));
        sb.append(packageType);
        sb.append(StringDecoder.decode(new byte[]{}, 78));
        // The helper adds autoInstall and the closing brace, then returns the finished string.
        return StringBuilderHelper.appendAndBuild(sb, autoInstall, '}');
    }
}
