/*
 * Resolves and caches the host Application, and converts contexts between their plain form and the
 * SDK's wrapped forms (ContextDelegate wrappers or resource contexts), building layout inflaters
 * on the wrapped form. The public entry points first check that the SDK config is initialized;
 * when it isn't, they report a RuntimeException through ServiceProvider instead of throwing.
 * Wrapping and unwrapping happen only when the config service enables wrapping. Application lookup
 * tries the provider's context, its application context, an unwrapped form, the activity lifecycle
 * registry and then reflection, storing the result in one static field that every lookup method
 * shares. Type checks that find an unexpected context report an exception but still return their
 * input.
 */
package com.kwad.sdk.context;

import encoded.strings.decoder.core.Decoder;
import ad.text.format.TextHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.codec.StringDecoder;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ReflectUtils;

public final class ContextHelper {

    /**
     * Single static cache for the resolved Application, read and written without locking.
     * setApplication fills it only while it is empty, and getApplication2 may overwrite it with a
     * wrapped form.
     */
    private static Application cachedApplication;

    public static Application getApplication2() {
        // The check only reports a missing init. Its result is ignored, so resolution runs either
        // way.
        ensureInitialized();
        Application app = resolveApplication();
        // When the wrapper helper is enabled, the cache is replaced by the wrapped Application, so
        // later resolveApplication calls return that wrapped instance directly.
        if (ContextWrapperHelper.isEnabled()) {
            cachedApplication = (Application) ContextWrapperHelper.wrapContextIfNeed(app);
        }
        // May be null when every lookup in resolveApplication failed.
        return cachedApplication;
    }

    /**
     * Returns the cached value at once if present; otherwise tries each source in order and caches
     * the first Application found.
     */
    private static Application resolveApplication() {
        if (cachedApplication != null) {
            return cachedApplication;
        }

        Context raw = ServiceProvider.getContext();
        if (raw instanceof Application) {
            cachedApplication = (Application) raw;
            return cachedApplication;
        }

        Context appCtx = raw.getApplicationContext();
        if (appCtx instanceof Application) {
            cachedApplication = (Application) appCtx;
            return cachedApplication;
        }

        // Picks an unwrapper by type: a ContextDelegate goes through the wrapper helper, a
        // resource context through ContextUtils, and anything else just has its application
        // context fetched again.
        Context unwrapped = isWrapperContext(appCtx)
                ? ContextWrapperHelper.unwrapApplicationContext(appCtx)
                : (ContextUtils.isResContext(appCtx) ? ContextUtils.getAppContext(appCtx) : raw.getApplicationContext());

        if (unwrapped instanceof Application) {
            cachedApplication = (Application) unwrapped;
        } else {
            // The lifecycle registry is consulted only when unwrapping did not yield an
            // Application, and its answer takes priority over the base-context probe below.
            Application fromActivity =
                    ActivityLifecycleRegistry.getInstance().getApplication();
            if (fromActivity != null) {
                cachedApplication = fromActivity;
            } else if (unwrapped instanceof ContextWrapper) {
                // Goes one level down the wrapper chain and asks the base context for its
                // application context.
                Context base = ((ContextWrapper) unwrapped).getBaseContext();
                if (base != null) {
                    base = base.getApplicationContext();
                }
                if (base instanceof Application) {
                    cachedApplication = (Application) base;
                }
            }
        }

        // Reflection is the last resort, used only when every context-based lookup left the cache
        // empty.
        if (cachedApplication == null) {
            cachedApplication = findFallbackApplication();
        }
        // The cache is already typed Application, so any non-null value passes through unchanged
        // here.
        cachedApplication = toApplication(cachedApplication);
        return cachedApplication;
    }

    // Looks the application up through reflection when no context provided it
    private static Application findFallbackApplication() {
        // Two static reflective lookups; the second runs only when the first yields null.
        Application app = (Application) ReflectUtils.reflectStatic(StringDecoder.decode(new byte[] {}, 111), StringDecoder.decode(new byte[] {}, 67));
        if (app != null) {
            return app;
        }
        return (Application) ReflectUtils.reflectStatic(Decoder.decode(new byte[] {}, 48), StringDecoder.decode(new byte[] {}, 104));
    }


    /**
     * Seeds the cache only when it is empty, so an already resolved Application wins and a null
     * argument leaves the cache empty.
     */
    public static void setApplication(Application app) {
        if (cachedApplication == null) {
            cachedApplication = app;
        }
    }

    /**
     * Reports a RuntimeException and returns false when the config holder is not initialized; it
     * never throws itself.
     */
    private static boolean ensureInitialized() {
        if (!SdkConfigHolder.getInstance().isInitialized()) {
            String message = Decoder.decode(new byte[] {}, 57);
            RuntimeException e = new RuntimeException(message);
            ServiceProvider.reportSdkCaughtException(e);
            return false;
        }
        return true;
    }

    /**
     * Returns the argument when it is an Application. Otherwise it reports an exception whose
     * message holds the context's class name, the debug flag and the wrap flag, and returns null.
     */
    private static Application toApplication(Context raw) {
        if (raw instanceof Application) {
            return (Application) raw;
        }
        boolean debug = ServiceProvider.get(ConfigService.class).isDebug();
        String s1 = StringDecoder.decode(new byte[] {}, 232);
        StringBuilder sb = new StringBuilder(s1);
        sb.append(raw.getClass().getName());
        TextHelper.appendBytesBool(new byte[] {}, 192, sb, debug);
        sb.append(StringDecoder.decode(new byte[] {}, 118));
        boolean wrapper = ServiceProvider.get(ConfigService.class).isWrapEnabled();
        sb.append(wrapper);
        String finalMsg = sb.toString();
        RuntimeException e = new RuntimeException(finalMsg);
        ServiceProvider.reportSdkCaughtException(e);
        return null;
    }

    /**
     * Used after unwrapping: a result that is still a resource context or ContextDelegate means a
     * layer remained, which is reported. The context is returned unchanged in both cases.
     */
    private static Context checkUnwrappedContext(Context raw) {
        if (ContextUtils.isResContext(raw)
                || raw instanceof ContextDelegate) {
            boolean debug = ServiceProvider.get(ConfigService.class).isDebug();
            String s1 = Decoder.decode(new byte[] {}, 164);
            StringBuilder sb = new StringBuilder(s1);
            sb.append(raw.getClass().getName());
            String s2 = TextHelper.appendBytesBoolText(new byte[] {}, 212, sb, debug);
            RuntimeException e = new RuntimeException(s2);
            ServiceProvider.reportSdkCaughtException(e);
            return raw;
        }
        return raw;
    }

    @NonNull
    private static Context checkWrappedContext(Context raw) {
        if (ContextWrapperHelper.isEnabled()) {
            if (!isWrapperContext(raw)) {
                boolean debug = ServiceProvider.get(ConfigService.class).isDebug();
                String s1 = Decoder.decode(new byte[] {}, 120);
                StringBuilder sb = new StringBuilder(s1);
                sb.append(raw.getClass().getName());
                String s2 = TextHelper.appendBytesBoolReturn(new byte[] {}, 250, sb, debug);
                RuntimeException e = new RuntimeException(s2);
                ServiceProvider.reportSdkCaughtException(e);
            }
        } else {
            if (!ContextUtils.isResContext(raw)) {
                boolean debug = ServiceProvider.get(ConfigService.class).isDebug();
                String s1 = StringDecoder.decode(new byte[] {}, 92);
                StringBuilder sb = new StringBuilder(s1);
                sb.append(raw.getClass().getName());
                String s2 = TextHelper.appendBytesBoolReturn(new byte[] {}, 254, sb, debug);
                RuntimeException e = new RuntimeException(s2);
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
        return raw;
    }

    @NonNull
    public static Context wrapContextIfNeed(Context context) {
        if (!ensureInitialized()) {
            return context;
        }
        boolean wrap = ServiceProvider.get(ConfigService.class).isWrapEnabled();
        if (!wrap) {
            return context;
        }
        Context source = ContextWrapperHelper.isEnabled()
                ? ContextWrapperHelper.wrapContextIfNeed(context)
                : ContextUtils.wrapContextIfNeed(context);
        return checkWrappedContext(source);
    }

    @NonNull
    public static Context unwrapContext(Context context) {
        if (!ensureInitialized()) {
            return context;
        }
        boolean wrap = ServiceProvider.get(ConfigService.class).isWrapEnabled();
        if (!wrap) {
            return context;
        }

        // Contexts that are neither delegates nor resource contexts need no unwrapping.
        if (isPlainContext(context)) {
            return context;
        }

        // Delegates are unwrapped by the wrapper helper and everything else by ContextUtils, then
        // the result is checked for leftover layers.
        Context base = isWrapperContext(context) ? ContextWrapperHelper.unwrapContext(context) : ContextUtils.unwrapContextIfNeed(context);
        return checkUnwrappedContext(base);
    }

    public static boolean isPlainContext(Context context) {
        return !isWrapperContext(context) && !ContextUtils.isResContext(context);
    }

    /**
     * Unlike unwrapContext, this ignores the init and wrap flags. It peels resource and delegate
     * layers in one pass plus up to five more, so at most six rounds, and returns whatever remains
     * even if still wrapped. A thrown error is reported and the last context reached is returned.
     */
    public static Context unwrapToBaseContext(Context context) {
        Context result = context;
        try {
            if (ContextUtils.isResContext(result)) {
                result = ContextUtils.unwrapResContext(result);
            }
            if (result instanceof ContextDelegate) {
                result = ((ContextDelegate) result).getDelegatedContext();
            }
            if (isPlainContext(result)) {
                return result;
            }
            // Peel off at most five further wrapper layers
            for (int i = 0; i < 5; i++) {
                if (ContextUtils.isResContext(result)) {
                    result = ContextUtils.unwrapResContext(result);
                }
                if (result instanceof ContextDelegate) {
                    result = ((ContextDelegate) result).getDelegatedContext();
                }
                if (isPlainContext(result)) {
                    return result;
                }
            }
            return result;
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
        return result;
    }

    /**
     * Unwraps one ContextWrapper level only; other contexts come back as given.
     */
    private static Context getBaseContext2(Context context) {
        Context tmp = context;
        if (tmp instanceof ContextWrapper) {
            tmp = ((ContextWrapper) tmp).getBaseContext();
        }
        return tmp;
    }

    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Context unwrap = unwrapContext(context);
        if (unwrap instanceof Activity) {
            return (Activity) unwrap;
        }
        return ActivityLifecycleRegistry.getInstance().getCurrentActivity();
    }

    private static boolean isWrapperContext(Context context) {
        return context instanceof ContextDelegate;
    }

    /**
     * Forwards the activity's destruction to ContextUtils.
     */
    public static void releaseActivity(Activity activity) {
        ContextUtils.onDestroy(activity);
    }

    public static View inflate(Context context, @LayoutRes int resId, @Nullable ViewGroup root) {
        LayoutInflater inflater = getLayoutInflater(context);
        return inflater.inflate(resId, root);
    }

    /**
     * Always inflates from the wrapped context. The reflective hooks are applied only when that
     * wrapped context is a resource context; otherwise the plain inflater is returned.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        Context wrap = wrapContextIfNeed(context);
        boolean unwrap = ContextUtils.isResContext(wrap);
        if (unwrap) {
            LayoutInflater inflater = LayoutInflater.from(wrap);
            applyInflaterHooks(inflater);
            return inflater;
        }
        return LayoutInflater.from(wrap);
    }

    /**
     * Sets two reflectively named members of the inflater to null.
     */
    private static void applyInflaterHooks(LayoutInflater inflater) {
        ReflectUtils.reflect((Object) inflater, Decoder.decode(new byte[] {}, 57), (Object) null);
        ReflectUtils.reflect((Object) inflater, Decoder.decode(new byte[] {}, 135), (Object) null);
    }

    /**
     * Starts from the inflater of the base context one wrapper level down, clones it into
     * newContext, and always applies the hooks to the clone.
     */
    public static LayoutInflater cloneInflater(Context baseContext, Context newContext) {
        LayoutInflater from = LayoutInflater.from(getBaseContext2(baseContext));
        LayoutInflater cloneInflater = from.cloneInContext(newContext);
        applyInflaterHooks(cloneInflater);
        return cloneInflater;
    }

    public static View inflateLayout(Context context, @LayoutRes int resId, @Nullable ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = getLayoutInflater(context);
        return inflater.inflate(resId, root, attachToRoot);
    }

    /**
     * The platform ContextThemeWrapper is read by reflection and yields 0 when that returns null.
     * The appcompat one uses its public getter, and any other context yields 0.
     */
    public static int getThemeResId(Context context) {
        if (context instanceof android.view.ContextThemeWrapper) {
            Object resObj = ReflectUtils.reflect(context,
                    Decoder.decode(new byte[] {}, 220),
                    Decoder.decode(new byte[] {}, 182));
            return resObj != null ? ((Integer) resObj).intValue() : 0;
        }
        if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            androidx.appcompat.view.ContextThemeWrapper ctw = (androidx.appcompat.view.ContextThemeWrapper) context;
            return ctw.getThemeResId();
        }
        return 0;
    }

    /**
     * Writes one boolean to a private preferences file with apply(), so the write is asynchronous.
     * Any failure is only logged.
     */
    public static void setPreferenceFlag(Context context, boolean flag) {
        try {
            String s1 = StringDecoder.decode(new byte[] {}, 96);
            SharedPreferences sharedPreferences = context.getSharedPreferences(s1, Context.MODE_PRIVATE);
            String s2 = StringDecoder.decode(new byte[] {}, 239);
            sharedPreferences.edit().putBoolean(s2, flag).apply();
        } catch (Throwable t) {
            Logger2.printStackTrace(t);
        }
    }
}
