/*
 * Static helpers with no state of their own, so they can be called in any order. One reads an
 * on/off switch from SplashConfig. Another signs a parameter map by hashing a key-sorted string of
 * its pairs plus the device's Android identifier. A third picks a device ID from DeviceUtils
 * through a chain of fallbacks. The rest test for the main thread, copy a Settings2 record into a
 * PayConfig, and parse a version number from an app asset.
 */
package com.solteFen.Oo.adutil;

import app.net.request.Settings2;

import app.link.xmlconfig.SplashConfig;

import app.ads.manager.AdManager;

import ad.util.log.HashUtils;

import ad.util.log.AppLog;

import ad.text.format.TextHelper;

import app.text.codec.strings.impl.Decoder;

import com.codec.text.util.StringDecoder;

import com.welvoro.device.DeviceUtils;

import com.pay.model.config.PayConfig;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class AdUtils {


    public static boolean isDisabled() {
        // Reads one config value and logs it before testing it. Only an empty value, or one equal
        // to a fixed string, counts as disabled; every other value returns false.
        String configValue1 = SplashConfig.getInstance().getConfigValue(StringDecoder.decode(new byte[]{}, 59));
        String message = TextHelper.appendText(new byte[]{}, 202, new StringBuilder(), configValue1);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 201), message);
        // a missing value also counts as disabled
        if (TextUtils.isEmpty(configValue1)) {
            return true;
        }
        // Lowercasing first makes the comparison ignore case, so any casing of the fixed string
        // returns true.
        configValue1 = configValue1.toLowerCase();
        if (TextUtils.equals(Decoder.decode(new byte[]{}, 177), configValue1)) {
            return true;
        }
        return false;
    }


    public static String buildSign(HashMap<String, String> paramMap) {
        // Copying into a TreeMap orders entries by key, so the signed string does not depend on
        // HashMap iteration order. A null key in paramMap would make this constructor throw
        // NullPointerException.
        TreeMap treeMap = new TreeMap(paramMap);
        StringBuffer stringBuffer = new StringBuffer();
        Iterator iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String s = (String) entry.getValue();
            // Entries with null or empty values are left out, as is the one fixed key checked
            // next. For example, {b=2, a=1, c=""} contributes a then b, and c is dropped.
            if (s == null || s.length() <= 0)
                continue;
            if (StringDecoder.decode(new byte[]{}, 71).equals(entry.getKey()))
                continue;
            stringBuffer.append((String) entry.getKey());
            stringBuffer.append(Decoder.decode(new byte[]{}, 205));
            stringBuffer.append((String) entry.getValue());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, 5));
        }
        // A fixed suffix and the Android identifier follow the last pair, so the same map signs
        // differently on another device. The hex digest is uppercased before it is returned.
        stringBuffer.append(StringDecoder.decode(new byte[]{}, 2));
        stringBuffer.append(DeviceUtils.getAndroidIdentifier());
        return HashUtils.digestHex(stringBuffer.toString()).toUpperCase();
    }

    public static boolean isMainThread(){
        // Compares thread IDs, so the result is true only when the caller runs on the thread
        // behind the main Looper.
        long id = Looper.getMainLooper().getThread().getId();
        long id1 = Thread.currentThread().getId();
        if(id == id1) return true;
        return false;
    }

    public static PayConfig toAdInfo(Settings2 settings) {
        // Null settings give null. Otherwise the fields are copied across as mapped below, with
        // the status message and a result code of 0 fixed.
        if(settings == null) return null;

        PayConfig adInfo = new PayConfig();

        String channelId = settings.getIcon();
        String description = settings.getOwner();
        String payType = settings.getUrl();

        adInfo.setNotifyUrl(settings.getName());
        // Empty icon text becomes channel 0 and empty URL text becomes pay type -1. Non-numeric
        // text makes Integer.valueOf throw NumberFormatException, which is not caught here.
        adInfo.setChannelId(TextUtils.isEmpty(channelId)?0:Integer.valueOf(channelId));
        adInfo.setDescription(TextUtils.isEmpty(description)?"":description);
        adInfo.setProductName(settings.getTitle());
        adInfo.setTradeNo(settings.getSummary());
        adInfo.setPayType(TextUtils.isEmpty(payType)?-1:Integer.valueOf(payType));
        adInfo.setStatusMessage(Decoder.decode(new byte[]{}, 91));
        adInfo.setResultCode(0);

        return adInfo;
    }

    public static String getDeviceId() {
        String result = "";
        // The first non-empty result wins. The special channel tries the cached serial, then the
        // stored ID, then a UUID. Other channels first try the cached phone ID and the
        // permission-based ID before the serial and the UUID. An empty string comes back only if
        // every source is empty.
        if(AdManager.getInstance4().isSpecialChannel()){
            result = DeviceUtils.getCachedSerial();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.getStoredDeviceId(AdManager.getInstance4().getContext());
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.getOrCreateUuid();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }else{
            result = DeviceUtils.getCachedPhoneId();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.loadDeviceIdWithPermission();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.getCachedSerial();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.getOrCreateUuid();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return "";

    }

    // returns 0 when the asset is missing, empty or not a number
    public static int readAssetVersion(Context context) {
        InputStream is = null;
        int version = 0;
        try {
            String txt = "";
            String path = TextHelper.appendDecoded(new byte[]{}, 233,
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 187)).append(File.separator));
            is = context.getAssets().open(path);
            // Sizes the buffer from available() and fills it with one read, then builds the text
            // using a fixed charset name.
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            txt = new String(buffer, StringDecoder.decode(new byte[]{}, 11));
            AppLog.debugTraced(Decoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 194) + txt);
            if (TextUtils.isEmpty(txt)) {
                return 0;
            }
            // After a fixed substring is removed, surrounding whitespace is trimmed before
            // parsing, so text like " 12 " yields 12.
            version = Integer.valueOf(txt.replace(StringDecoder.decode(new byte[]{}, 33), "").trim());
        } catch (IOException e) {
            // A missing asset or a read failure is only logged, and version stays 0.
            AppLog.debugTraced(Decoder.decode(new byte[]{}, 146), Decoder.decode(new byte[]{}, 68) + e);
        } catch (NumberFormatException e) {
            // Unparsable text is only logged, and version stays 0.
            AppLog.debugTraced(Decoder.decode(new byte[]{}, 119), Decoder.decode(new byte[]{}, 27) + e);
        } finally {
            try {
                // The stream is closed on every path, including the early return for empty text. A
                // failure to close is only printed.
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Skipped when the early return for empty text was taken, so only the other outcomes reach
        // this final log.
        String message = TextHelper.appendNumber(new byte[]{}, 0, new StringBuilder(), version);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 32), message);
        return version;
    }

}
