package app.device.id;

import app.base.core.AppContext;
import app.account.AccountRepository;
import app.text.TextDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.runtime.strings.codec.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class DeviceIdProvider {

    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private static String cachedId = "";

    private DeviceIdProvider() {
    }

    private final String loadDeviceId() {
        MMKV mmkv = AccountRepository.INSTANCE.getMmkv();
        String string = mmkv.getString(StringDecoder.decode(new byte[]{}, 163), "");
        String deviceId = string == null ? "" : string;
        cachedId = deviceId;
        return deviceId;
    }

    private final String readDeviceId(Context context) {
        // No device id is read on API 29 and above
        if (Build.VERSION.SDK_INT >= 29) {
            AccountRepository.INSTANCE.getConfigService().logInfo(TextDecoder.decode(new byte[]{}, 69));
            return "";
        }
        if (context == null) {
            return "";
        }
        if (context.checkSelfPermission(TextDecoder.decode(new byte[]{}, 57)) == 0) {
            return readImei(context);
        }
        AccountRepository.INSTANCE.getConfigService().logInfo(TextDecoder.decode(new byte[]{}, 42));
        return "";
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private final String readImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            Object systemService = context.getSystemService(TextDecoder.decode(new byte[]{}, 237));
            if (systemService != null) {
                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                String deviceId = telephonyManager.getImei();
                // Falls back to the MEID when no IMEI is available
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
                return telephonyManager.getMeid();
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 79));
        } catch (Exception e) {
            AccountRepository.INSTANCE.getConfigService().logError(e.getMessage());
            return "";
        } catch (Error e2) {
            AccountRepository.INSTANCE.getConfigService().logError(e2.getMessage());
            return "";
        }
    }

    private final void saveDeviceId(String deviceId) {
        AccountRepository.INSTANCE.getMmkv().putString(TextDecoder.decode(new byte[]{}, 39), deviceId);
        cachedId = deviceId;
    }

    public final String getDeviceId() {
        if (loadDeviceId().length() == 0) {
            String deviceId = readDeviceId(AppContext.INSTANCE.getApplication());
            if (deviceId == null) {
                deviceId = "";
            }
            saveDeviceId(deviceId);
        }
        return loadDeviceId();
    }
}
