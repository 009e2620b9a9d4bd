/*
 * Holds four descriptive strings plus two optional extras and renders them as a JSON object,
 * adding the extras only for one particular type value. The constructor and update set the same
 * four fields, and the two setters supply the extras that toJson reads.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.obfuscation.runtime.codec.text.StringDecoder;

import android.text.TextUtils;

import com.stringcodec.runtime.decode.TextDecoder;

import org.json.JSONObject;

public class AdInfoProvider {

   private String name;
   private String desc;
   private String title;
   private String type;
   private String extraOne;
   private String extraTwo;

   public AdInfoProvider(String title, String desc, String name, String type) {
      this.name = name;
      this.desc = desc;
      this.title = title;
      this.type = type;
   }

   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         // The four base fields go in as chained puts, and a null value leaves its key out. The
         // extras are added only when type equals one decoded value and the extra itself is
         // non-empty.
         json.put(TextDecoder.decode(new byte[]{}, 96), this.name).put(TextDecoder.decode(new byte[]{}, 117), this.title).put(StringDecoder.decode(new byte[]{}, 33), this.type).put(StringDecoder.decode(new byte[]{}, 125), this.desc);
         if(!TextUtils.isEmpty(this.type) && this.type.equals(StringDecoder.decode(new byte[]{}, 161))) {
            if(!TextUtils.isEmpty(this.extraOne)) {
               json.put(TextDecoder.decode(new byte[]{}, 1), this.extraOne);
            }

            if(!TextUtils.isEmpty(this.extraTwo)) {
               json.put(StringDecoder.decode(new byte[]{}, 145), this.extraTwo);
            }
         }
      } catch (Exception e) {
      }

      return json;
   }

   @Override
   public String toString() {
      JSONObject json = this.toJson();
      // Gives an empty string rather than an empty JSON object when no key was written, for
      // example when all four base fields are null.
      return json.length() > 0?json.toString():"";
   }

   public void update(String title, String desc, String name, String type) {
      this.name = name;
      this.desc = desc;
      this.title = title;
      this.type = type;
   }

   public void setExtraOne(String extraOne) {
      this.extraOne = extraOne;
   }

   public void setExtraTwo(String extraTwo) {
      this.extraTwo = extraTwo;
   }

   public String getName() {
      return this.name;
   }

   public String getDesc() {
      return this.desc;
   }
}
