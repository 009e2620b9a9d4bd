/*
 * Reads integer switches from an XML config, checks network state and shuts the app down.
 * getConfigInt takes the config from AdManager's current slot and only falls back to parsing a
 * file in the files directory through readXmlValue. Each isSwitch method turns one key into a
 * boolean through isConfigEnabled and logs the result. exitApp removes the app's tasks, kills its
 * other processes, finishes the activity and finally kills its own process; finishWithCallback
 * runs an optional callback first.
 */
package app.util;

import app.net.callback.Callback2;
import app.link.xmlconfig.XmlValueReader;
import app.ads.manager.AdManager;
import ad.util.log.AppLog;
import app.text.builder.impl.BuilderStringDecoder;
import app.text.codec.keyed.impl.KeyedStringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.text.TextUtils;

import com.shared.text.decode.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

public class ProcessUtils {
    private static final String configKey = KeyedStringDecoder.decode(new byte[]{}, 170);

    /**
     * Any value other than 0 counts as enabled, including the -1 that getConfigInt returns for a
     * missing config or value, so a stored "0" gives false while an absent key gives true.
     */
    private static boolean isConfigEnabled(String key) {
        return getConfigInt(key) != 0;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        if (activity == null) {
            return false;
        } else {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(KeyedStringDecoder.decode(new byte[]{}, 201));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // A null activity returns false before any service lookup, and with no active network
            // getActiveNetworkInfo gives null, which also returns false.
            return networkInfo != null ? networkInfo.isAvailable() : false;
        }
    }

    /**
     * Returns the parsed integer for the key, or -1 when no config exists, the value is empty or
     * parsing throws; for example "5" gives 5 and "5x" gives -1.
     */
    public static int getConfigInt(String key) {

        // The slot from AdManager wins, and the file is parsed only when there is no current slot;
        // an empty or missing file leaves config null.
        XmlValueReader config = AdManager.getInstance4().getCurrentSlot();
        if (config == null) {
            String xml = readXmlValue(StringDecoder.decode(new byte[]{}, 87));
            if (xml != null && xml.length() > 0) {
                config = XmlValueReader.fromXml(xml);
            }
        }

        if (config != null) {
            String value = config.getValue(key, "");
            String tag = KeyedStringDecoder.decode(new byte[]{}, 13);
            StringBuilder builder = new StringBuilder();
            BuilderStringDecoder.appendDecoded(new byte[]{}, 126, builder, key);
            AppLog.debugTraced(tag, builder.append(StringDecoder.decode(new byte[]{}, 221)).append(value).toString());
            if (TextUtils.isEmpty(value)) {
                return -1;
            } else {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }

    public static boolean isSwitchOne() {
        boolean enabled = isConfigEnabled(KeyedStringDecoder.decode(new byte[]{}, 100));
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 171) + enabled);
        return enabled;
    }

    public static boolean isSwitchTwo() {
        boolean enabled = isConfigEnabled(StringDecoder.decode(new byte[]{}, 6));
        AppLog.debugTraced(KeyedStringDecoder.decode(new byte[]{}, 252), KeyedStringDecoder.decode(new byte[]{}, 51) + enabled);
        return enabled;
    }

    public static boolean isSwitchThree() {
        boolean enabled = isConfigEnabled(StringDecoder.decode(new byte[]{}, 254));
        AppLog.debugTraced(KeyedStringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 197) + enabled);
        return enabled;
    }

    /**
     * The callback must run first because exitApp ends by killing the current process, after which
     * nothing else here would execute.
     */
    public static void finishWithCallback(Activity activity, Callback2 callback2) {
        if (callback2 != null) {
            callback2.call();
        }

        exitApp(activity);
    }

    /**
     * An interruption is printed and not rethrown, so the sleep can end early without the caller
     * seeing it.
     */
    public static void sleepQuietly(int mills) {
        try {
            Thread.sleep((long) mills);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps run in a fixed order: remove tasks, kill the app's other processes, finish the
     * activity, then kill this process, with System.exit reached only if the process survives
     * killProcess.
     */
    public static void exitApp(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(KeyedStringDecoder.decode(new byte[]{}, 198));
        List<ActivityManager.AppTask> taskList = am.getAppTasks();
        if (taskList != null) {
            for (ActivityManager.AppTask task : taskList) {
                AppLog.debug(KeyedStringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 135) + task.getTaskInfo());
                task.finishAndRemoveTask();
            }
        }

        // kill every other process of the app before killing this one
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            AppLog.debugTraced(KeyedStringDecoder.decode(new byte[]{}, 186), KeyedStringDecoder.decode(new byte[]{}, 194) + appProcess.processName);
            // Skipping this process's own pid lets the loop finish before the final kill.
            if (appProcess.pid != Process.myPid()) {
                AppLog.debugTraced(KeyedStringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 248) + appProcess.processName);
                Process.killProcess(appProcess.pid);
            }
        }

        if (!activity.isFinishing()) {
            activity.finish();
        }

        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public static boolean isSwitchFour() {
        boolean enabled = isConfigEnabled(StringDecoder.decode(new byte[]{}, 154));
        AppLog.debugTraced(KeyedStringDecoder.decode(new byte[]{}, 112), KeyedStringDecoder.decode(new byte[]{}, 147) + enabled);
        return enabled;
    }

    // Reads the text of the first element with the given tag from an XML file in the app's files dir.
    private static String readXmlValue(String node) {
        StringBuilder pathBuilder = new StringBuilder()
                .append(AdManager.getInstance4().getContext().getFilesDir().getAbsolutePath()).append(File.separator);
        File file = new File(BuilderStringDecoder.appendDecodedToString(new byte[]{}, 211, pathBuilder));
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Disallowing DOCTYPE declarations stops the file from pulling in external entities; a
            // parser that lacks the feature throws, which is ignored and leaves the defaults.
            builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // feature not supported by this parser
        }
        String value = null;
        try {
            FileInputStream stream = new FileInputStream(file);
            // Only the first element with the tag is read; item(0) is null when none exists,
            // leaving value null.
            Element dateNodes = (Element) builderFactory.newDocumentBuilder().parse(stream).getDocumentElement()
                    .getElementsByTagName(node).item(0);
            if (dateNodes != null) {
                value = dateNodes.getTextContent();
            }
        } catch (Exception e) {}
        // Any failure while opening or parsing the file also leaves value null, and getConfigInt
        // then treats the config as absent.
        return value;
    }
}
