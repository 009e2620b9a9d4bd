/*
 * Holds per-ad integer flags and two strings parsed from a JSON object, keeping a default whenever
 * the object or a key is missing. The constructor reads each value with optInt or optString,
 * forces the retry limit to zero in multi-process mode, and then passes the resource path and
 * package name to UgenoHelper. Static accessors take an AdInfo2, fetch its settings through
 * getConfig, and return a fixed default when either is null. writeTo serializes the current values
 * into a nested object placed inside a caller-supplied JSON object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import ad.text.decode.util.bytes.Decoder;

import ad.text.format.TextHelper;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings2 {
   /**
    * These initializers are what the object keeps when the constructor gets null JSON, and most of
    * the static accessors repeat the same values for a missing config, so a default changed here
    * usually has to change there too.
    */
   private int splashVisible = 0;
   private int loadStrategy = 1;
   private int cacheMode = 1;
   private int renderType = 1;
   private int showMode = 1;
   private int pageCount = 1;
   private int maxAge = 0;
   private int preloadEnabled = 0;
   private int verbose = 0;
   private int expireSeconds = 300;
   private int sortOrder = -1;
   /**
    * A parsed object defaults to enabled, but the static isEnabled returns false when no settings
    * object exists, so the two defaults differ.
    */
   private int enabled = 1;
   private int pageLimit = 1;
   // Cache size in megabytes
   private int cacheSizeMb = 30;
   private int autoPlay = 0;
   private int skipSplash = 0;
   private int retryLimit = 0;
   private int bannerInterval = 0;
   private int ttl = 0;
   /**
    * Both strings stay null if the constructor receives null JSON; with non-null JSON, optString
    * yields an empty string for a missing key, so null only comes from the null-input path.
    */
   private String resourcePath;
   private String packageName;

   public AdSettings2(JSONObject json) {
      // With null input every field keeps its initializer value and UgenoHelper is never called.
      if (json == null) {
         return;
      }

      // Each optInt returns its second argument when the key is absent or cannot be coerced to an
      // int, and every fallback here equals the matching field initializer.
      this.pageCount = json.optInt(Decoder.decode(new byte[]{}, 138), 1);
      this.maxAge = json.optInt(Decoder.decode(new byte[]{}, 138), 0);
      this.preloadEnabled = json.optInt(Decoder.decode(new byte[]{}, 231), 0);
      this.verbose = json.optInt(StringDecoder.decode(new byte[]{}, 16), 0);
      this.expireSeconds = json.optInt(Decoder.decode(new byte[]{}, 203), 300);
      this.sortOrder = json.optInt(Decoder.decode(new byte[]{}, 10), -1);
      this.enabled = json.optInt(Decoder.decode(new byte[]{}, 3), 1);
      this.splashVisible = json.optInt(StringDecoder.decode(new byte[]{}, 221), 0);
      this.loadStrategy = json.optInt(Decoder.decode(new byte[]{}, 160), 1);
      this.cacheMode = json.optInt(Decoder.decode(new byte[]{}, 110), 1);
      this.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 74), 1);
      this.showMode = json.optInt(StringDecoder.decode(new byte[]{}, 93), 1);
      this.pageLimit = json.optInt(StringDecoder.decode(new byte[]{}, 66), 1);
      this.cacheSizeMb = json.optInt(Decoder.decode(new byte[]{}, 101), 30);
      this.autoPlay = json.optInt(Decoder.decode(new byte[]{}, 52), 0);
      this.skipSplash = json.optInt(Decoder.decode(new byte[]{}, 126), 0);
      // Retries are disabled when running in multi-process mode
      if (MultiProcessHelper.isMultiProcess()) {
         // The JSON value is not read in this branch, so getRetryLimit and getRetryCount report 0
         // and writeTo stores 0 whatever the input held.
         this.retryLimit = 0;
      } else {
         this.retryLimit = json.optInt(StringDecoder.decode(new byte[]{}, 95), 0);
      }

      this.bannerInterval = json.optInt(Decoder.decode(new byte[]{}, 32), 0);
      this.ttl = json.optInt(Decoder.decode(new byte[]{}, 67), 0);
      this.resourcePath = json.optString(Decoder.decode(new byte[]{}, 87));
      this.packageName = json.optString(StringDecoder.decode(new byte[]{}, 232));
      // Called last so it receives the already parsed strings; missing keys reach it as empty
      // strings.
      UgenoHelper.applySettings(this.resourcePath, this.packageName);
   }

   /**
    * Only an exact value of 1 counts as enabled, so 0, 2 or -1 all give false.
    */
   public static boolean isEnabled(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return false;
      } else {
         return config.enabled == 1;
      }
   }

   /**
    * Shared lookup for every static accessor; null means there is no ad model or no settings
    * attached to it, and each caller then substitutes its own default.
    */
   private static AdSettings2 getConfig(AdInfo2 adModel) {
      if (adModel == null) {
         return null;
      } else {
         return adModel.getSettings2();
      }
   }

   /**
    * Gives an empty string for a missing config but can return null for a settings object built
    * from null JSON.
    */
   public static String getPackageName(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return "";
      } else {
         return config.packageName;
      }
   }

   public static int getMaxAge(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 0;
      } else {
         return config.maxAge;
      }
   }

   public static int getPageLimit(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 1;
      } else {
         return config.pageLimit;
      }
   }

   public static boolean isVerbose(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return false;
      } else {
         return config.verbose == 1;
      }
   }

   public static int getSplashVisible(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 0;
      } else {
         return config.splashVisible;
      }
   }

   public static int getRenderType(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 1;
      } else {
         return config.renderType;
      }
   }

   /**
    * Same exact-1 rule as isEnabled; the short-circuit keeps a null config from being
    * dereferenced.
    */
   public static boolean isAutoPlay(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      return config != null && config.autoPlay == 1;
   }

   /**
    * Chooses among three outcomes: a fixed string when no config exists, another fixed string when
    * the banner interval is exactly 1 and the ad has an identifier, and otherwise a prefix
    * followed by the interval, finished by TextHelper with the identifier. For example an interval
    * of 0 takes the last branch and appends 0 after the prefix; a null identifier also lands there
    * and is handed to TextHelper as is.
    */
   public static String getCacheKey(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return Decoder.decode(new byte[]{}, 75);
      } else {
         int interval = config.getBannerInterval();
         String identifier = adModel.getIdentifier();
         if (interval == 1 && identifier != null) {
            return Decoder.decode(new byte[]{}, 32);
         } else {
            StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 48)).append(interval);
            return TextHelper.appendBytesStringReturn(new byte[] {95}, 8, builder, identifier);
         }
      }
   }

   public static int getLoadStrategy(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 1;
      } else {
         return config.loadStrategy;
      }
   }

   public static int getCacheMode(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 1;
      } else {
         return config.cacheMode;
      }
   }

   /**
    * Converts megabytes to bytes: the default 30 gives 30 * 1024 * 1024 = 31457280, the same as
    * the 30720 * 1024 returned without a config. The multiplication is int arithmetic, so a
    * setting of 2048 or more exceeds Integer.MAX_VALUE and wraps.
    */
   public static int getCacheSizeBytes(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 30720 * 1024;
      } else {
         return config.cacheSizeMb * 1024 * 1024;
      }
   }

   public static int getPageCount(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 1;
      } else {
         return config.pageCount;
      }
   }

   /**
    * Delegates to the instance getter once a config is found.
    */
   public static int getBannerInterval(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 0;
      } else {
         return config.getBannerInterval();
      }
   }

   public static String getResourcePath(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return "";
      } else {
         return config.resourcePath;
      }
   }

   /**
    * Returns 0 in multi-process mode because the constructor stored 0 there.
    */
   public static int getRetryLimit(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 0;
      } else {
         return config.retryLimit;
      }
   }

   public static boolean isPreloadEnabled(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return false;
      } else {
         return config.preloadEnabled == 1;
      }
   }

   public static int getExpireSeconds(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 300;
      } else {
         return config.expireSeconds;
      }
   }

   public static boolean isSkipSplash(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      return config != null && config.skipSplash == 1;
   }

   public static int getSortOrder(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return -1;
      } else {
         return config.sortOrder;
      }
   }

   public static int getShowMode(AdInfo2 adModel) {
      AdSettings2 config = getConfig(adModel);
      if (config == null) {
         return 1;
      } else {
         return config.showMode;
      }
   }

   /**
    * Same value as the static getRetryLimit, for callers that already hold the settings object.
    */
   public int getRetryCount() {
      return this.retryLimit;
   }

   public int getBannerInterval() {
      return this.bannerInterval;
   }

   public int getMaxAge() {
      return this.maxAge;
   }

   public int getLoadStrategy() {
      return this.loadStrategy;
   }

   /**
    * Fills a fresh nested object and attaches it to json only in the final put, so a JSONException
    * from any earlier put leaves the caller's object unchanged and is only logged. The ttl value
    * read by the constructor is included here as well.
    */
   public void writeTo(JSONObject json) {
      try {
         JSONObject settingsJson = new JSONObject();
         settingsJson.put(Decoder.decode(new byte[]{}, 154), this.pageCount);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 91), this.maxAge);
         settingsJson.put(Decoder.decode(new byte[]{}, 148), this.sortOrder);
         settingsJson.put(Decoder.decode(new byte[]{}, 177), this.preloadEnabled);
         settingsJson.put(Decoder.decode(new byte[]{}, 143), this.verbose);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 67), this.expireSeconds);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 251), this.enabled);
         settingsJson.put(Decoder.decode(new byte[]{}, 180), this.splashVisible);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 253), this.loadStrategy);
         settingsJson.put(Decoder.decode(new byte[]{}, 98), this.cacheMode);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 17), this.renderType);
         settingsJson.put(Decoder.decode(new byte[]{}, 3), this.showMode);
         settingsJson.put(Decoder.decode(new byte[]{}, 135), this.pageLimit);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 167), this.cacheSizeMb);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 128), this.autoPlay);
         settingsJson.put(Decoder.decode(new byte[]{}, 232), this.skipSplash);
         settingsJson.put(Decoder.decode(new byte[]{}, 76), this.retryLimit);
         settingsJson.put(StringDecoder.decode(new byte[]{}, 52), this.bannerInterval);
         settingsJson.put(Decoder.decode(new byte[]{}, 46), this.resourcePath);
         settingsJson.put(Decoder.decode(new byte[]{}, 73), this.packageName);
         settingsJson.put(Decoder.decode(new byte[]{}, 84), this.ttl);
         json.put(StringDecoder.decode(new byte[]{}, 217), settingsJson);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }
   }

   public boolean isEnabled() {
      return this.enabled == 1;
   }
}
