/*
 * Forwards one ad's render events to a RenderCallback that is set later through setCallback. The
 * events are visibility, render info, limit values and the final result. A failed result is also
 * reported as an event map, together with the cached render info and the rectangle data from a
 * RectInfo. Most calls do nothing unless AdSettings3.isVersionSupported() holds. getRenderInfo
 * stores the callback's answer in extraInfo, so a failure reported after it carries that snapshot.
 * reportSize is static and uses no instance state.
 */
package com.bytedance.sdk.openadsdk.core.adstate;

import stringguard.core.runtime.codec.impl.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings3;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractUtils;
import com.bytedance.sdk.openadsdk.dynamic.render.view.listener.RenderCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStateReporter {
   /**
    * Captured once, when the reporter is constructed.
    */
   private final Context context = AppContextHolder.getContext();
   private AdInfo2 adInfo;
   private RenderCallback callback;
   /**
    * Last render info the callback returned. It stays null until getRenderInfo succeeds, and is
    * put into the failure event map as it is.
    */
   private JSONObject extraInfo;
   private RectInfo rectInfoHolder;

   public AdStateReporter(AdInfo2 adInfo) {
      this.adInfo = adInfo;
   }

   public Context getContext() {
      return this.context;
   }

   /**
    * Does nothing when the version check fails or no callback is set.
    */
   public void notifyVisible() {
      if(AdSettings3.isVersionSupported()) {
         LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 194));
         if(this.callback != null) {
            this.callback.onVisible();
         }
      }

   }

   /**
    * Returns the empty object in three cases: the version is unsupported, there is no callback, or
    * the callback throws. The labelled break skips the assignment, so result still points at the
    * empty object.
    */
   public JSONObject getRenderInfo() {
      JSONObject emptyInfo = new JSONObject();
      JSONObject result = emptyInfo;
      if(AdSettings3.isVersionSupported()) {
         fetch: {
            JSONObject renderInfo;
            try {
               if(this.callback == null) {
                  break fetch;
               }

               renderInfo = this.callback.getRenderInfo();
               // Cached only when the call succeeds, so a later failed sendResult can attach it.
               this.extraInfo = renderInfo;
            } catch (Exception e) {
               LogUtils.logError(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 10), e.getMessage());
               return emptyInfo;
            }

            result = renderInfo;
         }
      }

      return result;
   }

   public void setCallback(RenderCallback callback) {
      this.callback = callback;
   }

   public void setRectInfoHolder(RectInfo rectInfoHolder) {
      this.rectInfoHolder = rectInfoHolder;
   }

   public AdInfo2 getAdInfo() {
      return this.adInfo;
   }

   /**
    * Unlike the other notifiers, this has no version check and runs only when a callback is set.
    */
   public void reportLimit(AdInfo2 info) {
      if(this.callback != null) {
         JSONObject data = new JSONObject();

         try {
            data.put(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 128), String.valueOf(AdSettings3.getLimit(info)));
         } catch (JSONException e) {
            LogUtils.logThrowable(e);
         }

         // Still called if the put failed, in which case data has no fields.
         this.callback.onLimit(data);
      }

   }

   public void sendResult(boolean success, JSONObject data) {
      if(AdSettings3.isVersionSupported()) {
         LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 212), com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 197).concat(String.valueOf(success)));
         if(this.callback != null) {
            if(success) {
               this.callback.onSuccess(data);
            } else {
               // The failure path reports an event map of type 2 before notifying the callback.
               // rectInfoHolder is read directly here, so setRectInfoHolder must have been called
               // first.
               HashMap<String, Object> eventData = new HashMap<>();
               eventData.put(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 198), 0);
               eventData.put(StringDecoder.decode(new byte[]{}, 130), this.extraInfo);
               eventData.put(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 214), this.rectInfoHolder.getMaxRectJson());
               eventData.put(StringDecoder.decode(new byte[]{}, 145), this.rectInfoHolder.getExceedAreaRate());
               eventData.put(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 19), this.rectInfoHolder.getActualRectJson());
               String sizeText = AdSettings3.getSizeText(this.adInfo);
               InteractUtils.reportEventMap(this.adInfo, false, sizeText, 2, eventData);
               this.callback.onFailure(data);
            }
         }
      }

   }

   /**
    * Reports width and height, plus a field fixed at zero, as a JSON event of the given type. A
    * failed put is only logged, and the event is still sent with whatever fields were set.
    */
   public static void reportSize(AdInfo2 info, float width, float height, int type) {
      JSONObject data = new JSONObject();

      try {
         data.put(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 121), 0);
         data.put(StringDecoder.decode(new byte[]{}, 104), width);
         data.put(StringDecoder.decode(new byte[]{}, 20), height);
      } catch (Exception e) {
         LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 209), new StringBuilder(StringDecoder.decode(new byte[]{}, 110)).append(e.getMessage()).toString());
      }

      String sizeText = AdSettings3.getSizeText(info);
      InteractUtils.reportEventJson(info, false, sizeText, type, data);
   }
}
