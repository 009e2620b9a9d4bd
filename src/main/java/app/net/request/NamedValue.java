/*
 * Pairs a string name with an int value in public mutable fields, and renders both through
 * TextHelper.finishNumber, which receives the int and a closing brace.
 */
package app.net.request;

import app.util.codec.string.impl.StringCipher;
import ad.text.format.TextHelper;
import com.guard.lib.text.StringDecoder;

public class NamedValue {

    public String name;
    public int    value;

    public NamedValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return TextHelper.finishNumber(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{},
                189)).append(name).append('\'')
                .append(StringCipher.decode(new byte[]{}, 130)), value, '}');
    }
}
