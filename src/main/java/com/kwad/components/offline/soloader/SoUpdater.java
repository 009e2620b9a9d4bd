/*
 * Loads a plugin of native libraries once per process, choosing between a lite and a full variant
 * and between arm64 and other ABIs. loadSo builds a PluginInfo from a configured or built-in
 * download URL, plus a plugin id, checksum, version and a map of library files, then passes it to
 * SolderApi.loadPlugin. An anonymous listener forwards load, pre-update and failure events to the
 * caller's SoLoadListener and reports download start, success and failure through
 * TkLoggerReporter. The static start time connects the pre-update and post-update callbacks, so
 * the success report can carry an elapsed time.
 */
package com.kwad.components.offline.soloader;

import obfuscation.runtime.strings.codec.primary.StringDecoder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obfuscation.strings.secondary.SecondaryDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.SolderApi;
import com.kwad.library.solder.lib.core.LoadedPlugin;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.update.PluginUpdateRequest;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.TextFormatUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoUpdater {
   /**
    * Set by the first loadSo call. Nothing in this class clears it, so every later call returns at
    * once, even after a failed load.
    */
   private static final AtomicBoolean loading;
   /**
    * Keys of the soFiles map, built once in the static block. Which keys are put depends on the
    * lite choice, but the three common keys are put in every branch.
    */
   private static final String keyArmPrimary;
   private static final String keyTkLiteArm;
   private static final String keyNonTkArm;
   private static final String keyTkLiteFallback;
   private static final String keyCommonOne;
   private static final String keyCommonTwo;
   private static final String keyCommonThree;
   /**
    * The elapsedRealtime value captured when an update starts, read again when it finishes.
    */
   private static long downloadStartTime;
   /**
    * Null until useTkLite first reads the config. After that it stays fixed for the life of the
    * process.
    */
   private static Boolean tkLiteCache;

   public static void loadSo(Context context, @NonNull final SoLoadListener listener) {
      // Only the first call starts loading.
      if (loading.get()) {
         return;
      }

      loading.set(true);
      HashMap<String, String> soFiles = new HashMap<>();
      // Read once, so the URL, id, checksum, file set and version all come from the same variant.
      boolean tkLite = useTkLite();
      String value;
      String url;
      String checksum;
      if (AbiUtil.isArm64(context)) {
         value = AppConfigManager.getArm64SoUrl();
         url = value;
         // A null or empty configured URL falls back to the built-in URL for the chosen variant. A
         // non-empty configured URL is used as given for either variant.
         if (TextUtils.isEmpty(value)) {
            if (tkLite) {
               url = StringDecoder.decode(new byte[]{}, 36);
            } else {
               url = SecondaryDecoder.decode(new byte[]{}, 147);
            }
         }

         // From here on, value holds the plugin id, which does not depend on the configured URL.
         if (tkLite) {
            value = SecondaryDecoder.decode(new byte[]{29, 114, 4, 98, 71, 15, 37, -17, -30, -30, -71, 84, 121}, 39);
         } else {
            value = StringDecoder.decode(new byte[]{112, 99, 113, 56, 50, 118, 43, 51, 110, 86, 99, 61, 10}, 243);
         }

         checksum = tkLite ? StringDecoder.decode(new byte[]{}, 128) : StringDecoder.decode(new byte[]{}, 118);
         // Lite puts keyTkLiteArm and keyTkLiteFallback, full puts keyArmPrimary and keyNonTkArm.
         // With the three common entries, the map holds five files if the keys are distinct.
         if (tkLite) {
            soFiles.put(keyTkLiteArm, SecondaryDecoder.decode(new byte[]{}, 34));
            soFiles.put(keyTkLiteFallback, SecondaryDecoder.decode(new byte[]{}, 24));
         } else {
            soFiles.put(keyArmPrimary, SecondaryDecoder.decode(new byte[]{}, 23));
            soFiles.put(keyNonTkArm, StringDecoder.decode(new byte[]{}, 232));
         }

         soFiles.put(keyCommonOne, StringDecoder.decode(new byte[]{}, 194));
         soFiles.put(keyCommonTwo, StringDecoder.decode(new byte[]{}, 192));
         soFiles.put(keyCommonThree, SecondaryDecoder.decode(new byte[]{}, 101));
      } else {
         // The non-arm64 branch has the same structure but takes its URL from getArmSoUrl and uses
         // its own built-in constants.
         value = AppConfigManager.getArmSoUrl();
         url = value;
         if (TextUtils.isEmpty(value)) {
            if (tkLite) {
               url = StringDecoder.decode(new byte[]{}, 57);
            } else {
               url = StringDecoder.decode(new byte[]{}, 232);
            }
         }

         if (tkLite) {
            value = StringDecoder.decode(new byte[]{}, 239);
         } else {
            value = StringDecoder.decode(new byte[]{}, 11);
         }

         if (tkLite) {
            checksum = StringDecoder.decode(new byte[]{115, 52, 113, 119, 106, 55, 98, 115, 109, 65, 65, 90, 84, 69, 54, 50, 110, 98, 98, 105, 69, 47, 66, 97, 109, 53, 112, 107, 69, 78, 100, 50, 89, 100, 84, 108, 111, 85, 106, 98, 102, 84, 81, 61, 10}, 115);
         } else {
            checksum = StringDecoder.decode(new byte[]{116, 52, 71, 119, 106, 114, 80, 114, 109, 65, 74, 72, 83, 85, 121, 120, 121, 76, 118, 115, 81, 47, 85, 77, 109, 74, 56, 121, 69, 111, 69, 106, 78, 73, 84, 104, 112, 120, 102, 88, 73, 71, 48, 61, 10}, 59);
         }

         if (tkLite) {
            soFiles.put(keyTkLiteArm, StringDecoder.decode(new byte[]{}, 228));
            soFiles.put(keyTkLiteFallback, StringDecoder.decode(new byte[]{}, 40));
         } else {
            soFiles.put(keyArmPrimary, StringDecoder.decode(new byte[]{}, 2));
            soFiles.put(keyNonTkArm, SecondaryDecoder.decode(new byte[]{}, 249));
         }

         soFiles.put(keyCommonOne, StringDecoder.decode(new byte[]{}, 153));
         soFiles.put(keyCommonTwo, SecondaryDecoder.decode(new byte[]{}, 53));
         soFiles.put(keyCommonThree, SecondaryDecoder.decode(new byte[]{}, 102));
      }

      PluginInfo info = new PluginInfo();
      // The chosen URL is resolved through IdcManager before it is stored.
      info.downloadUrl = IdcManager.getInstance().resolveUrl(url);
      info.enable = true;
      info.pluginId = value;
      String version;
      if (tkLite) {
         version = StringDecoder.decode(new byte[]{}, 145);
      } else {
         version = StringDecoder.decode(new byte[]{}, 209);
      }

      info.version = version;
      // forceUpdate is false and the version is fixed per variant.
      info.forceUpdate = false;
      info.checksum = checksum;
      info.soFiles = soFiles;
      PluginLoader plugin = SolderApi.getPlugin(context, SecondaryDecoder.decode(new byte[]{}, 177));
      Logger2.d(SecondaryDecoder.decode(new byte[]{}, 172), SecondaryDecoder.decode(new byte[]{}, 159) + plugin);
      // instanceof also rejects null, so loaderInfo stays unset when getPlugin returns nothing.
      if (plugin instanceof PluginLoader) {
         info.loaderInfo = plugin.getLoaderInfo();
      }

      SolderApi.loadPlugin(context, info, new PluginListenerAdapter() {
         @Override
         public final void onPostLoad(PluginRequest request, LoadedPlugin loadedPlugin) {
            this.notifyLoaded();
         }

         @Override
         public final void onPostUpdate(PluginRequest request) {
            // The update and failure handlers cast to PluginUpdateRequest. Any other request type
            // would throw ClassCastException.
            this.reportFinish((PluginUpdateRequest) request);
         }

         @Override
         public final void onPreUpdate(PluginRequest request) {
            this.reportStart((PluginUpdateRequest) request);
         }

         @Override
         public final void onUpdate(PluginRequest request) {
            this.reportUpdate((PluginUpdateRequest) request);
         }

         @Override
         public final void onFail(PluginRequest request, PluginError error) {
            this.reportError((PluginUpdateRequest) request, error);
         }

         private void notifyLoaded() {
            listener.onLoaded();
         }

         private void reportStart(PluginUpdateRequest request) {
            super.onPreUpdate(request);
            listener.onPreUpdate();
            // Stored statically so that reportFinish, which runs in a separate callback, can
            // compute the download time.
            SoUpdater.setDownloadStartTime(SystemClock.elapsedRealtime());
            TkLoggerReporter.get().reportTKSODownload(SecondaryDecoder.decode(new byte[]{}, 237), (new TKDownloadMsg()).setDownloadState(0).setRetryCount(request.getRetryCount()).setThreadPoolCoreSize(request.getManager().getConfig().getCorePoolSize()).toJson());
         }

         private void reportFinish(PluginUpdateRequest request) {
            super.onPostUpdate(request);
            // Only a request in state 4 reports success, with download state 1 and the time since
            // reportStart. If reportStart never ran, the start time is still 0, so the reported
            // time equals the full elapsedRealtime.
            if (request.getState() == 4) {
               TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 20), (new TKDownloadMsg()).setRetryCount(request.getRetryCount()).setDownloadTime(SystemClock.elapsedRealtime() - SoUpdater.getDownloadStartTime()).setDownloadState(1).setThreadPoolCoreSize(request.getManager().getConfig().getCorePoolSize()).toJson());
            }

         }

         private void reportUpdate(PluginUpdateRequest request) {
            super.onUpdate(request);
         }

         private void reportError(PluginUpdateRequest request, PluginError error) {
            // The caller is told about every failure, but the failure report with download state 2
            // is sent only when the request's state is 1.
            listener.onFailed(error.getCode(), error);
            if (request.getState() == 1) {
               TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 12), (new TKDownloadMsg()).setRetryCount(request.getRetryCount()).setErrorReason(String.valueOf(error.getCode())).setDownloadState(2).toJson());
            }

         }
      });
   }

   public static boolean useTkLite() {
      if (tkLiteCache == null) {
         // The lite variant is chosen when the config flag is false. For example, a flag value of
         // true gives tkLiteCache false and loads the full variant.
         tkLiteCache = !AppConfigManager.getBoolean(SdkConfig.boolItem35);
      }

      return tkLiteCache;
   }

   public static long getDownloadStartTime() {
      return downloadStartTime;
   }

   /**
    * Returns the stored value so a caller can use it inline.
    */
   public static long setDownloadStartTime(long startTime) {
      downloadStartTime = startTime;
      return startTime;
   }

   static {
      loading = new AtomicBoolean(false);
      // Each key is built by formatting one decoded string with a second decoded argument.
      keyArmPrimary = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 40), SecondaryDecoder.decode(new byte[]{}, 60));
      keyTkLiteArm = TextFormatUtil.format(SecondaryDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 74));
      keyNonTkArm = TextFormatUtil.format(SecondaryDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 131));
      keyTkLiteFallback = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 74), SecondaryDecoder.decode(new byte[]{}, 212));
      keyCommonOne = TextFormatUtil.format(SecondaryDecoder.decode(new byte[]{}, 40), SecondaryDecoder.decode(new byte[]{}, 77));
      keyCommonTwo = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 140));
      keyCommonThree = TextFormatUtil.format(SecondaryDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 63));
   }
}
