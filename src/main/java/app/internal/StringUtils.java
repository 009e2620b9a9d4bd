/*
 * String checks for library use: a null-tolerant emptiness test and a test that a key fails to
 * match a fixed regular expression.
 */
package app.internal;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.OOo.OO.oooO.o;

/**
 * <pre>
 * 字串通用工具类。
 * </pre>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StringUtils {
    public static boolean isNotMatching(final String key) {
        // A null key counts as matching, so only a non-null mismatch returns true.
        if (key != null) {
            if (!key.matches(o.oooOOOo0(new byte[]{}, 45))) {
                return true;
            }
        }

        return false;
    }
// ---------------------------------------------------------------------------------------------+

    public static boolean isEmpty(final @Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }
}
