/*
 * Holds eighteen typed app configuration items as public static fields, each created once in the
 * static initializer from a decoded key and a default value. Booleans, ints, strings and one float
 * each use their matching config item class, so readers get typed values. The empty init method is
 * linked by annotation to AppConfigManager's initConfigList, and calling it forces this class to
 * initialize, which runs the static block before any item can be read.
 */
package com.kwad.components.ad.reward.config;

import com.stringguard.codec.runtime.StringDecoder;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.ksad.annotation.invoker.InvokeBy;

import stringguard.text.codec.runtime.core.TextDecoder;

public final class RewardConfig {

    /**
     * Every field below is assigned exactly once in the static block; none is reassigned in this
     * class, so the same item objects are seen by all readers.
     */
    public static BooleanConfigItem firstBoolConfig;

    public static BooleanConfigItem secondBoolConfig;

    public static BooleanConfigItem thirdBoolConfig;

    public static BooleanConfigItem fourthBoolConfig;

    public static BooleanConfigItem fifthBoolConfig;

    public static IntConfigItem oneIntConfig;

    public static IntConfigItem firstIntConfig;

    public static IntConfigItem fifteenIntConfig;

    public static IntConfigItem secondIntConfig;

    public static IntConfigItem thirdIntConfig;

    public static IntConfigItem fourthIntConfig;

    public static IntConfigItem fifthIntConfig;

    public static IntConfigItem sixthIntConfig;

    public static IntConfigItem seventhIntConfig;

    public static IntConfigItem delayIntConfig;

    public static StringConfigItem firstStringConfig;

    public static StringConfigItem secondStringConfig;

    public static FloatConfigItem floatConfig;

    static {
        // The second argument of each item is its default: delayIntConfig 3000, fifteenIntConfig
        // 15 and oneIntConfig 1, while every other int is 0, each boolean false, both strings
        // empty and the float 0.0F. No item depends on another, so the assignment order has no
        // effect.
        firstIntConfig = new IntConfigItem(TextDecoder.decode(new byte[]{}, 163), 0);
        fifteenIntConfig = new IntConfigItem(TextDecoder.decode(new byte[]{}, 90), 15);
        secondIntConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 158), 0);
        firstBoolConfig = new BooleanConfigItem(TextDecoder.decode(new byte[]{}, 63), false);
        firstStringConfig = new StringConfigItem(TextDecoder.decode(new byte[]{}, 177), "");
        secondStringConfig = new StringConfigItem(StringDecoder.decode(new byte[]{}, 38), "");
        thirdIntConfig = new IntConfigItem(TextDecoder.decode(new byte[]{}, 107), 0);
        fourthIntConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 95), 0);
        fifthIntConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 117), 0);
        delayIntConfig = new IntConfigItem(TextDecoder.decode(new byte[]{}, 198), 3000);
        oneIntConfig = new IntConfigItem(TextDecoder.decode(new byte[]{}, 173), 1);
        floatConfig = new FloatConfigItem(TextDecoder.decode(new byte[]{}, 193), 0.0F);
        secondBoolConfig = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 84), false);
        sixthIntConfig = new IntConfigItem(TextDecoder.decode(new byte[]{}, 0), 0);
        thirdBoolConfig = new BooleanConfigItem(TextDecoder.decode(new byte[]{}, 50), false);
        seventhIntConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 253), 0);
        fourthBoolConfig = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 164), false);
        fifthBoolConfig = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 63), false);
    }

    /**
     * The first call to a static method initializes the class, so invoking this empty method is
     * enough to run the static block and create the items above, once per class loader.
     */
    @InvokeBy(
            invokerClass = AppConfigManager.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
