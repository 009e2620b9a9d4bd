/*
 * Gathers a one-time snapshot of device details (boot timestamp, total storage, total memory, a
 * link-local IPv6 address and install times of a fixed set of packages) and copies them into an
 * outgoing JSON object. The process-wide singleton's init runs each reader once; each reader
 * stores its result in a string or array field. fillDeviceInfo only copies those cached fields, so
 * before a successful init it writes the initial empty strings and empty array. Both entry points
 * do nothing while AppContextHolder reports the SDK as disabled.
 */
package com.bytedance.sdk.openadsdk.core.deviceinfo;

import stringguard.text.codec.runtime.util.StringCipher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.obfuscator.text.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfoProvider;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private static final DeviceInfoCollector instance;

    static {
        instance = new DeviceInfoCollector();
    }

    /**
     * Replaced as a whole only after the package loop finishes, so readers see either the old
     * array or the complete new one.
     */
    private JSONArray packageInstallInfo = new JSONArray();

    /**
     * Set true only when every reader in init finishes without throwing, so a failed init is
     * retried on the next call.
     */
    private boolean initialized;
    private AdInfoProvider adInfo;


    private String ipv6Address = "";

    private String totalStorage = "";
    private String totalMemory = "";
    private String bootTime = "";

    private DeviceInfoCollector() {
    }

    private Long readTotalStorage() {
        // Exceptions from here are not caught locally; they reach init's catch, which leaves
        // initialized false.
        StatFs statFs = new StatFs(android.os.Environment.getExternalStorageDirectory().getPath());
        long totalSpace = statFs.getTotalBytes();
        totalStorage = Long.toString(totalSpace);
        return totalSpace;
    }

    private Long readBootTime() {
        // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds; for
        // example 1,000,000 minus 300,000 gives 700,000.
        long bootTs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        bootTime = String.valueOf(bootTs);
        return bootTs;
    }

    private String readIpv6Address() {
        // When collection is not allowed this returns before touching ipv6Address, so the field
        // keeps its previous value.
        if (!DeviceInfo.isDeviceInfoAllowed()) return null;

        String ipv6 = null;
        try {
            NetworkInterface wlan0 = NetworkInterface.getByName(StringDecoder.decode(new byte[]{}, 58));
            if (wlan0 != null) {
                Enumeration<InetAddress> addrs = wlan0.getInetAddresses();
                if (addrs != null) {
                    // Every address is checked and later matches overwrite earlier ones, so the
                    // last link-local IPv6 address with the required prefix wins.
                    while (addrs.hasMoreElements()) {
                        InetAddress addr = addrs.nextElement();
                        if (addr instanceof Inet6Address) {
                            if (addr.isLinkLocalAddress()) {
                                String hostAddr = addr.getHostAddress();
                                if (hostAddr != null) {
                                    if (hostAddr.startsWith(StringDecoder.decode(new byte[]{}, 39))) {
                                        ipv6 = hostAddr;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }

        // Stores an empty string rather than null, so fillDeviceInfo always writes a string under
        // this key.
        this.ipv6Address = TextUtils.isEmpty(ipv6) ? "" : ipv6;

        return ipv6;
    }


    public static DeviceInfoCollector getInstance() {
        return instance;
    }

    /**
     * The reader calls run in this order, and the first one that throws skips the rest, including
     * the cached ad info lookup.
     */
    public void init(Context app) {
        if (!AppContextHolder.getInstance().isEnabled()) {
            initialized = false;
            return;
        }
        // A disabled SDK resets the flag above this line, so re-enabling it forces a fresh
        // collection.
        if (initialized) return;
        try {
            readIpv6Address();
            readBootTime();
            readTotalStorage();
            readMemoryInfo(app);
            readPackageInstallTimes(app);

            adInfo = DeviceInfo2.fetchCachedInfo();

            initialized = true;
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    private JSONArray readPackageInstallTimes(Context context) {
        JSONArray result = new JSONArray();

        try {
            // Keys are package names looked up in PackageManager and values are the labels written
            // to JSON; a HashMap gives no fixed order for the resulting array.
            Map<String, String> targetPackages = new HashMap<String, String>();
            targetPackages.put(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 18));
            targetPackages.put(StringDecoder.decode(new byte[]{}, 130), StringCipher.decode(new byte[]{}, 23));
            targetPackages.put(StringCipher.decode(new byte[]{}, 193), StringCipher.decode(new byte[]{}, 83));
            targetPackages.put(StringCipher.decode(new byte[]{}, 193), StringCipher.decode(new byte[]{}, 80));
            targetPackages.put(StringCipher.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 59));

            PackageManager pm = context.getPackageManager();

            for (Map.Entry<String, String> entry : targetPackages.entrySet()) {
                try {
                    // A package that is not installed throws here; the inner catch skips just that
                    // entry and the loop continues with the next.
                    PackageInfo info = pm.getPackageInfo(entry.getKey(), 0);
                    long installTime = info.firstInstallTime;

                    JSONObject packageInfo = new JSONObject();

                    packageInfo.put(StringCipher.decode(new byte[]{}, 105), entry.getValue());
                    packageInfo.put(StringDecoder.decode(new byte[]{}, 82), installTime);

                    // Last-update time is added only for the two labels matched here; all other
                    // entries carry only label and first-install time.
                    if (TextUtils.equals(entry.getValue(),StringDecoder.decode(new byte[]{}, 212)) ||
                            TextUtils.equals(entry.getValue(), StringDecoder.decode(new byte[]{}, 140))) {
                        long updateTime = info.lastUpdateTime;
                        packageInfo.put(StringDecoder.decode(new byte[]{}, 194), updateTime);
                    }

                    result.put(packageInfo);

                } catch (Throwable ignore) {}
            }
            this.packageInstallInfo = result;
        } catch (Throwable ignore) {}

        return result;
    }

    private ActivityManager.MemoryInfo readMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // A failure here propagates to init, leaving initialized false.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringCipher.decode(new byte[]{}, 30));
        activityManager.getMemoryInfo(memoryInfo);

        totalMemory = String.valueOf(memoryInfo.totalMem);
        return memoryInfo;
    }

    /**
     * Overrides the cached ad info; a later successful init replaces it with DeviceInfo2's cached
     * value.
     */
    public void setAdInfo(AdInfoProvider adInfo) {
        this.adInfo = adInfo;
    }


    public void fillDeviceInfo(JSONObject out) {
        if (!AppContextHolder.getInstance().isEnabled()) return;
        try {
            // Read once into a local so a concurrent setAdInfo cannot swap the object between the
            // null check and its use.
            AdInfoProvider adInfo = this.adInfo;
            if (adInfo != null) {
                JSONObject adMap = adInfo.toJson();
                // The ad info JSON gets a fixed zero entry added before it is nested into the
                // output.
                adMap.put(StringCipher.decode(new byte[]{}, 24), 0);
                out.put(StringCipher.decode(new byte[]{}, 135), adMap);
            }
            out.put(StringCipher.decode(new byte[]{}, 97), bootTime);
            out.put(StringCipher.decode(new byte[]{}, 219), totalMemory);
            out.put(StringCipher.decode(new byte[]{}, 30), totalStorage);
            out.put(StringDecoder.decode(new byte[]{}, 134), ipv6Address);
            out.put(StringCipher.decode(new byte[]{}, 179), packageInstallInfo);
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }
}
