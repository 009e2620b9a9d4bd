/*
 * Presents one Resources object that splits each id-based lookup between two sources: the
 * inherited base tables and a second Resources kept as delegate. Each routed getter first hands
 * the id to a diagnostic call, then asks isExternalResourceId whether the id's hex form matches
 * the base prefix; a match goes to super, anything else to delegate. Name lookups through
 * getIdentifier use isUnsafeIdentifier instead, which keeps a name on the base only when both name
 * and package pass its checks. Display metrics, attribute and bundle parsing, and configuration
 * updates stay on the base alone.
 */
package com.kwad.sdk.context;

import helpers.errors.support.internal.strings.trace.StackTraces;
import ad.text.format.TextHelper;
import helpers.runtime.strings.internal.Decoder;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.text.codec.impl.StringDecoder;
import com.kwad.sdk.core.log.Logger2;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Declared final, and each override is final too, so no subclass can change which source answers a
 * lookup.
 */
public final class ResourcesWrapper extends Resources {

    /**
     * Second source for every lookup the base does not claim; assigned once in the constructor and
     * never reassigned. It answers with its own assets, display metrics and configuration, not
     * those of this object.
     */
    private final Resources delegate;

    /**
     * The inherited state is built from base's AssetManager, display metrics and configuration, so
     * super calls resolve against base's tables while base itself is not stored. A null delegate
     * is accepted here and only fails when a lookup is routed to it.
     */
    public ResourcesWrapper(Resources base, Resources delegate) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.delegate = delegate;
    }

    // True when the lookup should go to the delegate instead of the base resources.
    private static boolean isUnsafeIdentifier(String entryName, String packageName) {
        // Any one condition is enough: a null or empty name or package (TextUtils.isEmpty treats
        // null as empty), a name lacking the decoded prefix, or a package not exactly equal to the
        // decoded value. The checks short-circuit, so startsWith is never reached with a null
        // name. As a result getIdentifier("x", "id", null) always goes to the delegate, whatever x
        // is.
        return TextUtils.isEmpty(entryName)
                || TextUtils.isEmpty(packageName)
                || !entryName.startsWith(Decoder.decode(new byte[]{}, 10))
                || !Decoder.decode(new byte[]{}, 229).equals(packageName);
    }

    // True when the id's hex form lacks the base package prefix, so the delegate resolves it.
    private static boolean isExternalResourceId(int resId) {
        // A decoded prefix is put before Integer.toHexString(resId), and the result is tested
        // against a second decoded prefix. toHexString drops leading zeros and renders negative
        // ids as eight two's-complement digits, so 0x7f010002 gives "7f010002" but 0x01020003
        // gives "1020003"; only that leading text decides the route. Id 0 becomes "0".
        return !new StringBuilder(StringDecoder.decode(new byte[]{}, 153))
                .append(Integer.toHexString(resId))
                .toString()
                .startsWith(Decoder.decode(new byte[]{}, 244));
    }

    @NonNull
    @Override
    public final XmlResourceParser getAnimation(int id) {
        // The id goes to TextHelper.logHexInt with a fresh builder before routing; nothing it
        // returns is used, and the decision below depends only on id.
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 40)), StringDecoder.decode(new byte[]{}, 239));
        // Pattern shared by every id getter below: the id is passed unchanged to the source
        // isExternalResourceId selects, and there is no fallback, so an id missing from the chosen
        // source fails there without a retry against the other.
        return isExternalResourceId(id) ? delegate.getAnimation(id) : super.getAnimation(id);
    }

    @Override
    public final boolean getBoolean(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 80)), Decoder.decode(new byte[]{}, 161));
        return isExternalResourceId(id) ? delegate.getBoolean(id) : super.getBoolean(id);
    }

    @Deprecated
    @Override
    public final int getColor(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{}, 102)), Decoder.decode(new byte[]{}, 96));
        return isExternalResourceId(id) ? delegate.getColor(id) : super.getColor(id);
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @NonNull
    @Override
    public final ColorStateList getColorStateList(int id, @Nullable Theme theme) {
        // Logging failures must not prevent the lookup below.
        try {
            // Inline counterpart of the helper call: Logger2.d receives a decoded tag and a
            // message ending in Integer.toHexString(id).
            Logger2.d(Decoder.decode(new byte[]{}, 150), Decoder.decode(new byte[]{90, 119, 74, 48, 79, 108, 48, 80, 99, 113, 118, 89, 119, 74, 78, 43, 85, 49, 86, 101, 117, 107, 55, 115, 98, 106, 117, 76, 118, 103, 61, 61, 10}, 72) + Integer.toHexString(id));
        } catch (Exception e) {
            // Any Exception thrown while building or emitting that message lands here and is
            // passed to Logger2.e with its stack trace, after which the method carries on to the
            // lookup.
            Logger2.e(Decoder.decode(new byte[]{}, 156), StackTraces.getStackTraceString(e));
        }
        // The Theme is forwarded to whichever source is chosen, so theme attributes inside the
        // color state list resolve against the same Theme object on either side.
        return isExternalResourceId(id) ? delegate.getColorStateList(id, theme) : super.getColorStateList(id, theme);
    }

    @NonNull
    @Override
    public final ColorStateList getColorStateList(int id) {
        // Logging failures must not prevent the lookup below.
        try {
            // Same inline diagnostic as the themed overload, with its own tag and message prefix.
            Logger2.d(Decoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{-25, -126, -12, -70, -35, -113, -14, 43, 88, 64, 19, -2, -45, -43, -34, 58, -50, 108, -18, -69, 11, 62}, 60) + Integer.toHexString(id));
        } catch (Exception e) {
            Logger2.e(Decoder.decode(new byte[]{}, 55), StackTraces.getStackTraceString(e));
        }
        // Theme-less overload; the routing matches the themed one above.
        return isExternalResourceId(id) ? delegate.getColorStateList(id) : super.getColorStateList(id);
    }

    @Override
    public final float getDimension(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 192)), StringDecoder.decode(new byte[]{}, 171));
        return isExternalResourceId(id) ? delegate.getDimension(id) : super.getDimension(id);
    }

    @Override
    public final int getDimensionPixelOffset(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 213)), StringDecoder.decode(new byte[]{}, 97));
        return isExternalResourceId(id) ? delegate.getDimensionPixelOffset(id) : super.getDimensionPixelOffset(id);
    }

    @Override
    public final int getDimensionPixelSize(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 205)), Decoder.decode(new byte[]{}, 102));
        // Pixel conversion is done by the chosen source, so delegate-routed dimensions use the
        // delegate's display metrics rather than the inherited ones.
        return isExternalResourceId(id) ? delegate.getDimensionPixelSize(id) : super.getDimensionPixelSize(id);
    }

    @Override
    public final DisplayMetrics getDisplayMetrics() {
        // Returns the inherited metrics, set at construction or by the latest updateConfiguration
        // on this object; the delegate's metrics are not consulted.
        return super.getDisplayMetrics();
    }

    @Deprecated
    @Override
    public final Drawable getDrawable(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{}, 239)), Decoder.decode(new byte[]{}, 92));
        return isExternalResourceId(id) ? delegate.getDrawable(id) : super.getDrawable(id);
    }

    @Deprecated
    @Nullable
    @Override
    public final Drawable getDrawableForDensity(int id, int density) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 152)), StringDecoder.decode(new byte[]{}, 50));
        // density is forwarded unchanged to either source.
        return isExternalResourceId(id) ? delegate.getDrawableForDensity(id, density) : super.getDrawableForDensity(id, density);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public final float getFloat(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{}, 145)), Decoder.decode(new byte[]{}, 225));
        return isExternalResourceId(id) ? delegate.getFloat(id) : super.getFloat(id);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public final Typeface getFont(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                119)), StringDecoder.decode(new byte[]{}, 90));
        return isExternalResourceId(id) ? delegate.getFont(id) : super.getFont(id);
    }

    @Override
    public final float getFraction(int id, int base, int pbase) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 202)), Decoder.decode(new byte[]{}, 143));
        // base and pbase pass through untouched; the scaling itself is done by whichever source
        // answers.
        return isExternalResourceId(id) ? delegate.getFraction(id, base, pbase) : super.getFraction(id, base, pbase);
    }

    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        // The Logger2.d message joins name and defPackage with decoded text; defType is left out
        // of it.
        Logger2.d(Decoder.decode(new byte[]{}, 83), new StringBuilder(StringDecoder.decode(new byte[]{},
                186))
                .append(name)
                .append(StringDecoder.decode(new byte[]{},
                221))
                .append(defPackage)
                .toString());
        // Routing here goes by name because no id exists yet. The two tests are independent, so an
        // id obtained here is routed afresh by its hex form when later handed to the id getters.
        return isUnsafeIdentifier(name, defPackage) ? delegate.getIdentifier(name, defType, defPackage) : super.getIdentifier(name, defType, defPackage);
    }

    @NonNull
    @Override
    public final int[] getIntArray(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                164)), Decoder.decode(new byte[]{}, 88));
        return isExternalResourceId(id) ? delegate.getIntArray(id) : super.getIntArray(id);
    }

    @Override
    public final int getInteger(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 74)), Decoder.decode(new byte[]{}, 104));
        return isExternalResourceId(id) ? delegate.getInteger(id) : super.getInteger(id);
    }

    @NonNull
    @Override
    public final XmlResourceParser getLayout(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 183)), Decoder.decode(new byte[]{}, 243));
        return isExternalResourceId(id) ? delegate.getLayout(id) : super.getLayout(id);
    }

    @Deprecated
    @Override
    public final Movie getMovie(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 243)), StringDecoder.decode(new byte[]{}, 22));
        return isExternalResourceId(id) ? delegate.getMovie(id) : super.getMovie(id);
    }

    @NonNull
    @Override
    public final String getQuantityString(int id, int quantity, Object... formatArgs) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 90)), Decoder.decode(new byte[]{}, 157));
        // formatArgs are forwarded as the same varargs array, so the plural choice and formatting
        // are done by whichever source answers.
        return isExternalResourceId(id) ? delegate.getQuantityString(id, quantity, formatArgs) : super.getQuantityString(id, quantity, formatArgs);
    }

    @NonNull
    @Override
    public final String getQuantityString(int id, int quantity) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 102)), Decoder.decode(new byte[]{}, 17));
        return isExternalResourceId(id) ? delegate.getQuantityString(id, quantity) : super.getQuantityString(id, quantity);
    }

    @NonNull
    @Override
    public final CharSequence getQuantityText(int id, int quantity) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                142)), Decoder.decode(new byte[]{}, 36));
        return isExternalResourceId(id) ? delegate.getQuantityText(id, quantity) : super.getQuantityText(id, quantity);
    }

    @Override
    public final String getResourceEntryName(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 74)), Decoder.decode(new byte[]{}, 173));
        return isExternalResourceId(id) ? delegate.getResourceEntryName(id) : super.getResourceEntryName(id);
    }

    @Override
    public final String getResourceName(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 11)), Decoder.decode(new byte[]{}, 127));
        // Reverse lookups route like value lookups, so the names reported for an id come from the
        // same source that would supply its value.
        return isExternalResourceId(id) ? delegate.getResourceName(id) : super.getResourceName(id);
    }

    @Override
    public final String getResourcePackageName(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 107)), StringDecoder.decode(new byte[]{}, 13));
        return isExternalResourceId(id) ? delegate.getResourcePackageName(id) : super.getResourcePackageName(id);
    }

    @Override
    public final String getResourceTypeName(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 172)), Decoder.decode(new byte[]{}, 228));
        return isExternalResourceId(id) ? delegate.getResourceTypeName(id) : super.getResourceTypeName(id);
    }

    @NonNull
    @Override
    public final String getString(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                159)), Decoder.decode(new byte[]{}, 227));
        return isExternalResourceId(id) ? delegate.getString(id) : super.getString(id);
    }

    @NonNull
    @Override
    public final String getString(int id, Object... formatArgs) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{},
                64)), StringDecoder.decode(new byte[]{}, 147));
        return isExternalResourceId(id) ? delegate.getString(id, formatArgs) : super.getString(id, formatArgs);
    }

    @NonNull
    @Override
    public final String[] getStringArray(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 86)), StringDecoder.decode(new byte[]{}, 3));
        return isExternalResourceId(id) ? delegate.getStringArray(id) : super.getStringArray(id);
    }

    @NonNull
    @Override
    public final CharSequence getText(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 51)), StringDecoder.decode(new byte[]{}, 248));
        return isExternalResourceId(id) ? delegate.getText(id) : super.getText(id);
    }

    @Override
    public final CharSequence getText(int id, CharSequence def) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 148)), Decoder.decode(new byte[]{}, 106));
        return isExternalResourceId(id) ? delegate.getText(id, def) : super.getText(id, def);
    }

    @NonNull
    @Override
    public final CharSequence[] getTextArray(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                230)), Decoder.decode(new byte[]{}, 55));
        return isExternalResourceId(id) ? delegate.getTextArray(id) : super.getTextArray(id);
    }

    @Override
    public final void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                229)), StringDecoder.decode(new byte[]{}, 123));
        // outValue is filled in place by exactly one of the two sources; nothing is returned.
        if (isExternalResourceId(id)) {
            delegate.getValue(id, outValue, resolveRefs);
        } else {
            super.getValue(id, outValue, resolveRefs);
        }
    }

    @Override
    public final void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        // The name is turned into an id only to choose a source. With a null package
        // isUnsafeIdentifier is true, so this id always comes from delegate.getIdentifier; a name
        // the delegate doesn't know yields 0, whose hex form "0" then goes through the prefix
        // test.
        final int id = getIdentifier(name, Decoder.decode(new byte[]{}, 88), null);
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 165)), Decoder.decode(new byte[]{}, 62));
        // The chosen source receives the original name rather than the id and resolves it again
        // itself.
        if (isExternalResourceId(id)) {
            delegate.getValue(name, outValue, resolveRefs);
        } else {
            super.getValue(name, outValue, resolveRefs);
        }
    }

    @Override
    public final void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{},
                0)), Decoder.decode(new byte[]{}, 131));
        // density and resolveRefs are forwarded as given; outValue is written by one source only.
        if (isExternalResourceId(id)) {
            delegate.getValueForDensity(id, density, outValue, resolveRefs);
        } else {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @NonNull
    @Override
    public final XmlResourceParser getXml(int id) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                183)), Decoder.decode(new byte[]{}, 120));
        return isExternalResourceId(id) ? delegate.getXml(id) : super.getXml(id);
    }

    @Override
    public final TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        // The delegate is never consulted here; attribute values come from the inherited tables
        // and this object's configuration.
        return super.obtainAttributes(set, attrs);
    }

    @NonNull
    @Override
    public final TypedArray obtainTypedArray(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 157)), Decoder.decode(new byte[]{}, 47));
        // The returned TypedArray belongs to whichever source produced it, and the caller still
        // has to recycle it.
        return isExternalResourceId(id) ? delegate.obtainTypedArray(id) : super.obtainTypedArray(id);
    }

    @NonNull
    @Override
    public final InputStream openRawResource(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 148)), StringDecoder.decode(new byte[]{}, 106));
        // The caller owns the returned stream and must close it, whichever source opened it.
        return isExternalResourceId(id) ? delegate.openRawResource(id) : super.openRawResource(id);
    }

    @NonNull
    @Override
    public final InputStream openRawResource(int id, TypedValue value) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 224)), Decoder.decode(new byte[]{}, 62));
        return isExternalResourceId(id) ? delegate.openRawResource(id, value) : super.openRawResource(id, value);
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int id) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 185)), Decoder.decode(new byte[]{}, 113));
        // The descriptor is owned by the caller and must be closed, regardless of which source
        // opened it.
        return isExternalResourceId(id) ? delegate.openRawResourceFd(id) : super.openRawResourceFd(id);
    }

    @Override
    public final void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        // Bundle extras are parsed by the base only; the delegate plays no part.
        super.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        // Same as parseBundleExtra: the parser is read through the inherited implementation only.
        super.parseBundleExtras(parser, outBundle);
    }

    @Override
    public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Only the inherited state is updated; the delegate keeps its own configuration until it
        // is updated separately. This reads no field of the class, so it works even before the
        // constructor has assigned delegate.
        super.updateConfiguration(config, metrics);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final int getColor(int id, @Nullable Theme theme) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                50)), StringDecoder.decode(new byte[]{}, 88));
        // The Theme is forwarded to either source, as in the themed getColorStateList.
        return isExternalResourceId(id) ? delegate.getColor(id, theme) : super.getColor(id, theme);
    }

    @Override
    public final Drawable getDrawable(int id, @Nullable Theme theme) {
        TextHelper.logHexInt(id, new StringBuilder(StringDecoder.decode(new byte[]{},
                106)), Decoder.decode(new byte[]{}, 7));
        // The delegate branch calls the one-argument getDrawable, so theme reaches only the base
        // branch.
        return isExternalResourceId(id) ? delegate.getDrawable(id) : super.getDrawable(id, theme);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    public final Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        TextHelper.logHexInt(id, new StringBuilder(Decoder.decode(new byte[]{}, 250)), StringDecoder.decode(new byte[]{}, 213));
        // Unlike getDrawable(id, theme), both branches here receive density and theme.
        return isExternalResourceId(id) ? delegate.getDrawableForDensity(id, density, theme) : super.getDrawableForDensity(id, density, theme);
    }
}
