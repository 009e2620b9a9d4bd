/*
 * Lets code in one process ask for status held elsewhere through ContentResolver.getType: a
 * request is encoded as a URI built from a fixed prefix, a type segment and optionally a flag, and
 * the answer comes back as the MIME type string. The static helpers build that URI, call getType,
 * and either return the raw string or compare it with a fixed expected constant. They fall back to
 * false or null when there is no context or resolver, when the answer is null, or when anything
 * throws. The instance side is a provider delegate whose getType dispatches on a path segment to
 * one of two frequency singletons, while query and the write methods do nothing.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider2;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.OOo.OO.oooO.o;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.log.ProviderFactory;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;

public class MultiProcessProvider implements ProviderFactory.ProviderDelegate {

    private Context context;

    /**
     * Returns null instead of throwing when there is no application context or the lookup fails,
     * so callers can treat a null resolver as having no answer.
     */
    private static ContentResolver resolveContentResolver() {
        try {
            Context context = AppContextHolder.getContext();
            return context != null ? context.getContentResolver() : null;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Prefers the context supplied through injectContext and falls back to the shared application
     * context until one has been injected.
     */
    private Context getContext() {
        return context == null ? AppContextHolder.getContext() : context;
    }

    /**
     * The URI is the authority, then the type, then a fixed separator, then the flag, so getType
     * receives the type and flag as separate segments. The result is true only when the returned
     * MIME equals a fixed constant; equals is called on the constant, so a null MIME gives false
     * rather than an exception.
     */
    public static boolean checkFlagFor(String flag, String type) {
        Context context = AppContextHolder.getContext();
        if (context == null) return false;
        try {
            ContentResolver cr = resolveContentResolver();
            if (cr == null) return false;
            Uri uri = Uri.parse(getAuthority() + type + o.oooOOOo0(new byte[]{}, 125) + flag);
            String mime = cr.getType(uri);
            return o.oooOOOo0(new byte[]{}, 154).equals(mime);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Returns the raw string from getType, which for the info branches of getType is a payload
     * rather than a real MIME type; the result is null on any failure.
     */
    public static String getTypeFor(String type) {
        Context context = AppContextHolder.getContext();
        if (context == null) return null;
        try {
            ContentResolver cr = resolveContentResolver();
            if (cr == null) return null;
            Uri uri = Uri.parse(getAuthority() + type);
            return cr.getType(uri);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Like checkFlagFor, but the flag is appended straight after the authority with no type
     * segment and is compared against a different constant.
     */
    public static boolean checkFlag(String flag) {
        Context context = AppContextHolder.getContext();
        if (context == null) return false;
        try {
            ContentResolver cr = resolveContentResolver();
            if (cr == null) return false;
            Uri uri = Uri.parse(getAuthority() + flag);
            String mime = cr.getType(uri);
            return o.oooOOOo0(new byte[]{}, 229).equals(mime);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Each of these fixed-argument shortcuts passes its own constant segment into one of the three
     * lookups above.
     */
    public static String getDefaultTypeValue() {
        return getTypeFor(o.oooOOOo0(new byte[]{}, 189));
    }

    public static boolean isFlagSet(String flag) {
        return checkFlagFor(flag,
                o.oooOOOo0(new byte[]{}, 84));
    }

    public static boolean checkProcessFlag(String flag) {
        return checkFlagFor(flag,
                oooOOOo0.oooOOOo0(new byte[]{}, 254));
    }

    public static String getDefaultType() {
        return getTypeFor(oooOOOo0.oooOOOo0(new byte[]{}, 20));
    }

    public static boolean isDefaultFlagSet() {
        return checkFlag(o.oooOOOo0(new byte[]{}, 110));
    }

    public static boolean checkDefaultFlag() {
        return checkFlag(o.oooOOOo0(new byte[]{}, 152));
    }

    /**
     * The prefix from MultiProcessConfig is handed with the builder to a helper that produces the
     * final authority string, and it is rebuilt on every call.
     */
    private static String getAuthority() {
        StringBuilder sb = new StringBuilder();
        sb.append(MultiProcessConfig.URI_PREFIX);
        return O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOooOoo0(new byte[]{}, 103, sb);
    }

    @Override
    public void injectContext(Context ctx) {
        // The stored context is read only by getContext.
        this.context = ctx;
    }

    @Override
    public void init() {
    }

    @Override
    public String getTableName() {
        return o.oooOOOo0(new byte[]{}, 253);
    }

    /**
     * No rows are ever served, because all answers travel through getType.
     */
    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    // The third path segment selects which status is reported back as the type.
    @Override
    public String getType(Uri uri) {
        // getType has no catch, so a path that splits into fewer than three pieces makes
        // segments[2] throw out of this method.
        String[] segments = uri.getPath().split(
                o.oooOOOo0(new byte[]{}, 218));
        String lastSegment = segments[2];

        if (o.oooOOOo0(new byte[]{}, 119)
                .equals(lastSegment)) {
            // If the parameter is absent, the key is null and is passed to isLimited as is.
            String key = uri.getQueryParameter(oooOOOo0.oooOOOo0(new byte[]{}, 80));
            // Two distinct constants stand for the limited and not-limited answers, and the flag
            // helpers compare against one of them.
            if (com.bytedance.sdk.openadsdk.core.frequency.FrequencyChecker.getInstance().isLimited(key)) {
                return o.oooOOOo0(new byte[]{}, 79);
            }
            return oooOOOo0.oooOOOo0(new byte[]{}, 201);
        }
        if (oooOOOo0.oooOOOo0(new byte[]{}, 212)
                .equals(lastSegment)) {
            // This asks about the checker as a whole, so no query key is read.
            if (com.bytedance.sdk.openadsdk.core.frequency.FrequencyChecker.getInstance().hasLimit()) {
                return oooOOOo0.oooOOOo0(new byte[]{}, 191);
            }
            return o.oooOOOo0(new byte[]{}, 163);
        }
        if (oooOOOo0.oooOOOo0(new byte[]{}, 91).equals(lastSegment)) {
            // The checker's info string is passed through unchanged, so getTypeFor callers receive
            // it as the MIME value.
            return com.bytedance.sdk.openadsdk.core.frequency.FrequencyChecker.getInstance().getLimitInfo();
        }

        // These three branches repeat the pattern above for FrequencyTracker instead of
        // FrequencyChecker.
        if (oooOOOo0.oooOOOo0(new byte[]{}, 95).equals(lastSegment)) {
            String key = uri.getQueryParameter(oooOOOo0.oooOOOo0(new byte[]{}, 215));
            if (com.bytedance.sdk.openadsdk.core.frequency.FrequencyTracker.getInstance().isLimited(key)) {
                return oooOOOo0.oooOOOo0(new byte[]{}, 51);
            }
            return oooOOOo0.oooOOOo0(new byte[]{}, 198);
        }
        if (oooOOOo0.oooOOOo0(new byte[]{}, 45).equals(lastSegment)) {
            if (com.bytedance.sdk.openadsdk.core.frequency.FrequencyTracker.getInstance().hasLimit()) {
                return o.oooOOOo0(new byte[]{}, 69);
            }
            return oooOOOo0.oooOOOo0(new byte[]{}, 99);
        }
        if (o.oooOOOo0(new byte[]{}, 36)
                .equals(lastSegment)) {
            return com.bytedance.sdk.openadsdk.core.frequency.FrequencyTracker.getInstance().getLimitInfo();
        }
        // An unknown segment yields null, which the flag helpers turn into false and getTypeFor
        // returns as is.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are ignored: insert returns no URI, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        return 0;
    }
}
