/*
 * Handles a click on an ad. On construction it reports the ad's initial state. On each click it
 * checks whether opening is allowed, then either runs a landing action chosen by the mode (open a
 * deep link or an installed app, or first refetch the material in the background) or takes the
 * load path, which falls back to a landing event. Reports go through a dispatcher function from
 * the SDK manager, called with argument bundles whose type number selects the operation; the
 * methods that use it skip their report when it is null. The context is held weakly, and release
 * sends a final report before dropping the context and loader.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import runtime.support.args.impl.ArgsFactory;
import runtime.support.text.impl.impl.TextDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.codec.strings.util.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.bridge.listener.ListenerConverter;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.interaction.action.handler.ActionCallback;
import com.bytedance.sdk.openadsdk.core.interaction.callback.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.interaction.callback.ReportListener;
import com.bytedance.sdk.openadsdk.core.interaction.callback.ReportTask;
import com.bytedance.sdk.openadsdk.core.interaction.click.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.fc.loader.AbstractLoadTask;
import com.bytedance.sdk.openadsdk.core.fc.loader.AdDialogLoader;
import com.bytedance.sdk.openadsdk.core.fc.loader.DefaultDeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.interaction.click.loader.DefaultLoadTask;
import com.bytedance.sdk.openadsdk.core.event.deeplink.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.interaction.download.DownloadCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.SettingsResult;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClickHandler extends BaseClickHandler {

   /**
    * Ad data. Several methods check it for null, and the mode 2 path replaces or updates its
    * material in place.
    */
   private final AdInfo2 adInfo;
   private String uniqueId;
   /**
    * Held weakly so the handler does not keep the caller's context alive; release clears and nulls
    * it, after which getContext returns the application context.
    */
   private WeakReference<Context> contextRef;
   private String slotId;
   /**
    * The number passed to setType in each bundle picks the operation, for example 6 to ask whether
    * the click is blocked and 24 to report a click.
    */
   private Function<SparseArray<Object>, Object> eventDispatcher;
   /**
    * Set by markHandled(true) and cleared after dispatchEvent sends; while it is set,
    * reportExposure stays silent. It is volatile so a write is visible to other threads.
    */
   private volatile boolean reportPending;
   /**
    * Picks the landing action: 1 opens the app or link directly, 2 refreshes the material first,
    * and any other value falls through to normal click handling.
    */
   private int mode;
   /**
    * Created lazily by getLoader; volatile is what makes its double-checked locking publish a
    * fully built loader. release nulls it, so the next getLoader builds a new one.
    */
   private volatile AdDialogLoader actionHelper;
   /**
    * Only forwarded to the listener built in markHandled.
    */
   private boolean finished;

   public AdClickHandler(Context context, String identifier, AdInfo2 info, String slot, boolean triggered) {
      this.mode = 0;
      this.finished = false;
      this.contextRef = new WeakReference(context);
      this.adInfo = info;
      this.slotId = slot;
      this.uniqueId = identifier;
      this.eventDispatcher = AdSdkManager.getInstance().getEventDispatcher();
      // Must run after the fields are set, because initReport reads the dispatcher, ids and ad
      // info through reportStatus.
      this.initReport(triggered);
   }

   /**
    * Holds the same lock as releaseResources. Non-app ads send type 5; app ads query type 19 and
    * send type 14 only when that query returns true, with a null result counting as false.
    */
   private void reportStatus() {
      synchronized(this) {
         if (this.eventDispatcher != null) {
            if (!this.isAppAd()) {
               ParamBuilder params = new ParamBuilder();
               params.add(TextDecoder.decode(new byte[0], 122), this.getSceneId());
               this.eventDispatcher.apply(ArgsBuilder.create().setType(5).setResultType(Void.class).setArg(0, params).build());
            } else {
               ParamBuilder params = new ParamBuilder();
               params.add(StringDecoder.decode(new byte[0], 118), this.getSceneId());
               Object result = this.eventDispatcher.apply(ArgsBuilder.create().setType(19).setResultType(Boolean.class).setArg(0, params).build());
               if (result != null && (Boolean)result) {
                  ParamBuilder params2 = new ParamBuilder();
                  params2.add(TextDecoder.decode(new byte[0], 185), this.getSceneId());
                  this.eventDispatcher.apply(ArgsBuilder.create().setType(14).setResultType(Boolean.class).setArg(0, params2).build());
               }
            }
         }
      }
   }

   @Override
   public void updateStatus() {
      this.reportStatus();
   }

   @Override
   public void onClick(JSONObject data, boolean longPress) {
      this.getLoader().setCacheLoader(this.createHandler());
      if (this.checkCanOpen()) {
         if (this.needsConfirmation() || !this.handleLandingAction()) {
            this.handleClick((SettingsResult)null);
         }
      }
   }

   @Override
   public void setFinished(boolean completed) {
      this.finished = completed;
   }

   /**
    * Returning true means the click is consumed, even when the open fails (mode 1) or the work is
    * still running in the background (mode 2).
    */
   private boolean handleLandingAction() {
      switch(this.mode) {
      case 1:
         if (this.openAppOrLink()) {
            return true;
         }
         // The open failed, so a toast is shown, yet true is still returned so onClick does not go
         // on to handleClick.
         AdUtils.showToast(AppContextHolder.getContext());
         return true;
      case 2:
         // Refreshes the material from the server before trying to open the app again
         MonitoredThread.execute(new NamedTask(StringDecoder.decode(new byte[0], 191)) {
            @Override
            public void run() {
               // Runs on the worker thread. A null or unsuccessful result only shows a toast.
               SettingsResult result = AppContextHolder.getApi().fetchSettings(AdClickHandler.this.adInfo, AdClickHandler.this.uniqueId);
               if (result != null && result.isSuccess()) {
                  String body = result.getBody();
                  JSONObject json = new JSONObject();

                  // A body that fails to parse leaves the empty object, which is still handed to
                  // parseMaterial.
                  try {
                     json = new JSONObject(body);
                  } catch (JSONException e) {
                     ;
                  }

                  AdMaterial meta = AdInfoParser.parseMaterial(json);
                  AdMaterial origin = AdClickHandler.this.adInfo.getAdMaterial();
                  // With no existing material, the parsed one is installed as is. Otherwise the
                  // listed fields are copied onto the existing object so other holders of it see
                  // the new values, and meta is rebound to it so the click report uses the merged
                  // data.
                  if (origin == null) {
                     AdClickHandler.this.adInfo.setAdMaterial(meta);
                  } else {
                     origin.setAppName(meta.getAppName());
                     origin.setVersionName(meta.getVersionName());
                     origin.setDeveloperName(meta.getDeveloperName());
                     origin.setAppSize(meta.getAppSize());
                     origin.setPrivacyUrl(meta.getPrivacyUrl());
                     origin.setPackageName(meta.getPackageName());
                     origin.setDownloadUrl(meta.getDownloadUrl());
                     origin.setPermissionUrl(meta.getPermissionUrl());
                     origin.setIconUrl(meta.getIconUrl());
                     origin.setDescriptionUrl(meta.getDescriptionUrl());
                     meta = origin;
                  }

                  // Retries opening with the refreshed data. Only if that fails again are the
                  // click reported and the normal click path run with the fetched result.
                  if (AdClickHandler.this.openAppOrLink()) {
                     return;
                  }

                  AdClickHandler.this.reportClick(meta.getDownloadUrl(), meta.getAppName(), meta.getPackageName());
                  AdClickHandler.this.handleClick(result);
               } else {
                  AdUtils.showToast(AppContextHolder.getContext());
               }

            }
         });
         // Returns before the background task finishes.
         return true;
      default:
         return false;
      }
   }

   /**
    * The app launch is tried only when the deep link fails.
    */
   private boolean openAppOrLink() {
      return this.openDeepLink() || this.openAppDetail();
   }

   /**
    * Needs a non-empty package name, a launch intent and an installed check to pass; an exception
    * from startActivity is swallowed and yields false.
    */
   private boolean openAppDetail() {
      AdMaterial material = this.adInfo != null ? this.adInfo.getAdMaterial() : null;
      String pkg = material != null ? material.getPackageName() : "";
      Intent launch = null;
      if (!TextUtils.isEmpty(pkg)) {
         launch = AdSdkUtils.getLaunchIntent(this.getContext(), pkg);
      }

      boolean opened = false;
      if (launch != null) {
         if (AdSdkUtils.isAppInstalled(this.getContext(), pkg)) {
            try {
               this.getContext().startActivity(launch);
               opened = true;
            } catch (Throwable e) {
               ;
            }
         }
      }

      return opened;
   }

   /**
    * A null ad info or a null or empty link gives false without starting anything.
    */
   private boolean openDeepLink() {
      if (this.adInfo == null) {
         return false;
      } else if (this.adInfo.getDeepLink() == null) {
         return false;
      } else {
         String spec = this.adInfo.getDeepLink();
         if (TextUtils.isEmpty(spec)) {
            return false;
         } else {
            AdItem.setKeyName((String)null);
            Uri uri = Uri.parse(spec);
            Intent intent = new Intent(StringDecoder.decode(new byte[0], 214));
            intent.setData(uri);
            boolean opened = false;
            // The link is started only when startIntentNoCache returns true for this intent.
            if (AdSdkUtils.startIntentNoCache(this.getContext(), intent)) {
               if (!(this.getContext() instanceof Activity)) {
                  // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                  // activity is started from a context that is not an Activity.
                  intent.addFlags(268435456);
               }

               try {
                  this.getContext().startActivity(intent);
                  opened = true;
               } catch (Throwable e) {
                  ;
               }
            }

            return opened;
         }
      }
   }

   /**
    * Blocks the click only when the dispatcher exists, the retry limit is not 1, the settings are
    * not enabled and queryClickable returns true. For example, a retry limit of 3 with settings
    * disabled and the query true posts a toast and returns false; every other case allows the
    * click.
    */
   private boolean checkCanOpen() {
      if (this.eventDispatcher == null) {
         return true;
      } else if (1 == AdSettings2.getRetryLimit(this.adInfo)) {
         return true;
      } else if (AdSettings2.isEnabled(this.adInfo)) {
         return true;
      } else if (this.queryClickable()) {
         TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
               ToastUtils.show(AdClickHandler.this.getContext(), StringDecoder.decode(new byte[0], 89), 0);
            }
         });
         return false;
      } else {
         return true;
      }
   }

   /**
    * Sends type 6 with the unique id and scene id. A null result counts as false.
    */
   private boolean queryClickable() {
      if (this.eventDispatcher == null) {
         return false;
      } else {
         ParamBuilder params = new ParamBuilder();
         params.add(TextDecoder.decode(new byte[0], 93), this.uniqueId);
         params.add(TextDecoder.decode(new byte[0], 163), this.getSceneId());
         Object result = this.eventDispatcher.apply(ArgsBuilder.create().setType(6).setResultType(Boolean.class).setArg(0, params).build());
         return result != null && (Boolean)result;
      }
   }

   /**
    * The mode 2 caller passes the download URL, app name and package name as sdk, sid and token,
    * in that order.
    */
   private void reportClick(String sdk, String sid, String token) {
      if (this.eventDispatcher == null) {
         return;
      }

      ParamBuilder params = new ParamBuilder();
      params.add(TextDecoder.decode(new byte[0], 75), sdk);
      params.add(TextDecoder.decode(new byte[0], 136), sid);
      params.add(StringDecoder.decode(new byte[0], 3), this.getSceneId());
      params.add(TextDecoder.decode(new byte[0], 236), token);
      this.eventDispatcher.apply(ArgsBuilder.create().setType(24).setResultType(Boolean.class).setArg(0, params).build());
   }

   /**
    * Sends a negative result only when the version code is at least 5400, confirmation is needed
    * and no markHandled(true) is pending; at version 5300 nothing is sent.
    */
   private void reportExposure() {
      if (SdkConstants.sdkVersionCode < 5400) {
         return;
      } else if (!this.needsConfirmation()) {
         return;
      } else if (this.reportPending) {
         return;
      } else {
         AdEventReporter.reportResult(false, null, this.getSceneId());
      }
   }

   @Override
   public void initReport(boolean viewed) {
      AdEventReporter.reportEvent(this.uniqueId, this.slotId, this.adInfo, null, this.getSceneId());
      AdEventReporter.reportState(this.adInfo, this.getSceneId(), viewed);
      AdEventReporter.reportInfo(this.slotId, this.getSceneId());
      this.reportStatus();
   }

   @Override
   public void markHandled(boolean complete) {
      if (SdkConstants.sdkVersionCode < 5400) {
         return;
      } else if (!complete) {
         return;
      } else {
         this.reportPending = complete;
         if (!this.needsConfirmation()) {
            return;
         } else {
            AdEventReporter.reportResult(true, AdEventReporter.createListener(this.adInfo, this.finished), this.getSceneId());
         }
      }
   }

   @Override
   public void release() {
      this.releaseResources();
      if (this.contextRef != null) {
         this.contextRef.clear();
         this.contextRef = null;
      }

      this.actionHelper = null;
   }

   /**
    * With no dispatcher it returns at once, which also skips the source report. That report needs
    * version code 6400 or more and a non-lite build; then app ads send type 2 and others type 4.
    */
   private synchronized void releaseResources() {
      if (this.eventDispatcher == null) {
         return;
      }

      if (SdkConstants.sdkVersionCode >= 6400 && !SdkConstants.isLiteMode()) {
         AdEventReporter.reportSource((ReportListener)null, this.getSceneId());
      }

      if (this.isAppAd()) {
         ParamBuilder params = new ParamBuilder();
         params.add(TextDecoder.decode(new byte[0], 235), this.getSceneId());
         this.eventDispatcher.apply(ArgsBuilder.create().setType(2).setResultType(Boolean.class).setArg(0, params).build());
      } else {
         ParamBuilder params = new ParamBuilder();
         params.add(StringDecoder.decode(new byte[0], 135), this.getSceneId());
         this.eventDispatcher.apply(ArgsBuilder.create().setType(4).setResultType(Void.class).setArg(0, params).build());
      }

   }

   /**
    * settings is null when called from onClick and the fetched result on the mode 2 path. The
    * landing fallback runs only when tryLoadAd returns false.
    */
   private void handleClick(SettingsResult settings) {
      this.reportExposure();
      if (!this.tryLoadAd(settings)) {
         this.fallbackToLanding();
      }
   }

   @Override
   public void sendStateEvent() {
      if (this.eventDispatcher != null) {
         ParamBuilder params = new ParamBuilder();
         params.add(StringDecoder.decode(new byte[0], 202), true);
         params.add(TextDecoder.decode(new byte[0], 77), this.getSceneId());
         this.eventDispatcher.apply(ArgsFactory.create(8, Void.class).setArg(0, params).build());
      }
   }

   @Override
   public void setMode(int variant) {
      this.mode = variant;
   }

   /**
    * This override and the four after it accept their arguments and do nothing.
    */
   @Override
   public void setAdInfo(AdInfo2 info, boolean lazy) {
   }

   @Override
   public void setDownloadCallback(DownloadCallback callback) {
   }

   @Override
   public void addDownloadCallback(DownloadCallback callback, boolean warning) {
   }

   @Override
   public void setActionCallback(int deepLinkStatus, ActionCallback callback) {
   }

   @Override
   public void setActivity(Activity activity) {
   }

   /**
    * Returns false, sending handleClick to the landing fallback, when the loader will not start or
    * the click is blocked. If tryHandleOpen handles the click, nothing is loaded.
    */
   private boolean tryLoadAd(SettingsResult settings) {
      AdDialogLoader helper = this.getLoader();
      if (!helper.startLoad(false)) {
         return false;
      } else if (this.queryClickable()) {
         return false;
      } else {
         boolean handled = tryHandleOpen(this.getContext(), this.adInfo, this.slotId);
         if (handled) {
            return true;
         } else {
            // The fallback and markHandled(true) run only when the load completes.
            helper.load(settings, this.slotId, this.uniqueId, new ReportCallback() {
               @Override
               public void onComplete() {
                  AdClickHandler.this.fallbackToLanding();
                  AdClickHandler.this.markHandled(true);
               }
            });
            // True is returned before the load completes, so handleClick does not also run the
            // fallback.
            return true;
         }
      }
   }

   /**
    * Without confirmation, event 16 is sent at once. With confirmation, a ReportTask is attached
    * whose onContinue reruns the click flow, and event 17 is sent once runAfterDownload runs it.
    */
   private void fallbackToLanding() {
      Map params = this.buildParams();
      if (!this.needsConfirmation()) {
         this.dispatchEvent(16, params);
      } else {
         AdEventReporter.putListener(params, new ReportTask() {
            @Override
            public void onContinue() {
               if (params == null) {
                  return;
               }

               AdEventReporter.reportMetrics(0, AdClickHandler.this.getSceneId());
               AdClickHandler.this.getLoader().setCacheLoader(AdClickHandler.this.createHandler());
               // Removes one entry from the captured map before rerunning; that map is the one
               // passed to dispatchAfterDownload, so the change shows there too.
               params.remove(TextDecoder.decode(new byte[0], 71));
               // Mirrors onClick but without checkCanOpen: landing action first, then handleClick
               // when it is not consumed.
               if (!AdClickHandler.this.handleLandingAction()) {
                  AdClickHandler.this.handleClick((SettingsResult)null);
               }

            }

            @Override
            public void onResult(boolean installed) {
            }
         });
         this.dispatchAfterDownload(params);
      }
   }

   private Map<String, Object> buildParams() {
      // The timestamp is boxed as a Double and truncated by longValue, so 1699.7 becomes 1699.
      long ts = (new Double(this.adInfo.getTimestamp())).longValue();
      Map params;
      // App ads get six entries: two nulls, a true flag, action 2, the timestamp and the scene id.
      // Other ads get the unique id, scene id, timestamp and action 2.
      if (this.isAppAd()) {
         int action = 2;
         params = (new ParamBuilder()).add(StringDecoder.decode(new byte[0], 201), (String)null).add(StringDecoder.decode(new byte[0], 24), true).add(TextDecoder.decode(new byte[0], 215), (String)null).add(TextDecoder.decode(new byte[0], 84), action).add(TextDecoder.decode(new byte[0], 245), ts).add(StringDecoder.decode(new byte[0], 108), this.getSceneId());
      } else {
         int action = 2;
         params = (new ParamBuilder()).add(TextDecoder.decode(new byte[0], 254), this.uniqueId).add(StringDecoder.decode(new byte[0], 180), this.getSceneId()).add(StringDecoder.decode(new byte[0], 32), ts).add(StringDecoder.decode(new byte[0], 183), action);
      }

      return params;
   }

   @Override
   public boolean needsConfirmation() {
      return this.eventDispatcher != null && AdEventReporter.queryInt(this.eventDispatcher, this.getSceneId()) == 2;
   }

   @Override
   public Map<String, Object> getExtraInfo() {
      return new HashMap();
   }

   /**
    * The same map object is shared with the confirmation listener, so removals made in onContinue
    * are visible here if it runs first.
    */
   private void dispatchAfterDownload(final Map<String, Object> params) {
      AdDownloadUtils.runAfterDownload(new Runnable() {
         @Override
         public void run() {
            AdClickHandler.this.dispatchEvent(17, params);
         }
      }, this.adInfo);
   }

   /**
    * App ads ignore eventType and send type 13. Other ads attach a converted click listener under
    * one key; when an item is clicked it reports the pair, removes one entry and sends the same
    * event type again with the same map. Any throwable is swallowed, leaving reportPending
    * unchanged if the send failed.
    */
   private void dispatchEvent(final int eventType, Map<String, Object> params) {
      try {
         if (this.eventDispatcher == null) {
            return;
         }

         if (this.isAppAd()) {
            this.eventDispatcher.apply(ArgsBuilder.create().setType(13).setResultType(Void.class).setArg(0, params).build());
            this.reportPending = false;
            return;
         }

         ItemClickListener listener = new ItemClickListener() {
            @Override
            public void onItemClick() {
               AdEventReporter.reportPair(1, AdClickHandler.this.getSceneId());
               params.remove(StringDecoder.decode(new byte[0], 91));
               AdClickHandler.this.eventDispatcher.apply(ArgsBuilder.create().setType(eventType).setResultType(Void.class).setArg(0, params).build());
            }
         };
         params.put(TextDecoder.decode(new byte[0], 246), ListenerConverter.convert(listener));
         this.eventDispatcher.apply(ArgsBuilder.create().setType(eventType).setResultType(Void.class).setArg(0, params).build());
         this.reportPending = false;
      } catch (Throwable e) {
         ;
      }

   }

   /**
    * Decided by isSkipSplash; a null ad info counts as false. This picks the branch in
    * reportStatus, releaseResources, buildParams and dispatchEvent.
    */
   private boolean isAppAd() {
      return this.adInfo != null ? AdSettings2.isSkipSplash(this.adInfo) : false;
   }

   /**
    * Uses the weakly held context, falling back to the application context when the reference is
    * null or cleared or any throwable occurs.
    */
   private Context getContext() {
      try {
         if (this.contextRef == null) {
            return AppContextHolder.getContext();
         } else {
            Context context = this.contextRef.get();
            return context == null ? AppContextHolder.getContext() : context;
         }
      } catch (Throwable e) {
         return AppContextHolder.getContext();
      }
   }

   @Override
   public AdDialogLoader getLoader() {
      if (this.actionHelper == null) {
         synchronized(this) {
            if (this.actionHelper == null) {
               this.actionHelper = new AdDialogLoader(this.getContext(), this.adInfo);
            }
         }
      }

      return this.actionHelper;
   }

   /**
    * Called before each click pass so the loader's cache loader matches the current confirmation
    * state.
    */
   private AbstractLoadTask createHandler() {
      return this.needsConfirmation() ? new DefaultDeepLinkHandler() : new DefaultLoadTask();
   }
}
