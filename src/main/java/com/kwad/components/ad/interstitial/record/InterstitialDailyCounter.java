/*
 * Keeps a per-day tally of interstitial shows and dismissals as one JSON record in shared
 * preferences. Each record method reads the stored JSON and parses it into a fresh counter. It
 * bumps one count when the stored time formats to the same date as now; otherwise it restarts the
 * day with that count at 1 and the other at 0. It then writes the record back. The getters parse
 * the same record but return the stored count without checking the date, so an earlier day's count
 * stays visible until the next record call resets it.
 */
package com.kwad.components.ad.interstitial.record;

import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

@com.ksad.json.annotation.KsJson
public class InterstitialDailyCounter extends com.kwad.sdk.core.response.base.JsonParseable {
   /**
    * Two times count as the same day when this pattern formats them to equal strings.
    */
   private static java.text.SimpleDateFormat dateFormat;

   public int showCount;

   public int dismissCount;

   /**
    * Set only when a day's tally starts, so it holds that day's first event rather than the
    * latest; -1 means none yet.
    */
   public long lastTime;

   static {
      InterstitialDailyCounter.dateFormat = new java.text.SimpleDateFormat(strings.protect.runtime.bytes.codec.ByteStringDecoder.decode(new byte[]{}, 211));
   }

   public InterstitialDailyCounter() {
      super();
      this.lastTime = -1L;
      this.showCount = 0;
      this.dismissCount = 0;
   }

   /**
    * A time at 0 or below never matches, so a counter still at -1 always restarts the tally; a
    * formatting error also yields false.
    */
   private static boolean isSameDay(long t1, long t2) {
      if (((t1 > 0L) && (t2 > 0L))) {
         try {
            return InterstitialDailyCounter.dateFormat.format(new java.util.Date(t1)).equals(InterstitialDailyCounter.dateFormat.format(new java.util.Date(t2)));
         }catch(Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
         }
      }
      return false;
   }

   /**
    * Returns 0 when nothing is stored or the JSON fails to parse.
    */
   public static int getShowCount() {
      java.lang.String json = com.kwad.sdk.utils.SharedPrefsUtils.getDailyCounterJson();
      if (android.text.TextUtils.isEmpty(json)) {
         return 0;
      }
      com.kwad.components.ad.interstitial.record.InterstitialDailyCounter counter = new com.kwad.components.ad.interstitial.record.InterstitialDailyCounter();
      try {
         counter.parseJson(new org.json.JSONObject(json));
         return counter.showCount;
      }catch(Exception e) {
         com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
         return 0;
      }
   }

   /**
    * Same lookup as getShowCount but for dismissals, likewise returning a count from a previous
    * day unchanged.
    */
   public static int getDismissCount() {
      String json = com.kwad.sdk.utils.SharedPrefsUtils.getDailyCounterJson();
      if (android.text.TextUtils.isEmpty(json)) {
         return 0;
      }
      com.kwad.components.ad.interstitial.record.InterstitialDailyCounter counter = new InterstitialDailyCounter();
      try {
         counter.parseJson(new JSONObject(json));
         return counter.dismissCount;
      }catch(Exception e) {
         Logger2.printStackTraceOnly(e);
         return 0;
      }
   }

   public static void recordShow(android.content.Context context) {
      String json = com.kwad.sdk.utils.SharedPrefsUtils.getDailyCounterJson();
      com.kwad.components.ad.interstitial.record.InterstitialDailyCounter counter = new com.kwad.components.ad.interstitial.record.InterstitialDailyCounter();
      // First record ever: today's tally starts at one show, and dismissCount stays 0 from the
      // constructor.
      if (android.text.TextUtils.isEmpty(json)) {
         counter.showCount = 1;
         counter.lastTime = System.currentTimeMillis();
         com.kwad.sdk.utils.SharedPrefsUtils.saveDailyCounterJson(context, counter.toJson().toString());
         return;
      }
      try {
         counter.parseJson(new JSONObject(json));
         // Example: a stored lastTime from yesterday with 4 shows and 2 dismissals becomes 1 and 0
         // with lastTime now; on the same day it becomes 5 and 2.
         if (isSameDay(counter.lastTime, System.currentTimeMillis())) {
            counter.showCount++;
         } else {
            counter.showCount = 1;
            counter.dismissCount = 0;
            counter.lastTime = System.currentTimeMillis();
         }
         com.kwad.sdk.utils.SharedPrefsUtils.saveDailyCounterJson(context, counter.toJson().toString());
      }catch(Exception e) {
         Logger2.printStackTraceOnly(e);
      }
   }

   /**
    * Mirror of recordShow for dismissals; a new day starts dismissCount at 1 and resets showCount
    * to 0.
    */
   public static void recordDismiss(android.content.Context context) {
      String json = com.kwad.sdk.utils.SharedPrefsUtils.getDailyCounterJson();
      com.kwad.components.ad.interstitial.record.InterstitialDailyCounter counter = new com.kwad.components.ad.interstitial.record.InterstitialDailyCounter();
      if (android.text.TextUtils.isEmpty(json)) {
         counter.dismissCount = 1;
         counter.lastTime = System.currentTimeMillis();
         com.kwad.sdk.utils.SharedPrefsUtils.saveDailyCounterJson(context, counter.toJson().toString());
         return;
      }
      try {
         counter.parseJson(new JSONObject(json));
         if (isSameDay(counter.lastTime, System.currentTimeMillis())) {
            counter.dismissCount++;
         } else {
            counter.dismissCount = 1;
            counter.showCount = 0;
            counter.lastTime = System.currentTimeMillis();
         }
         com.kwad.sdk.utils.SharedPrefsUtils.saveDailyCounterJson(context, counter.toJson().toString());
      }catch(Exception e) {
         com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
      }
   }
}
