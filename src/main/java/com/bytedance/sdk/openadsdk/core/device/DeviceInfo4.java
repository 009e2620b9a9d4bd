/*
 * Builds a text that identifies the device's firmware from Build fields, from system properties
 * read through an AtsProvider service, and from checks on whether certain classes can be loaded.
 * resolveDeviceInfo tries vendor tests in a fixed order and returns the result of the builder
 * paired with the first test that passes. getCachedDeviceId and getCachedRomInfo keep their
 * results in static fields, and the class and manufacturer checks keep their outcomes in static
 * ints. One property lookup can read a key-value store first and otherwise runs on a worker thread
 * with a one-second wait.
 */
package com.bytedance.sdk.openadsdk.core.device;

import shield.runtime.strings.core.base.Decoder;
import ad.text.format.TextHelper;

import android.os.Build;
import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.sdk.component.property.AtsProvider;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskFuture;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceInfo4 {

    private static final CharSequence keyword = Decoder.decode(new byte[]{}, 16);
    private static final CharSequence displayKeyword = StringDecoder.decode(new byte[]{}, 142);
    private static String cachedDeviceId;
    private static final CharSequence productKeyword = Decoder.decode(new byte[]{}, 26);
    private static final CharSequence unusedKeyword = StringDecoder.decode(new byte[]{}, 61);
    /**
     * Both class-check states use 0 for not found yet and 1 for a successful Class.forName. A
     * failed lookup leaves the state at 0, so it is tried again on the next call. The fields are
     * public and can be changed from outside.
     */
    public static int romClassAState = 0;
    public static int romClassBState = 0;
    private static String cachedRomInfo = null;
    /**
     * Integer.MAX_VALUE means not yet computed. isManufacturerMatched sets it to 0 or 1 on its
     * first call and only reads it after that.
     */
    private static int manufacturerState = Integer.MAX_VALUE;

    /**
     * Returns false when the property differs from the decoded text, ignoring case, and also when
     * any Throwable is raised during the lookup or the decoding. A null property value also gives
     * false, because equalsIgnoreCase(null) is false.
     */
    public static boolean isPropertyMatch() {
        try {
            String propValue = queryPropertyValue(StringDecoder.decode(new byte[]{}, 77));
            if (!Decoder.decode(new byte[]{}, 220).equalsIgnoreCase(propValue)) {
                return false;
            }

        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public static boolean isManufacturerMatched() {
        if (manufacturerState == Integer.MAX_VALUE) {
            String model = Build.MANUFACTURER;
            // The keyword is passed through AdSdkUtils.replaceTemplateUrl before the match. An
            // empty manufacturer caches 0.
            String keyword = AdSdkUtils.replaceTemplateUrl(StringDecoder.decode(new byte[]{}, 205));
            if (TextUtils.isEmpty(model) || !model.toLowerCase(Locale.ROOT).contains(keyword)) {
                manufacturerState = 0;
            } else {
                manufacturerState = 1;
            }
        }
        return manufacturerState == 1;
    }

    public static String getDefaultProperty() {
        // This call can block for up to one second, because fetchPropertyAsync may wait on a
        // worker thread.
        return fetchPropertyAsync(Decoder.decode(new byte[]{}, 103));
    }

    public static String buildProductInfo() {
        if (isManufacturerMatched()) {
            return new StringBuilder(Decoder.decode(new byte[]{}, 92)).append(queryPropertyValue(Decoder.decode(new byte[]{}, 153))).append(StringDecoder.decode(new byte[]{}, 135)).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static String getCachedDeviceId() {
        // An empty string counts as not cached. If resolveDeviceInfo returns "", the whole chain
        // runs again on every call.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = resolveDeviceInfo();
        }
        return cachedDeviceId;
    }

    public static String buildVersionString() {
        return new StringBuilder(Decoder.decode(new byte[]{}, 201)).append(queryPropertyValue(Decoder.decode(new byte[]{}, 34))).append(StringDecoder.decode(new byte[]{}, 45)).append(queryPropertyValue(StringDecoder.decode(new byte[]{}, 89))).toString();
    }

    private static String buildRomDisplayInfo() {
        String display = Build.DISPLAY;
        String incremental = Build.VERSION.INCREMENTAL;

        StringBuilder sbAppend = TextHelper.newBuilderFrom(display);

        // The text returned by TextHelper.appendDecoded, built from DISPLAY and INCREMENTAL, is
        // the base string. The branches below can only add a prefix to it.
        String romDisplay = TextHelper.appendDecoded(new byte[]{-17}, 6, sbAppend, incremental);
        String manufacturer = Build.MANUFACTURER;
        // The first branch that matches picks the prefix. The class checks come before the
        // manufacturer substring tests. If nothing matches, the base string is returned without a
        // prefix.
        if (hasRomClassA()) {
            romDisplay = StringDecoder.decode(new byte[]{}, 104).concat(String.valueOf(romDisplay));
        } else if (hasRomClassB()) {
            romDisplay = Decoder.decode(new byte[]{}, 204).concat(String.valueOf(romDisplay));
        } else if (manufacturer.toLowerCase(Locale.ROOT).contains(StringDecoder.decode(new byte[]{}, 79))) {
            romDisplay = Decoder.decode(new byte[]{}, 137).concat(String.valueOf(romDisplay));
        } else if (manufacturer.toLowerCase(Locale.ROOT).contains(StringDecoder.decode(new byte[]{}, 134))) {
            romDisplay = Decoder.decode(new byte[]{}, 122).concat(String.valueOf(romDisplay));
        } else if (manufacturer.toLowerCase(Locale.ROOT).contains(Decoder.decode(new byte[]{}, 129))) {
            romDisplay = Decoder.decode(new byte[]{}, 129).concat(String.valueOf(romDisplay));
        }
        return romDisplay;
    }

    public static String buildDisplayWithProp() {
        // With string concatenation, a null property appears in the result as the text "null".
        return Build.DISPLAY + StringDecoder.decode(new byte[]{}, 67) + queryPropertyValue(StringDecoder.decode(new byte[]{}, 233));
    }

    public static boolean hasNonEmptyProperty() {
        return !TextUtils.isEmpty(queryPropertyValue(Decoder.decode(new byte[]{}, 144)));
    }

    private static String readStoredProperty() {
        String sVal = "";
        try {
            // Any failure while opening the store or reading it is swallowed, and "" is returned.
            // The "" default also covers a key that is missing.
            com.bytedance.sdk.component.kv.store.KeyValueStore client = RequestClient.buildRequest(Decoder.decode(new byte[]{}, 22));
            sVal = client.getString(StringDecoder.decode(new byte[]{}, 136), sVal);
        } catch (Throwable e) {
        }
        return sVal;
    }

    public static boolean isVendorBrand() {
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, 38))) {
            return true;
        }
        String vendor = Build.MANUFACTURER;
        // The brand prefix is checked first. If it fails, the result is true when the manufacturer
        // either starts with one decoded text or equals another, ignoring case.
        return (!TextUtils.isEmpty(vendor) && vendor.toLowerCase().startsWith(Decoder.decode(new byte[]{}, 187))) || Decoder.decode(new byte[]{}, 138).equalsIgnoreCase(vendor);
    }

    public static boolean isVendorBrandFallback() {
        boolean z = false;
        try {
            String brand = Build.BRAND;
            // Same shape as isVendorBrand, but with different texts. Any Throwable gives false.
            if ((!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(Decoder.decode(new byte[]{}, 198))) || ((!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, 223))))) {
                z = true;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    public static boolean hasRomClassB() {
        if (romClassBState == 0) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 210));
                romClassBState = 1;
            } catch (Exception e) {
            }
        }
        return romClassBState == 1;
    }

    public static String buildIncrementalInfo() {
        if (hasRomClassA()) {
            return new StringBuilder(Decoder.decode(new byte[]{}, 109)).append(queryPropertyValue(Decoder.decode(new byte[]{}, 191))).append(Decoder.decode(new byte[]{}, 254)).append(Build.VERSION.INCREMENTAL).toString();
        }
        return "";
    }

    public static boolean isKnownVendor() {
        // Manufacturer and brand are joined before the substring test, so a keyword found in
        // either field, or one that spans the join, counts as a match.
        String vendor = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(vendor)) {
            return false;
        }
        String vendor2 = vendor.toLowerCase();
        if (vendor2.contains(Decoder.decode(new byte[]{}, 237)) || vendor2.contains(StringDecoder.decode(new byte[]{}, 139))) {
            return true;
        }
        return false;
    }

    public static String buildPropertyDisplay() {
        if (hasNonEmptyProperty()) {
            return new StringBuilder(Decoder.decode(new byte[]{}, 121)).append(queryPropertyValue(StringDecoder.decode(new byte[]{}, 112))).append(StringDecoder.decode(new byte[]{}, 186)).append(Build.DISPLAY).toString();
        }
        return "";
    }

    public static boolean hasRomClassA() {
        if (romClassAState == 0) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 135));
                romClassAState = 1;
            } catch (Exception e) {
            }
        }
        return romClassAState == 1;
    }

    public static String buildDisplayFromKeyword() {
        String display = Build.DISPLAY;
        // Returns all of DISPLAY when it contains the keyword. Otherwise, or when DISPLAY is null,
        // it returns "".
        return (display == null || !display.toLowerCase().contains(Decoder.decode(new byte[]{}, 1))) ? "" : display;
    }

    public static String buildPropDisplay() {
        return queryPropertyValue(StringDecoder.decode(new byte[]{}, 163)) + StringDecoder.decode(new byte[]{}, 127) + Build.DISPLAY;
    }

    public static boolean isDisplayOrUserMatch() {
        return Build.DISPLAY.contains(StringDecoder.decode(new byte[]{}, 10)) || Build.USER.equals(StringDecoder.decode(new byte[]{}, 118));
    }

    public static boolean isVendorA() {
        try {
            String brand = Build.MANUFACTURER;
            return !TextUtils.isEmpty(brand) && brand.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 3));
        } catch (Exception e) {
            LogUtils.log(Decoder.decode(new byte[]{}, 209), e.getMessage());
        }
        return false;
    }

    public static boolean hasPropertyKeyword() {
        String propValue = queryPropertyValue(StringDecoder.decode(new byte[]{}, 137));
        // The lowercased property is compared against the static productKeyword and against one
        // more decoded text. Either match is enough.
        return !TextUtils.isEmpty(propValue) && (propValue.toLowerCase().contains(productKeyword) || propValue.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 68)));
    }

    public static boolean isDisplayKeyword() {
        String display = Build.DISPLAY;
        return !TextUtils.isEmpty(display) && display.toLowerCase().contains(displayKeyword);
    }

    public static String getCachedRomInfo() {
        if (TextUtils.isEmpty(cachedRomInfo)) {
            cachedRomInfo = buildRomDisplayInfo();
        }
        return cachedRomInfo;
    }

    public static String buildRomVersionIfKeyword() {
        String property = getDefaultProperty();
        // A null property gives "". Otherwise the property must contain at least one of the two
        // decoded texts before DISPLAY is appended to it.
        if (property == null || (!property.toLowerCase().contains(Decoder.decode(new byte[]{}, 124)) && !property.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 122)))) {
            return "";
        }
        return TextHelper.newBuilderFrom(property).append(Decoder.decode(new byte[]{}, 228)).append(Build.DISPLAY).toString();
    }

    public static boolean isVendorB() {
        try {
            String brand = Build.MANUFACTURER;
            return !TextUtils.isEmpty(brand) && (brand.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 33)) || brand.toLowerCase().contains(StringDecoder.decode(new byte[]{}, 26)));
        } catch (Exception e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 12), e.getMessage());
        }
        return false;
    }

    /**
     * Order decides the result: an earlier test wins even when later ones would also pass. When
     * isDisplayOrUserMatch passes, buildDisplayFromKeyword can still return "", and that "" is
     * returned without trying the later steps. When hasRomClassA or isManufacturerMatched passes,
     * its builder always returns a non-empty prefixed string.
     */
    private static String resolveDeviceInfo() {
        if (hasRomClassA()) {
            return buildIncrementalInfo();
        }
        if (isDisplayOrUserMatch()) {
            return buildDisplayFromKeyword();
        }
        if (isManufacturerMatched()) {
            return buildProductInfo();
        }
        // getDefaultProperty is called here, so this step can wait up to a second on the worker
        // thread.
        String version = buildRomVersionIfKeyword();
        if (!TextUtils.isEmpty(version)) {
            return version;
        }
        if (hasPropertyKeyword()) {
            return buildVersionString();
        }
        if (isDisplayKeyword()) {
            return buildDisplayWithProp();
        }
        if (isKnownVendor()) {
            return buildPropDisplay();
        }
        String property = buildPropertyDisplay();
        // Last fallbacks, in order: the property display if it is non-empty; then a manufacturer
        // substring test giving a prefixed DISPLAY and INCREMENTAL; then isVendorBrand or
        // isPropertyMatch giving a prefixed default property; and finally plain DISPLAY, a
        // separator and INCREMENTAL.
        return !TextUtils.isEmpty(property) ? property : Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(Decoder.decode(new byte[]{}, 163)) ? new StringBuilder(Decoder.decode(new byte[]{}, 221)).append(Build.DISPLAY).append(Decoder.decode(new byte[]{}, 244)).append(Build.VERSION.INCREMENTAL).toString() : isVendorBrand() ? new StringBuilder(Decoder.decode(new byte[]{}, 136)).append(getDefaultProperty()).toString() : isPropertyMatch() ? new StringBuilder(Decoder.decode(new byte[]{}, 73)).append(getDefaultProperty()).toString() : Build.DISPLAY + Decoder.decode(new byte[]{}, 91) + Build.VERSION.INCREMENTAL;
    }

    public static String queryPropertyValue(String prop) {
        // The provider is looked up on every call. When none is registered, the result is ""
        // rather than null.
        AtsProvider t = AutoService.load(AtsProvider.class);
        return t != null ? t.getProperty(prop) : "";
    }

    // Uses the stored value if present, otherwise looks it up on a worker thread and waits at most one second.
    private static String fetchPropertyAsync(String property) {
        String sVal = "";
        try {
            sVal = readStoredProperty();
            if (TextUtils.isEmpty(sVal)) {
                LookupTask taskObj = new LookupTask(property);
                // The lookup runs only when the stored value is empty. A non-empty stored value
                // skips the worker thread entirely.
                TaskFuture<String> future = new TaskFuture<>(taskObj, 5, 2);
                // The future is run inside a NamedTask on MonitoredThread, so the caller only
                // waits on get below.
                MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 201)) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                // A timeout, an interruption or a failure inside the task is caught by the outer
                // catch, and sVal keeps "" in that case.
                sVal = future.get(1, TimeUnit.SECONDS);
            }
        } catch (Throwable th) {
        }
        // A null result from the future is returned as "". Callers therefore never receive null
        // from this method.
        return sVal == null ? "" : sVal;
    }

    public static boolean isVendorPropertyMatch(String propertyValue) {
        if (TextUtils.isEmpty(propertyValue)) {
            // An empty argument is replaced by the default property, which may block for up to a
            // second.
            propertyValue = getDefaultProperty();
        }
        // If the property does not start with the decoded prefix, the brand and manufacturer test
        // in isVendorBrandFallback decides the result.
        return (!TextUtils.isEmpty(propertyValue) && propertyValue.toLowerCase().startsWith(Decoder.decode(new byte[]{}, 98))) || isVendorBrandFallback();
    }

    /**
     * A Callable that reads one property through queryPropertyValue. A non-empty result is also
     * written to a key-value store obtained from RequestClient.
     */
    public static class LookupTask implements Callable<String> {

        private String key;

        public LookupTask(String string) {
            this.key = string;
        }

        @Override
        public String call() throws Exception {
            System.currentTimeMillis();
            String result = DeviceInfo4.queryPropertyValue(this.key);
            System.currentTimeMillis();
            // Empty results are not written. A failure while writing is ignored, so the looked-up
            // value is still returned to the future.
            if (!TextUtils.isEmpty(result)) {
                try {
                    RequestClient.buildRequest(Decoder.decode(new byte[]{}, 23)).putString(Decoder.decode(new byte[]{}, 190), result);
                } catch (Throwable th) {
                }
            }
            return result;
        }
    }
}
