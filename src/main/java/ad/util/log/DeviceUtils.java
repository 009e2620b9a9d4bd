/*
 * Static helpers for an Android app that read package, meta-data and resource information, set
 * window UI flags, build and parse key-value text, divide decimals precisely and label the active
 * network. Several methods fall back to null, "" or 0 when a lookup fails instead of throwing, so
 * callers must check for these values. getDefaultResId is built on getResourceId, and the fixed
 * text pieces used by buildXml, parseXml, substringBefore and getNetworkType are all produced by
 * the decode helpers at call time.
 */
package ad.util.log;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.shared.lib.strings.StringDecoder;

import app.common.codec.strings.impl.StringCodec;
import ad.text.format.TextHelper;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class DeviceUtils {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private DeviceUtils() {
    }

    public static List<PackageInfo> getInstalledPackages2(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**  全屏沉浸模式，导航栏+状态栏都隐藏，状态栏在顶部下拉后会显示。 */
    public static void setImmersiveMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The sticky immersive flag makes bars revealed by a swipe hide again by themselves, and
        // the LAYOUT_ flags keep the content laid out as if the bars were absent, so the layout
        // does not jump when they appear.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
    }

    public static String getMetaData(Context context, String key) {
        String channelId = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing key, or an application with no meta-data bundle (the NullPointerException
            // is caught below), leaves the result as "".
            if (applicationInfo.metaData.get(key) != null) {
                // String concatenation turns non-string meta-data into text, so an integer value
                // 100 becomes "100".
                channelId += applicationInfo.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }

    /** 判断是否为大屏 **/
    public static boolean isLargeScreen(Context context) {
        // The size bits are masked out of screenLayout and compared numerically; because the size
        // constants rise from small to xlarge, both large and xlarge screens return true.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getResourceId(Context context, String resName, String resType) {
        if (context == null) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        try {
            Resources resources = pm.getResourcesForApplication(context.getPackageName());
            // getIdentifier returns 0 when no resource matches, which is the same value used for a
            // null context or an unknown package.
            return resources.getIdentifier(resName, resType, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String buildXml(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        String prefix = StringDecoder.decode(new byte[]{}, 250);
        sb.append(prefix);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null key or null value are skipped, and entries are written in the
            // map's own iteration order.
            if (key != null && value != null) {
                // The key is written, then the value, then the key again, then a fixed separator
                // piece, all appended to the same builder.
                TextHelper.appendBytesStringAlt(new byte[]{}, 248, sb, key);
                TextHelper.appendBytesString(new byte[]{112}, 247, sb, value);
                TextHelper.appendBytesString(new byte[]{}, 149, sb, key);
                sb.append(StringDecoder.decode(new byte[]{}, 21));
            }
        }
        // The helper appends the closing piece and returns the finished string.
        return TextHelper.appendBytesToString(new byte[]{}, 238, sb);
    }

    public static int getDefaultResId(Context context) {
        if (context == null) {
            return 0;
        }
        // The resource name and type are decoded on each call and passed to getResourceId, so a
        // missing resource gives 0.
        return getResourceId(context, StringDecoder.decode(new byte[]{}, 169), StringCodec.decode(new byte[]{}, 92));
    }

    public static Map<Object, Object> parseXml(String xml) {
        try {
            Map<Object, Object> map = new HashMap<>();
            XmlPullParser xmlParse;
            xmlParse = Xml.newPullParser();
            xmlParse.setInput(new StringReader(xml));
            int evtType = xmlParse.getEventType();
            // A tag is stored only when the event right after its START_TAG is TEXT, and repeated
            // names overwrite earlier ones in the HashMap. For "<r><k>v</k></r>" the event after r
            // is a START_TAG, so r gets no entry; that START_TAG stays in evtType and is handled
            // on the next pass, giving k → "v".
            while (evtType != XmlPullParser.END_DOCUMENT) {
                String eName = xmlParse.getName();
                String special = StringDecoder.decode(new byte[]{}, 181);
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        // A tag whose name equals the decoded special name is stepped over and
                        // never stored.
                        if (!special.equals(eName)) {
                            evtType = xmlParse.next();
                            if (evtType == XmlPullParser.TEXT) {
                                String value = xmlParse.getText();
                                if (value != null) {
                                    map.put(eName, value);
                                }
                            }
                        } else {
                            evtType = xmlParse.next();
                        }
                        break;
                    default:
                        evtType = xmlParse.next();
                }
            }
            return map;
        } catch (Exception xpe) {
            Log.e(StringDecoder.decode(new byte[]{}, 214), xpe.toString());
        }
        return null;
    }

    public static String substringBefore(String str) {
        int index = str.indexOf(StringDecoder.decode(new byte[]{}, 133));
        // Without the delimiter the whole string is returned unchanged; str must not be null.
        return index < 0 ? str : str.substring(0, index);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2, int scale) {
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion. divide2(2, 3, 2) yields 0.67. A zero divisor throws
        // ArithmeticException, and NaN or infinite input throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        String strNetworkType;

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringCodec.decode(new byte[]{}, 33));
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, yields "".
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            if (networkInfo.getTypeName().toLowerCase().equals(StringDecoder.decode(new byte[]{}, 45))) {
                strNetworkType = StringDecoder.decode(new byte[]{}, 144);
            } else {
                // This starting label stays in place for any mobile subtype the switch does not
                // list.
                String subTypeName = StringCodec.decode(new byte[]{}, 182);
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        subTypeName = StringCodec.decode(new byte[]{}, 154);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        subTypeName = StringCodec.decode(new byte[]{}, 119);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        subTypeName = StringDecoder.decode(new byte[]{}, 195);
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        subTypeName = StringDecoder.decode(new byte[]{}, 72);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        subTypeName = StringCodec.decode(new byte[]{}, 192);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        subTypeName = StringCodec.decode(new byte[]{}, 216);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        subTypeName = StringCodec.decode(new byte[]{}, 197);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        subTypeName = StringCodec.decode(new byte[]{}, 217);
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        subTypeName = StringDecoder.decode(new byte[]{}, 192);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        subTypeName = StringCodec.decode(new byte[]{}, 198);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        subTypeName = StringDecoder.decode(new byte[]{}, 6);
                        break;
                    default:
                        break;
                }
                strNetworkType = subTypeName;
            }
        } else {
            strNetworkType = "";
        }
        return strNetworkType;
    }

}
