/*
 * Holds a launch link, a deep link and an open delay, all stored as strings under Gson names.
 */
package ad.config2;

import com.google.gson.annotations.SerializedName;
import com.strings.codec.StringDecoder;

public final class AsyncLoader {

    @SerializedName("lotteUrl") private final String lotteUrl;
    @SerializedName("deepLinkUrl") private final String deepLinkUrl;
    @SerializedName("openDelay") private final String openDelay;

    /**
     * These defaults stay in place when a Gson-filled instance lacks the matching keys: empty
     * links and a decoded delay string.
     */
    public AsyncLoader() {
        lotteUrl = "";
        deepLinkUrl = "";
        openDelay = StringDecoder.decode(new byte[]{48}, 184);
    }

    public String getOpenDelay() {
        return openDelay;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getLotteUrl() {
        return lotteUrl;
    }
}
