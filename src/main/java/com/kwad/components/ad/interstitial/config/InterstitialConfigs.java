/*
 * Declares the interstitial ad's tunable settings as static config items, each built in the static
 * initializer from a key decoded at class load and a default value. All but one are integer items
 * holding switches or limits, and one is a boolean. Calling the empty init() loads the class, and
 * loading the class runs the static block, which is what creates every item before any of them is
 * read.
 */
package com.kwad.components.ad.interstitial.config;

public final class InterstitialConfigs {
   public static com.kwad.sdk.core.config.item.IntConfigItem closeButtonDelayEnabled;

   public static com.kwad.sdk.core.config.item.IntConfigItem cacheEnabled;

   public static com.kwad.sdk.core.config.item.BooleanConfigItem skipVideoEnabled;

   public static com.kwad.sdk.core.config.item.IntConfigItem maxCacheCount;

   public static com.kwad.sdk.core.config.item.IntConfigItem endCardEnabled;

   public static com.kwad.sdk.core.config.item.IntConfigItem preloadEnabled;

   public static com.kwad.sdk.core.config.item.IntConfigItem showLimitEnabled;

   public static com.kwad.sdk.core.config.item.IntConfigItem dismissLimitEnabled;

   public static com.kwad.sdk.core.config.item.IntConfigItem dailyShowLimit;

   static {
      // Defaults: both limit switches off (0), preload on (1), cache off with a cap of 999,
      // close-button delay, skip and end card off, and a daily show limit of 3.
      showLimitEnabled = new com.kwad.sdk.core.config.item.IntConfigItem(com.strings.protect.text.StringDecoder.decode(new byte[]{}, 62), 0);
      dismissLimitEnabled = new com.kwad.sdk.core.config.item.IntConfigItem(com.strings.protect.text.StringDecoder.decode(new byte[]{}, 21), 0);
      preloadEnabled = new com.kwad.sdk.core.config.item.IntConfigItem(strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[]{}, 88), 1);
      cacheEnabled = new com.kwad.sdk.core.config.item.IntConfigItem(strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[]{}, 28), 0);
      maxCacheCount = new com.kwad.sdk.core.config.item.IntConfigItem(strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[]{}, 201), 999);
      closeButtonDelayEnabled = new com.kwad.sdk.core.config.item.IntConfigItem(com.strings.protect.text.StringDecoder.decode(new byte[]{}, 81), 0);
      skipVideoEnabled = new com.kwad.sdk.core.config.item.BooleanConfigItem(com.strings.protect.text.StringDecoder.decode(new byte[]{}, 170), false);
      endCardEnabled = new com.kwad.sdk.core.config.item.IntConfigItem(strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[]{}, 171), 0);
      dailyShowLimit = new com.kwad.sdk.core.config.item.IntConfigItem(com.strings.protect.text.StringDecoder.decode(new byte[]{}, 194), 3);
   }

   /**
    * Has no body: a call, which the annotation ties to AppConfigManager's initConfigList, forces
    * class initialization so the static block has run before any item is used.
    */
   @com.ksad.annotation.invoker.InvokeBy(invokerClass = com.kwad.sdk.core.config.AppConfigManager.class, methodId = "initConfigList")
   public static void init() {
   }
}
