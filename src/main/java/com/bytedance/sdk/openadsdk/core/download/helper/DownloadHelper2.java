/*
 * Adapts the download library's callback interface to the ad SDK. Most overrides hand straight off
 * to SDK helpers for permissions, dialogs, event reporting, settings, paths and file deletion.
 * saveDownloadRecord and recordDownloadInfo follow one pattern: they take URL, file name,
 * extension and extra info from the model, then fetch the stored model by the same id and walk its
 * extra JSON for a title or app name, a version code and a package name. startDownload queues a
 * report task on a monitored thread only after isValidInfo accepts the info's extra JSON.
 */
package com.bytedance.sdk.openadsdk.core.download.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.utils.FileUtil;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadUtils;
import com.bytedance.sdk.openadsdk.core.download.DownloadRecordBuilder;
import com.bytedance.sdk.openadsdk.core.download.model.report.ReportInfoParser;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import shield.text.codec.runtime.TextDecoder;

public class DownloadHelper2 implements DownloadCallback {
  /**
   * Private, so instances come only from create, which returns a new one typed as the interface.
   */
  private DownloadHelper2() {}

  public static DownloadCallback create() {
    return new DownloadHelper2();
  }

  @Override
  public boolean isEnabled() {
    return AdSdkManager.getInstance().isEnabled();
  }

  @Override
  public void deleteFile(String path) {
    // Null or empty paths return before any File is made, so nothing is deleted for them.
    if (TextUtils.isEmpty(path)) return;
    File file = new File(path);
    FileUtil.delete(file);
  }

  /**
   * Each step returns early when its value is missing: no nested object under the decoded key, a
   * locked device, a null parse result, or a parse with no ad info. A download is attempted for
   * the given package only when all of them pass.
   */
  @Override
  public void cacheAdInfo(JSONObject jsonObject, String packageName) {
    JSONObject reportJson = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, 170));
    if (reportJson == null) return;

    // The lock check sits after the cheap JSON lookup but before parsing, so nothing is parsed
    // while the device is locked.
    if (!ScreenUtils2.isDeviceUnlocked()) return;

    ReportInfoParser parser = ReportInfoParser.parse(reportJson);
    if (parser == null) return;

    AdInfo2 adInfo = parser.adInfo;
    if (adInfo == null) return;

    AdDownloadUtils.tryDownload(adInfo, packageName);
  }

  @Override
  public boolean saveDownloadRecord(
      com.ss.android.ad.download.model.DownloadModel downloadModel,
      com.ss.android.socialbase.downloader.model.DownloadTaskInfo downloadInfo) {
    // A null model or task info yields false, and no record is built.
    if (downloadModel == null) return false;
    if (downloadInfo == null) return false;

    String url = downloadModel.getUrl();
    String filename = downloadModel.getFileName();
    String extension = downloadModel.getExtension();
    String extraInfo = downloadModel.getExtraInfo();
    String filePath = downloadInfo.getFilePath();
    long downloadId = downloadModel.getId();
    int status = downloadInfo.getStatus();

    JSONObject jsonObject =
        com.ss.android.downloadlib.addownload.model.ModelManager.getInstance()
            .getModel(downloadId)
            .getExtraJson();
    // These defaults survive whenever the extra JSON or any nested level is absent: null title and
    // package name, and a version code of 0.
    String title = null;
    String packageName = null;
    int versionCode = 0;
    if (jsonObject != null) {
      JSONObject other =
          jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, 101));
      if (other != null) {
        title =
            other.optString(
                TextDecoder.decode(
                    new byte[] {
                      
                    },
                    91));
        JSONObject link =
            other.optJSONObject(
                TextDecoder.decode(
                    new byte[] {
                      
                    },
                    136));
        if (link != null) {
          JSONObject publisher =
              link.optJSONObject(StringDecoder.decode(new byte[] {}, 208));
          if (publisher != null) {
            // optInt with a default of 0 keeps the version code at 0 when the key is absent,
            // matching the default set above.
            versionCode =
                publisher.optInt(
                    TextDecoder.decode(
                        new byte[] {
                          
                        },
                        115),
                    0);
          }
          // The package name is read from the link level, so it is still filled in when the
          // publisher object is missing.
          packageName =
              link.optString(
                  TextDecoder.decode(
                      new byte[] {
                        
                      },
                      69));
        }
        // Fall back to the URL stored in the ad's extra data
        if (TextUtils.isEmpty(url) && link != null) {
          // The stored URL is used only when the model's URL is empty and the link object exists;
          // otherwise the model's URL stays as it is.
          url = link.optString(StringDecoder.decode(new byte[] {}, 102));
        }
      }
    }
    // Status and file path come from the task info; recordDownloadInfo has no task info and calls
    // a shorter build overload.
    return new DownloadRecordBuilder()
        .build(extension, filename, extraInfo, status, url, filePath, versionCode, title, packageName);
  }

  @Override
  public DownloadResult getCallback() {
    // Callers receive no result callback from this adapter.
    return null;
  }

  @Override
  public boolean shouldIntercept(
      com.ss.android.ad.download.model.DownloadModel downloadModel,
      com.ss.android.socialbase.downloader.model.DownloadTaskInfo downloadInfo) {
    // Returns true whatever models are passed in.
    return true;
  }

  @Override
  public JSONObject getDownloadConfig() {
    JSONObject settings = AdDownloadUtils.getSettingsJson();
    try {
      // When the context holder is not initialized, one setting is forced to 0 before the flag
      // below is read.
      if (!AppContextHolder.getInstance().isInitialized()) {
        settings.put(StringDecoder.decode(new byte[] {}, 71), 0);
      }
      int installFlag =
          settings.optInt(
              TextDecoder.decode(
                  new byte[] {
                      
                  },
                  158),
              -1);
      // -1 is the default passed to optInt, so the config value is written when the key is absent
      // or holds -1 itself.
      if (installFlag == -1) {
        settings.put(
            StringDecoder.decode(new byte[] {}, 139),
            AppContextHolder.getInstance().getConfigValue());
      }
    } catch (Exception e) {
    }
    return settings;
  }

  @Override
  public String getConfigString(boolean isGlobal) {
    return AdDownloadUtils.getDownloadPath(isGlobal);
  }

  @Override
  public void requestPermissions(
      Activity activity, String[] permission, PermissionCallback callback) {
    PermissionUtils.requestPermissions(activity, permission, callback);
  }

  @Override
  public boolean hasPermission(Context context, String permission) {
    return PermissionUtils.hasPermission(context, permission);
  }

  @Override
  public void reportEvent(int eventType, String event, Map<String, Object> params, ReportCallback callback) {
    EventReporter.reportEvent(eventType, event, params, callback);
  }

  @Override
  public void uploadFile(String url, byte[] bytes, String fileName, ReportCallback callback) {
    EventReporter.uploadFile(url, bytes, fileName, 0, callback);
  }

  @Override
  public AlertDialog showDialog(Activity activity, boolean isGlobal, DialogCallback callback) {
    return DialogHelper.showDialog(activity, isGlobal, callback);
  }

  @Override
  public void showDialogAsync(WeakReference<Context> contextRef, boolean isGlobal, DialogCallback callback) {
    DialogHelper.showDialogAsync(contextRef, isGlobal, callback);
  }

  @Override
  public boolean checkFile(String path) {
    // The result is whatever the marker check in AdReportUtils reports for this path.
    return AdReportUtils.hasMarker(path);
  }

  @Override
  public void startDownload(DownloadInfo downloadInfo, boolean silent) {
    // Info rejected by isValidInfo is dropped without queuing a task.
    if (!isValidInfo(downloadInfo)) return;
    try {
      MonitoredThread.submit(
          AdReportUtils.ReportTask.create(downloadInfo, silent),
          5);
    } catch (Throwable t) {
    }
  }

  @Override
  public boolean recordDownloadInfo(com.ss.android.ad.download.model.DownloadModel downloadModel) {
    // Unlike saveDownloadRecord, a null model here returns true.
    if (downloadModel == null) return true;

    String url = downloadModel.getUrl();
    String fileName = downloadModel.getFileName();
    String extension = downloadModel.getExtension();
    String extraInfo = downloadModel.getExtraInfo();
    long downloadId = downloadModel.getId();

    JSONObject jsonObject =
        com.ss.android.downloadlib.addownload.model.ModelManager.getInstance()
            .getModel(downloadId)
            .getExtraJson();
    String appName = null;
    String packageName = null;
    int versionCode = 0;
    // Same walk as saveDownloadRecord but under different keys: the app name sits at the first
    // level, the package name one level down, and the version code two levels down.
    if (jsonObject != null) {
      JSONObject extraJson =
          jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, 125));
      if (extraJson != null) {
        appName =
            extraJson.optString(StringDecoder.decode(new byte[] {}, 89));
        JSONObject materialMeta =
            extraJson.optJSONObject(
                TextDecoder.decode(
                    new byte[] {
                      
                    },
                    144));
        if (materialMeta != null) {
          JSONObject appInfo =
              materialMeta.optJSONObject(
                  TextDecoder.decode(
                      new byte[] {
                        
                      },
                      189));
          if (appInfo != null) {
            versionCode =
                appInfo.optInt(
                    TextDecoder.decode(
                        new byte[] {
                          
                        },
                        69),
                    0);
          }
          // Read whenever the material object exists, even if the nested app info is missing.
          packageName =
              materialMeta.optString(
                  TextDecoder.decode(
                      new byte[] {
                        
                      },
                      12));
        }
        // Fall back to the URL stored in the ad's extra data
        if (TextUtils.isEmpty(url) && materialMeta != null) {
          url =
              materialMeta.optString(StringDecoder.decode(new byte[] {}, 142));
        }
      }
    }
    return new DownloadRecordBuilder().build(extension, fileName, extraInfo, url, versionCode, appName, packageName);
  }

  /**
   * Accepts the info only when its extra JSON holds a non-empty string under the decoded key, that
   * string parses as a JSON object, and that object contains a nested object under a second key.
   * For example, a value of {} parses but has no nested object, so the result is false. A string
   * that fails to parse also yields false instead of throwing.
   */
  private boolean isValidInfo(DownloadInfo downloadInfo) {
    if (downloadInfo == null) return false;
    JSONObject extraJson = downloadInfo.getExtraJson();
    if (extraJson == null) return false;
    String configStr =
        extraJson.optString(
            TextDecoder.decode(
                new byte[] {
                  
                },
                140));
    if (TextUtils.isEmpty(configStr)) return false;
    JSONObject config = null;
    try {
      config =
          new JSONObject(configStr)
              .optJSONObject(StringDecoder.decode(new byte[] {}, 39));
    } catch (Throwable t) {
      return false;
    }
    if (config == null) return false;
    return true;
  }
}
