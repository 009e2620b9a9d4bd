/*
 * Collects device and network state for the ad SDK and keeps most of it in static caches with time
 * limits, so repeated calls return stored values until they expire or an event marks them stale.
 * IP addresses come from a network-interface scan that tries reflective field reads first; results
 * go both into encrypted persisted settings and into in-memory fields, and getIpAddressPair
 * chooses between memory, persisted and freshly scanned values. Broadcast receivers and a network
 * listener, installed by the register methods, update the screen, battery, volume and network
 * flags that the getters read. Several reads are gated by isDeviceInfoAllowed or ad-config
 * switches, and JSON builders assemble values for reporting.
 */
package com.bytedance.sdk.openadsdk.core.device;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.OOo.OO.oooO.o;
import com.bytedance.sdk.component.panglearmor.sensor.CountStore;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.CipherUtils;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.DeviceStatUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkMonitor;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.config.net.model.AdConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.core.executor.ExecutorConfig;
import com.bytedance.sdk.openadsdk.core.executor.TaskRunner;
import com.bytedance.sdk.openadsdk.core.extra.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.appcheck.AppInstallChecker;
import com.bytedance.sdk.openadsdk.core.settings3.SdkSettings;
import com.bytedance.sdk.openadsdk.core.device.LocationInfo;
import com.bytedance.sdk.openadsdk.power.battery.BatteryMonitor;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息采集工具类：屏幕状态、亮度、音量、无障碍开关、网络类型、IP 地址、信号强度、设备类型等。
 * <p>多数结果带有基于时间的缓存。
 */
public class DeviceInfo {

  private static String cachedTag;
  /**
   * Last IPv6 seen by a scan or loaded from persisted settings; together with lastIpv4 it lets
   * getIpAddresses answer at once while a background rescan runs.
   */
  private static volatile String lastIpv6;
  /**
   * Time of the last cellular signal query; with cellSignalCache it forms a one-minute cache in
   * getSignalStrength.
   */
  private static volatile long cellSignalTime;
  /**
   * Set when getIpAddressPair publishes a result; isAddressCacheValid treats the pair as fresh for
   * 30 minutes (1800000 ms) after this.
   */
  private static volatile long addressUpdateTime;
  private static volatile String cellSignalCache;
  /**
   * Wall-clock time cachedIpAddress was last set, checked against a 30-minute window in
   * getCachedIpAddress.
   */
  private static volatile long cachedIpTime;
  private static volatile String cachedIpAddress;
  /**
   * -1 means not yet computed; once getDeviceType stores 1, 2 or 3, that value is returned for the
   * rest of the process.
   */
  private static volatile int deviceTypeCache;
  private static volatile String lastIpv4;
  /**
   * -2 means never read and -1 means the setting could not be read; otherwise it holds a 0.0 to
   * 1.0 value rounded to one decimal.
   */
  private static volatile float brightnessCache;
  private static volatile long brightnessTime;
  private static volatile long accessibilityTime;
  private static volatile String wifiSignalCache;
  private static volatile long wifiSignalTime;
  /**
   * Starts at class-load time and is reset by the screen receiver on one of its actions.
   */
  private static volatile long startTime;
  /**
   * -1 means unknown; getMusicVolume fills it once, and after that only setMusicVolume changes it.
   */
  private static volatile int musicVolumeCache;
  /**
   * Starts true; the screen receiver flips it, and isScreenInteractive polls PowerManager only
   * while it is false.
   */
  private static volatile boolean screenInteractive;
  /**
   * Compared against SystemClock.elapsedRealtime rather than wall-clock time, so changing the
   * system clock does not affect the 10-second poll interval.
   */
  private static long interactiveCheckTime;
  private static volatile ScreenReceiver screenReceiver;
  private static volatile boolean screenReceiverRegistered;
  private static volatile int networkTypeCache;
  /**
   * -1 means unknown, 1 enabled, 0 disabled; isAccessibilityEnabled refreshes it after 60 s.
   */
  private static volatile int accessibilityState;
  private static volatile boolean batteryReceiverRegistered;
  private static volatile BatteryReceiver batteryReceiver;
  /**
   * Resolved pair published by getIpAddressPair; read directly while isAddressCacheValid holds.
   */
  private static volatile String ipv6Address;
  private static volatile String ipv4Address;
  /**
   * -1 means not set in memory; getStoredTimestamp then falls back to the persisted value.
   */
  private static volatile long storedTimestamp;

  /**
   * Set by the network listener when the network type changes. While set, the in-memory address
   * pair is invalid, and getIpAddressPair consumes it with getAndSet(false) to force one rescan.
   */
  private static AtomicBoolean addressCacheStale = new AtomicBoolean(false);
  /**
   * Set on network change and consumed by getNetworkTypeCode, so the cached type code is re-read
   * once.
   */
  private static AtomicBoolean networkChanged = new AtomicBoolean(false);
  /**
   * Last network type reported to the listener, -1 before any; used to ignore repeated
   * notifications for the same type.
   */
  private static AtomicInteger networkType = new AtomicInteger(-1);

  static {
    // Sentinel starting values that the getters test to tell whether a cache was ever filled.
    // Brightness uses -2 because -1 is a real result meaning unreadable.
    screenInteractive = true;
    interactiveCheckTime = 0L;
    networkTypeCache = -1;
    deviceTypeCache = -1;
    wifiSignalCache = null;
    cellSignalCache = null;
    brightnessCache = -2.0f;
    accessibilityState = -1;
    storedTimestamp = -1L;
    startTime = System.currentTimeMillis();
    musicVolumeCache = -1;
  }

  /**
   * Returns true unless privacy checking is on and the privacy config array says otherwise. The
   * first object whose flag key is present and whose type field equals the expected value decides,
   * and its boolean defaults to true. Malformed JSON, an empty array or no matching entry also
   * yield true.
   */
  public static boolean isDeviceInfoAllowed() {
    if (!AppContextHolder.getGlobalConfig().isPrivacyCheckEnabled()) {
      return true;
    }
    String h5 = AdSdkManager.getConfig().getPrivacyConfig();
    try {
      JSONArray arr = new JSONArray(h5);
      int cnt = arr.length();
      for (int i = 0; i < cnt; i++) {
        JSONObject obj = arr.optJSONObject(i);
        if (obj != null && !obj.isNull(oooOOOo0.oooOOOo0(new byte[]{}, 183)) && o.oooOOOo0(new byte[]{}, 9)
                .equals(obj.optString(oooOOOo0.oooOOOo0(new byte[]{}, 205)))) {
          return obj.optBoolean(o.oooOOOo0(new byte[]{}, 29), true);
        }
      }
    } catch (JSONException e) {
      return true;
    }
    return true;
  }

  /**
   * The in-memory pair counts as current only if no network change has marked it stale, it is at
   * most 30 minutes old, and an IPv4 value is present. A result holding only IPv6 therefore never
   * passes this check.
   */
  private static boolean isAddressCacheValid() {
    return !addressCacheStale.get() && !isTimeExpired(addressUpdateTime, 1800000L) && !TextUtils.isEmpty(ipv4Address);
  }

  public static AtomicBoolean getNetworkChangedFlag() {
    return networkChanged;
  }

  /**
   * Does nothing unless an earlier registerScreenReceiver succeeded; unregistration errors are
   * logged, not thrown.
   */
  public static void unregisterScreenReceiver() {
    try {
      if (!screenReceiverRegistered) {
        return;
      }
      if (screenReceiver != null) {
        AppContextHolder.getContext().getApplicationContext().unregisterReceiver(screenReceiver);
      }
    } catch (Throwable ignored) {
      LogUtils.error(ignored);
    }
  }

  /**
   * Gathers CPU count and two values derived from it, a build property, data and storage totals, a
   * stat value and a root check. Each value is written to SdkSettings and also assigned to a
   * matching static field of AdSdkUtils. Returns early when no context is available.
   */
  public static void reportDeviceInfo() {
    Context ctx = AppContextHolder.getContext();
    if (ctx == null) {
      return;
    }
    int cpuCnt = AdSdkUtils.getCpuCount();
    SdkSettings.getInstance().putInt(oooOOOo0.oooOOOo0(new byte[]{}, 250), cpuCnt);
    AdSdkUtils.cachedIntC = cpuCnt;
    cpuCnt = AdSdkUtils.getMaxLogValue(AdSdkUtils.getCpuCount());
    SdkSettings.getInstance().putInt(o.oooOOOo0(new byte[]{}, 21), cpuCnt);
    AdSdkUtils.cachedIntB = cpuCnt;
    cpuCnt = AdSdkUtils.getMinLogValue(AdSdkUtils.getCpuCount());
    SdkSettings.getInstance().putInt(o.oooOOOo0(new byte[]{}, 138), cpuCnt);
    AdSdkUtils.cachedIntD = cpuCnt;
    String buildProp = AdSdkUtils.readBuildPropValue(ctx, oooOOOo0.oooOOOo0(new byte[]{}, 103));
    // A missing build property leaves both the stored setting and the static field untouched.
    if (buildProp != null) {
      SdkSettings.getInstance().putString(o.oooOOOo0(new byte[]{}, 106), buildProp);
      AdSdkUtils.cachedConfigString = buildProp;
    }
    long totalData = AdSdkUtils.getTotalDataBytes();
    SdkSettings.getInstance().putLong(o.oooOOOo0(new byte[]{}, 138), totalData);
    AdSdkUtils.cachedLongA = totalData;
    long ts = DeviceStatUtils.readStat();
    SdkSettings.getInstance().putLong(oooOOOo0.oooOOOo0(new byte[]{}, 63), ts);
    AdSdkUtils.cachedLongC = ts;
    long storageSize = AdSdkUtils.getStorageTotalBytes();
    SdkSettings.getInstance().putLong(oooOOOo0.oooOOOo0(new byte[]{}, 48), storageSize);
    AdSdkUtils.cachedLongB = storageSize;
    int rootCode = AdSdkUtils.isDeviceRooted() ? 1 : 0;
    SdkSettings.getInstance().putInt(o.oooOOOo0(new byte[]{}, 247), rootCode);
    AdSdkUtils.cachedTypeCode = rootCode;
  }

  /**
   * Builds a JSON array of IPv6 entries taken from two specifically named interfaces. Returns an
   * empty array when there are no interfaces or device info is not allowed; if an exception occurs
   * mid-loop, it returns whatever was collected so far.
   */
  public static JSONArray getIpAddressArray() {
    JSONArray result = new JSONArray();
    String iface;

    try {
      if (NetworkInterface.getNetworkInterfaces() == null) {
        return new JSONArray();
      }
      if (!isDeviceInfoAllowed()) {
        return new JSONArray();
      }

      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface ni : interfaces) {
        iface = ni.getName();
        // Only interfaces whose name matches one of two fixed names are inspected; all others are
        // skipped.
        if (!o.oooOOOo0(new byte[]{}, 72).equals(iface)
                && !oooOOOo0.oooOOOo0(new byte[]{}, 236).equals(iface)) {
          continue;
        }

        List<InetAddress> addrs = Collections.list(ni.getInetAddresses());
        for (InetAddress addr : addrs) {
          String ip = addr.getHostAddress();
          if (TextUtils.isEmpty(ip)) {
            continue;
          }

          // An address with no colon (char code 58) is treated as IPv4 and skipped.
          boolean isV4 = ip.indexOf(58) < 0;
          if (isV4) {
            continue;
          }

          // Index of the zone marker '%' (code 37). Text from that index on is cut before the
          // address is uppercased, e.g. fe80::1%wlan0 becomes FE80::1.
          int pctIdx = ip.indexOf(37);
          if (oooOOOo0.oooOOOo0(new byte[]{}, 26).equals(iface)) {
            JSONObject item = new JSONObject();
            item.put(o.oooOOOo0(new byte[]{}, 112),
                    oooOOOo0.oooOOOo0(new byte[]{}, 175));
            item.put(o.oooOOOo0(new byte[]{}, 58),
                    pctIdx >= 0 ? ip.substring(0, pctIdx).toUpperCase() : ip.toUpperCase());
            result.put(item);
          } else if (oooOOOo0.oooOOOo0(new byte[]{}, 201).equals(iface)
                  || oooOOOo0.oooOOOo0(new byte[]{}, 192).equalsIgnoreCase(ip.split(o.oooOOOo0(new byte[]{}, 229))[0])) {
            JSONObject item = new JSONObject();
            item.put(o.oooOOOo0(new byte[]{}, 175),
                    o.oooOOOo0(new byte[]{}, 67));
            item.put(o.oooOOOo0(new byte[]{}, 192),
                    pctIdx >= 0 ? ip.substring(0, pctIdx).toUpperCase() : ip.toUpperCase());
            result.put(item);
          }
        }
      }
    } catch (Exception e) {
      LogUtils.error(e);
    }
    return result;
  }

  /**
   * Returns an empty string if WebView is unavailable or the call throws.
   */
  public static String getSystemWebViewUa() {
    try {
      return android.webkit.WebSettings.getDefaultUserAgent(AppContextHolder.getContext());
    } catch (Throwable t) {
      return "";
    }
  }

  public static String getLanguageTag() {
    String tag = Locale.getDefault().toLanguageTag();
    return !TextUtils.isEmpty(tag) ? tag : "";
  }

  /**
   * The result, 1 or 0, is reused for 60 s. When the service is missing, -1 is returned without
   * being cached, so the next call tries again.
   */
  public static int isAccessibilityEnabled() {
    if (accessibilityState != -1 && !isTimeExpired(accessibilityTime, 60000L)) {
      return accessibilityState;
    }

    AccessibilityManager am = (AccessibilityManager)
            AppContextHolder.getContext().getSystemService(o.oooOOOo0(new byte[]{}, 26));
    if (am == null) {
      return -1;
    }

    accessibilityState = am.isEnabled() ? 1 : 0;
    accessibilityTime = System.currentTimeMillis();
    return accessibilityState;
  }

  /**
   * Walks every interface and keeps the first usable IPv4 and the first usable IPv6 address,
   * stopping once both slots are filled. Each address found by the string path is also encrypted
   * into SdkSettings and copied to lastIpv4/ipv4Address or lastIpv6/ipv6Address. Index 0 is IPv4
   * and index 1 is IPv6; a slot stays empty if nothing qualifies or an exception ends the walk
   * early.
   */
  private static String[] scanIpAddresses() {
    String[] result = new String[] {"", ""};
    boolean gotV4 = false;
    boolean gotV6 = false;

    try {
      List<NetworkInterface> ifaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface ni : ifaces) {
        List<InetAddress> addrs = getInterfaceAddresses(ni);
        for (InetAddress addr : addrs) {
          boolean isV4 = addr instanceof Inet4Address;
          // Once an address family is found, later addresses of that family are skipped.
          if (isV4 && gotV4) {
            continue;
          }
          if (!isV4 && gotV6) {
            continue;
          }

          // When the reflective reader handles the address it returns true and the string path
          // below is skipped; a false result falls back to getHostAddress.
          if (extractAddressFromField(isV4, addr, result)) {
            if (!TextUtils.isEmpty(result[0]) && !TextUtils.isEmpty(result[1])) {
              return result;
            }
            continue;
          }

          String ip = addr.getHostAddress();
          // Addresses that start with a fixed excluded prefix are ignored.
          if (TextUtils.isEmpty(ip) || ip.startsWith(o.oooOOOo0(new byte[]{}, 70))) {
            continue;
          }

          if (isV4) {
            String encoded = CipherUtils.encrypt(ip);
            SdkSettings.getInstance().setIpv4(encoded);
            result[0] = ip;
            lastIpv4 = ip;
            ipv4Address = ip;
            gotV4 = true;
          } else {
            // IPv6 text loses its zone suffix after '%' and is kept only if isIpv6Prefix accepts
            // it; otherwise the scan keeps looking.
            int pct = ip.indexOf(37);
            if (pct >= 0) ip = ip.substring(0, pct);
            if (isIpv6Prefix(ip)) {
              String encoded = CipherUtils.encrypt(ip);
              SdkSettings.getInstance().setIpv6(encoded);
              result[1] = ip;
              lastIpv6 = ip;
              ipv6Address = ip;
              gotV6 = true;
            }
          }
          if (gotV4 && gotV6) {
            return result;
          }
        }
      }
    } catch (Throwable t) {
      /* fall through */
    }

    return result;
  }

  /**
   * Rescans through getIpAddresses, which also applies the privacy gate. If neither family is
   * found, the stored IPv4 setting is cleared to an empty string.
   */
  private static String[] resolveAddressesFallback() {
    String[] resolved = getIpAddresses();
    if (TextUtils.isEmpty(resolved[0]) && TextUtils.isEmpty(resolved[1])) {
      SdkSettings.getInstance().setIpv4("");
    }
    return resolved;
  }

  /**
   * Reads stream 3 (AudioManager.STREAM_MUSIC) once; later calls return the cache, which only
   * setMusicVolume updates. Failures return 0 without caching.
   */
  public static int getMusicVolume() {
    if (musicVolumeCache >= 0) {
      return musicVolumeCache;
    }
    try {
      AudioManager am = (AudioManager) AppContextHolder.getContext()
              .getSystemService(oooOOOo0.oooOOOo0(new byte[]{}, 58));
      if (am == null) {
        return 0;
      }
      musicVolumeCache = am.getStreamVolume(3);
    } catch (Exception e) {
      return 0;
    }
    return musicVolumeCache;
  }

  public static int setMusicVolume(int vol) {
    musicVolumeCache = vol;
    return vol;
  }

  /**
   * The result is cached for 30 s. The raw 0–255 system value is scaled and rounded to one
   * decimal: 128 gives 128/255 = 0.502, times 10 = 5.02, which rounds to 5, giving 0.5. A missing
   * context or an unreadable setting caches -1.
   */
  public static float getScreenBrightness() {
    if (brightnessCache != -2.0f && !isTimeExpired(brightnessTime, 30000L)) {
      return brightnessCache;
    }

    int value = -1;
    try {
      Context ctx = AppContextHolder.getContext();
      if (ctx != null) {
        value = Settings.System.getInt(ctx.getContentResolver(),
                oooOOOo0.oooOOOo0(new byte[]{}, 152), -1);
      }
    } catch (Throwable t) {
      LogUtils.warn(oooOOOo0.oooOOOo0(new byte[]{}, 137), t.getMessage());
    }

    if (value < 0) {
      brightnessCache = -1.0f;
    } else {
      float normalized = (Math.round((value / 255.0f) * 10.0f)) / 10.0f;
      brightnessCache = normalized;
    }

    brightnessTime = System.currentTimeMillis();
    return brightnessCache;
  }

  public static void unregisterBatteryReceiver() {
    try {
      if (!batteryReceiverRegistered) {
        return;
      }
      if (batteryReceiver != null) {
        AppContextHolder.getContext().getApplicationContext().unregisterReceiver(batteryReceiver);
      }
    } catch (Throwable ignored) {
      LogUtils.error(ignored);
    }
  }

  /**
   * The memory value wins. Otherwise the persisted long (default -1) is returned without being
   * copied into memory.
   */
  public static long getStoredTimestamp() {
    if (storedTimestamp != -1L) {
      return storedTimestamp;
    }
    return SdkSettings.getInstance().getLongValue(oooOOOo0.oooOOOo0(new byte[]{}, 121), -1L);
  }

  /**
   * Re-reads the type code on first use, or once after each network change. The flag is consumed
   * only when the cache is already filled, because || stops at its first true operand.
   */
  public static int getNetworkTypeCode() {
    if (networkTypeCache == -1 || networkChanged.getAndSet(false)) {
      networkTypeCache = ContextUtils.getNetworkTypeCode(AppContextHolder.getContext());
    }
    return networkTypeCache;
  }

  public static long setStartTime(long ts) {
    startTime = ts;
    return ts;
  }

  public static AtomicBoolean getAddressStaleFlag() {
    return addressCacheStale;
  }

  public static AtomicInteger getNetworkTypeRef() {
    return networkType;
  }

  /**
   * Uses the in-memory IPv6 while the pair is current; otherwise runs the full resolution in
   * getIpAddressPair with preloadOnly false.
   */
  public static String getIpv6Address() {
    if (isAddressCacheValid()) {
      return ipv6Address;
    }
    return getIpAddressPair(false)[1];
  }

  /**
   * Returns {ipv4, ipv6}, both empty when device info is not allowed. If async execution is
   * enabled and both last-known values exist, they are returned at once while a priority-5
   * background task rescans, so the caller may get values one scan old. Otherwise the scan runs on
   * the calling thread.
   */
  public static String[] getIpAddresses() {
    if (!isDeviceInfoAllowed()) {
      return new String[] {"", ""};
    }

    if (ExecutorConfig.isAsyncEnabled() && !TextUtils.isEmpty(lastIpv4) && !TextUtils.isEmpty(lastIpv6)) {
      new TaskRunner(oooOOOo0.oooOOOo0(new byte[]{}, 45)).withPriority(5)
              .execute(new Runnable() {
                @Override
                public void run() {
                  fetchIpAddresses();
                }
              });
      return new String[] {lastIpv4, lastIpv6};
    }

    return scanIpAddresses();
  }

  /**
   * Trusts a cached true value set by the receiver. Only while the value is false does it poll
   * PowerManager, at most once every 10 s, so a missed screen-on broadcast is picked up within
   * that interval.
   */
  public static boolean isScreenInteractive() {
    if (!screenInteractive && SystemClock.elapsedRealtime() - interactiveCheckTime >= 10000L) {
      interactiveCheckTime = SystemClock.elapsedRealtime();
      try {
        PowerManager pm = (PowerManager) AppContextHolder.getContext()
                .getSystemService(oooOOOo0.oooOOOo0(new byte[]{}, 99));
        if (pm != null) {
          screenInteractive = pm.isInteractive();
        }
      } catch (Throwable t) {
        LogUtils.error(t);
      }
    }
    return screenInteractive;
  }

  public static String getIpv4Address() {
    if (isAddressCacheValid()) {
      return ipv4Address;
    }
    return getIpAddressPair(false)[0];
  }

  public static String[] fetchIpAddresses() {
    return scanIpAddresses();
  }

  /**
   * Warms the caches in one pass: the raw network type first, then the type code, brightness,
   * accessibility, both signal kinds, the address pair and the cached IP.
   */
  public static void refreshDeviceState() {
    networkType.set(ContextUtils.getNetworkType(AppContextHolder.getContext()));
    getNetworkTypeCode();
    getScreenBrightness();
    isAccessibilityEnabled();
    getSignalStrength(0);
    getSignalStrength(1);
    getIpAddressPair(false);
    getCachedIpAddress(null);
  }

  public static boolean setScreenInteractive(boolean flag) {
    screenInteractive = flag;
    return flag;
  }

  public static long getStartTime() {
    return startTime;
  }

  /**
   * Registers on the application context for two actions. A failure is swallowed and leaves the
   * flag false, so a later call retries.
   */
  public static void registerBatteryReceiver(Context ctx) {
    if (!batteryReceiverRegistered) {
      try {
        batteryReceiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(oooOOOo0.oooOOOo0(new byte[]{}, 154));
        filter.addAction(oooOOOo0.oooOOOo0(new byte[]{}, 189));
        ctx.getApplicationContext().registerReceiver(batteryReceiver, filter);
        batteryReceiverRegistered = true;
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Empty input is ignored so it cannot overwrite a good value; otherwise the IP is encrypted into
   * a timed setting and cached in memory with the current time.
   */
  public static void setCachedIpAddress(String ip) {
    if (TextUtils.isEmpty(ip)) {
      return;
    }
    String encoded = CipherUtils.encrypt(ip);
    SdkSettings.getInstance().putTimedString(o.oooOOOo0(new byte[]{}, 156), encoded);
    cachedIpAddress = ip;
    cachedIpTime = System.currentTimeMillis();
  }

  /**
   * Registers a NetworkMonitor listener whose callback tracks network-type changes and marks the
   * address and type caches stale.
   */
  public static void registerVolumeListener(Context ctx) {
    NetworkMonitor.register(new VolumeChangeListener(), ctx);
  }

  /**
   * Seeds screenInteractive from PowerManager.isScreenOn before listening, so the value is set
   * before the first broadcast arrives.
   */
  public static void registerScreenReceiver(Context ctx) {
    if (!screenReceiverRegistered) {
      try {
        PowerManager pm = (PowerManager) ctx.getSystemService(o.oooOOOo0(new byte[]{}, 122));
        if (pm != null) {
          screenInteractive = pm.isScreenOn();
        }
      } catch (Throwable t) {
        LogUtils.error(t);
      }

      try {
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(o.oooOOOo0(new byte[]{}, 52));
        filter.addAction(o.oooOOOo0(new byte[]{}, 211));
        filter.addAction(oooOOOo0.oooOOOo0(new byte[]{}, 81));
        ctx.getApplicationContext().registerReceiver(screenReceiver, filter);
        // Set only after registerReceiver succeeds, so a failed registration is attempted again on
        // the next call.
        screenReceiverRegistered = true;
      } catch (Throwable t) {
        LogUtils.error(t);
      }
    }
  }

  /**
   * Tries to read an address directly from private fields of InetAddress or Inet6Address. Returns
   * true if the family's slot is already filled or the fields were read, and false if reflection
   * throws, in which case the caller uses getHostAddress instead.
   */
  private static boolean extractAddressFromField(boolean isV4, InetAddress addr, String[] result) {
    try {
      if (isV4 && !TextUtils.isEmpty(result[0])) return true;
      if (!isV4 && !TextUtils.isEmpty(result[1])) return true;

      Field impField = isV4 ? InetAddress.class.getDeclaredField(o.oooOOOo0(new byte[]{}, 185))
              : Inet6Address.class.getDeclaredField(o.oooOOOo0(new byte[]{}, 21));
      impField.setAccessible(true);
      Object impl = impField.get(addr);
      Class<?> implClass = impl.getClass();

      if (isV4) {
        Field addrField = implClass.getDeclaredField(o.oooOOOo0(new byte[]{}, 161));
        addrField.setAccessible(true);
        Object raw = addrField.get(impl);
        int val = (raw instanceof Integer) ? (Integer) raw : 0;
        byte[] bytes = {};
        String ip = formatIpv4Bytes(bytes);
        if (bytes[0] != 127) {
          result[0] = ip;
          return true;
        }
        return true;
      } else {
        // The IPv6 holder's raw byte array is formatted by formatIpv6Bytes and stored only if
        // isIpv6Prefix accepts the text.
        Field addrField = implClass.getDeclaredField(oooOOOo0.oooOOOo0(new byte[]{}, 206));
        addrField.setAccessible(true);
        Object raw = addrField.get(impl);
        if (raw instanceof byte[]) {
          String ip = formatIpv6Bytes((byte[]) raw);
          if (!isIpv6Prefix(ip)) {
            return true;
          }
          result[1] = ip;
          return true;
        }
      }
      return true;
    } catch (Throwable t) {
      return false;
    }
  }

  /**
   * Accepts text whose first character is 2, 3 or 5 and whose second is a hex digit in either
   * case. For example, 2409:... passes, while fe80::1 and a lone 2 fail.
   */
  private static boolean isIpv6Prefix(String ip) {
    if (TextUtils.isEmpty(ip)) {
      return false;
    }
    char first = ip.charAt(0);
    if (first != '2' && first != '3' && first != '5') {
      return false;
    }
    if (ip.length() < 2) {
      return false;
    }
    char second = ip.charAt(1);
    if (second >= '0' && second <= '9') {
      return true;
    }
    if (second >= 'a' && second <= 'f') {
      return true;
    }
    if (second < 'A' || second > 'F') {
      return false;
    }
    return true;
  }

  /**
   * Builds a signal description. On a network of type 4, type 0 yields the Wi-Fi RSSI with a
   * suffix when config allows it. On other networks, type 1 yields the dBm of the first reported
   * cell when both cell switches allow it and cell info is readable. Every other path, including
   * exceptions, returns a fixed marker string.
   */
  private static String querySignalStrength(int type) {
    int netType = ContextUtils.getNetworkType(AppContextHolder.getContext());
    AdConfig config = AdSdkManager.getConfig().getAdConfig();
    // 4：WiFi 网络
    if (netType == 4) {
      try {
        if (type == 0 && config.isWifiSignalAllowed()) {
          WifiInfo wifi = AppInfoProvider.getWifiInfo();
          if (wifi == null) {
            return oooOOOo0.oooOOOo0(new byte[]{}, 39);
          } else {
            int rssi = wifi.getRssi();
            return rssi + o.oooOOOo0(new byte[]{}, 32);
          }
        } else {
          return o.oooOOOo0(new byte[]{}, 153);
        }
      } catch (Throwable t) {
        return oooOOOo0.oooOOOo0(new byte[]{}, 9);
      }
    } else {
      // If either cell switch is off, the method returns before any telephony access.
      if (!config.isCellSignalAllowed() || !config.isCellInfoAllowed()) {
        return o.oooOOOo0(new byte[]{}, 229);
      }
      try {
        if (type == 1 && AppInfoProvider.canReadCellInfo()) {
          TelephonyManager tm = AppInfoProvider.getTelephonyManager();
          int apiLevel = Build.VERSION.SDK_INT;
          if (tm == null) {
            return oooOOOo0.oooOOOo0(new byte[]{}, 83);
          }
          List<CellInfo> cells = tm.getAllCellInfo();
          // A null list returns a marker. An empty list makes get(0) throw, and the catch turns
          // that into the error marker.
          if (cells == null) {
            return o.oooOOOo0(new byte[]{}, 175);
          }
          CellInfo cell = cells.get(0);
          int dbm = -1;
          if (cell instanceof CellInfoGsm) {
            dbm = ((CellInfoGsm) cell).getCellSignalStrength().getDbm();
          } else if (cell instanceof CellInfoCdma) {
            dbm = ((CellInfoCdma) cell).getCellSignalStrength().getDbm();
          } else if (cell instanceof CellInfoLte) {
            dbm = ((CellInfoLte) cell).getCellSignalStrength().getDbm();
          } else if (cell instanceof CellInfoWcdma) {
            dbm = ((CellInfoWcdma) cell).getCellSignalStrength().getDbm();
          } else if (apiLevel >= 29 && cell instanceof CellInfoNr) {
            dbm = ((CellInfoNr) cell).getCellSignalStrength().getDbm();
          } else if (apiLevel >= 29 && cell instanceof CellInfoTdscdma) {
            dbm = ((CellInfoTdscdma) cell).getCellSignalStrength().getDbm();
          } else {
            return oooOOOo0.oooOOOo0(new byte[]{}, 8);
          }
          // A dBm of Integer.MIN_VALUE falls through to the final marker instead of being
          // reported.
          if (Integer.MIN_VALUE != dbm) {
            return dbm + o.oooOOOo0(new byte[]{}, 207);
          }
        } else {
          return o.oooOOOo0(new byte[]{}, 106);
        }
      } catch (Throwable t) {
        return o.oooOOOo0(new byte[]{}, 135);
      }
      return oooOOOo0.oooOOOo0(new byte[]{}, 103);
    }
  }

  /**
   * uiMode & 15 isolates the UI mode type; 4 is Configuration.UI_MODE_TYPE_TELEVISION.
   */
  public static boolean isTvMode(Context ctx) {
    boolean result = false;
    try {
      int uiMode = ctx.getResources().getConfiguration().uiMode & 15;
      if (uiMode == 4) {
        result = true;
      }
    } catch (Throwable t) {
      result = false;
    }
    return result;
  }

  /**
   * Looks up, in order: memory within 30 minutes, then the persisted timed string within 30
   * minutes (decrypted), then the given fallback or, if that is null, getIpv4Address. Whatever is
   * chosen, even an empty value, is cached with a fresh time.
   */
  public static String getCachedIpAddress(String fallback) {
    if (!TextUtils.isEmpty(cachedIpAddress) && !isTimeExpired(cachedIpTime, 1800000L)) {
      return cachedIpAddress;
    }

    String stored = SdkSettings.getInstance().getExpiringString(oooOOOo0.oooOOOo0(new byte[]{}, 190), 1800000L);
    if (TextUtils.isEmpty(stored)) {
      cachedIpAddress = fallback != null ? fallback : getIpv4Address();
    } else {
      cachedIpAddress = CipherUtils.decrypt(stored);
    }

    cachedIpTime = System.currentTimeMillis();
    return cachedIpAddress;
  }

  /**
   * Resolves the {IPv4, IPv6} pair. A current in-memory pair wins. Otherwise the encrypted JSON
   * entries in settings are loaded, and with preloadOnly true they are returned as soon as either
   * one exists. Without that, a pending network-change flag forces a rescan that falls back to the
   * loaded values if it finds nothing. If the flag is not set, loaded values older than an hour
   * are dropped, and a rescan happens only when both are gone.
   */
  public static String[] getIpAddressPair(boolean preloadOnly) {
    if (isAddressCacheValid()) {
      return new String[] {ipv4Address, ipv6Address};
    }

    String[] result = {"", ""};
    String cachedV4 = null;
    String cachedV6 = null;
    long ts4 = 0L;
    long ts6 = 0L;
    // IPv4 缓存解析失败时不再读取 IPv6 缓存
    boolean readV6 = true;

    String stored = SdkSettings.getInstance().getIpv4Json();
    if (stored != null) {
      try {
        JSONObject json = new JSONObject(stored);
        cachedV4 = CipherUtils.decrypt(json.getString(o.oooOOOo0(new byte[]{}, 189)));
        long v4time = json.getLong(oooOOOo0.oooOOOo0(new byte[]{}, 47));
        ts4 = v4time;
      } catch (JSONException e) {
        ts4 = 0L;
        readV6 = false;
      }
    }
    if (readV6) {
      try {
        String stored6 = SdkSettings.getInstance().getIpv6Json();
        if (stored6 != null) {
          JSONObject json6 = new JSONObject(stored6);
          cachedV6 = CipherUtils.decrypt(json6.getString(oooOOOo0.oooOOOo0(new byte[]{}, 233)));
          long v6time = json6.getLong(oooOOOo0.oooOOOo0(new byte[]{}, 231));
          ts6 = v6time;
        }
      } catch (JSONException ignored) {
      }
    }

    // Either loaded value, possibly with the other still null, becomes the last-known pair used by
    // getIpAddresses.
    if (cachedV4 != null || cachedV6 != null) {
      result[0] = cachedV4;
      lastIpv4 = cachedV4;
      result[1] = cachedV6;
      lastIpv6 = cachedV6;
      if (preloadOnly) return result;
    }

    // getAndSet consumes the stale flag, so only the first call after a network change forces the
    // rescan.
    if (addressCacheStale.getAndSet(false)) {
      result = resolveAddressesFallback();
      if (TextUtils.isEmpty(result[0]) && TextUtils.isEmpty(result[1])) {
        result[0] = cachedV4 != null ? cachedV4 : "";
        result[1] = cachedV6 != null ? cachedV6 : "";
      }
    } else {
      // Entries older than one hour (3600000 ms) are discarded; for example, one stored 90 minutes
      // ago is dropped.
      if (cachedV4 != null && System.currentTimeMillis() - ts4 > 3600000L) {
        cachedV4 = null;
      }
      if (cachedV6 != null && System.currentTimeMillis() - ts6 > 3600000L) {
        cachedV6 = null;
      }
      if (TextUtils.isEmpty(cachedV4) && TextUtils.isEmpty(cachedV6)) {
        result = resolveAddressesFallback();
      } else {
        result[0] = cachedV4;
        result[1] = cachedV6;
      }
    }

    // Publishing here with a new timestamp makes isAddressCacheValid accept this pair for the next
    // 30 minutes, provided the IPv4 value is non-empty.
    ipv4Address = result[0];
    ipv6Address = result[1];
    addressUpdateTime = System.currentTimeMillis();
    return result;
  }

  /**
   * & 0xFF turns each signed byte into 0–255, e.g. byte -64 becomes 192; the four parts are joined
   * by configured separator strings.
   */
  private static String formatIpv4Bytes(byte[] addr) {
    return (addr[0] & 0xFF)
            + o.oooOOOo0(new byte[]{}, 179)
            + (addr[1] & 0xFF)
            + oooOOOo0.oooOOOo0(new byte[]{}, 250)
            + (addr[2] & 0xFF)
            + oooOOOo0.oooOOOo0(new byte[]{}, 150)
            + (addr[3] & 0xFF);
  }

  /**
   * screenLayout & 15 is the screen size class; 3 (SCREENLAYOUT_SIZE_LARGE) and above count as
   * large, e.g. 4 for xlarge.
   */
  public static boolean isLargeScreen(Context ctx) {
    boolean result = false;
    try {
      int size = ctx.getResources().getConfiguration().screenLayout & 15;
      if (size >= 3) {
        result = true;
      }
    } catch (Throwable t) {
      result = false;
    }
    return result;
  }

  /**
   * Assembles a report object from config values, app version data, location filtered by the
   * strategy, device id, install-check state and app name. Extra info is added only when the
   * strategy is not restricted. Any exception stops the filling and returns what was added so far.
   */
  public static JSONObject buildDeviceInfoJson(int strategy) {
    JSONObject json = new JSONObject();
    try {
      json.put(oooOOOo0.oooOOOo0(new byte[]{}, 14),
              AdSdkManager.getConfig().getReportTag());
      json.put(oooOOOo0.oooOOOo0(new byte[]{}, 202),
              AdSdkManager.getConfig().getReportExtra());

      appendBasicInfo(json);

      LocationInfo.appendLocation(json, strategy);
      json.put(oooOOOo0.oooOOOo0(new byte[]{}, 186), AdSdkManager.getConfig().getReportLabel());

      if (!SdkSettings.getInstance().isRestricted(strategy)) {
        json.put(o.oooOOOo0(new byte[]{}, 108), ExtraInfo.getInfo());
      }
      json.put(o.oooOOOo0(new byte[]{}, 126), AppInfo.getDeviceId());
      json.put(oooOOOo0.oooOOOo0(new byte[]{}, 163),
              AppInstallChecker.getInstance().getSupportState());
      json.put(oooOOOo0.oooOOOo0(new byte[]{}, 45),
              AppInfo.getAppName(AppContextHolder.getContext()));
    } catch (Exception ignored) {
    }
    return json;
  }

  /**
   * Failures are swallowed inside, so a missing value does not stop buildDeviceInfoJson from
   * adding its other fields.
   */
  private static void appendBasicInfo(JSONObject json) {
    try {
      json.put(o.oooOOOo0(new byte[]{}, 199), AdSdkUtils.getPackageName2());
      json.put(o.oooOOOo0(new byte[]{}, 204), AdSdkUtils.getVersionCode());
      json.put(oooOOOo0.oooOOOo0(new byte[]{}, 76), AdSdkUtils.getVersionName());
    } catch (Exception ignored) {
    }
  }

  /**
   * Reads the interface's address array through ReflectUtils. If that throws or does not yield an
   * InetAddress[], it falls back to the public enumeration.
   */
  private static List<InetAddress> getInterfaceAddresses(NetworkInterface ni) {
    if (ni == null) {
      return Collections.emptyList();
    }

    try {
      Object val = ReflectUtils.getFieldValue(ni,
              oooOOOo0.oooOOOo0(new byte[]{}, 182),
              oooOOOo0.oooOOOo0(new byte[]{}, 201), null);
      if (val instanceof InetAddress[]) {
        InetAddress[] arr = (InetAddress[]) val;
        return Arrays.asList(arr);
      }
    } catch (Throwable ignored) {
    }

    return Collections.list(ni.getInetAddresses());
  }

  private static boolean extractAddressViaMethod(boolean isV4, InetAddress addr, String[] result) {
    try {
      if (isV4 && !TextUtils.isEmpty(result[0])) return true;
      if (!isV4 && !TextUtils.isEmpty(result[1])) return true;

      Class<?> regClass = Class.forName(oooOOOo0.oooOOOo0(new byte[]{}, 141));
      Field instField = regClass.getDeclaredField(oooOOOo0.oooOOOo0(new byte[]{}, 150));
      instField.setAccessible(true);
      Object reg = instField.get(regClass);

      Method method = reg.getClass().getMethod(o.oooOOOo0(new byte[]{}, 81),
              InetAddress.class, int.class);
      method.setAccessible(true);
      Object ipStr = method.invoke(reg, addr, OsConstants.NI_NUMERICHOST);
      if (ipStr == null) {
        return false;
      }

      String ip = (String) ipStr;
      if (ip.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 178))) {
        return true;
      }

      if (isV4) {
        result[0] = ip;
      } else {
        int pct = ip.indexOf(37);
        if (pct >= 0) ip = ip.substring(0, pct);
        if (!isIpv6Prefix(ip)) {
          return true;
        }
        result[1] = ip;
      }
      return true;
    } catch (Throwable t) {
      return false;
    }
  }

  /**
   * Formats 16 bytes as eight uncompressed hex groups without leading zeros, joined by a separator
   * string. The 65280 (0xFF00) mask removes sign extension: byte 0xFE is -2, shifting gives -512
   * (0xFFFFFE00), and masking gives 0xFE00. With a next byte of 0x80, the group reads fe80.
   */
  private static String formatIpv6Bytes(byte[] addr) {
    StringBuilder sb = new StringBuilder(39);
    for (int i = 0; i < 8; i++) {
      int hi = (addr[i << 1] << 8) & 65280;
      int lo = addr[(i << 1) + 1] & 255;
      sb.append(Integer.toHexString(hi | lo));
      if (i < 7) {
        sb.append(o.oooOOOo0(new byte[]{}, 35));
      }
    }
    return sb.toString();
  }

  /**
   * Returns 3 in TV mode, 2 for a large screen and 1 otherwise, and keeps the result in memory for
   * the process. With the flag true, a persisted value up to 30 days old (2592000000 ms) is tried
   * first and a newly computed value is written back. Unparsable stored text is ignored.
   */
  public static int getDeviceType(Context ctx, boolean ignoreCache) {
    if (deviceTypeCache != -1) {
      return deviceTypeCache;
    }

    if (ignoreCache) {
      String stored = SdkSettings.getInstance().getExpiringString(o.oooOOOo0(new byte[]{}, 240), 2592000000L);
      try {
        if (!TextUtils.isEmpty(stored)) {
          deviceTypeCache = Integer.parseInt(stored);
        }
      } catch (Exception ignored) {
      }
      if (deviceTypeCache != -1) {
        return deviceTypeCache;
      }
    }

    if (isTvMode(ctx)) {
      deviceTypeCache = 3;
    } else if (isLargeScreen(ctx)) {
      deviceTypeCache = 2;
    } else {
      deviceTypeCache = 1;
    }

    if (ignoreCache) {
      SdkSettings.getInstance().putTimedString(oooOOOo0.oooOOOo0(new byte[]{}, 18),
              String.valueOf(deviceTypeCache));
    }
    return deviceTypeCache;
  }

  /**
   * Wraps appendDeviceExtras and returns a possibly partial object instead of throwing.
   */
  public static JSONObject getExtraDeviceInfo() {
    JSONObject json = new JSONObject();
    try {
      appendDeviceExtras(json);
    } catch (JSONException ignored) {
    }
    return json;
  }

  /**
   * Adds either the detailed system fields with an allowed flag of 1 or 2, or a single marker
   * field when the system check is off; the brand is added in both cases. putOpt skips null
   * values.
   */
  public static void appendDeviceExtras(JSONObject json) throws JSONException {
    if (SysInfo.isSysFlagChecked()) {
      json.putOpt(o.oooOOOo0(new byte[]{}, 219),
              oooOOOo0.oooOOOo0(new byte[]{}, 249));
      json.putOpt(o.oooOOOo0(new byte[]{}, 68), SysInfo.getSysPropFirst());
      json.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 105), SysInfo.getSysPropSecond());
      json.putOpt(o.oooOOOo0(new byte[]{}, 34), SysInfo.getSecureSetting());
      json.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 237), SysInfo.getSysPropFourth());
      json.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 201),
              SysInfo.isDeviceAllowed(AppContextHolder.getContext()) ? 1 : 2);
    } else {
      json.putOpt(o.oooOOOo0(new byte[]{}, 106),
              oooOOOo0.oooOOOo0(new byte[]{}, 41));
    }
    json.putOpt(o.oooOOOo0(new byte[]{}, 170), Build.BRAND);
  }

  /**
   * Only types 0 and 1 have a cache, each lasting one minute; any other value queries every time
   * and nothing is stored. Empty results are never served from the cache.
   */
  public static String getSignalStrength(int netType) {
    if (netType == 0 && !TextUtils.isEmpty(wifiSignalCache) && !isTimeExpired(wifiSignalTime, 60000L)) {
      return wifiSignalCache;
    }
    if (netType == 1 && !TextUtils.isEmpty(cellSignalCache) && !isTimeExpired(cellSignalTime, 60000L)) {
      return cellSignalCache;
    }

    String desc = querySignalStrength(netType);
    if (netType == 0) {
      wifiSignalCache = desc;
      wifiSignalTime = System.currentTimeMillis();
    } else if (netType == 1) {
      cellSignalCache = desc;
      cellSignalTime = System.currentTimeMillis();
    }
    return desc;
  }

  /**
   * Uses strictly greater than the TTL. A zero lastTime counts as expired, which is how never-set
   * timestamps force a first load.
   */
  private static boolean isTimeExpired(long lastTime, long ttlMillis) {
    return System.currentTimeMillis() - lastTime > ttlMillis;
  }

  /**
   * -1 is the unset sentinel and is never stored; an unchanged value skips the settings write.
   */
  public static void setStoredTimestamp(long ts) {
    if (ts == -1L) {
      return;
    }
    if (storedTimestamp == ts) {
      return;
    }
    storedTimestamp = ts;
    SdkSettings.getInstance().putLong(oooOOOo0.oooOOOo0(new byte[]{}, 135), ts);
  }

  // ================== Inner Classes ==================

  public static class BatteryReceiver extends BroadcastReceiver {

    /**
     * Hands the intent to the background handler so the receiver returns quickly; null intents are
     * dropped.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
      if (intent == null) {
        return;
      }
      ThreadPool.getBackgroundHandler().post(new Runnable() {
        @Override
        public void run() {
          handleBatteryIntent(intent);
        }
      });
    }

    private void handleBatteryIntent(Intent intent) {
      // For this action, status becomes 2 when not charging. When charging, a plug value of 2 maps
      // to 1, a missing value (-1) stays -1, and any other value maps to 0.
      if (oooOOOo0.oooOOOo0(new byte[]{}, 99)
              .equals(intent.getAction())) {
        boolean isCharging = intent.getBooleanExtra(o.oooOOOo0(new byte[]{}, 21), false);
        if (isCharging) {
          int plugged = intent.getIntExtra(o.oooOOOo0(new byte[]{}, 76), -1);
          if (plugged == -1) {
            BatteryState.batteryStatus = plugged;
          } else if (plugged == 2) {
            BatteryState.batteryStatus = 1;
          } else {
            BatteryState.batteryStatus = 0;
          }
        } else {
          BatteryState.batteryStatus = 2;
        }

        int current = intent.getIntExtra(o.oooOOOo0(new byte[]{}, 80), -1);
        int total = intent.getIntExtra(oooOOOo0.oooOOOo0(new byte[]{}, 185), -1);
        // The product is cast to float before dividing, so fractions survive: 57 of 100 gives
        // 57.0, and 1 of 3 gives 33.333.
        BatteryState.batteryPercent = (float) (current * 100) / total;

        // Charging changes are passed to BatteryMonitor unless lite mode is on.
        if (!AdSdkManager.getConfig().isLiteMode()) {
          BatteryMonitor.onChargingChanged(isCharging);
        }
      }

      // The int extra is read for every intent that reaches here; a read error leaves -1.
      int bleState = -1;
      try {
        bleState = intent.getIntExtra(oooOOOo0.oooOOOo0(new byte[]{}, 237), -1);
      } catch (Exception ex) {
        // suppressed
      }

      // For the other action with a state extra of 3, the music volume cache is refreshed from
      // AudioManager on the default handler.
      if (o.oooOOOo0(new byte[]{}, 19).equals(intent.getAction())
              && bleState == 3) {
        ThreadPool.getDefaultHandler().post(new NamedTask(o.oooOOOo0(new byte[]{}, 83)) {
          @Override
          public void run() {
            try {
              AudioManager am = (AudioManager) AppContextHolder.getContext()
                      .getSystemService(o.oooOOOo0(new byte[]{}, 57));
              if (am == null) {
                return;
              }
              DeviceInfo.setMusicVolume(am.getStreamVolume(3));
            } catch (Exception e) {
              // suppressed
            }
          }
        });
      }
    }
  }

  /**
   * Static holders written by BatteryReceiver; status starts at -1 until a broadcast or refresh
   * sets it.
   */
  public static class BatteryState {
    public static float batteryPercent;
    public static int batteryStatus;

    static {
      batteryStatus = -1;
    }

    /**
     * Asks BatteryMonitor to refresh first, then returns the shared field.
     */
    public static float getBatteryLevel(Context ctx) {
      BatteryMonitor.refreshBatteryLevel(ctx);
      return batteryPercent;
    }

    public static int getBatteryStatus(Context ctx) {
      BatteryMonitor.refreshBatteryStatus(ctx);
      return batteryStatus;
    }
  }

  /**
   * Ignores notifications for an unchanged type. Otherwise it records the new type and raises both
   * the address-stale and network-changed flags, so getIpAddressPair and getNetworkTypeCode
   * refresh on their next call.
   */
  public static class VolumeChangeListener implements NetworkMonitor.Listener {

    @Override
    public void onNetworkChanged(Context ctx, Intent intent, boolean isOn, int newNet) {
      if (getNetworkTypeRef().get() == newNet) {
        return;
      }
      getNetworkTypeRef().set(newNet);
      getAddressStaleFlag().set(true);
      getNetworkChangedFlag().set(true);
      if (!AdSdkManager.getConfig().isLiteMode()) {
        CountStore.getInstance().recordState(newNet);
      }
    }
  }

  public static class ScreenReceiver extends BroadcastReceiver {

    /**
     * Processing is posted to the IO handler, with the intent captured by the posted task.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
      ThreadPool.getIoHandler().post(new Runnable() {
        @Override
        public void run() {
          handleScreenIntent(intent);
        }
      });
    }

    private void handleScreenIntent(Intent intent) {
      // One action marks the screen interactive. Another marks it not interactive and, outside
      // lite mode, records the event in CountStore. A third resets the start time.
      if (o.oooOOOo0(new byte[]{}, 21).equals(intent.getAction())) {
        DeviceInfo.setScreenInteractive(true);
        LogUtils.debug(o.oooOOOo0(new byte[]{}, 233),
                o.oooOOOo0(new byte[]{}, 64));
      } else if (oooOOOo0.oooOOOo0(new byte[]{}, 78).equals(intent.getAction())) {
        DeviceInfo.setScreenInteractive(false);
        LogUtils.debug(o.oooOOOo0(new byte[]{}, 11),
                o.oooOOOo0(new byte[]{}, 20));
        if (!AdSdkManager.getConfig().isLiteMode()) {
          TaskExecutor.execute(new NamedTask(oooOOOo0.oooOOOo0(new byte[]{}, 150)) {
            @Override
            public void run() {
              CountStore.getInstance().recordEvent(intent.getAction());
            }
          });
        }
      } else if (o.oooOOOo0(new byte[]{}, 180).equals(intent.getAction())) {
        DeviceInfo.setStartTime(System.currentTimeMillis());
      }
    }
  }
}
