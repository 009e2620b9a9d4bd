/*
 * Decides how a content-provider style delegate is exposed and supplies the two adapters for it.
 * create checks a flag in the metadata bundle first and returns a PluginProvider, which reaches
 * the delegate through numeric operation codes. Failing that, a class whose name matches a decoded
 * string gets a ProviderWrapper, which forwards the ProviderDelegate and ITTProvider calls
 * directly; otherwise create returns null. Both adapters forward each call to the delegate and
 * answer 0 or null when the delegate is null, instead of failing on a missing delegate.
 */
package com.bytedance.sdk.openadsdk.core.log;

import shield.text.codec.internal.impl.OpenOptions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.guard.text.decoder.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.plugin.PluginFunction;

public class ProviderFactory {
    /**
     * Order matters: when the bundle flag is set and the class also matches, the PluginProvider
     * wins. The result is typed Object, so callers cast it to the adapter they expect.
     */
    public static Object create(ProviderDelegate delegate, Class providerClass, Bundle metadata) {
        if (isProviderBundle(metadata)) {
            return new PluginProvider(delegate);
        }
        if (isProviderClass(providerClass)) {
            return new ProviderWrapper(delegate);
        }
        return null;
    }

    /**
     * A null class returns false even when the bundle flag alone is set. This differs from create,
     * where a null class with the flag still yields a PluginProvider.
     */
    public static boolean isProviderRequested (Class provider, Bundle pluginBundle) {
        if (provider == null) {
            return false;
        }

        return isProviderClass(provider) || isProviderBundle(pluginBundle);
    }

    /**
     * Compares the class's full name with an exact, case-sensitive equals; a null class gives
     * false.
     */
    private static boolean isProviderClass(Class providerClass) {
        return providerClass != null && OpenOptions.decode(new byte[]{}, 124).equals(providerClass.getName());
    }

    /**
     * Reads a boolean from the bundle under a decoded key. Bundle.getBoolean gives false when the
     * key is absent, so a missing flag means no plugin provider.
     */
    private static boolean isProviderBundle(Bundle pluginBundle) {
        return pluginBundle !=null && pluginBundle.getBoolean(StringDecoder.decode(new byte[]{}, 188));
    }

    /**
     * The operations of a content provider plus init, getTableName and injectContext; both
     * adapters below implement it by forwarding to another ProviderDelegate.
     */
    public interface ProviderDelegate {
        int delete(Uri uri, String selection, String[] selectionArgs);

        Uri insert(Uri uri, ContentValues values);

        int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

        Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

        String getType(Uri uri);

        void init();

        String getTableName();

        void injectContext(Context mContext);
    }

    /**
     * Direct adapter: every method forwards to delegate with the same arguments. When delegate is
     * null it returns 0 for counts and null for Uri, Cursor and String results, and does nothing
     * for void calls.
     */
    public static class ProviderWrapper implements ProviderDelegate, ITTProvider {
        private ProviderDelegate delegate;

        public ProviderWrapper(ProviderDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.delete(uri, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (delegate != null) {
                return delegate.insert(uri, values);
            }
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.update(uri, values, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (delegate != null) {
                return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            if (delegate != null) {
                return delegate.getType(uri);
            }
            return null;
        }

        @Override
        public void init() {
            if (delegate != null) {
                delegate.init();
            }
        }

        @Override
        public String getTableName() {
            if (delegate != null) {
                return delegate.getTableName();
            }
            return null;
        }

        @Override
        public void injectContext(Context mContext) {
            if (delegate != null) {
                delegate.injectContext(mContext);
            }
        }
    }

    /**
     * Plugin-facing adapter: applyFunction, reached through PluginFunction.apply, turns an
     * operation code plus a PluginValueSet into one of the ProviderDelegate calls below.
     */
    public static class PluginProvider extends PluginFunction implements ProviderDelegate {
        private ProviderDelegate delegate;

        public PluginProvider(ProviderDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public <T> T applyFunction(int op, PluginValueSet input, Class<T> tClass) {
            // Arguments are read by fixed keys: -7999921 holds the Uri, and -7999922 holds the
            // projection for query but the ContentValues for insert and update. -7999923 is the
            // selection, -7999924 the selection args, -7999925 the sort order and -7999920 the
            // Context. An unknown op falls through to the final null.
            switch (op) {
                case -7999900:
                    if (delegate != null) {
                        delegate.injectContext(input.objectValue(-7999920, Context.class));
                    }
                    break;
                case -7999901:
                    // Unlike the other cases, this one does not check delegate; getTableName
                    // itself returns null when delegate is null.
                    return (T) getTableName();
                case -7999902:
                    // init returns no value, so this case reaches the final return null.
                    init();
                    break;
                case -7999903:
                    if (delegate != null) {
                        // The casts to T are unchecked, so a caller whose tClass does not match
                        // the case's real return type gets a ClassCastException where it uses the
                        // value.
                        return (T) getType(input.objectValue(-7999921, Uri.class));
                    }
                    break;
                case -7999904:
                    if (delegate != null) {
                        return (T) query(input.objectValue(-7999921, Uri.class),
                                input.objectValue(-7999922, String[].class),
                                input.stringValue(-7999923, null),
                                input.objectValue(-7999924, String[].class),
                                input.stringValue(-7999925, null));
                    }
                    break;
                case -7999905:
                    if (delegate != null) {
                        return (T) insert(input.objectValue(-7999921, Uri.class),
                                input.objectValue(-7999922, ContentValues.class));
                    }
                    break;
                case -7999906:
                    if (delegate != null) {
                        // For example, op -7999906 with a Uri at -7999921, a selection at -7999923
                        // and args at -7999924 returns the deleted count boxed as an Integer. With
                        // no delegate it still returns Integer 0 rather than null, and the update
                        // case does the same.
                        return (T) Integer.valueOf(delete(input.objectValue(-7999921, Uri.class),
                                input.stringValue(-7999923, null),
                                input.objectValue(-7999924, String[].class)));
                    }
                    return (T) Integer.valueOf(0);
                case -7999907:
                    if (delegate != null) {
                        return (T) Integer.valueOf(update(input.objectValue(-7999921, Uri.class),
                                input.objectValue(-7999922, ContentValues.class),
                                input.stringValue(-7999923, null),
                                input.objectValue(-7999924, String[].class)));
                    }
                    return (T) Integer.valueOf(0);
            }

            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.delete(uri, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (delegate != null) {
                return delegate.insert(uri, values);
            }
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            if (delegate != null) {
                return delegate.update(uri, values, selection, selectionArgs);
            }
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (delegate != null) {
                return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            if (delegate != null) {
                return delegate.getType(uri);
            }
            return null;
        }

        @Override
        public void init() {
            if (delegate != null) {
                delegate.init();
            }
        }

        @Override
        public String getTableName() {
            if (delegate != null) {
                return delegate.getTableName();
            }
            return null;
        }

        @Override
        public void injectContext(Context mContext) {
            if (delegate != null) {
                delegate.injectContext(mContext);
            }
        }
    }
}
