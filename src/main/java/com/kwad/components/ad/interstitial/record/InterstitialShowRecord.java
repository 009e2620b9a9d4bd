/*
 * Holds a show tally and a last show time as a JSON-mappable record; a new record starts at zero
 * shows with time -1, meaning none yet.
 */
package com.kwad.components.ad.interstitial.record;

@com.ksad.json.annotation.KsJson
public class InterstitialShowRecord extends com.kwad.sdk.core.response.base.JsonParseable {
   private static java.text.SimpleDateFormat dateFormat;

   public int showCount;

   public long lastShowTime;

   static {
      InterstitialShowRecord.dateFormat = new java.text.SimpleDateFormat(com.strings.protect.text.StringDecoder.decode(new byte[]{}, 160));
   }

   public InterstitialShowRecord() {
      super();
      this.lastShowTime = -1L;
      this.showCount = 0;
   }
}
