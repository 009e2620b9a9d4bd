/*
 * Tagged logging front end that writes warnings, errors and debug lines to android.util.Log only
 * when AppHolder reports a debuggable app. Each call formats its message with String.format after
 * turning any Throwable argument into its stack trace text. Nothing is written before
 * AppHolder.setContext has run.
 */
package app.internal;

import android.util.Log;

import com.OOo.OO.oooO.o;

/**
 * <pre>
 * 所有日志统一调度出口。
 * </pre>
 */
public class Logger2 {
    public static Logger2.LogSink handler = new NoneLogSink();
// ---------------------------------------------------------------------------------------------+

    /**
     * <pre>
     * 默认日志对象。
     * </pre>
     */
    public static final Logger2 DEFAULT = new Logger2(o.oooOOOo0(new byte[]{}, 50));

    public final String tag;

    static {
        O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(new byte[]{}, 123);
        O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(new byte[]{}, 206);
    }

    public Logger2(String tag) {
        this.tag = tag;
    }

    /**
     * <pre>
     * Is the log visible.
     * </pre>
     */
    public static boolean isEnabled() {
        // Reads the static flag that only the first non-null AppHolder.setContext call sets; it is
        // false until then.
        return AppHolder.debuggable;
    }

    ///////////////////////////////////////////////////////////////////////////

    public static String format(final String msg, final Object... args) {
        // A null varargs array returns the message unformatted, so percent signs in it are left as
        // they are.
        if (args == null) {
            return msg;
        }

        // Throwables are replaced in place with their stack trace, so a %s prints the full trace;
        // the caller's array is changed too.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Throwable) {
                args[i] = Log.getStackTraceString((Throwable) args[i]);
            }
        }

        return String.format(msg, args);
    }

    ///////////////////////////////////////////////////////////////////////////

    public void warn(final String msg, final Object... args) {
        if (isEnabled()) {
            Log.w(this.tag, format(msg, args));
        }
    }

    public void error(final String msg, final Object... args) {
        if (isEnabled()) {
            Log.e(this.tag, format(msg, args));
        }
    }

    public void debug(final String msg, final Object... args) {
        if (isEnabled()) {
            Log.d(this.tag, format(msg, args));
        }
    }

// ---------------------------------------------------------------------------------------------+

    public static interface LogSink {
    }

    /**
     * <pre>
     * 空输出实现。
     * </pre>
     */
    public static class NoneLogSink implements Logger2.LogSink {

    }
}
