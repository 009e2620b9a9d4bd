/*
 * Runs an ad's web render under a time limit and reports the outcome through a LoadCallback. load
 * schedules a timeout task, then installs a render listener: on success it cancels the timer and
 * reports through the callback's render callback. Renderer failures and the timeout both go
 * through handleFailure. handleFailure records the error on the template info, then either passes
 * control to the next loader in the chain or reports the failure. The local finished flag and the
 * callback's finished state are checked before each report, and release stops both the render and
 * any pending timer.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.adexpress.webview.BaseWebRender;
import com.bytedance.sdk.component.utils.LogUtils;
import com.shield.text.alternate.TextDecoder;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutAdLoader implements AdLoader {
   private BaseWebRender webRender;
   private RenderContext renderContext;
   private Context context;
   private RenderObserver renderObserver;
   /**
    * Set once the first failure has been handled, so later failures from the timer or the renderer
    * are ignored by this loader.
    */
   private AtomicBoolean finished;
   /**
    * Pending timeout task; null before load and set back to null once cancelled here.
    */
   private ScheduledFuture<?> timeoutFuture;

   public TimeoutAdLoader(Context context, RenderContext renderContext, BaseWebRender webRender, RenderObserver renderObserver) {
      this.context = context;
      this.renderContext = renderContext;
      this.renderObserver = renderObserver;
      this.finished = new AtomicBoolean(false);
      this.webRender = webRender;
      // The observer is attached at construction, before any load starts.
      this.webRender.setRenderObserver(this.renderObserver);
   }

   public BaseWebRender getWebRender() {
      return this.webRender;
   }

   @Override
   public boolean load(final AdLoader.LoadCallback callback) {
      int timeout = this.renderContext.getTimeout();
      // A negative timeout fails at once with code 107, with the rejected value appended to the
      // message, and nothing is scheduled or listened to; zero is accepted and schedules the task
      // with no delay.
      if (timeout < 0) {
         this.handleFailure(callback, 107, TextDecoder.decode(new byte[]{}, 121) + timeout);
      } else {
         // The timer is scheduled before the listener is set, and task type 1 is the only type
         // TimeoutTask acts on.
         this.timeoutFuture = ScheduleHelper.schedule(new TimeoutAdLoader.TimeoutTask(1, callback), timeout, TimeUnit.MILLISECONDS);
         this.webRender.setRenderListener(new RenderListener() {
            @Override
            public void onRenderSuccess(View view, RenderResult result) {
               // Cancelling first keeps a pending timeout from turning this success into a
               // failure.
               TimeoutAdLoader.this.cancelTimeout();
               if (!callback.isFinished()) {
                  RenderCallback renderCallback = callback.getRenderCallback();
                  // With no render callback this returns without marking the callback finished.
                  if (renderCallback == null) {
                     return;
                  }

                  renderCallback.onRenderSuccess(TimeoutAdLoader.this.getWebRender(), result);
                  callback.setFinished(true);
               }

            }

            @Override
            public void onRenderFail(int code, String message) {
               TimeoutAdLoader.this.handleFailure(callback, code, message);
            }
         });
      }

      // Returns true on both paths; failures reach the caller only through the callback.
      return true;
   }

   @Override
   public void release() {
      this.webRender.release();
      this.cancelTimeout();
   }

   private void cancelTimeout() {
      try {
         // cancel(false) does not interrupt a timeout task that is already running; any error here
         // is logged rather than thrown.
         if (this.timeoutFuture != null && !this.timeoutFuture.isCancelled()) {
            this.timeoutFuture.cancel(false);
            this.timeoutFuture = null;
         }
      } catch (Throwable e) {
         LogUtils.error(e);
      }

   }

   private void handleFailure(AdLoader.LoadCallback callback, int code, String message) {
      if (!callback.isFinished()) {
         if (!this.finished.get()) {
            this.cancelTimeout();
            // The error is recorded whether the failure is handed on or reported.
            this.renderContext.getTemplateInfo().recordError(code, message);

            // Hands over to the next loader when there is one, otherwise reports the failure.
            if (callback.hasNextLoader(this)) {
               callback.loadNext(this);
            } else {
               if (callback.isFinished()) {
                  return;
               }

               RenderCallback renderCallback = callback.getRenderCallback();
               if (renderCallback == null) {
                  return;
               }

               // The callback is marked finished before onRenderFail runs, so any report arriving
               // during that call finds it finished.
               callback.setFinished(true);
               renderCallback.onRenderFail(code);
            }

            // Set on both branches, so this loader handles only its first failure even after the
            // chain has moved on.
            this.finished.getAndSet(true);
         }
      }
   }

   // Fails the load with code 107 once the render timeout has passed.
   public class TimeoutTask implements Runnable {
      private int taskType;
      public AdLoader.LoadCallback callback;

      public TimeoutTask(int taskType, AdLoader.LoadCallback callback) {
         this.taskType = taskType;
         this.callback = callback;
      }

      @Override
      public void run() {
         if (this.taskType == 1) {
            // The render is paused before the failure is reported, and the timeout passes a null
            // message.
            TimeoutAdLoader.this.getWebRender().setPaused(true);
            TimeoutAdLoader.this.handleFailure(this.callback, 107, null);
         }

      }
   }
}
