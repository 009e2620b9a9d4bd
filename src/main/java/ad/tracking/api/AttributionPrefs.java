package ad.tracking.api;

import app.account.AccountRepository;
import com.strings.codec.util.StringDecoder;

/**
 * Holds whether attribution has been reported; the initial value is read from persistent storage.
 */
public final class AttributionPrefs {
    private static final int STATUS_BAD_REQUEST = 400;
    private static final int STATUS_FORBIDDEN = 403;
    private static final int STATUS_NOT_FOUND = 404;
    private static final int STATUS_SERVER_ERROR = 500;

    public static final AttributionPrefs INSTANCE = new AttributionPrefs();

    private static boolean attributionSent = AccountRepository.instance.getMmkv()
            .getBoolean(StringDecoder.decode(new byte[]{}, 228), false);

    private AttributionPrefs() {}

    public final boolean isAttributionSent() {
        return attributionSent;
    }

    // Persists the flag only; the in-memory value is left unchanged.
    public final void markAttributionSent(int code) {
        AccountRepository.instance.getMmkv().putBoolean(
                app.util.codec.strings.StringDecoder.decode(new byte[]{}, 218), true);
    }

    public final void setAttributionSent(boolean value) {
        attributionSent = value;
    }
}
