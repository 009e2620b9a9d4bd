/*
 * Parses an ad content record from a nested JSON object into string fields and a list of
 * name/value items, checks that the required fields are filled, and writes the record back out as
 * a JSON string. The constructor reads everything except rating and tags, which only the setters
 * fill. toJson then serialises all fields, including those two, and turns each item into its own
 * object through AdContentItem. isValid depends on what the constructor managed to fill, so call
 * it after construction.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.obfuscation.runtime.codec.text.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringcodec.runtime.decode.TextDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdContent {

   private String desc;
   private JSONObject params;
   private String category;
   private String icon;
   private String id;
   private String title;
   private String url;
   private String extra;
   private List<AdContent.AdContentItem> items;
   private JSONArray tags;
   private float rating;
   private String name;
   private String type;


   /**
    * Every value comes from one nested object under a decoded key, read with optString, so missing
    * keys give empty strings rather than exceptions. If that nested object is absent, the first
    * read throws and the catch swallows it, which leaves every field null, including items.
    */
   public AdContent(JSONObject json) {
      try {
         JSONObject data = json.optJSONObject(TextDecoder.decode(new byte[]{}, 103));
         this.id = data.optString(TextDecoder.decode(new byte[]{}, 227));
         this.name = data.optString(TextDecoder.decode(new byte[]{}, 222));
         this.type = data.optString(StringDecoder.decode(new byte[]{}, 175));
         // The list is created before the item array is read, so an absent or empty array leaves
         // an empty list, and isValid treats an empty list as invalid.
         this.items = new ArrayList();
         JSONArray itemArray = data.optJSONArray(TextDecoder.decode(new byte[]{}, 207));
         if(itemArray != null) {
            for(int i = 0; i < itemArray.length(); ++i) {
               // optJSONObject gives null for a non-object element, and the item constructor then
               // throws. The outer catch stops parsing there, so category and every later field
               // stay null.
               this.items.add(new AdContent.AdContentItem(itemArray.optJSONObject(i)));
            }
         }

         this.category = data.optString(StringDecoder.decode(new byte[]{}, 48));
         this.url = data.optString(StringDecoder.decode(new byte[]{}, 96));
         // The url falls back to a second key only when the first value is missing or empty; a
         // non-empty first value always wins.
         if(TextUtils.isEmpty(this.url)) {
            this.url = data.optString(StringDecoder.decode(new byte[]{}, 59));
         }

         this.title = data.optString(StringDecoder.decode(new byte[]{}, 234));
         this.desc = data.optString(StringDecoder.decode(new byte[]{}, 230));
         this.icon = data.optString(TextDecoder.decode(new byte[]{}, 131));
         this.extra = data.optString(StringDecoder.decode(new byte[]{}, 237));
         this.params = data.optJSONObject(TextDecoder.decode(new byte[]{}, 213));
      } catch (Throwable e) {
      }

   }

   /**
    * Requires a non-empty id, name, type, category and desc and at least one item; title, url,
    * icon, extra and params are not checked. For example, a record with all required strings but
    * no items returns false.
    */
   public boolean isValid() {
      if(TextUtils.isEmpty(this.id)) {
         return false;
      } else if(TextUtils.isEmpty(this.name)) {
         return false;
      } else if(TextUtils.isEmpty(this.getType())) {
         return false;
      } else if(this.items != null && this.items.size() != 0) {
         return TextUtils.isEmpty(this.category)?false:!TextUtils.isEmpty(this.desc);
      } else {
         return false;
      }
   }

   public String getTitle() {
      return this.title;
   }

   public String getDesc() {
      return this.desc;
   }

   public String getType() {
      return this.type;
   }

   public String getId() {
      return this.id;
   }

   /**
    * Each put has its own try, so one failing key is logged and the remaining keys are still
    * written. JSONObject.put with a null value removes the key, so unset fields simply do not
    * appear in the output.
    */
   public String toJson() {
      JSONObject json = new JSONObject();

      try {
         json.put(StringDecoder.decode(new byte[]{}, 30), this.id);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 168), this.name);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 11), this.type);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 170), this.url);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      JSONArray itemArray = new JSONArray();
      // items must be non-null here; it is null only when the constructor failed before creating
      // the list.
      Iterator<AdContent.AdContentItem> iterator = this.items.iterator();

      while(iterator.hasNext()) {
         AdContent.AdContentItem item = iterator.next();
         itemArray.put(AdContent.AdContentItem.toJson(item));
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 108), itemArray);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 129), this.category);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         // rating stays 0 unless setRating was called; put rejects NaN or infinite values with a
         // JSONException, which is logged and skipped.
         json.put(TextDecoder.decode(new byte[]{}, 56), this.rating);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 84), this.tags);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 242), this.desc);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 235), this.icon);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 125), this.title);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 83), this.extra);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 137), this.params);
      } catch (JSONException e) {
         LogUtils.logException(e);
      }

      return json.toString();
   }

   public void setRating(float rating) {
      this.rating = rating;
   }

   public void setTags(JSONArray tags) {
      this.tags = tags;
   }

   /**
    * A name/value pair read with optString, so missing keys become empty strings; the JSON passed
    * in must not be null.
    */
   public static class AdContentItem {

      private final String value;
      private final String name;


      public AdContentItem(JSONObject json) {
         this.name = json.optString(TextDecoder.decode(new byte[]{}, 23));
         this.value = json.optString(StringDecoder.decode(new byte[]{}, 209));
      }

      /**
       * Lets the outer class serialise an item through the private instance method.
       */
      public static JSONObject toJson(AdContent.AdContentItem item) {
         return item.toJson();
      }

      /**
       * Writes value and name under decoded keys, each guarded separately in the same way as the
       * outer toJson.
       */
      private JSONObject toJson() {
         JSONObject json = new JSONObject();

         try {
            json.put(TextDecoder.decode(new byte[]{}, 179), this.value);
         } catch (JSONException e) {
            LogUtils.logException(e);
         }

         try {
            json.put(StringDecoder.decode(new byte[]{}, 227), this.name);
         } catch (JSONException e) {
            LogUtils.logException(e);
         }

         return json;
      }
   }
}
