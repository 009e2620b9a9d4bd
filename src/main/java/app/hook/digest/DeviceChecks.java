package app.hook.digest;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import app.base.core.AppContext;

/** Device form checks, and a stand-in for a hidden-name lookup: the key and the name it resolves to are placeholders. */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** A tablet: its smallest width is 600 dp or more. */
    public static boolean isTabletDevice() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A foldable: the device reports a hinge-angle sensor. */
    public static boolean isFoldDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AppContext.INSTANCE.getApplication().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    public static int getKey() {
        return 0;
    }

    public static final class Resolver {
        private Resolver() {
        }

        public static String resolve(int key) {
            return String.valueOf(key);
        }
    }
}
