package app.location.observer;

import com.util.text.crypt.StringDecoder;

import java.text.SimpleDateFormat;

public final class DateFormats {

    public static final DateFormats INSTANCE = null;

    // Both formats are built once on class load; the instances are not kept.
    static {
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 141));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 185));
    }

}
