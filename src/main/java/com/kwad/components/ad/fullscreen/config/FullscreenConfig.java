/*
 * Holds three integer config items, built once in the static block with defaults 0, 5 and 0 and
 * keys decoded from strings; calling the empty init() is enough to load the class and run that
 * block.
 */
package com.kwad.components.ad.fullscreen.config;

import com.textguard.strings.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.item.IntegerConfigItem;

public final class FullscreenConfig {
    public static IntegerConfigItem fullscreenSwitch;

    public static IntegerConfigItem showLimit;

    public static IntegerConfigItem limitEnabled;

    static {
        limitEnabled = new IntegerConfigItem(StringDecoder.decode(new byte[]{}, 34), 0);
        showLimit = new IntegerConfigItem(StringDecoder.decode(new byte[]{}, 47), 5);
        fullscreenSwitch = new IntegerConfigItem(StringDecoder.decode(new byte[]{}, 239), 0);
    }
    /**
     * The body is empty on purpose: the first static call initializes the class, so the three
     * items exist after this returns.
     */
    @InvokeBy(invokerClass = AppConfigManager.class, methodId = "initConfigList")
    public static void init() {
    }

}
