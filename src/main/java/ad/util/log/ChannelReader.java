/*
 * Looks up a channel string from app metadata through DeviceUtils. Each of the three readers first
 * tries a decoded key, then tries a second key that has StringConstants.KEY_PREFIX added.
 * readChannel and readChannelFallback fall back to a decoded default when both lookups come back
 * empty. readChannelAlt has no such step, so it may return an empty or null result.
 */
package ad.util.log;

import android.content.Context;
import android.text.TextUtils;

import com.app.text.codec.StringDecoder;

import ad.text.codec.Decoder;
import ad.text.format.TextHelper;

public class ChannelReader {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, 63);

    public static String readChannel(Context ctx) {
        String mdValue = StringDecoder.decode(new byte[]{}, 137);
        String c = DeviceUtils.getMetaData(ctx, mdValue);
        // TextUtils.isEmpty treats null and "" alike, so a missing key and a blank value both lead
        // to the prefixed lookup.
        if (TextUtils.isEmpty(c)) {
            String rawKey = ChannelReader.withPrefix(StringDecoder.decode(new byte[]{}, 236));
            c = DeviceUtils.getMetaData(ctx, rawKey);
        }
        if (TextUtils.isEmpty(c)) {
            c = StringDecoder.decode(new byte[]{}, 55);
        }
        return c;
    }

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, 131);

    public static String readChannelAlt(Context ctx) {
        String mdValue = Decoder.decode(new byte[]{}, 168);
        String c = DeviceUtils.getMetaData(ctx, mdValue);
        if (TextUtils.isEmpty(c)) {
            String rawKey = ChannelReader.withPrefix(Decoder.decode(new byte[]{}, 11));
            c = DeviceUtils.getMetaData(ctx, rawKey);
        }
        return c;
    }

    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, 156);

    public static String readChannelFallback(Context ctx) {
        String mdValue = Decoder.decode(new byte[]{}, 198);
        String c = DeviceUtils.getMetaData(ctx, mdValue);
        if (TextUtils.isEmpty(c)) {
            String rawKey = ChannelReader.withPrefix(Decoder.decode(new byte[]{}, 150));
            c = DeviceUtils.getMetaData(ctx, rawKey);
        }
        if (TextUtils.isEmpty(c)) {
            c = StringDecoder.decode(new byte[]{}, 32);
        }
        return c;
    }

    /**
     * Builds a fresh StringBuilder on each call and lets TextHelper join KEY_PREFIX before ch. All
     * three readers use it for their second lookup.
     */
    public static String withPrefix(String ch) {
        StringBuilder sb = new StringBuilder();
        String result = TextHelper.appendTwoStrings(sb, StringConstants.KEY_PREFIX, ch);
        return result;
    }
}
