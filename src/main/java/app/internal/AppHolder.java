/*
 * Holds the process-wide Application and a debuggable flag that Logger2 reads to decide whether to
 * log. Until setContext runs with a non-null argument, context stays null and debuggable stays
 * false.
 */
package app.internal;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.OOo.OO.oooO.o;

/**
 * <pre>
 * 全局的应用程序环境Context。
 * </pre>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppHolder {
    public static Application context;
    public static boolean debuggable;

    ///////////////////////////////////////////////////////////////////////////

    public static void setContext(final Application context) {
        if (context != null) {
            // The debuggable flag is computed and logged only for the first non-null context;
            // later calls just replace the reference and keep the old flag.
            if (AppHolder.context == null) {

                try {
                    AppHolder.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                } catch (final Exception ignored) {
                }

                Log.d(o.oooOOOo0(new byte[]{}, 93),
                        O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(new byte[]{}, 136)
                                + AppHolder.debuggable);

            } //of if()

            AppHolder.context = context;
        } //of if()
    } //of setContext()

}
