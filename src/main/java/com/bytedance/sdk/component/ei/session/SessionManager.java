/*
 * Drives one event-logging session held as a RequestContext. It must be bound through the
 * constructor or bindSession before use; with no session, the entry points return nothing or only
 * log. sendEvent, report, submit and start each check the session's policy, context and executor.
 * If the session is single-process, or checkAvailable passes, the work goes to EventSender2 or the
 * TaskManager delegate. Otherwise it is sent by policy mode to TrackingProvider or EventProvider,
 * on the policy executor when called from the main thread. getRequestClient separately hands out
 * one shared upload client.
 */
package com.bytedance.sdk.component.ei.session;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.event.api.ConfigHolder;
import com.bytedance.sdk.component.eventlog.api.Reporter;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.stats.api.http.EventUploader;
import com.bytedance.sdk.component.cache.db.SqliteStore;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.ei.provider.EventProvider;
import com.bytedance.sdk.component.ei.provider.TrackingProvider;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.cache.task.EventSender2;
import com.bytedance.sdk.component.signing.SignedRequestClient;
import com.bytedance.sdk.component.signing.Task;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;

import obfuscation.text.codec.runtime.impl.TextDecoder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SessionManager implements ConfigHolder {
   /**
    * Stays null until bindSession runs; most methods check it first.
    */
   private RequestContext session;
   /**
    * Created lazily by getRequestClient and shared by every instance.
    */
   private static volatile EventUploader<CacheEvent> instance;
   private Context context;
   /**
    * Rebuilt by each bindSession call, and the target of start, stop and submit on the direct
    * path.
    */
   private Reporter delegate;

   @Override
   public CachePolicy getConfig() {
      if (this.session == null) {
         return null;
      } else {
         CachePolicy config = this.session.getPolicy();
         return config;
      }
   }

   public SessionManager() {
   }

   /**
    * Goes through attachSession, which just calls bindSession.
    */
   public SessionManager(RequestContext session) {
      attachSession(session);
   }

   private boolean isMainThread() {
      return Thread.currentThread() == Looper.getMainLooper().getThread();
   }

   @Override
   public void sendEvent(String tag, List<String> logSet, boolean isReported, Map<String, String> extra, JSONObject jsonObject) {
      if (this.session == null) {
         LogUtils.logTagged(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 19));
      } else {
         CachePolicy config = this.session.getPolicy();
         if (config != null && this.session.getContext() != null && config.getExecutor() != null) {
            if (!config.isEnabled()) {
               return;
            } else if (config.getMode() == 1) {
               if (logSet == null || logSet.isEmpty()) {
                  return;
               }
            } else if (config.getMode() == 0 && (TextUtils.isEmpty(tag) || logSet == null || logSet.isEmpty())) {
               return;
            }

            // Provider routing runs only for a multi-process session where checkAvailable returns
            // false.
            if (this.session.isMultiProcess() && !this.checkAvailable(this.session.getContext(), config)) {
               if (isMainThread()) {
                  // Provider calls are not run on the main thread, so from there the batch goes to
                  // the policy executor.
                  config.getExecutor().execute(new Task(TextDecoder.decode(new byte[]{}, 243)) {
                     @Override
                     public void run() {
                        SessionManager.this.reportBatch(tag, logSet, isReported, config.getMode(), jsonObject);
                     }
                  });
               } else {
                  this.reportBatch(tag, logSet, isReported, config.getMode(), jsonObject);
               }
            } else {
               EventSender2.get(this.session).sendEvent(tag, logSet, isReported, extra, jsonObject);
            }
         }
      }

   }

   @Override
   public void submit(CacheEvent event) {
      this.dispatchRequest(event);
   }

   @Override
   public void setCallback(CacheRecord callback) {
      if (this.session != null) {
         // A null callback is replaced by SqliteStore.instance, so the session always gets a
         // non-null store.
         this.session.setCallback(callback == null ? SqliteStore.instance : callback);
      }

   }

   @Override
   public void setEnabled(boolean isEnable) {
      if (this.session != null) {
         this.session.setEnabled(isEnable);
      }

   }

   /**
    * Each call makes a new TaskManager. Earlier delegate state is not carried over, and stop
    * should be called on the old delegate before rebinding if needed.
    */
   public void bindSession(RequestContext session) {
      this.session = session;
      this.context = session.getContext();
      this.delegate = new TaskManager(this.session);
   }

   public void attachSession(RequestContext session) {
      bindSession(session);
   }

   @Override
   public void start() {
      if (this.session != null) {
         final CachePolicy polict = this.session.getPolicy();
         if (polict != null && this.session.getContext() != null && polict.getExecutor() != null) {
            if (this.session.isMultiProcess()) {
               if (this.checkAvailable(this.session.getContext(), polict)) {
                  if (this.delegate != null) {
                     this.delegate.start();
                  }

                  return;
               }

               if (this.isMainThread()) {
                  polict.getExecutor().execute(new Task(TextDecoder.decode(new byte[]{}, 235)) {
                     @Override
                     public void run() {
                        SessionManager.this.applyState(polict.getMode());
                     }
                  });
               } else {
                  this.applyState(polict.getMode());
               }
            } else if (this.delegate != null) {
               this.delegate.start();
            }

         }
      }
   }

   @Override
   public void stop() {
      // Only the delegate is stopped; provider-routed work has nothing to stop here.
      if (this.delegate != null) {
         this.delegate.stop();
      }

   }

   @Override
   public RequestContext getSession() {
      if (this.session == null) {
         return null;
      } else {
         RequestContext session = this.session;
         return session;
      }
   }

   @Override
   public void report(String log) {
      if (this.session == null) {
         // session is null on this branch, so the logger receives null.
         Logger2.logWarnTagged(TextDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 130), this.session);
      } else {
         CachePolicy config = this.session.getPolicy();
         if (config != null && this.session.getContext() != null && config.getExecutor() != null) {
            if (!config.isEnabled()) {
               return;
            } else if (config.getMode() == 0 && TextUtils.isEmpty(log)) {
               return;
            } else {
               if (this.session.isMultiProcess() && !this.checkAvailable(this.session.getContext(), config)) {
                  if (this.isMainThread()) {
                     config.getExecutor().execute(new Task(StringDecoder.decode(new byte[]{}, 7)) {
                        @Override
                        public void run() {
                           SessionManager.this.reportTo(log, config.getMode());
                        }
                     });
                  } else {
                     this.reportTo(log, config.getMode());
                  }
               } else {
                  EventSender2.get(this.session).report(log);
               }

            }
         }
      }
   }

   /**
    * Double-checked locking on the volatile field means only one SignedRequestClient is built,
    * even under concurrent first calls.
    */
   public static EventUploader<CacheEvent> getRequestClient() {
      if (instance == null) {
         synchronized(SessionManager.class) {
            if (instance == null) {
               instance = new SignedRequestClient();
            }
         }
      }

      return instance;
   }

   @Override
   public Reporter getDelegate() {
      return this.delegate;
   }

   /**
    * Mode 0 goes to TrackingProvider and mode 1 to EventProvider. Any other mode, 2 included, is
    * dropped.
    */
   private void reportTo(String log, int report) {
      if (report == 0) {
         TrackingProvider.reportSession(log, this.session);
      } else if (report == 1) {
         EventProvider.reportSession(log, this.session);
      }

   }

   private void reportBatch(String tag, List<String> logSet, boolean isReported, int p, JSONObject jsonObject) {
      if (p == 0) {
         TrackingProvider.reportEventList(tag, logSet, isReported, this.session, jsonObject);
      } else if (p == 1) {
         EventProvider.reportEventList(tag, logSet, isReported, this.session);
      }

   }

   /**
    * Unlike reportTo and reportBatch, mode 2 is treated like mode 0 here. For example, state 2
    * calls TrackingProvider.reportInit.
    */
   private void applyState(int state) {
      if (state != 0 && state != 2) {
         if (state == 1) {
            EventProvider.reportInit(this.session);
         }
      } else {
         TrackingProvider.reportInit(this.session);
      }

   }

   // When this returns true the work goes straight to the delegate; otherwise it is routed through the providers.
   private boolean checkAvailable(Context context, CachePolicy policy) {
      // Mode 1 trusts the policy's own availability flag; other modes check the network. If the
      // network check throws, true is returned, so the work falls back to the delegate. A null
      // context or policy gives false.
      if (context != null && policy != null) {
         if (policy.getMode() == 1) {
            return policy.isAvailable();
         } else {
            try {
               return NetworkUtils.isAvailable(context);
            } catch (Throwable th) {
               LogUtils.logThrowable(th);
               return true;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Uses the same mode mapping as applyState: 0 and 2 go to TrackingProvider, 1 to EventProvider.
    */
   private void applyRequest(CacheEvent event, int state) {
      if (state != 0 && state != 2) {
         if (state == 1) {
            EventProvider.reportEvent(event, this.session);
         }
      } else {
         TrackingProvider.reportEvent(event, this.session);
      }

   }

   private void dispatchRequest(final CacheEvent event) {
      // Unlike the other entry points, this also requires a delegate, since the direct path
      // submits to it.
      if (this.session != null && this.delegate != null) {
         final CachePolicy polict = this.session.getPolicy();
         // A null event, or missing policy, context or executor, is dropped without logging.
         if (event != null && polict != null && this.session.getContext() != null && polict.getExecutor() != null) {
            if (this.session.isMultiProcess()) {
               if (this.checkAvailable(this.session.getContext(), polict)) {
                  this.delegate.submit(event);
                  return;
               }

               this.isMainThread();
               if (this.isMainThread()) {
                  polict.getExecutor().execute(new Task(StringDecoder.decode(new byte[]{}, 75)) {
                     @Override
                     public void run() {
                        SessionManager.this.applyRequest(event, polict.getMode());
                     }
                  });
               } else {
                  this.applyRequest(event, polict.getMode());
               }
            } else {
               // For a single-process session, the event goes to the delegate without any
               // availability check.
               this.delegate.submit(event);
            }

         }
      } else {
         LogUtils.logTagged(StringDecoder.decode(new byte[]{}, 152), TextDecoder.decode(new byte[]{}, 84));
      }
   }

}
