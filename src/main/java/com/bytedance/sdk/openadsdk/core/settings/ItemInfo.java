/*
 * Mutable holder for one item's title, URL, type, source, size, error code and priority, filled
 * through setters and turned into JSON by toJson.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import ad.text.decode.util.bytes.Decoder;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class ItemInfo {
   /**
    * Stays 0 until setErrorCode is called, as do size and priority.
    */
   private int errorCode;
   private int priority;
   private String source;
   private int size;
   private String title;
   private String type;
   private String url;

   public int getPriority() {
      return this.priority;
   }

   /**
    * Writes title, size, error code, type, URL and priority but not source. Any exception is
    * logged and the partly filled object is still returned, so callers never get null. An unset
    * string reaches put as null, which removes that key instead of storing a value.
    */
   public JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         json.put(Decoder.decode(new byte[]{}, 70), this.getTitle());
         json.put(Decoder.decode(new byte[]{}, 220), this.getSize());
         json.put(StringDecoder.decode(new byte[]{}, 109), this.getErrorCode());
         json.put(StringDecoder.decode(new byte[]{}, 181), this.getType());
         json.put(Decoder.decode(new byte[]{}, 164), this.getUrl());
         json.put(Decoder.decode(new byte[]{}, 156), this.getPriority());
      } catch (Exception e) {
         LogUtils.logMessage(e.toString());
      }

      return json;
   }

   public String getTitle() {
      return this.title;
   }

   public String getUrl() {
      return this.url;
   }

   public String getType() {
      return this.type;
   }

   public int getSize() {
      return this.size;
   }

   public String getSource() {
      return this.source;
   }

   public int getErrorCode() {
      return this.errorCode;
   }

   public void setTitle(String str) {
      this.title = str;
   }

   public void setUrl(String str) {
      this.url = str;
   }

   public void setType(String str) {
      this.type = str;
   }

   public void setSource(String str) {
      this.source = str;
   }

   public void setSize(int i) {
      this.size = i;
   }

   public void setErrorCode(int i) {
      this.errorCode = i;
   }

   public void setPriority(int i) {
      this.priority = i;
   }
}
