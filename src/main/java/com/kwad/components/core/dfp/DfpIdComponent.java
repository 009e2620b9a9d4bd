/*
 * Supplies a device identifier to the SDK and keeps it in memory and in shared preferences. init
 * stores the context and calls requestEgid, which applies a policy JSON and asks KWEGIDDFP for an
 * id through a callback. On success, the callback first wipes stored values if the device mark has
 * changed, then caches the returned id. The getters fill egid, cachedTime and cachedId lazily from
 * preferences, and the setters write back only non-empty values that differ from the current ones.
 * getDeviceId chooses between the cached id and an empty string based on these values.
 */
package com.kwad.components.core.dfp;

import ad.text.format.TextHelper;
import shield.runtime.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.guard.text.decode.TextCipher;
import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.IdentifierComponents;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.security.Encryptor;
import com.kwad.sdk.core.security.ReportEncryptor;
import com.kwad.sdk.utils.DeviceMarkUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.SharedPrefsUtils;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import org.json.JSONObject;

public final class DfpIdComponent extends BaseComponent implements IdentifierComponents {
    private String egid;
    private Context mContext;
    private long cachedTime;
    private String cachedId;

    /**
     * The policy JSON always carries one key set to 0 and gets a second key set to 1 only when the
     * config switch is on. If handlePolicy throws, the error is logged and the id request is still
     * made.
     */
    private void requestEgid(Context context) {
        Logger2.i(TextCipher.decode(new byte[]{}, 238), TextCipher.decode(new byte[]{}, 97));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(TextCipher.decode(new byte[]{}, 128), 0);
            if (AppConfigManager.getBooleanValue(SdkConfig.dfpPolicySwitch)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 231), 1);
            }
            KWEGIDDFP.handlePolicy(jSONObject);
        } catch (Throwable th) {
            Logger2.printStackTrace(th);
        }
        KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
            @Override
            public final void onSuccess(String str, String str2) {
                String suffix = TextCipher.decode(new byte[]{}, 203);
                TextHelper.appendStringLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 13)), str2, suffix);
                // The device-mark check runs first, so any wipe happens before the new id is
                // saved. In the other order the fresh id would be erased.
                verifyStored(DfpIdComponent.this);
                cacheIdFor(DfpIdComponent.this, str2);
            }

            @Override
            public final void onFailed(int i, String str) {
                // On failure only the code and message are logged. Nothing is cached, so
                // getDeviceId keeps using whatever is stored.
                Logger2.e(StringDecoder.decode(new byte[]{}, 77),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 200)).append(i).append(TextCipher.decode(new byte[]{}, 181)).append(str).toString());
            }
        });
    }

    /**
     * Static wrappers let the anonymous callback reach the private methods.
     */
    public static void verifyStored(DfpIdComponent dfpIdComponent) {
        dfpIdComponent.clearIfChanged();
    }

    private void cacheId(String str) {
        // This needs the context from init. Ids rejected by isNullString are skipped, as are ids
        // equal to the current cached id, which getCachedId may load from preferences first, so
        // repeated deliveries do not rewrite preferences.
        if (mContext != null && !ObjectUtils.isNullString(str) && !ObjectUtils.isEquals(getCachedId(), str)) {
            cachedId = str;
            SharedPrefsUtils.saveCachedId(mContext, str);
        }
    }

    // Stored ids are wiped when the device mark differs from the saved one.
    private void clearIfChanged() {
        String storedMark = SharedPrefsUtils.getDeviceMark(mContext);
        String currentMark = DeviceMarkUtils.getDeviceMark();
        // On first run there is no stored mark, so the current one is recorded and the values are
        // kept. A different mark clears all three values in memory and in preferences and stores
        // the new mark. A matching mark changes nothing.
        if (TextUtils.isEmpty(storedMark)) {
            SharedPrefsUtils.saveDeviceMark(mContext, currentMark);
        } else if (!TextUtils.equals(storedMark, currentMark)) {
            egid = "";
            cachedTime = 0;
            cachedId = "";
            SharedPrefsUtils.saveEgid(mContext, "");
            SharedPrefsUtils.saveCachedTime(mContext, cachedTime);
            SharedPrefsUtils.saveCachedId(mContext, cachedId);
            SharedPrefsUtils.saveDeviceMark(mContext, currentMark);
        }
    }

    private String getEgid() {
        if (TextUtils.isEmpty(egid)) {
            egid = SharedPrefsUtils.getEgid(mContext);
        }
        return egid;
    }

    private long getCachedTime() {
        // Zero doubles as "not loaded", so a stored 0 is read from preferences again on every
        // call.
        if (cachedTime == 0) {
            cachedTime = SharedPrefsUtils.getCachedTime(mContext);
        }
        return cachedTime;
    }

    private String getCachedId() {
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = SharedPrefsUtils.getCachedId(mContext);
        }
        return cachedId;
    }

    @Override
    public final void setCachedTime(long j) {
        // Non-positive times are ignored, so j = 0 or j = -1 leaves both the field and the
        // preferences unchanged.
        if (mContext != null && j > 0 && j != getCachedTime()) {
            cachedTime = j;
            SharedPrefsUtils.saveCachedTime(mContext, j);
        }
    }

    @Override
    public final void setEgid2(String str) {
        // The id goes to the field, the preferences and KWEGIDDFP in that order. If a later step
        // throws, the earlier ones stay applied and only a log entry is written.
        if (mContext != null && !ObjectUtils.isNullString(str) && !ObjectUtils.isEquals(getEgid(), str)) {
            try {
                egid = str;
                SharedPrefsUtils.saveEgid(mContext, str);
                KWEGIDDFP.instance().setEgid(mContext, str);
            } catch (Throwable th) {
                Logger2.e(TextCipher.decode(new byte[]{}, 13), new StringBuilder(StringDecoder.decode(new byte[]{}, 166)).append(th).toString());
            }
        }
    }

    @Override
    public final Class getComponentsType() {
        return IdentifierComponents.class;
    }

    @Override
    public final void init(Context context) {
        try {
            mContext = context;
            requestEgid(context);
        } catch (Throwable th) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 151), new StringBuilder(StringDecoder.decode(new byte[]{}, 81)).append(th).toString());
        }
    }

    @Override
    public final int priority() {
        return -200;
    }

    @Override
    public final String getDeviceId() {
        // The cached id is returned when config prefers it, when the current time has reached
        // cachedTime, or when egid is empty. For example, cachedTime 0 always satisfies now >= 0.
        // With cachedTime in the future, a non-empty egid and no preference, the result is "".
        if (AppConfigManager.isCachedIdPreferred() || System.currentTimeMillis() >= getCachedTime() || TextUtils.isEmpty(getEgid())) {
            return getCachedId();
        }
        return "";
    }

    @Override
    public final Encryptor createCacheStrategy() {
        // Each call builds a new ReportEncryptor.
        return new ReportEncryptor();
    }

    public static void cacheIdFor(DfpIdComponent dfpIdComponent, String str) {
        dfpIdComponent.cacheId(str);
    }
}
