package ad.config2;

import ad.json.ConfigKey;
import com.strings.codec.StringDecoder;

public final class AsyncLoader {

    @ConfigKey("lotteUrl") private final String lotteUrl;
    @ConfigKey("deepLinkUrl") private final String deepLinkUrl;
    @ConfigKey("openDelay") private final String openDelay;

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
