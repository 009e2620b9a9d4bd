/*
 * Picks a brand-specific adapter from the lowercased Build.BRAND and lets callers read a version
 * string and a flavor through one abstract type. Each subclass decides which system properties or
 * fixed strings back these two values.
 */
package app.device.brand;

import android.os.Build;
import android.text.TextUtils;

import com.common.text.codec.StringDecoder;

import app.util.text.codec.core.Decoder;

/**
 * 通过抽象方法的形式进行适配
 */
public abstract class DeviceAdapter {

    public abstract String getVersionString();

    public abstract String getFlavor();

    private final String className = getClass().getSimpleName();

    /**
     * Tests the brand against decoded constants in order and returns the adapter of the first
     * match, so a brand listed in two branches gets the earlier one; any brand that matches
     * nothing, including an empty one, gets BuildBrandAdapter.
     */
    public static DeviceAdapter create() {
        String brand = Build.BRAND.toLowerCase();
        if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 156))) {
            return new ReplacingAdapter();
        } else if (TextUtils.equals(brand, Decoder.decode(new byte[]{}, 177)) || TextUtils.equals(brand, Decoder.decode(new byte[]{}, 34))) {
            return new ReplaceBuilderAdapter();
        } else if (TextUtils.equals(brand, Decoder.decode(new byte[]{}, 116)) || TextUtils.equals(brand, Decoder.decode(new byte[]{}, 232))) {
            return new ConditionalAdapter();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 64)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 243)) || TextUtils.equals(brand, Decoder.decode(new byte[]{}, 41))) {
            return new PrefixTrimmingAdapter();
        } else if (TextUtils.equals(brand, Decoder.decode(new byte[]{}, 223))) {
            return new PlainAdapter();
        } else {
            return new BuildBrandAdapter();
        }
    }
}
