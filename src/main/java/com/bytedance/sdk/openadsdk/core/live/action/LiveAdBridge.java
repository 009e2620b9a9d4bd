/*
 * Routes live-streaming ad actions through one inherited callback function. Most queries pack an
 * integer code into slot 0 of an argument builder (1 state, 2 ad status, 3 living flag, 4 token, 5
 * landing URL status, 6 scheme status), and the untyped reply is checked with instanceof before
 * use. buildParams flattens an ad, its extra JSON and its item URL's query parameters into a
 * string map; buildUrl uses that map for requestAd, and reportInternal uses it for reportEvent.
 * requestAd only reaches the callback after isReady, which needs getState to return 2.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import ad.text.codec.runtime.strings.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.stringcodec.runtime.decode.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.args.ArgsBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.bridge.BridgeHost;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.util.AppLogWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveAdBridge extends LiveClickHandler {

   /**
    * Returns an empty map for a null ad. Otherwise it adds the ad id, then two callback-derived
    * strings only when a callback exists, then fixed pairs, then the merged extra JSON if it is
    * non-empty, and finally fields parsed from the ad item's URL.
    */
   public Map<String, String> buildParams(AdInfo2 ad, Map<String, Object> args) {
      Map<String, String> params = new HashMap<>();
      if (ad == null) {
         return params;
      }
      String adId = ad.getId();
      params.put(Decoder.decodeText(new byte[]{}, 236), adId);
      if (this.callback != null) {
         // The ad type code feeds both callback requests; the second also gets the
         // LiveMetricsHelper.shouldReport flag for this ad.
         int show = AdSdkUtils.getAdType(ad);
         String adType = (String) this.callback.apply(
            TextHelper.createAdBuilder(1, String.class)
               .put(0, show)
               .build()
         );
         String showBoard = (String) this.callback.apply(
            TextHelper.createAdBuilder(2, String.class)
               .put(0, show)
               .put(1, LiveMetricsHelper.shouldReport(ad))
               .build()
         );
         params.put(StringDecoder.decode(new byte[]{}, 193), adType);
         params.put(StringDecoder.decode(new byte[]{}, 30), showBoard);
      }

      params.put(StringDecoder.decode(new byte[]{}, 204), Decoder.decodeText(new byte[]{}, 8));
      params.put(Decoder.decodeText(new byte[]{}, 37), Decoder.decodeText(new byte[]{}, 71));
      // Caller args are merged into the ad's extra JSON here, so the same ad can yield different
      // maps for different args.
      String extra = mergeJson(ad, ad.getAdExtraJson(), args);
      if (!TextUtils.isEmpty(extra)) {
         params.put(StringDecoder.decode(new byte[]{}, 20), extra);
      }

      AdItem adItem = ad.getAdItem();
      if (adItem != null && !TextUtils.isEmpty(adItem.getUrl())) {
         try {
            Uri uri = Uri.parse(adItem.getUrl());
            // If this query parameter is absent or is not valid JSON, the constructor throws. The
            // catch then keeps the entries already added and skips every URL-derived entry after
            // this point.
            JSONObject imData = new JSONObject(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 29)));
            String logExtraJson = imData.optString(Decoder.decodeText(new byte[]{}, 208));
            JSONObject ad1main = new JSONObject();

            // The log-extra object is built only when the nested string is non-empty. It is
            // enriched from imData, the URL query, the SDK manager value and a constant, then
            // stored twice: directly in params and inside ad1main.
            if (!TextUtils.isEmpty(logExtraJson)) {
               JSONObject logExtra = new JSONObject(logExtraJson);
               logExtra.put(Decoder.decodeText(new byte[]{}, 54), imData.optString(Decoder.decodeText(new byte[]{}, 146)));
               logExtra.put(Decoder.decodeText(new byte[]{}, 183), LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 9)));
               logExtra.put(Decoder.decodeText(new byte[]{}, 37), LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 180)));
               logExtra.put(StringDecoder.decode(new byte[]{}, 221), LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 226)));
               logExtra.put(Decoder.decodeText(new byte[]{}, 124), AdSdkManager.getInstance().getValue());
               logExtra.put(StringDecoder.decode(new byte[]{}, 103), Decoder.decodeText(new byte[]{}, 228));
               params.put(Decoder.decodeText(new byte[]{}, 233), logExtra.toString());
               ad1main.put(StringDecoder.decode(new byte[]{}, 194), logExtra.toString());
            }

            // optString yields "" when the key is absent, so ad1main and params always receive
            // this key, even when it is empty.
            String logId = imData.optString(StringDecoder.decode(new byte[]{}, 170));
            ad1main.put(StringDecoder.decode(new byte[]{}, 209), logId);
            params.put(Decoder.decodeText(new byte[]{}, 120), logId);
            params.put(StringDecoder.decode(new byte[]{}, 56), ad1main.toString());

            // fall back to the second query parameter when the first one is missing
            String token = LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 148));
            // The token is put into params whichever lookup produced it, even when both are empty.
            if (TextUtils.isEmpty(token)) {
               token = LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 31));
            }
            params.put(Decoder.decodeText(new byte[]{}, 27), token);
            String visionAsLp = LiveUrlUtils.getQueryParam(uri, Decoder.decodeText(new byte[]{}, 14));
            // Only added when non-empty, whereas apiExtra below is put unconditionally.
            if (!TextUtils.isEmpty(visionAsLp)) {
               params.put(StringDecoder.decode(new byte[]{}, 201), visionAsLp);
            }
            String apiExtra = LiveUrlUtils.getQueryParam(uri, StringDecoder.decode(new byte[]{}, 106));
            params.put(Decoder.decodeText(new byte[]{}, 181), apiExtra);

         } catch (Exception e) {
            LogUtils.logException(e);
         }
      }
      return params;
   }

   @Override
   public boolean supportsAd(AdInfo2 adInfo) {
      // Requires both that the base class can open the ad and that a callback is set.
      return canOpen(adInfo) && this.callback != null;
   }

   @Override
   public void release() {}

   @Override
   public int requestAdFallback(Context context, AdInfo2 ad, Map<String, Object> options) {
      // Always -1 here; no fallback request is made.
      return -1;
   }

   @Override
   public void setListener(AppLogWrapper listener) {}

   /**
    * Returns 0 without keeping the host.
    */
   @Override
   public int bindHost(BridgeHost host, boolean fromHost) { return 0; }

   @Override
   public int requestAd(Context context, AdInfo2 ad, Map<String, Object> options) {
      // Returns -1 for bad input or an ad the base class cannot open, 1 when not ready, and
      // otherwise the code the callback returned for the built URL.
      if (context == null || ad == null) return -1;
      if (!canOpen(ad)) {
         LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 218), Decoder.decodeText(new byte[]{}, 160));
         return -1;
      }
      // A null options map gives "", but a map without the key gives null.
      String url = options != null ? (String) options.get(Decoder.decodeText(new byte[]{}, 111)) : "";
      int type = ad.getType();
      int processCode = 1;
      if (!this.isReady()) {
         // When not ready the last status depends on type; for example type 7 reports status 1,
         // and type 3 reports status 2.
         this.reportEvent(ad, url, type, 1, type == 7 ? 1 : 2);
         return 1;
      } else {
         int status;
         if (this.callback != null) {
            status = 0;
            Object result = this.callback.apply(
               TextHelper.createAdBuilder(0, Integer.class)
                  .put(0, this.buildUrl(ad, options))
                  .build()
            );

            // A null reply counts as success (0).
            processCode = result != null ? (Integer) result : 0;
            if (processCode == 0) {
               // Status stays 0 unless the ad is opened directly. In that case checkOpenStatus
               // decides, and a throwing deep-link open turns status into 3. For example, a
               // callback reply of 5 skips this branch, sets status 3 and returns 5.
               if (this.isDirectOpen(ad, 0)) {
                  status = this.checkOpenStatus(ad);
                  if (status == 0) {
                     try {
                        new DeepLinkOpener().setUrl(url).openDeepLink(context, ad);
                     } catch (Exception e) {
                        LogUtils.logException(e);
                        status = 3;
                     }
                  }
               }
            } else {
               status = 3;
            }

            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 119), processCode == 0 ? StringDecoder.decode(new byte[]{}, 222) : Decoder.decodeText(new byte[]{}, 47) + processCode);
         } else {
            status = 1;
         }

         // The ad type is passed in both the third and the fourth argument slots of this overload.
         this.reportEvent(ad, url, type, type, status);
         return processCode;
      }
   }

   @Override
   public void reportEvent(String tag, AdInfo2 ad, long type) {
      // Moves parameter building and the callback call onto the task executor, so the caller
      // returns before the report is sent.
      TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 93)) {
         @Override
         public void run() {
            LiveAdBridge.this.reportInternal(tag, ad, type);
         }
      });
   }

   @Override
   public int queryStatus(String scheme) {
      // Sends code 6 with the scheme in a Bundle. A missing callback throws inside the try, so it
      // ends in 0 like any failure or non-Integer reply.
      try {
         Bundle extras = new Bundle();
         extras.putString(Decoder.decodeText(new byte[]{}, 58), scheme);
         Object result = this.callback.apply(
            ArgsBuilder.create().size(3).type(Object.class)
               .put(0, 6)
               .put(1, extras)
               .build()
         );
         if (result instanceof Integer) {
            return (Integer) result;
         }
      } catch (Throwable ignored) {}
      return 0;
   }

   @Override
   public int getState() {
      // Code 1 asks for the state; no callback, an error or a non-Integer reply all give 0.
      if (this.callback != null) {
         try {
            Object result = this.callback.apply(
               ArgsBuilder.create()
                  .size(3)
                  .type(Object.class)
                  .put(0, 1)
                  .build()
            );
            if (result instanceof Integer) {
               return (Integer) result;
            }
         } catch (Throwable e) {
            LogUtils.logError(StringDecoder.decode(new byte[]{}, 146), e);
         }
      }
      return 0;
   }

   @Override
   public boolean isReady() {
      // Only state 2 counts as ready; 0, the default on failure, never does.
      return getState() == 2;
   }

   /**
    * Builds a base URI from a constant and appends every entry of buildParams. It returns "" for a
    * null ad or when parsing or appending throws, and requestAd then sends that empty string to
    * the callback.
    */
   private String buildUrl(AdInfo2 adInfo2, Map<String, Object> map) {
      if (adInfo2 == null) {
         return "";
      } else {
         Map<String, String> buildParams = buildParams(adInfo2, map);
         StringBuilder adData = new StringBuilder()
            .append(Decoder.decodeText(new byte[]{}, 54));
         try {
            Uri data =
               LiveUrlUtils.appendParams(Uri.parse(adData.toString()), buildParams);
            LogUtils.logInfo(Decoder.decodeText(new byte[]{}, 211),
               new StringBuilder(Decoder.decodeText(new byte[]{}, 164)).append(data.toString()).toString());
            return data.toString();
         } catch (Throwable e) {
            LogUtils.logException(e);
            LogUtils.logWarn(Decoder.decodeText(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 145));
            return "";
         }
      }
   }

   /**
    * Reuses buildParams with no args. It copies selected entries into the device-info map from
    * LiveMetricsHelper, adds constants and the duration, and sends the JSON to the callback with
    * the tag in slot 0. Failures are only logged in debug builds.
    */
   private void reportInternal(String tag, AdInfo2 ad, long duration) {
      try {
         if (this.callback == null) return;
         Map<String, String> params = buildParams(ad, null);
         Map<String, String> data = LiveMetricsHelper.buildDeviceInfo(
            AppContextHolder.getContext()
         );

         data.put(Decoder.decodeText(new byte[]{}, 195), params.get(Decoder.decodeText(new byte[]{}, 73)));
         data.put(Decoder.decodeText(new byte[]{}, 120), params.get(StringDecoder.decode(new byte[]{}, 251)));
         data.put(Decoder.decodeText(new byte[]{}, 170), params.get(StringDecoder.decode(new byte[]{}, 61)));
         data.put(Decoder.decodeText(new byte[]{}, 152), params.get(Decoder.decodeText(new byte[]{}, 86)));
         data.put(Decoder.decodeText(new byte[]{}, 62), Decoder.decodeText(new byte[]{}, 72));
         data.put(StringDecoder.decode(new byte[]{}, 120), params.get(Decoder.decodeText(new byte[]{}, 45)));
         // The long becomes a decimal string, e.g. 1500 becomes "1500".
         data.put(Decoder.decodeText(new byte[]{}, 103), "" + duration);
         data.put(Decoder.decodeText(new byte[]{}, 143), Decoder.decodeText(new byte[]{}, 121));
         data.put(Decoder.decodeText(new byte[]{}, 157), params.get(Decoder.decodeText(new byte[]{}, 192)));

         JSONObject json = new JSONObject();
         // Entries whose value is null end up absent, because JSONObject.put with a null value
         // stores nothing.
         for (Map.Entry<String, String> e : data.entrySet()) {
            json.put(e.getKey(), e.getValue());
         }

         this.callback.apply(
            ArgsBuilder.create()
               .size(4)
               .type(Void.class)
               .put(0, tag)
               .put(1, json)
               .build()
         );
      } catch (Throwable e) {
         if (LogUtils.isDebug()) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 153), e);
         }
      }
   }

   @Override
   public int getLiveState() {
      // Code 3 asks whether the stream is live. Only a Boolean true gives 2; no callback, an error
      // or any other reply gives 1.
      boolean isLiving = false;
      if (this.callback != null) {
         try {
            Object result = this.callback.apply(
               ArgsBuilder.create().size(3).type(Object.class)
                  .put(0, 3)
                  .build()
            );
            if (result instanceof Boolean) {
               isLiving = (Boolean) result;
            }
         } catch (Throwable e) {
            LogUtils.logError(Decoder.decodeText(new byte[]{}, 243), e);
         }
      }
      return isLiving ? 2 : 1;
   }

   @Override
   public int getAdStatus(AdInfo2 ad) {
      if (this.callback != null) {
         // An ad id of 0 returns 1 without calling the callback. Otherwise code 2 is sent with the
         // id in a Bundle, and a missing callback, an error or a non-Integer reply gives 0.
         long adId = getAdId(ad);
         if (adId == 0L) return 1;
         else {
            try {
               Bundle bundle = new Bundle();
               bundle.putLong(Decoder.decodeText(new byte[]{}, 78), adId);

               Object result = this.callback.apply(
                  ArgsBuilder.create()
                     .size(3)
                     .type(Object.class)
                     .put(0, 2)
                     .put(1, bundle)
                     .build()
               );

               if (result instanceof Integer) {
                  return (Integer) result;
               }
            } catch (Throwable e) {
               LogUtils.logError(Decoder.decodeText(new byte[]{}, 233), e);
            }
         }
      }
      return 0;
   }

   @Override
   public int resolveStatus(AdInfo2 ad, LiveStatus status, String token) {
      // Returns -1 for a null ad, an empty landing URL, no callback, a thrown error or a
      // non-Integer reply. A null reply from code 5 maps to 4, and an Integer reply is returned as
      // is.
      if (ad == null) return -1;

      String uri = ad.getLandingUrl();
      if (TextUtils.isEmpty(uri)) return -1;

      if (this.callback == null) return -1;

      int result;
      try {
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.decode(new byte[]{}, 84), ad.getLandingUrl());

         Object response = this.callback.apply(
            ArgsBuilder.create().size(3).type(Object.class)
               .put(0, 5)
               .put(1, bundle)
               .build()
         );

         if (response == null) result = 4;
         else if (response instanceof Integer) result = (Integer) response;
         else result = -1;
      } catch (Throwable ignored) {
         result = -1;
      }

      return result;
   }

   @Override
   public boolean shouldInterceptJump() { return true; }

   @Override
   public void setMuted(String from, boolean muted) {}

   @Override
   public JSONObject getExtras() {
      // Returns the inherited json object itself, so callers share it with this bridge.
      return json;
   }

   @Override
   public String getToken() {
      // Code 4 asks for the token. A String reply is returned; every other outcome gives null.
      if (this.callback != null) {
         try {
            Object result = this.callback.apply(ArgsBuilder.create().size(3).type(Object.class).
               put(0, 4)
               .build());
            if (result instanceof String) {
               return (String) result;
            }
         } catch (Throwable e) {
            LogUtils.logError(Decoder.decodeText(new byte[]{}, 44), e);
         }
      }
      return null;
   }

}
