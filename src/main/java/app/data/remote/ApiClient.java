/*
 * Holds shared HTTP objects: one OkHttpClient, one prebuilt Request and the Gson instance taken
 * from GsonHolder.
 */
package app.data.remote;

import app.binding.mapper4.GsonHolder;
import app.core.AdSdk;
import app.util.text.Decoder;

import com.text.codec.StringDecoder;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ApiClient {

    public static final Gson gson;

    public static final ApiClient INSTANCE = new ApiClient();

    public static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Built during class initialization, so the URL, an AdSdk string value plus a decoded suffix,
     * is fixed at first use of ApiClient.
     */
    public static final Request request = new Request.Builder().url(AdSdk.INSTANCE.getStringValue(Decoder.decode(new byte[0], 120)) + Decoder.decode(new byte[0], 186)).build();

    static {
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        Gson value = gsonHolder.getGson();
        gson = value;
        StringDecoder.decode(new byte[0], 105);
    }
}
