/*
 * Drives countdown widgets from a MessageHandler on the main looper. The constructor reads timing
 * and skip settings from a JSON config, and setViews and setProgress supply the widgets and
 * progress values. start posts message 100, then handleMsg re-posts it every 200 ms and calls
 * updateCountdown, which computes elapsed and remaining time and pushes them to each widget of the
 * expected type. stop clears the queue and ends the loop. updateCountdown only reads the progress
 * values, so the numbers shown change only when setProgress is called again.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.countdown;

import encoded.strings.runtime.decode.impl.StringDecoder;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownLabel;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgress;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownRing;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.CloseButton;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipView2;
import com.encoded.text.decode.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownController implements MessageHandler.ThreadCallback{
   private int offset;
   private BaseWidget countdownLabel;
   private int totalTime;
   private ViewTreeBuilder callback;
   private BaseWidget countdownProgress;
   private int adDuration;
   private BaseWidget closeButton;
   private int defaultProgress;
   private int duration;
   private BaseWidget countdownRing;
   /**
    * Selects which pair drives the countdown: adDuration with currentProgress when true, or
    * totalTime with defaultProgress when false.
    */
   private boolean timerEnabled;
   private BaseWidget skipView;
   private int currentProgress;
   /**
    * Elapsed value at which the close button is enabled. It stays 0 unless the config sets it, and
    * a 0 enables the button from the first tick.
    */
   private int skipThreshold;
   private int skipStep;
   public final MessageHandler handler;
   private int skipDelay;
   private BaseWidget view;
   
   public CountdownController(final JSONObject jsonObject) {
	// Bound to the main looper, so handleMsg and every widget update run on the UI thread.
	this.handler = new MessageHandler(Looper.getMainLooper(),this);
	// A null config leaves every number at 0 and timerEnabled false.
	if(jsonObject != null) {
	    final JSONObject optJSONObject = jsonObject.optJSONObject(TextDecoder.decode(new byte[]{},113));
	    final JSONObject optJSONObject2 = jsonObject.optJSONObject(TextDecoder.decode(new byte[]{},117));
	    String optString = jsonObject.optString(StringDecoder.decode(new byte[]{},163),"");
    if(optJSONObject != null) {
		final JSONObject optJSONObject3 = optJSONObject.optJSONObject(StringDecoder.decode(new byte[]{},218));
        if(optJSONObject3 != null) {
	         this.totalTime = optJSONObject3.optInt(StringDecoder.decode(new byte[]{},27));
	    }
        final int optInt = optJSONObject.optInt(TextDecoder.decode(new byte[]{},108),0);
        final int optInt2 = optJSONObject.optInt(StringDecoder.decode(new byte[]{},73),0);
        // The timer is enabled only when the flag is exactly 1. adDuration then takes the second
        // value, or 0 if that value is missing.
        if(optInt == 1) {
	         this.adDuration = optInt2;
	        this.timerEnabled = true;
	    }
	}
        if(optJSONObject2 != null) {
    	    // A type value of 8 reads the threshold from one key, and any other value reads it
    	    // from another. A missing key gives 0.
    	    if(optJSONObject2.optInt(StringDecoder.decode(new byte[]{},194),0) == 8) {
	    this.skipThreshold = optJSONObject2.optInt(StringDecoder.decode(new byte[]{},193),0);
	    }
    	    else {
			        this.skipThreshold = optJSONObject2.optInt(StringDecoder.decode(new byte[]{},99),0);
	    }
    }
        // The string is parsed as its own JSON object, and a true flag there switches the timer
        // off even if it was enabled above. Malformed JSON is ignored, leaving timerEnabled as it
        // was.
        if(!TextUtils.isEmpty(optString)) {
	    try {
		 if(new JSONObject(optString).optBoolean(TextDecoder.decode(new byte[]{},170),false)) {
		          this.timerEnabled = false;
		}
	    }
    	    catch(JSONException ex2) { }
	}
	}
   }
   
   private void updateCountdown() {
       int n;
       int n2;
       if(this.timerEnabled) {
	    int adDuration = this.adDuration;
	    n2 = this.currentProgress;
    	    n = adDuration;
	}
       else {
           int totalTime = this.totalTime;
	    n2 = this.defaultProgress;
    	    n = totalTime;
	}
       if(this.callback != null) {
           if(this.view != null) {
           // The event carries the raw progress, before the offset is added.
           this.callback.dispatchEvent(this.view, TextDecoder.decode(new byte[]{},89),n2);
       }
   	    }
       // Elapsed time is progress plus offset. For example, adDuration 30, currentProgress 12 and
       // offset 3 give n3 15 and max 15, and with skipThreshold 10 the flag is true.
       final int n3 = n2 += this.offset;
       // Remaining time is clamped at 0, so an elapsed value past the total shows 0 rather than a
       // negative number.
       final int max = Math.max(0,n - n3);
       // The close button enables once elapsed reaches the threshold or no time remains.
       final boolean shouldResetSkipIndex = n3 >= this.skipThreshold || max == 0;
       if(this.countdownProgress instanceof CountdownProgress) {
        // 0 is View.VISIBLE, so the progress widget is shown on every tick.
        this.countdownProgress.setVisibility(0);
        ((CountdownProgress)this.countdownProgress).update(max,n3,this.duration);
       }
       if(this.closeButton instanceof CloseButton) {
           ((CloseButton)this.closeButton).setEnabled(shouldResetSkipIndex);
       }
       if(this.countdownRing instanceof CountdownRing) {
           ((CountdownRing)this.countdownRing).update(n,n3,max,shouldResetSkipIndex);
       }
       if(this.countdownLabel instanceof CountdownLabel) {
           ((CountdownLabel)this.countdownLabel).update(max,n3,this.duration);
       }
       if(this.countdownRing instanceof CountdownRing) {
           ((CountdownRing)this.countdownRing).update(n,n3,max,shouldResetSkipIndex);
       }
       // The skip settings are pushed again on every tick, so a later setSkipConfig call takes
       // effect within 200 ms.
       if(this.skipView instanceof SkipView2) {
           ((SkipView2)this.skipView).setSkipConfig(this.skipDelay,this.skipStep);
       }
   }

   private boolean hasViews() {
       // The label is not checked, so a controller whose only widget is a label never starts
       // ticking.
       return this.countdownProgress != null || this.closeButton != null || this.countdownRing != null || this.skipView != null;
   }

   public void stop() {
       // Removes the pending tick, and with it the self-rescheduling chain.
       this.handler.removeCallbacksAndMessages(null);
   }
   
   public void bind(final ViewTreeBuilder callback, final BaseWidget view) {
       this.callback = callback;
       this.view = view;
   }
   
   public void setViews(final BaseWidget countdownProgress, final BaseWidget closeButton, final BaseWidget countdownRing, final BaseWidget countdownLabel, final BaseWidget skipView) {
	this.countdownProgress = countdownProgress;
	this.closeButton = closeButton;
	this.countdownRing = countdownRing;
	this.countdownLabel = countdownLabel;
	this.skipView = skipView;
   }

   // Re-posts itself every 200 ms and refreshes the countdown views on each tick
   @Override
   public void handleMsg(final Message message) {
       // Other message codes are ignored. The next tick is queued before the update, so only
       // stop() ends the loop.
       if(message.what == 100) {
           this.handler.sendEmptyMessageDelayed(100,200L);
           this.updateCountdown();
       }
   }
   
   /**
    * Each call posts another message that re-posts itself, so calling start twice without stop
    * runs two tick chains at once.
    */
   public void start() {
       if(this.hasViews()) {
           this.handler.sendEmptyMessage(100);
       }
   }
   
   /**
    * offset is added to whichever progress value is active, and duration is passed unchanged to
    * the progress and label widgets.
    */
   public void setProgress(final int defaultProgress, final int currentProgress, final int offset, final int duration) {
       this.defaultProgress = defaultProgress;
       this.currentProgress = currentProgress;
       this.offset = offset;
       this.duration = duration;
   }
   
   public void setSkipConfig(final int skipDelay, final int skipStep) {
       this.skipDelay = skipDelay;
       this.skipStep = skipStep;
   }
}
