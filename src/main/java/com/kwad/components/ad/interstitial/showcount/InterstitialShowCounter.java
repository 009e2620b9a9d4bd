/*
 * Counts interstitial shows per calendar day in a JSON record kept in shared preferences.
 * recordShow loads the record and compares the stored time's formatted date with today's. On the
 * same day it increments the count; otherwise it restarts at 1 with the current time. It then
 * saves the record. getShowCount returns the stored count only when its time falls on today and 0
 * otherwise. Parse errors are logged and end up as 0 or as no write.
 */
package com.kwad.components.ad.interstitial.showcount;

@com.ksad.json.annotation.KsJson
public class InterstitialShowCounter extends com.kwad.sdk.core.response.base.JsonParseable {
   private static java.text.SimpleDateFormat dateFormat;

   public int showCount;

   /**
    * Set only when a day's tally starts, so it holds the first show of that day; -1 until then.
    */
   public long lastShowTime;

   static {
      InterstitialShowCounter.dateFormat = new java.text.SimpleDateFormat(strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[0], 85));
   }

   public InterstitialShowCounter() {
      super();
      this.lastShowTime = -1L;
      this.showCount = 0;
   }

   /**
    * A time at 0 or below never matches, so a record still at -1 counts as another day.
    */
   private static boolean isSameDay(long t1, long t2) {
      if (((t1 > 0L) && (t2 > 0L))) {
         try {
            return com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter.dateFormat.format(new java.util.Date(t1)).equals(com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter.dateFormat.format(new java.util.Date(t2)));
         }catch(Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
         }
      }
      return false;
   }

   public static int getShowCount() {
      java.lang.String json = com.kwad.sdk.utils.SharedPrefsUtils.getShowCounterJson();
      if (android.text.TextUtils.isEmpty(json)) {
         return 0;
      }
      com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter counter = new com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter();
      try {
         counter.parseJson(new org.json.JSONObject(json));
         // Because of this date check, a tally from yesterday reads as 0 even before recordShow
         // resets it.
         if (!com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter.isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
            return 0;
         }
         return counter.showCount;
      }catch(Exception e) {
         com.kwad.sdk.core.log.Logger2.printStackTrace(e);
         return 0;
      }
   }

   public static void recordShow(android.content.Context context) {
      java.lang.String json = com.kwad.sdk.utils.SharedPrefsUtils.getShowCounterJson();
      com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter counter = new com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter();
      if (android.text.TextUtils.isEmpty(json)) {
         counter.showCount = 1;
         counter.lastShowTime = System.currentTimeMillis();
         com.kwad.sdk.utils.SharedPrefsUtils.saveShowCounterJson(context, counter.toJson().toString());
         return;
      }
      try {
         counter.parseJson(new org.json.JSONObject(json));
         // Example: 2 shows stored for today become 3; a record from an earlier date becomes 1
         // with lastShowTime set to now.
         if (com.kwad.components.ad.interstitial.showcount.InterstitialShowCounter.isSameDay(counter.lastShowTime, System.currentTimeMillis())) {
            counter.showCount++;
         } else {
            counter.showCount = 1;
            counter.lastShowTime = System.currentTimeMillis();
         }
         com.kwad.sdk.utils.SharedPrefsUtils.saveShowCounterJson(context, counter.toJson().toString());
      }catch(Exception e) {
         com.kwad.sdk.core.log.Logger2.printStackTrace(e);
      }
   }
}
