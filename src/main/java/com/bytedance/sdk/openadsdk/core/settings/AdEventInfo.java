/*
 * Holds the fields of one event record (code, label, source, target, count, level, extra, detail)
 * and converts it to and from JSON. fromJson builds an instance through the setters and toJson
 * reads it back through the getters, so both go through the same accessors. level is set and read,
 * but neither JSON method writes it.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.obfuscation.runtime.codec.text.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringcodec.runtime.decode.TextDecoder;

import org.json.JSONObject;

public class AdEventInfo {

   private int code;
   private String label;
   private String source;
   private String target;
   private int count;
   private int level;
   private String extra;
   private String detail;


   public int getLevel() {
      return this.level;
   }

   public String getDetail() {
      return this.detail;
   }

   public String getSource() {
      return this.source;
   }

   public String getTarget() {
      return this.target;
   }

   public int getCode() {
      return this.code;
   }

   @Override
   public String toString() {
      // Returns the JSON text, so printing an instance shows its serialised fields.
      return this.toJson().toString();
   }

   public String getExtra() {
      return this.extra;
   }

   /**
    * All puts share one try block, so the first failure stops the remaining keys and only logs a
    * message; the object built so far is still returned. Null strings are dropped by put rather
    * than written.
    */
   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         json.put(TextDecoder.decode(new byte[]{}, 12), this.getCode());
         json.put(TextDecoder.decode(new byte[]{}, 229), this.getLabel());
         json.put(StringDecoder.decode(new byte[]{}, 204), this.getSource());
         json.put(StringDecoder.decode(new byte[]{}, 88), this.getTarget());
         json.put(StringDecoder.decode(new byte[]{}, 176), this.getCount());
         json.put(StringDecoder.decode(new byte[]{}, 24), this.getExtra());
         json.put(StringDecoder.decode(new byte[]{}, 159), this.getDetail());
      } catch (Throwable e) {
         LogUtils.logMessage(TextDecoder.decode(new byte[]{}, 252) + e.getMessage());
      }

      return json;
   }

   public String getLabel() {
      return this.label;
   }

   public int getCount() {
      return this.count;
   }

   public void setDetail(String detail) {
      this.detail = detail;
   }

   public void setTarget(String target) {
      this.target = target;
   }

   public void setExtra(String extra) {
      this.extra = extra;
   }

   public void setSource(String source) {
      this.source = source;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setCode(int code) {
      this.code = code;
   }

   /**
    * Returns null only for null input; otherwise it always returns a new instance, with optInt
    * giving 0 and optString an empty string for missing keys. Example: an empty object yields code
    * 0, count 0 and empty strings for every text field.
    */
   public static AdEventInfo fromJson(JSONObject json) {
      if(json == null) {
         return null;
      } else {
         AdEventInfo info = new AdEventInfo();

         try {
            info.setCode(json.optInt(StringDecoder.decode(new byte[]{}, 71)));
            info.setLabel(json.optString(StringDecoder.decode(new byte[]{}, 254)));
            info.setSource(json.optString(StringDecoder.decode(new byte[]{}, 101)));
            info.setTarget(json.optString(TextDecoder.decode(new byte[]{}, 74)));
            info.setCount(json.optInt(StringDecoder.decode(new byte[]{}, 93)));
            info.setExtra(json.optString(TextDecoder.decode(new byte[]{}, 122)));
            info.setDetail(json.optString(TextDecoder.decode(new byte[]{}, 154)));
         } catch (Throwable e) {
            LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 220) + e.getMessage());
         }

         return info;
      }
   }
}
