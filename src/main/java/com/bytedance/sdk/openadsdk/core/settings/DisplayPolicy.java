/*
 * Parses a display policy of two flags and two counters from a nested JSON object and decides
 * whether an ad qualifies for it. Static helpers look up the slot's policy through
 * GlobalAdConfig.getSlotConfig and return 0 or false when none exists. isEligible combines the
 * policy's active flag with the ad's version, render type, ad type and text value, and writeTo
 * serializes the four fields back into a nested object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import ad.text.decode.util.bytes.Decoder;

import android.text.TextUtils;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayPolicy {
   private int count;
   private int limit;
   private boolean active;
   private boolean allowed;

   /**
    * If the nested object is absent the flags stay false and the counters 0, which makes
    * isEligible reject ads when this is the slot's policy.
    */
   public DisplayPolicy(JSONObject json) {
      JSONObject policyJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 163));
      if (policyJson == null) {
         return;
      }

      this.active = policyJson.optBoolean(Decoder.decode(new byte[]{}, 97), false);
      this.allowed = policyJson.optBoolean(StringDecoder.decode(new byte[]{}, 123), false);
      this.count = policyJson.optInt(Decoder.decode(new byte[]{}, 238), 0);
      this.limit = policyJson.optInt(StringDecoder.decode(new byte[]{}, 168), 0);
   }

   /**
    * An empty result here is what makes the last check in isEligible fail.
    */
   public static String getTextValue(AdInfo2 adModel) {
      return adModel == null ? "" : adModel.getTextValue();
   }

   public static int getCount(AdInfo2 adModel) {
      DisplayPolicy slotConfig = GlobalAdConfig.getSlotConfig(adModel);
      return slotConfig == null ? 0 : slotConfig.count;
   }

   public static int getLimit(AdInfo2 adModel) {
      DisplayPolicy slotConfig = GlobalAdConfig.getSlotConfig(adModel);
      return slotConfig == null ? 0 : slotConfig.limit;
   }

   public static boolean isAllowed(AdInfo2 adModel) {
      DisplayPolicy slotConfig = GlobalAdConfig.getSlotConfig(adModel);
      return slotConfig == null ? false : slotConfig.allowed;
   }

   /**
    * A null target is skipped; since the nested object is attached in the last put, an earlier
    * JSONException leaves json unchanged and only logs a message.
    */
   public void writeTo(JSONObject json) {
      if (json == null) {
         return;
      }

      JSONObject policyJson = new JSONObject();
      try {
         policyJson.put(Decoder.decode(new byte[]{}, 156), this.active);
         policyJson.put(StringDecoder.decode(new byte[]{}, 60), this.allowed);
         policyJson.put(StringDecoder.decode(new byte[]{}, 12), this.count);
         policyJson.put(Decoder.decode(new byte[]{}, 170), this.limit);
         json.put(StringDecoder.decode(new byte[]{}, 64), policyJson);
      } catch (JSONException e) {
         LogUtils.logMessage(new StringBuilder(Decoder.decode(new byte[]{}, 125)).append(e.getMessage()).toString());
      }
   }

   /**
    * Checks run in order and stop at the first failure: a policy must exist and be active, version
    * 1 fails, version 2 with render type 3 or 7 fails, the ad type must be 5 or 15, and the text
    * value must be non-empty. For example version 2, render type 1, ad type 15 and a non-empty
    * text passes.
    */
   public static boolean isEligible(AdInfo2 adModel) {
      DisplayPolicy slotConfig = GlobalAdConfig.getSlotConfig(adModel);
      if (slotConfig == null) {
         return false;
      } else if (!slotConfig.active) {
         return false;
      } else if (AdConfig.getVersion(adModel) == 1) {
         return false;
      } else if (AdConfig.getVersion(adModel) == 2 && AdConfig.getRenderType(adModel) == 3) {
         return false;
      } else if (AdConfig.getVersion(adModel) == 2 && AdConfig.getRenderType(adModel) == 7) {
         return false;
      } else if (adModel.getAdType() != 5 && adModel.getAdType() != 15) {
         return false;
      } else {
         return !TextUtils.isEmpty(getTextValue(adModel));
      }
   }
}
