/*
 * Static helpers that read device identifiers, OS version, screen and window sizes and network MAC
 * addresses, and run environment probes such as root and emulator checks. Many methods catch
 * exceptions and return a fallback instead of throwing: an empty string or list, a zero-sized
 * IntPair, false or a decoded default. Telephony reads first check for SDK 28 or lower and a
 * granted permission. getScreenResolution chooses a helper by API level, and getMacAddressByIp
 * depends on getLocalIpAddress to pick the interface.
 */
package ad.util.log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.lib.strings.runtime.StringDecoder;

import ad.text.codec.strings.TextDecoder;
import ad.text.format.TextHelper;
import app.device.brand.DeviceAdapter;
import app.ui.statusbar.CutoutUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class DeviceInfo {

    /**
     * The private constructor keeps the class static-only.
     */
    private DeviceInfo() {}

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 51));
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = "";
        int sdkInt = Build.VERSION.SDK_INT;
        // On API levels above 28, or without the permission, this returns "" before
        // TelephonyManager is touched.
        if (sdkInt > 28 || ContextCompat.checkSelfPermission(
                context, TextDecoder.decode(new byte[]{}, 114)) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Any exception, such as a SecurityException or a null manager, leaves deviceId at its
        // last assigned value, or "" if nothing was assigned.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 201));
            if (telephonyManager.getDeviceId() != null) {
                deviceId = telephonyManager.getDeviceId();
            }
            // Below API 26 getDeviceId is used. From API 26 on, the IMEI is preferred and the MEID
            // is used when the IMEI is null, and either replaces the value set above.
            if (sdkInt < Build.VERSION_CODES.O) {
                if (telephonyManager.getDeviceId() != null) {
                    deviceId = telephonyManager.getDeviceId();
                }
            } else {
                deviceId = telephonyManager.getImei() != null ?
                        telephonyManager.getImei() : telephonyManager.getMeid();
            }
        } catch (Exception ignored) {
        }
        return deviceId;
    }

    /**
     * Gives the same digits as getSdkVersion, built through the TextHelper builder instead of
     * String.valueOf.
     */
    public static String getSdkVersionString() {
        return TextHelper.newBuilder("").append(getSdkInt()).toString();
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static Rect getWindowVisibleRect(Activity activity) throws IllegalAccessException, InvocationTargetException {
        return CutoutUtils.getSafeInsets(activity);
    }

    /**
     * @return MAC地址，有冒号的那种
     */
    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // Only an interface whose name matches the decoded name, ignoring case, is read,
                // and the first match returns.
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 90))) {
                    byte[] macBytes;
                    macBytes = nif.getHardwareAddress();
                    // A null hardware address gives "" rather than the decoded fallback at the
                    // end.
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (Byte b : macBytes) {
                        // Each byte is formatted with the decoded pattern. If the joined text ends
                        // with ':', that last character is dropped below.
                        res1.append(String.format(TextDecoder.decode(new byte[]{}, 163), b));
                    }

                    // An empty address makes charAt(-1) throw, and the catch then returns the
                    // fallback.
                    if (res1.charAt(res1.length() - 1) == ':') {
                        return res1.substring(0, res1.length() - 1);
                    } else {
                        return res1.toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This is returned when no interface matches or any step throws.
        return TextDecoder.decode(new byte[]{}, 154);
    }

    @SuppressLint("HardwareIds")
    public static ArrayList<String> getImeis(Context context) {
        ArrayList<String> devices = new ArrayList<>();
        int api = Build.VERSION.SDK_INT;
        // Uses the same API-level and permission gate as getDeviceId, but returns an empty list
        // here.
        if (api > 28 || ContextCompat.checkSelfPermission(
                context, StringDecoder.decode(new byte[]{}, 24)) != PackageManager.PERMISSION_GRANTED) {
            return devices;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    TextDecoder.decode(new byte[]{56, 74, 106, 49, 108, 118, 115, 61, 10}, 148));
            // Below API 26 the list holds at most one ID. From API 26 on, it always gets two
            // entries, for slots 0 and 1, each the IMEI or else the MEID, which may be null.
            if (api < Build.VERSION_CODES.O) {
                if (telephonyManager.getDeviceId() != null) {
                    devices.add(telephonyManager.getDeviceId());
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    devices.add(telephonyManager.getImei(i) != null ?
                            telephonyManager.getImei(i) : telephonyManager.getMeid(i));
                }
            }
        } catch (Exception ignored) {
        }
        return devices;
    }

    public static String getReleaseVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * For an Activity this is the window's visible display frame. Otherwise it is the
     * WindowManager display metrics, or 0x0 if the manager is null.
     */
    public static IntPair getScreenSize(Context context) {
        IntPair mScreenSize = new IntPair(0, 0);

        if (context instanceof Activity) {
            Rect outRect = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            final int width = outRect.width();
            final int height = outRect.height();
            mScreenSize = new IntPair(width, height);

        } else {
            WindowManager wm = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 171));
            if (wm != null) {
                DisplayMetrics realMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(realMetrics);
                final int width, height;
                width = realMetrics.widthPixels;
                height = realMetrics.heightPixels;
                mScreenSize = new IntPair(width, height);
            }
        }

        return mScreenSize;
    }

    public static String getSystemProperty(String propName) {
        // An empty string is the fallback when the reflective lookup fails.
        return readSystemProperty(propName, "");
    }


    /**
     * API 30+ only. Returns the current window bounds, or 0x0 for a null context or a missing
     * manager.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private static IntPair getCurrentWindowSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }

        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 200));
        if (wm != null) {
            Rect bounds = wm.getCurrentWindowMetrics().getBounds();
            int width = bounds.width();
            int height = bounds.height();
            return new IntPair(width, height);
        }

        return new IntPair(0, 0);
    }

    public static boolean isLandscape(Context context) {
        try {
            Configuration configuration1 = context.getResources().getConfiguration();
            // Returns false for any other orientation and for any exception.
            if (configuration1.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * @return 获取手机系统厂商和版本
     */
    public static String getSystemInfo() {
        DeviceAdapter adapter = DeviceAdapter.create();
        // Joins the flavor and the version string with a decoded separator.
        return adapter.getFlavor() + TextDecoder.decode(new byte[]{}, 96) + adapter.getVersionString();
    }

    public static String readSystemProperty(String propName, String defaultVal) {
        String prop = defaultVal;
        // Looks up a declared static method on Build, by decoded name with one String parameter,
        // and calls it with propName. Any Throwable keeps defaultVal, and a null result from
        // invoke is returned as null.
        String methodName = TextDecoder.decode(new byte[]{}, 68);
        try {
            Method getLong = Build.class.getDeclaredMethod(methodName, String.class);
            getLong.setAccessible(true);
            prop = (String) getLong.invoke(null, propName);
        } catch (Throwable ignored) {
        }
        return prop;
    }

    /**
     * getRealSize gives the full display size. It is used for API levels below 30.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private static IntPair getRealScreenSize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 155));
        if (wm != null) {
            Point realSize = new Point();
            Display display = wm.getDefaultDisplay();
            display.getRealSize(realSize);
            int width = realSize.x;
            int height = realSize.y;
            return new IntPair(width, height);
        }
        return new IntPair(0, 0);
    }

    public static boolean isRooted() {
        // Returns true on the first location where the decoded binary name, appended through
        // concatTwoStrings, exists as a file. The loop reads eight entries of locations.
        String binary = TextDecoder.decode(new byte[]{}, 243);
        String[] locations = {};

        for (int i = 0; i < 8; i++) {
            String location = locations[i];
            if (new File(TextHelper.concatTwoStrings(location, binary)).exists()) {
                return true;
            }
        }

        return false;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        // Returns "" when the API level is above P, the permission is missing, the ID is null or a
        // call throws; exceptions are printed to stdout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 207)) == PackageManager.PERMISSION_GRANTED)
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 84));
                if (tm.getSubscriberId() != null) {
                    return tm.getSubscriberId();
                }
            } catch (Exception ex) {
                System.out.println(ex.toString());
            }
        return "";
    }

    /**
     * The result comes straight from CutoutUtils.hasNotch.
     */
    public static boolean isInMultiWindow(Activity activity) throws IllegalAccessException, InvocationTargetException {
        return CutoutUtils.hasNotch(activity);
    }

    public static String getMacAddressByIp() {
        // This decoded default stays when no interface is found or any step throws, for example a
        // NullPointerException if getByInetAddress returns null.
        String mac = StringDecoder.decode(new byte[]{}, 176);
        try {
            NetworkInterface ne = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] macByte = ne.getHardwareAddress();
            StringBuilder mc = new StringBuilder();
            for (int i = 0; i < macByte.length; i++) {
                if (i != 0) {
                    mc.append(':');
                }
                // Masking with 0xFF maps the byte to 0..255. Because int plus String concatenates,
                // 0 + s prepends "0" to single digits: byte 0x0A becomes "a", then "0a", then "0A"
                // after uppercasing. Byte -1 becomes "ff".
                String s = Integer.toHexString(macByte[i] & 0xFF);
                mc.append(s.length() == 1 ? 0 + s : s);
            }
            mac = mc.toString().toUpperCase();
        } catch (Exception ignored) {
        }
        return mac;
    }

    /**
     * Returns the first non-loopback address whose host string does not contain the decoded
     * substring. The inner break keeps a match, while rejected addresses reset ipAddr to null so
     * they are never returned. Gives null when nothing matches or a SocketException occurs.
     */
    private static InetAddress getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            InetAddress ipAddr = null;
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    ipAddr = enumIpAddr.nextElement();
                    if (!ipAddr.isLoopbackAddress() && !ipAddr.getHostAddress().contains(StringDecoder.decode(new byte[]{}, 29))) {
                        break;
                    } else {
                        ipAddr = null;
                    }
                }

                if (ipAddr != null) {
                    return ipAddr;
                }
            }
            return ipAddr;
        } catch (SocketException socketException) {
            socketException.printStackTrace();
        }
        return null;
    }

    /**
     * Any Throwable from Class.forName, including linkage errors, is printed and yields false.
     */
    public static boolean isClassAvailable(String clsName) {
        try {
            Class.forName(clsName);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean isEmulator(Context context) {

        // Each probe runs only while result is still false, so the first positive ends the chain.
        // One probe treats a non-empty manifest metadata value from DeviceUtils.getMetaData as
        // positive instead of loading a class.
        boolean result = isClassAvailable(TextDecoder.decode(new byte[]{}, 99));

        if (!result) {
            result = isClassAvailable(StringDecoder.decode(new byte[]{}, 255));
        }

        if (!result) {
            result = !TextUtils.isEmpty(DeviceUtils.getMetaData(context, StringDecoder.decode(new byte[]{}, 5)));
        }

        if (!result) {
            result = isClassAvailable(StringDecoder.decode(new byte[]{}, 250));
        }

        if (!result) {
            result = isClassAvailable(TextDecoder.decode(new byte[]{}, 99));
        }

        if (!result) {
            result = isClassAvailable(StringDecoder.decode(new byte[]{}, 75));
        }

        if (!result) {
            result = isClassAvailable(StringDecoder.decode(new byte[]{}, 140));
        }

        if (!result) {
            result = isClassAvailable(StringDecoder.decode(new byte[]{}, 227));
        }

        if (!result) {
            result = isClassAvailable(StringDecoder.decode(new byte[]{}, 79));
        }
        return result;
    }

    public static IntPair getScreenResolution(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }

        IntPair size;
        // API 30 is R. The window-metrics helper is used there, and the real display size below
        // it.
        if (Build.VERSION.SDK_INT >= 30) {
            size = getCurrentWindowSize(context);
        } else {
            size = getRealScreenSize(context);
        }

        int width = size.getFirst();
        int height = size.getSecond();

        // A -1 in either dimension replaces both with the resource display metrics.
        if (width == -1 || height == -1) {
            width = context.getResources().getDisplayMetrics().widthPixels;
            height = context.getResources().getDisplayMetrics().heightPixels;
            return new IntPair(width, height);
        }

        return new IntPair(width, height);
    }

    public static String getConnectionType(Context context) {
        // Picks one of two decoded strings based only on DeviceUtils.isLargeScreen. Network state
        // is not read.
        if (DeviceUtils.isLargeScreen(context)) {
            return StringDecoder.decode(new byte[]{}, 22);
        }
        return TextDecoder.decode(new byte[]{}, 147);
    }
}
