package app.config3;

import app.text.decode.core.impl.StringDecoder;

import com.shared.util.codec.TextDecoder;

public final class ConfigConstants {

    public static final ConfigConstants INSTANCE = null;

    public static final String KEY_PRIMARY = TextDecoder.decode(new byte[]{}, 225);
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, 189);
    /** Whether the text follows the system's font scale (the activity base reads it; true when no provider sets it). */
    public static final String KEY_SYSTEM_FONT_SCALE = "system_font_scale";

    static {
        // decoded at class load; the result is not kept
        TextDecoder.decode(new byte[]{}, 182);
    }
}
