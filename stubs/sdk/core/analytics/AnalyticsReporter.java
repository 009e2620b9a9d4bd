package sdk.core.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's reporter (sdk.core.analytics), not served by any registry: a paid order is
 * written to the device log instead of being sent. Members as the pay module calls them.
 */
public final class AnalyticsReporter {
    private static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

    public static AnalyticsReporter getInstance() {
        return INSTANCE;
    }

    public void pay(float money, String orderId, int count, float price, String item) {
        Log.i("AnalyticsReporter", orderId + " " + item + " " + count + " " + price + " " + money);
    }
}
