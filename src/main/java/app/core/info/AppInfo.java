package app.core.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface AppInfo {

    final class Utils {
        /**
         * info is dereferenced directly, so passing null throws NullPointerException.
         */
        public static String manufacturerOf(AppInfo info) {
            return info.getManufacturer();
        }
    }

    void init(Context context);

    String getManufacturer();

    String getAppName();

    String getPackageName();

    int getVersionCode();

    String getAppVersion();

    String getBuildType();

    int getBuildNumber();

    String getBuildFlavor();

    String getChannel();

    String getAppId();

    String getModel();

    String getBrand();

    String getDeviceId();

    /**
     * Paired with getUserToken, which returns whatever was last set here.
     */
    void setUserToken(String token);

    String getUserToken();

    String getConfigValue(String keyName);

    /**
     * Writers get the mutable form; observers should use observeAgreement's read-only LiveData.
     */
    MutableLiveData<Boolean> getAgreementState();

    LiveData<Boolean> observeAgreement();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    default void onActivityPaused(Activity activity) {
    }

    /** The app's secret for the SDK's server, from the configuration (empty when none is set). */
    default String getAppSecret() {
        return "";
    }

    void setThemeMode(int mode);

    void clearCache();

    void clearSession();

    String getUserId();

    String getMetaData(String metadataName);

    String getOaid();

    /**
     * The debug panel's pass code is today's date between this prefix and {@link #codeSuffix()}. The first commit holds
     * neither part; each is a random value made once per process and shown nowhere, so no typed code passes the gate.
     */
    static String codePrefix() {
        return PassCode.PREFIX;
    }

    static String codeSuffix() {
        return PassCode.SUFFIX;
    }

    final class PassCode {
        static final String PREFIX = java.util.UUID.randomUUID().toString();
        static final String SUFFIX = java.util.UUID.randomUUID().toString();
    }
}
