/*
 * Fetches location details over HTTP and caches them in PrefsStore, then serves them from there.
 * fetchCityInfo skips the request while a stored string is non-empty. Otherwise its callback
 * parses the string returned by getHost() as JSON, pulls three fields and writes each one under
 * its own PrefsStore key. The getters only read PrefsStore, so they return empty strings until a
 * callback has stored values, and getCountry3 falls back to the device locale.
 */
package ad.util.log;

import android.text.TextUtils;

import app.net.http.client.HttpClientManager;
import app.net.http.client.HttpRequester;
import app.net.http.client.RequestData;
import app.strings.codec.TextDecoder;

import com.app.strings.StringDecoder;

import java.util.Locale;

import org.json.JSONObject;

public class NetIpCityHelper {
    public static String TAG = "NetIpCityUtils";
    private static NetIpCityHelper instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static NetIpCityHelper getInstance() {
        if (instance == null) {
            instance = new NetIpCityHelper();
        }
        return instance;
    }

    public String getCityCode() {
        String cityCode = PrefsStore.getString2(TextDecoder.decode(new byte[]{}, 48), "");
        return cityCode;
    }

    public void fetchCityInfo(){
        // Returns without making a request whenever this stored string is non-empty, so the
        // network is used only while that entry is empty or absent.
        if(!TextUtils.isEmpty(PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 34), ""))){
            return;
        }
        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        HttpRequester.ResponseCallback callback = new HttpRequester.ResponseCallback() {
            @Override
            public void onResponse(RequestData response) {
                if (!TextUtils.isEmpty(response.getHost())) {
                    try {
                        // The JSONObject constructor throws on text that is not a JSON object; the
                        // catch below handles it and nothing is stored.
                        JSONObject json = new JSONObject(response.getHost());
                        // optString yields an empty string for a missing field, so an incomplete
                        // reply still overwrites the stored values, writing empty text for the
                        // absent fields.
                        String cityCode = json.optString(TextDecoder.decode(new byte[]{}, 210));
                        String country3 = json.optString(TextDecoder.decode(new byte[]{}, 201));
                        String cityName = json.optString(TextDecoder.decode(new byte[]{}, 96));
                        PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 188), country3);
                        PrefsStore.putString2(TextDecoder.decode(new byte[]{}, 11), cityCode);
                        PrefsStore.putString2(TextDecoder.decode(new byte[]{}, 192), cityName);

                        AppLog.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 107) + country3 + StringDecoder.decode(new byte[]{}, 8) + cityCode + StringDecoder.decode(new byte[]{}, 57) + cityName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLog.debugMessage(TAG, TextDecoder.decode(new byte[]{}, 190) + e.getMessage());
                    }
                } else {
                    AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 48));
                }
            }
        };
        // The request completes asynchronously, so this method returns before the callback has
        // stored anything, and getters called right afterwards may still return empty values.
        httpClientManager.getAsyncTagged(TextDecoder.decode(new byte[]{}, 108), null, callback, TextDecoder.decode(new byte[]{}, 54));
    }

    // Falls back to the device locale's country when nothing is stored
    public String getCountry3() {
        String country3 = PrefsStore.getString2(TextDecoder.decode(new byte[]{}, 85), "");
        if (TextUtils.isEmpty(country3)) {
            // Locale.getCountry() can itself be empty when the default locale has no region, so an
            // empty result is still possible.
            country3 = Locale.getDefault().getCountry();
        }
        return country3;
    }

    public String getCityName() {
        String cityName = PrefsStore.getString2(TextDecoder.decode(new byte[]{}, 120), "");
        return cityName;
    }

}
