/*
 * Initializes the third-party ad SDK once per process for a given app id. It logs the request and
 * the current flag. On the first call with a non-null id, it registers the SDK with the
 * application from AdManager2 and starts it with a listener that only logs the outcome. It then
 * enables multi-process mode, sets the hostname verifier on the shared SSLSocketFactory, and sets
 * the flag.
 */
package ad.adapter.interstitial;

import ad.util.log.AppLog;
import ad.manager.AdManager2;
import sdk.util.codec.text.TextDecoder;
import sdk.util.strings.StringConcat;

import com.guard.text.codec.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class AdSdkInitializer {
    /**
     * Set right after start is requested, so a start that later fails in onStartFailed still
     * counts as initialized and is not retried.
     */
    private static boolean initialized = false;

    public static void initAdSdk(String appId) {
        StringBuilder builder = new StringBuilder();
        String startMessage = StringConcat.decodeAndAppend(new byte[]{}, 240, builder, appId);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 17), startMessage);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 191), TextDecoder.decode(new byte[]{}, 138) + initialized);
        // A null appId skips setup without setting the flag, so a later call with a real id still
        // initializes.
        if (!initialized && appId != null) {
            GDTAdSdk.initWithoutStart(AdManager2.getContext().getApplication(), appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                public void onStartFailed(Exception exc) {
                    AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 91), exc);
                }

                public void onStartSuccess() {
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 153), TextDecoder.decode(new byte[]{}, 183));
                }
            });
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
