/*
 * Holds a status, timestamp, count and enabled flag that are read from JSON and written back with
 * fillJson, and offers static checks over ads. isAdAvailable combines an app-level switch keyed by
 * the ad's extra int, hasValidStatus on the ad's own validator, and a frequency limit on the same
 * key. isMixed examines the percent values across a list of ads.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.obfuscation.runtime.codec.text.StringDecoder;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.frequency.AdFrequency;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.stringcodec.runtime.decode.TextDecoder;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdValidator {

   private int status;
   private long timestamp;
   private int count;
   private boolean enabled;

   /**
    * Returns null only for null input; missing keys fall back to 0, 0L and false.
    */
   public static AdValidator fromJson(JSONObject json) {
      if(json == null) {
         return null;
      } else {
         AdValidator validator = new AdValidator();
         validator.status = json.optInt(StringDecoder.decode(new byte[]{}, 203), 0);
         validator.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 3), 0L);
         validator.count = json.optInt(TextDecoder.decode(new byte[]{}, 77), 0);
         validator.enabled = json.optBoolean(TextDecoder.decode(new byte[]{}, 214), false);
         return validator;
      }
   }

   public int getCount() {
      return this.count;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Writes into the caller's object rather than creating a new one; if any put fails, the
    * remaining keys are skipped without logging.
    */
   public void fillJson(JSONObject json) {
      try {
         json.put(StringDecoder.decode(new byte[]{}, 150), this.status);
         json.put(TextDecoder.decode(new byte[]{}, 136), this.timestamp);
         json.put(TextDecoder.decode(new byte[]{}, 162), this.count);
         json.put(StringDecoder.decode(new byte[]{}, 108), this.enabled);
      } catch (JSONException e) {
      }

   }

   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * The key is the ad's extra int turned into text and is used for both the app-level check and
    * the frequency limit. The checks stop at the first failure, so the frequency limit is
    * consulted only when the other two pass.
    */
   public static boolean isAdAvailable(AdInfo2 ad) {
      if(!AppContextHolder.get().isEnabled(String.valueOf(AdSdkUtils.getExtraInt(ad)))) {
         return false;
      } else if(!hasValidStatus(ad)) {
         return false;
      } else {
         String key = String.valueOf(AdSdkUtils.getExtraInt(ad));
         return !AdFrequency.isLimitReached(key);
      }
   }

   /**
    * Only a status of exactly 1 counts; a null ad or a missing validator gives false.
    */
   public static boolean hasValidStatus(AdInfo2 ad) {
      if(ad == null) {
         return false;
      } else {
         AdValidator validator = ad.getAdValidator();
         return validator == null?false:validator.getStatus() == 1;
      }
   }

   public int getStatus() {
      return this.status;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   // True unless the list holds both entries at 100 and entries below it.
   public static boolean isMixed(List<AdInfo2> ads) {
      // An empty list returns true because neither flag gets set. Percent is compared as a double
      // against exactly 100.0, so 99.99 counts as below.
      boolean hasFull = false;
      boolean hasOther = false;
      Iterator<AdInfo2> iterator = ads.iterator();

      while(iterator.hasNext()) {
         AdInfo2 ad = iterator.next();
         if((double)ad.getPercent() == 100.0D) {
            hasFull = true;
         } else {
            hasOther = true;
         }
      }

      return !hasFull || !hasOther;
   }
}
