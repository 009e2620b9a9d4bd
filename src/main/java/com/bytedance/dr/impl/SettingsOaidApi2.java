/*
 * Gets the id in two stages: first from two Settings.Global keys, then, if no id is set there,
 * from a bound service through OaidPairCallback. support must run first because it chooses
 * servicePackage, which getOaid binds to; the static isSupported checks packages without setting
 * that field. The result is an OaidResult whose sdkVersion holds a fixed value on the settings
 * path or the service package's version code on the service path.
 */
package com.bytedance.dr.impl;

import com.obfuscation.strings.codec.StringDecoder;
import stringguard.runtime.codec.text.decoder.TextDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;

public final class SettingsOaidApi2 implements OaidApi {
    /**
     * Returns true on the first of three packages found installed, checked in order; only the
     * Context in params[0] is used.
     */
    public static final LazyValue<Boolean> supportChecker = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            Context context = (Context) params[0];
            boolean primaryInstalled = PackageUtils.isPackageInstalled(context, TextDecoder.decode(new byte[]{}, 160));
            if (primaryInstalled) {
                return true;
            }
            boolean secondaryInstalled = PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 198));
            if (secondaryInstalled) {
                return true;
            }
            boolean fallbackInstalled = PackageUtils.isPackageInstalled(context, TextDecoder.decode(new byte[]{}, 235));
            if (fallbackInstalled) {
                return true;
            }
            return false;
        }
    };
    /**
     * Set only by support; while it is null or empty, getOaid skips the service and, if settings
     * gave nothing, returns a result with no id and sdkVersion 0.
     */
    public String servicePackage;

    @Override
    @Nullable
    @WorkerThread
    public OaidApi.Result getOaid(@NonNull Context context) {
        OaidResult result = new OaidResult();
        int i = 0;
        try {
            String string = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 81));
            String string2 = Settings.Global.getString(context.getContentResolver(), TextDecoder.decode(new byte[]{}, 139));
            // Only a non-empty id ends here; the limit value is parsed case-insensitively, so a
            // missing value (null) or anything but true gives false.
            if (!TextUtils.isEmpty(string)) {
                result.id = string;
                String bool = string2;
                result.isTrackLimited = Boolean.parseBoolean(bool);
                result.sdkVersion = 202003021704L;
                return result;
            }
        } catch (Throwable e) {
            // A failure reading settings is only logged, and the service path is tried next.
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 217), e, new Object[0]);
        }
        Pair pair;
        if (TextUtils.isEmpty(this.servicePackage)) {
            pair = null;
        } else {
            ServiceConnector.Callback oaidPairCallback = new OaidPairCallback(this);
            Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 77)).setPackage(this.servicePackage);
            // The connector's return is cast to Pair, the type OaidPairCallback's call produces.
            pair = (Pair) new ServiceConnector<>(context, intent, oaidPairCallback).execute();
        }
        if (pair != null) {
            result.id = (String) pair.first;
            result.isTrackLimited = (Boolean) pair.second;
            String str2 = this.servicePackage;
            try {
                PackageInfo info = PackageUtils.getPackageInfo(context, str2, 0);
                if (info != null) {
                    // The version code becomes sdkVersion; if the package info is missing or its
                    // lookup throws, i stays 0.
                    i = info.versionCode;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 15), e, new Object[0]);
            }
            result.sdkVersion = i;
        }
        // A non-null result is returned even when neither source gave an id.
        return result;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        // Finding either of the first two packages returns true without checking that the chosen
        // servicePackage is installed; only the last choice is itself checked.
        if (PackageUtils.isPackageInstalled(context, TextDecoder.decode(new byte[]{}, 232))) {
            this.servicePackage = StringDecoder.decode(new byte[]{}, 203);
        } else if (PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, 208))) {
            this.servicePackage = TextDecoder.decode(new byte[]{}, 115);
        } else {
            this.servicePackage = TextDecoder.decode(new byte[]{}, 219);
            return PackageUtils.isPackageInstalled(context, this.servicePackage);
        }
        return true;
    }

    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return supportChecker.get(new Object[]{context}).booleanValue();
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 110);
    }

    public static class OaidResult extends OaidApi.Result {
        public long sdkVersion = 0;

        public OaidResult() {
        }
    }
}
