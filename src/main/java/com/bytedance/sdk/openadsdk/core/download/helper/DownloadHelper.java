/*
 * Initializes an external download component once per process and bridges its callbacks to a
 * lazily created DownloadCallback controller. initDownload guards setup with double-checked
 * locking on the class and the initialized flag. getDownloadManager calls initDownload before
 * every manager access, so the first usable context wins and later calls cost only a flag check.
 * setupDownload picks a builder and registers the nested adapters, each of which looks up the
 * controller through getAdController and returns false or null, or does nothing, when no
 * controller exists. The static fields appContext, downloadPath, adController and listenerMap are
 * shared by every entry point.
 */
package com.bytedance.sdk.openadsdk.core.download.helper;

import ad.text.format.TextHelper;
import support.text.decode.impl.Decoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.download.helper.listener.DownloadListener;
import com.ss.android.socialbase.appdownloader.qv_2;
import com.ss.android.socialbase.downloader.qv.bj;
import com.ss.android.socialbase.downloader.qv.fb;
import com.ss.android.vf.vf.s.bz;
import com.ss.android.vf.vf.s.if_;
import com.ss.android.vf.vf.s.kk;
import com.ss.android.vf.vf.s.tt;
import com.ss.android.vf.vf.vf_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载组件桥接工具类
 * 负责初始化下载组件，并把下载事件、弹窗、权限请求和网络请求转发给 DownloadCallback
 */
public class DownloadHelper {

  /**
   * Set only inside the synchronized block, to the result of setupDownload. If setup returns
   * false, the flag stays false and the next initDownload call retries the whole block.
   */
  static final AtomicBoolean initialized = new AtomicBoolean(false);

  /**
   * Flipped by compareAndSet in initDownload. It is set back to false while the controller has no
   * callback config, so a later call can run the check again.
   */
  private final static AtomicBoolean started = new AtomicBoolean(false);
  /**
   * Null until initDownload stores the application context. getContext falls back to
   * AppContextHolder while it is null.
   */
  private static Context appContext = null;

  /**
   * Public and mutable. getOrCreateAdController fills it from DownloadHelper2.create() when null,
   * so a null result from create is retried on every later lookup.
   */
  public static DownloadCallback adController = null;

  /**
   * Passed to the controller's getConfigString during the first successful pass through
   * initDownload.
   */
  public static boolean enabled = true;

  /**
   * @define 下载路径
   */
  public static volatile String downloadPath;

  static {
    try {
      // Runs at class load, before initDownload can set appContext, so getContext resolves through
      // AppContextHolder here. Any Throwable, including a null context or locator result, leaves
      // downloadPath null until initDownload or setDownloadPath assigns it.
      downloadPath = PluginFileLocator.locate(getContext(), Environment.DIRECTORY_DOWNLOADS).getPath();
    } catch (Throwable ignored) {
      // ignored
    }
  }

  /**
   * Nested adapter classes call this on every callback, so the controller is created on first need
   * rather than at class load.
   */
  public static DownloadCallback getAdController() {
    return getOrCreateAdController();
  }

  /**
   * Registered with the manager only when the host-package check in setupDownload passes. It
   * forwards only the URL to handleDownloadComplete and ignores the task argument.
   */
  private static final com.ss.android.vf.vf.m.vf.vf downloadCallback =
          new com.ss.android.vf.vf.m.vf.vf() {
            @Override
            public void vf(com.ss.android.socialbase.downloader.uv.m task, String url) {
              handleDownloadComplete(url);
            }
          };

  private static boolean isTargetChannel() {
    // The result picks which builder factory setupDownload calls first.
    return StringDecoder.decode(new byte[]{}, 247).equals(SdkConstants.HOST_PACKAGE);
  }

  private static Context getContext() {
    return appContext == null ? AppContextHolder.getContext() : appContext;
  }

  private static void dispatchDownloadInfo(String downloadUrl) {
    // A null or empty URL is ignored. Otherwise the model is looked up by URL, and nothing is
    // dispatched when either the model or its extras are null.
    if (!TextUtils.isEmpty(downloadUrl)) {
      com.ss.android.s.vf.s.s downloadModel = com.ss.android.downloadlib.addownload.s.x.vf().vf(downloadUrl);
      if (downloadModel == null)
        return;
      JSONObject extras = downloadModel.uv();
      if (extras == null)
        return;
      if (getOrCreateAdController() != null) {
        getOrCreateAdController().dispatch(extras, downloadUrl);
      }
    }
  }

  /**
   * Created lazily by addListener as a synchronized wrapper around a WeakHashMap. It stays null
   * until the first non-null listener is added, so getListenerMap can return null.
   */
  private static Map<Integer, DownloadListener> listenerMap;

  public static Map<Integer, DownloadListener> getListenerMap() {
    return listenerMap;
  }

  /**
   * This is the entry point that downloadCallback uses when the component reports a URL.
   */
  public static void handleDownloadComplete(String downloadUrl) {
    dispatchDownloadInfo(downloadUrl);
  }

  /**
   * 创建下载 控制器
   *
   * @return com.bytedance.sdk.openadsdk.core.download.helper.DownloadCallback
   */
  private static DownloadCallback getOrCreateAdController() {
    // A null result from create leaves the field null, so the next call tries create again.
    if (adController == null) {
      adController = DownloadHelper2.create();
    }
    return adController;
  }

  /**
   * 获取 下载组件 配置
   */
  private static JSONObject getConfigJson() {
    // Any exception here falls through to the empty object below. That includes a JSONException or
    // a null config from the controller, so callers never receive null. A missing controller also
    // yields the empty object.
    try {
      DownloadCallback controller = getOrCreateAdController();
      if (controller != null) {
        JSONObject config = controller.getConfig();
        // A missing first key counts as 1. Only an explicit 0 sets the second key to 0, and that
        // write happens on the object the controller returned before it is handed back.
        if (config.optInt(StringDecoder.decode(new byte[]{}, 47), 1) == 0) {
          config.put(StringDecoder.decode(new byte[]{}, 131), 0);
        }
        return config;
      }
    } catch (Exception e) {
      // ignored
    }
    return new JSONObject();
  }

  /**
   * 将下载事件转换为 JSON
   *
   * @param event
   * @return org.json.JSONObject
   */
  public static JSONObject sendEvent(com.ss.android.vf.vf.cy.qv event) {
    // Builds a new JSON object on each call and returns it.
    return buildEventJson(event);
  }

  /**
   * 返回下载组件配置
   *
   * @return org.json.JSONObject
   */
  public static JSONObject getConfig() {
    return getConfigJson();
  }

  /**
   * 确保下载组件已初始化后返回下载管理器
   *
   * @return com.ss.android.downloadlib.b
   */
  public static com.ss.android.downloadlib.b getDownloadManager() {
    // Each access re-enters initDownload. After a successful init this only checks the flags and
    // repeats the started check, then asks for the manager with the same context.
    initDownload(getContext());
    return com.ss.android.downloadlib.b.vf(getContext());
  }


  public static void setAdInteractionListener(TTAdInteractionListener adInteractionListener) {
    DownloadHelper.adInteractionListener = adInteractionListener;
  }

  public static TTAdInteractionListener getAdInteractionListener() {
    return adInteractionListener;
  }

  /**
   * Held until replaced through setAdInteractionListener. Nothing else in this class assigns it.
   */
  private static TTAdInteractionListener adInteractionListener;

  /**
   * 下载组件初始化
   *
   * @param context
   * @return boolean 初始化是否成功
   * @define 创建下载组件构建器，注册各类回调和配置
   */
  private static boolean setupDownload(Context context) {
    // Returns false only for a null context or when no builder could be obtained. Otherwise it
    // returns true once the chain is built, whatever the registrations do.
    if (context == null)
      return false;
    Context applicationContext = context.getApplicationContext();
    String pkgName = applicationContext.getPackageName();
    // TextUtils.isEmpty is true for null as well, so the directory string appended below never
    // starts with the text "null".
    if (TextUtils.isEmpty(pkgName))
      pkgName = "";
    vf_2 chainBuilder = null;
    boolean channelBuilderCreated = false;

    // 判断渠道 验证
    if (isTargetChannel()) {
      // If the channel-specific builder throws, channelBuilderCreated stays false and the default
      // builder below is used instead.
      try {
        chainBuilder = com.ss.android.downloadlib.b.vf(applicationContext).vf(Decoder.decode(new byte[]{}, 177));
        channelBuilderCreated = true;
      } catch (Throwable ignored) {
        // ignored
      }
    }

    if (!channelBuilderCreated) {
      chainBuilder = com.ss.android.downloadlib.b.vf(applicationContext).vf();
    }
    // Both builder calls may return null. Setup then reports failure, so initDownload retries on a
    // later call.
    if (chainBuilder == null) {
      return false;
    }

    // 配置初始化
    com.ss.android.vf.vf.cy.vf config = new com.ss.android.vf.vf.cy
            .vf.vf_2()
            .s(Decoder.decode(new byte[]{}, 195))
            .vf(StringDecoder.decode(new byte[]{}, 41))
            .m(SdkConstants.APP_NAME)
            .qv(String.valueOf(SdkConstants.APP_ID))
            .vf();

    DownloadEventListener downloadEventListener = new DownloadEventListener();

    // Each registration returns the builder, so the whole chain runs in one expression. The config
    // assembled above sits in the middle of it, and the final vf() call completes the chain.
    chainBuilder
            .vf(new PermissionRequester())

            // 回调事件方法中有 vf()和 s()
            .vf(downloadEventListener)

            // Dialog 弹窗
            .vf(new DialogFactory(applicationContext))

            .vf(new JsBridgeHandler())

            .vf(new com.ss.android.socialbase.appdownloader.m.uv() {
              @Override
              public Uri vf(int i, String s, String s1) {
                // Uses the context passed to setupDownload, captured by the anonymous class,
                // rather than the application context derived from it.
                return PluginBridge.getInstance(context).queryUri(s, s1);
              }
            })

            .vf(new com.ss.android.socialbase.appdownloader.m.m() {
              @Override
              public Map<String, Object> vf(Object params) {
                // Returns null without contacting the plugin when the app id fails validation.
                if (!com.bytedance.sdk.openadsdk.adapter.listener.ListenerConverter.isValidAppId(SdkConstants.APP_ID)) {
                  return null;
                }
                return PluginBridge.getInstance(context).sendToPlugin(params);
              }
            })

            .vf(new com.ss.android.vf.vf.s.n() {
              @Override
              public JSONObject vf() {
                // The component calls this provider on demand, so it sees the controller's current
                // config each time rather than a snapshot.
                return getConfig();
              }
            })

            .vf(new PermissionChecker2())

            .vf(new com.ss.android.vf.vf.s.s() {
              @Override
              public boolean vf() {
                // Reports unsupported whenever no controller can be created.
                if (getAdController() != null) {
                  return getAdController().isSupported();
                }
                return false;
              }
            })

            .vf(config)

            .vf(new tt() {
              @Override
              public byte[] vf(byte[] bytes, int type) {
                // Returns a new zero-length array for every input and type.
                return new byte[0];
              }
            })

            // 基于包名的目录
            .vf(TextHelper.newBuilderFrom(pkgName).append(StringDecoder.decode(new byte[]{}, 156)).toString())

            .vf(createDownloader(applicationContext, getConfigJson()))

            .vf();

    com.ss.android.downloadlib.uv.vf.vf();

    // The remaining manager settings, the downloadCallback registration and the Intent handler
    // apply only when the host package differs from the decoded constant.
    if (!SdkConstants.HOST_PACKAGE.equals(Decoder.decode(new byte[]{}, 79))) {
      com.ss.android.downloadlib.b.vf(applicationContext)
              .qv()
              .vf(1);

      com.ss.android.downloadlib.b.vf(applicationContext)
              .vf(downloadCallback);

      qv_2.fc()
              .vf(new bj() {
                @Override
                public boolean vf(Intent intent) {
                  // Returns false for every intent it receives.
                  return false;
                }
              });
    }

    return true;
  }

  /**
   * 初始化下载组件（只执行一次）
   *
   * @param context 为空时使用全局上下文
   */
  public static void initDownload(Context context) {

    // A null argument falls back to the global context. If that is also null, the method returns
    // without touching any flag, so a later call can still initialize.
    if (context == null) {
      context = AppContextHolder.getContext();
    }
    if (context == null) {
      return;
    }

    // Double-checked locking: the outer read skips the lock once init succeeded, and the inner
    // read stops a second thread that waited on the lock from running setup again.
    if (!initialized.get()) {
      synchronized (DownloadHelper.class) {
        if (!initialized.get()) {

          // 上下文
          appContext = context.getApplicationContext();

          // The controller's config string replaces downloadPath before setup runs, so anything
          // that reads it during setup sees the new value. An empty string keeps the earlier path.
          if (getOrCreateAdController() != null) {
            String configString = getOrCreateAdController().getConfigString(enabled);
            if (!TextUtils.isEmpty(configString)) {
              downloadPath = configString;
            }
          }

          // Stores setup's result. A false result means the next call repeats this block,
          // including reassigning appContext and re-reading the path.
          initialized.set(setupDownload(appContext));
        }
      }
    }

    if (initialized.get()) {
      // Only the caller that wins the false-to-true swap runs this check. For example, on a first
      // call with no callback config, started goes true then back to false. On a later call after
      // the config exists, it goes true and stays true.
      if (started.compareAndSet(false, true)) {

        // 下载配置为空时重置启动标记
        if ((getOrCreateAdController() != null ? getOrCreateAdController().getCallback() : null) == null) {
          started.set(false);
        }
      }
    }
  }

  /**
   * 通知下载管理器，并把当前下载路径交给 DownloadCallback
   */
  public static void refreshDownloadPath() {
    // getDownloadManager forces initialization first. The path is then passed to the controller's
    // own handleDownloadComplete, not to the static method of the same name in this class.
    getDownloadManager().uv();
    if (getOrCreateAdController() != null) {
      getOrCreateAdController().handleDownloadComplete(downloadPath);
    }
  }

  /**
   * 下载路径
   *
   * @param path 路径
   */
  public static void setDownloadPath(String path) {
    // Null or empty input is ignored, so this method cannot clear the path.
    if (!TextUtils.isEmpty(path)) {
      downloadPath = path;
    }
  }

  public static boolean openUri(final Context context, final Uri uri, final com.ss.android.vf.vf.m.m request,
                                final com.ss.android.vf.vf.m.s downloadChainCallback, final com.ss.android.vf.vf.m.vf_2 listener, final kk linkMode) {
    // Routing through getDownloadManager makes sure the component is initialized before the open
    // request. This overload also passes the link mode.
    return getDownloadManager().cy().vf(context, uri, request, downloadChainCallback, listener, linkMode);
  }

  public static boolean openUri(final Context context, final Uri uri, final com.ss.android.vf.vf.m.m request,
                                final com.ss.android.vf.vf.m.s downloadChainCallback, final com.ss.android.vf.vf.m.vf_2 listener) {
    // Same as the overload above, but without a link mode argument.
    return getDownloadManager().cy().vf(context, uri, request, downloadChainCallback, listener);
  }

  public static boolean isDownloadUri(Uri uri) {
    // Does not call initDownload, unlike the openUri overloads.
    return com.ss.android.downloadlib.s.b.vf(uri);
  }

  public static void removeListener(int adId) {
    // This is a no-op until addListener has created the map.
    if (listenerMap != null) {
      listenerMap.remove(adId);
    }
  }


  public static void addListener(int adId, DownloadListener listener) {
    // A null listener is ignored. Adding for an ad id that is already present replaces the earlier
    // listener.
    if (listener != null) {
      // listenerMap是否为空创建新值对象
      if (listenerMap == null) {
        listenerMap = Collections.synchronizedMap(new WeakHashMap<Integer, DownloadListener>());
      }
      // 值对象加值
      listenerMap.put(adId, listener);
    }
  }

  /**
   * 通知所有监听器，任一监听器返回 false 时结果为 true
   */
  public static boolean notifyListeners(String event, String type, JSONObject uriObject, Object context) {
    boolean rs = false;
    // All three of event, type and uriObject must be present, or the result is false without
    // calling any listener.
    if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(type) && uriObject != null) {
      final Map<Integer, DownloadListener> listeners = DownloadHelper.getListenerMap();
      if (listeners != null) {
        for (final Map.Entry<Integer, DownloadListener> entry : listeners.entrySet()) {
          final int adId = entry.getKey();
          final DownloadListener listener = entry.getValue();
          if (listener != null) {
            // Every listener is called, even after rs turns true, because the loop never breaks.
            // For example, listeners returning true, false, true give true; all returning true
            // gives false; an empty or absent map gives false.
            final boolean rsForEvent = listener.onEvent(adId, uriObject.toString(), event, type, context);
            if (!rs && !rsForEvent) {
              rs = true;
            }
          }
        }
      }
    }
    return rs;
  }

  /**
   * @param event
   * @return org.json.JSONObject
   * @define 将下载事件的各字段写入 JSON
   */
  private static JSONObject buildEventJson(com.ss.android.vf.vf.cy.qv event) {
    // Each event field goes under its own decoded key. A JSONException from any put stops the
    // remaining puts, is logged, and the partly filled object is still returned.
    JSONObject json = new JSONObject();
    try {
      json.put(StringDecoder.decode(new byte[]{}, 4), event.vf());
      json.put(Decoder.decode(new byte[]{}, 80), event.s());
      json.put(Decoder.decode(new byte[]{}, 58), event.m());
      json.put(Decoder.decode(new byte[]{}, 248), event.qv());
      json.put(StringDecoder.decode(new byte[]{}, 240), event.cy());
      json.put(StringDecoder.decode(new byte[]{}, 147), event.x());
      json.put(Decoder.decode(new byte[]{}, 168), event.uv());
      json.put(Decoder.decode(new byte[]{}, 1), event.ei());
      json.put(Decoder.decode(new byte[]{}, 227), event.v());
      json.put(StringDecoder.decode(new byte[]{}, 198), event.fc());
      json.put(Decoder.decode(new byte[]{}, 172), event.n());
      json.put(StringDecoder.decode(new byte[]{}, 187), event.b());
      json.put(StringDecoder.decode(new byte[]{}, 186), event.p());
      json.put(StringDecoder.decode(new byte[]{}, 11), event.g());
      json.put(Decoder.decode(new byte[]{}, 41), event.d());
    } catch (JSONException e) {
      com.bytedance.sdk.component.utils.n.vf(e);
    }

    return json;
  }

  /**
   * @param context
   * @param config
   * @return com.ss.android.socialbase.downloader.downloader.ei
   * @define 创建下载器构建器，设置配置来源和网络连接工厂
   */
  private static com.ss.android.socialbase.downloader.downloader.ei createDownloader(Context context, JSONObject config) {
    // The config source calls getConfig each time the downloader asks for it. The
    // HttpConnectionFactory opens every network connection for this downloader.
    return new com.ss.android.socialbase.downloader.downloader.ei(context)
            .vf(new fb() {
              @Override
              public JSONObject vf() {
                return getConfig();
              }
            })
            .vf(new HttpConnectionFactory());
  }

  /**
   * @param context
   * @param url
   * @return boolean
   * @define 遍历下载任务，判断是否存在该 url 的任务
   */
  public static boolean isDownloading(Context context, String url) {
    // A null context or an empty URL short-circuits to false before the task list is fetched.
    if (context == null || TextUtils.isEmpty(url)) {
      return false;
    }
    List<com.ss.android.socialbase.downloader.uv.m> list = qv_2.fc().s(context);
    if (list.isEmpty()) {
      return false;
    }
    for (com.ss.android.socialbase.downloader.uv.m task : list) {
      // Null tasks are skipped, and the first task whose b() equals the URL ends the search with
      // true.
      if (task != null && url.equals(task.b())) {
        return true;
      }
    }
    return false;
  }

  /**
   * 处理下载命令
   *
   * @param downloadId  下载ID
   * @param command     命令类型，仅处理 101
   * @param packageName 应用包名
   * @param category    上报参数
   * @param tag         上报参数
   * @param label       上报参数
   * @return 返回处理结果的Bundle
   * @define 处理下载请求，根据不同的命令进行相应的操作
   */
  public static Bundle handleCommand(int downloadId, int command, String packageName, String category, String tag, String label) {
    // Entries are added in order, so on an exception the bundle keeps whatever was put before the
    // failing step plus the error message.
    Bundle bundle = new Bundle();
    try {
      // Only command 101 does any work. Every other command returns a bundle with a single message
      // built from decoded text around the downloadId.
      if (command == 101) {
        // Relies on appContext, which only initDownload sets. Installed apps get their app info
        // text in the bundle; otherwise the result of qv_2.vf for the download id is recorded.
        boolean isAppInstalled = AdSdkUtils.isAppInstalled(appContext, packageName);
        String status = isAppInstalled ? StringDecoder.decode(new byte[]{}, 101)
                : StringDecoder.decode(new byte[]{}, 100);
        if (isAppInstalled) {
          com.ss.android.downloadlib.addownload.s.uv appInfo = com.ss.android.downloadlib.uv.v.vf(packageName);
          bundle.putString(Decoder.decode(new byte[]{}, 95),
                  new StringBuilder(Decoder.decode(new byte[]{}, 136)).append(appInfo.vf()).toString());
        } else {
          boolean result = qv_2.vf(appContext, downloadId);
          bundle.putString(StringDecoder.decode(new byte[]{}, 190),
                  StringDecoder.decode(new byte[]{}, 20).concat(String.valueOf(result)));
        }
        // The report runs for both branches, with status carrying the installed or not-installed
        // value chosen above.
        com.bytedance.sdk.openadsdk.core.download.ImageLoader.reportEvent(category, tag, label, status, packageName,
                StringDecoder.decode(new byte[]{}, 90), null, null);
        bundle.putString(Decoder.decode(new byte[]{}, 126),
                Decoder.decode(new byte[]{}, 205));
      } else {
        bundle.putString(StringDecoder.decode(new byte[]{}, 83),
                new StringBuilder(Decoder.decode(new byte[]{}, 10)).append(downloadId)
                        .append(Decoder.decode(new byte[]{}, 148)).toString());
      }
    } catch (Exception e) {
      // Any exception in the steps above lands here, including one from the app info lookup or the
      // report, and its message is stored in the bundle.
      bundle.putString(StringDecoder.decode(new byte[]{}, 230), e.getMessage());
    }
    return bundle;
  }

  /**
   * @param activity 活动对象
   * @param listener 对话框关闭监听器
   * @return 对话框是否显示成功
   * @define 显示对话框，对话框关闭时如果监听器不为空则回调监听器
   */
  public static boolean showAdDialog(Activity activity, final com.bytedance.sdk.openadsdk.adapter.listener.callback.DialogCloseListener listener) {
    // Passes false as the second argument. A null listener is tolerated, and the dialog is still
    // shown without a close callback.
    return com.ss.android.downloadlib.addownload.vf.vf.vf().vf(activity, false, new com.ss.android.downloadlib.addownload.vf.vf.vf_2() {
      @Override
      public void vf() {
        if (listener != null) {
          listener.onClose();
        }
      }
    });
  }

  /**
   * 下载事件监听类
   * 实现了 com.ss.android.vf.vf.s.uv 接口
   */
  public static class DownloadEventListener implements com.ss.android.vf.vf.s.uv {

    /**
     * @param event 下载事件
     * @define 根据下载事件构建 DownloadInfo 并交给 DownloadCallback
     */
    private void sendEventLog(com.ss.android.vf.vf.cy.qv event) {
      // A null event is ignored, so no download is started for it.
      if (event == null) {
        return;
      }

      Object extra = event.n();
      JSONObject extraJson = null;
      // Extras are kept only when they are a JSONObject. Any other type, or null, gives a null
      // extra on the DownloadInfo.
      if (extra instanceof JSONObject) {
        extraJson = (JSONObject) extra;
      }

      DownloadInfo downloadInfo = DownloadInfo
              .builder()
              .setUrl(event.s())
              .setTag(event.ei())
              .setExtra(extraJson)
              .setSource(event.m());

      // event.s() serves both as the URL above and as the value compared here. tagMatched is true
      // when it equals either of the two decoded constants.
      boolean tagMatched = Decoder.decode(new byte[]{}, 39)
              .equals(event.s())
              || Decoder.decode(new byte[]{}, 248)
              .equals(event.s());

      if (getAdController() != null) {
        getAdController().startDownload(downloadInfo, tagMatched);
      }

    }

    /**
     * @param event 下载事件
     */
    @Override
    public void s(com.ss.android.vf.vf.cy.qv event) {
      // This callback converts the event and then also builds DownloadInfo for the controller,
      // while vf only converts it.
      handleEvent(event, false);
      sendEventLog(event);
    }

    /**
     * @param event 下载事件
     */
    @Override
    public void vf(com.ss.android.vf.vf.cy.qv event) {
      // Passes true, but handleEvent takes the same action for either flag.
      handleEvent(event, true);
    }

    /**
     * @param event               下载事件
     * @param fromPrimaryCallback 是否来自 vf() 回调
     * @define 下载配置允许且 DownloadCallback 未拦截时转换事件
     */
    private void handleEvent(com.ss.android.vf.vf.cy.qv event, boolean fromPrimaryCallback) {
      // Stops when there is no controller, no callback config or no event. It also stops when the
      // config is enabled and checkFile returns true for the event's string form.
      if (getAdController() == null)
        return;
      DownloadConfig config = getAdController().getCallback();
      if (config == null || event == null)
        return;

      if (config.isEnabled() && getAdController().checkFile(event.toString()))
        return;

      // Both branches call sendEvent in the same way, so the flag does not change the outcome.
      if (fromPrimaryCallback) {
        sendEvent(event);
      } else {
        sendEvent(event);
      }
    }
  }


  /**
   * 对话框工厂类
   * 实现了 com.ss.android.vf.vf.s.g 接口
   * 声明弱引用上下文
   */
  public static class DialogFactory implements com.ss.android.vf.vf.s.g {

    /**
     * The weak reference lets the factory be held by the component without keeping the context
     * alive. It is used only for dialogs whose info has no Activity.
     */
    private final WeakReference<Context> contextRef;

    /**
     * 构造函数，接收上下文，并将其转换为弱引用
     *
     * @param context 上下文
     * @define 初始化对话框工厂
     */
    public DialogFactory(Context context) {
      this.contextRef = new WeakReference<>(context);
    }

    /**
     * 创建对话框构造器
     *
     * @param info 下载对话框包装类
     * @return 对话框构造器
     * @define 根据下载对话框包装类创建对话框构造器
     */
    private DialogBuilder createBuilder(com.ss.android.vf.vf.cy.m info) {
      // Maps the info fields onto the builder and forwards the show, click and dismiss callbacks
      // to info.ei when it is non-null. Only the click callback catches and logs exceptions; the
      // others let them propagate.
      return DialogBuilder
              .builder()
              .setTitle(info.s)
              .setMessage(info.m_3)
              .setPositiveText(info.cy)
              .setNegativeText(info.qv)
              .setCancelable(info.uv)
              .setListener(new DialogListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                  if (info.ei != null) {
                    info.ei.m(dialog);
                  }
                }

                @Override
                public void onClick(DialogInterface dialog) {
                  if (info.ei != null) {
                    try {
                      info.ei.s(dialog);
                    } catch (Exception e) {
                      com.bytedance.sdk.component.utils.n.vf(e);
                    }
                  }
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                  if (info.ei != null) {
                    info.ei.vf(dialog);
                  }
                }
              });
    }

    /**
     * @param info 下载对话框包装类
     * @return 对话框
     * @define 重写接口方法，构建对话框并返回
     */
    @Override
    public Dialog s(com.ss.android.vf.vf.cy.m info) {
      // Delegates to buildDialog, so it returns null whenever the dialog is shown asynchronously
      // or no controller exists.
      return buildDialog(info);
    }

    /**
     * PopTips
     *
     * @param id
     * @param context
     * @param request
     * @param toastMsg
     * @param icon
     * @param duration
     * @define 重写接口方法，消息不为空时显示 Toast
     */
    @Override
    public void vf(int id, Context context, com.ss.android.vf.vf.m.m request, String toastMsg, Drawable icon, int duration) {
      // Shows a short toast for any non-empty message, whatever duration is passed. Exceptions
      // from creating or showing the toast are logged, not rethrown.
      try {
        if (!TextUtils.isEmpty(toastMsg)) {
          Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
        }
      } catch (Exception e) {
        com.bytedance.sdk.component.utils.n.qv(Decoder.decode(new byte[]{}, 235),
                new StringBuilder(Decoder.decode(new byte[]{}, 5)).append(e.getMessage()).toString());
      }
    }

    /**
     * 构建 AlertDialog
     *
     * @param info 下载对话框包装类
     * @return 对话框
     * @define 上下文是 Activity 时直接显示并返回对话框，否则交给 DownloadCallback 显示并返回 null
     */
    public AlertDialog buildDialog(com.ss.android.vf.vf.cy.m info) {
      // A null info returns null before the controller is looked up.
      if (info == null) {
        return null;
      }
      if (getAdController() != null) {
        // The instanceof test also rejects null. Only an Activity context returns the controller's
        // dialog; every other case goes to showDialogAsync and returns null. In both paths, info.b
        // == 1 becomes the boolean flag.
        if (info.vf_4 != null && info.vf_4 instanceof Activity) {
          return getAdController().showDialog((Activity) info.vf_4, info.b == 1, createBuilder(info)
          );
        } else {
          getAdController().showDialogAsync(contextRef, info.b == 1, createBuilder(info));
        }
      }
      return null;
    }
  }

  /**
   * 创建 HTTP 连接工厂
   * 实现了 com.ss.android.socialbase.downloader.v.b 接口
   */
  public static class HttpConnectionFactory implements com.ss.android.socialbase.downloader.v.b {

    /**
     * 创建 HTTP 连接
     *
     * @param downloadId 下载编号
     * @param url        URL 地址
     * @param headers    请求头列表
     * @return HTTP 连接对象
     * @throws IOException IO 异常
     * @define 根据 URL 地址和请求头列表创建 HTTP 连接
     */
    @Override
    public com.ss.android.socialbase.downloader.v.v vf(int downloadId, String url, List<com.ss.android.socialbase.downloader.uv.cy> headers) throws IOException {
      HttpResponseHelper.Response response;
      // Opens the connection immediately. A null response makes this factory return null, and the
      // anonymous wrapper below captures the response for all later calls.
      response = HttpResponseHelper.open(url, headers);

      if (response == null) {
        return null;
      } else {
        return new com.ss.android.socialbase.downloader.v.v() {

          /**
           * 空实现
           */
          @Override
          public void m() {

          }

          /**
           * 获取响应头
           *
           * @param name 响应头名称
           * @return 响应头值
           * @define 根据响应头名称获取响应头值
           */
          @Override
          public String vf(String name) {
            // A response without a header map answers null for every header name.
            if (response.headers != null) {
              return response.headers.get(name);
            } else {
              return null;
            }
          }

          /**
           * 获取输入流
           *
           * @return 输入流对象
           * @define 获取 HTTP 响应的输入流
           */
          @Override
          public InputStream vf() {
            // Returns the same stream object on every call.
            return response.stream;
          }

          /**
           * 获取状态码
           *
           * @return 状态码
           * @define 获取 HTTP 响应的状态码
           */
          @Override
          public int s() {
            // Returns the status code captured when the connection was opened.
            return response.statusCode;
          }

          /**
           * 释放连接
           */
          @Override
          public void qv() {
            // Any exception from disconnect is swallowed, so releasing the connection never throws
            // to the caller.
            try {
              response.connection.disconnect();
            } catch (Exception ignored) {
            }
          }
        };
      }
    }
  }


  /**
   * 网络请求转发类
   * 实现了 com.ss.android.vf.vf.s.v 接口
   */
  public static class JsBridgeHandler implements com.ss.android.vf.vf.s.v {

    /**
     * The private constructor still allows setupDownload to create it, because this is a nested
     * class of the same outer class.
     */
    private JsBridgeHandler() {
    }

    /**
     * 发送字节数据
     *
     * @param type     类型
     * @param data     数据
     * @param params   参数
     * @param index    索引
     * @param callback 回调接口
     * @define 重写接口方法，交给 DownloadCallback 处理
     */
    @Override
    public void vf(String type, byte[] data, String params, int index, bz callback) {
      // With no controller, the component's callback is never invoked, neither with a result nor
      // with an error.
      if (getAdController() != null) {
        getAdController().uploadFile(type, data, params, new ResultCallback() {
          @Override
          public void onSuccess(String result) {
            if (callback != null) {
              callback.vf(result);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            if (callback != null) {
              callback.vf(throwable);
            }
          }
        });
      }
    }

    /**
     * 发送 Map 参数
     *
     * @param requestType 请求类型
     * @param target      请求目标
     * @param jsonParams  参数
     * @param callback    回调接口
     * @define 重写接口方法，根据请求类型交给 DownloadCallback 处理
     */
    @Override
    public void vf(String requestType, String target, Map<String, Object> jsonParams, bz callback) {
      // 根据请求类型确定上报类型
      int type;
      // Only the first decoded request type maps to 1; every other value, including the second
      // decoded type, maps to 0. A null requestType throws a NullPointerException here.
      if (requestType.equals(Decoder.decode(new byte[]{}, 195))) {
        type = 1;
      } else if (requestType.equals(StringDecoder.decode(new byte[]{}, 178))) {
        type = 0;
      } else {
        type = 0;
      }
      // Like the byte upload above, the callback receives nothing when no controller exists.
      if (getAdController() != null) {
        getAdController().reportEvent(type, target, jsonParams, new ResultCallback() {
          @Override
          public void onSuccess(String result) {
            if (callback != null) {
              callback.vf(result);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            if (callback != null) {
              callback.vf(throwable);
            }
          }
        });
      }
    }
  }

  /**
   * 下载任务检查器
   * 实现了 com.ss.android.vf.vf.s.fc 接口，结果由 DownloadCallback 决定
   */
  public static class PermissionChecker2 implements com.ss.android.vf.vf.s.fc {

    private PermissionChecker2() {
    }

    /**
     * @param request 下载请求
     * @param task    下载任务
     * @return 结果
     */
    @Override
    public boolean s(com.ss.android.vf.vf.m.m request, com.ss.android.socialbase.downloader.uv.m task) {
      // Each check in this class answers false when no controller exists. Otherwise it returns the
      // controller's own decision.
      DownloadCallback controller = getAdController();
      return controller != null && controller.saveDownloadRecord(request, task);
    }

    /**
     * @param request 下载请求
     * @param task    下载任务
     * @return 结果
     */
    @Override
    public boolean vf(com.ss.android.vf.vf.m.m request, com.ss.android.socialbase.downloader.uv.m task) {
      DownloadCallback controller = getAdController();
      return controller != null && controller.shouldIntercept(request, task);
    }

    /**
     * @param request 下载请求
     * @return 结果
     */
    @Override
    public boolean vf(com.ss.android.vf.vf.m.m request) {
      DownloadCallback controller = getAdController();
      return controller != null && controller.recordDownloadInfo(request);
    }
  }

  /**
   * 权限请求器
   * 实现了相关接口以请求权限
   */
  public static class PermissionRequester implements com.ss.android.vf.vf.s.b {

    /**
     * 请求权限
     *
     * @param activity      当前 Activity
     * @param permissions   请求的权限数组
     * @param requestStatus 请求状态
     * @define 重写接口方法，请求权限
     */
    @Override
    public void vf(Activity activity, String[] permissions, if_ requestStatus) {
      // Without a controller, requestStatus is never called, so the component receives neither a
      // grant nor a denial.
      if (getAdController() != null) {
        getAdController().requestPermissions(activity, permissions, new PermissionCallback() {

          /**
           * 权限已通过
           */
          @Override
          public void onGranted() {
            // A null requestStatus is tolerated, and the grant is then dropped.
            if (requestStatus != null) {
              requestStatus.vf();
            }
          }

          /**
           * 权限被拒绝
           *
           * @param permission 拒绝的权限
           */
          @Override
          public void onDenied(String permission) {
            // Passes the denied permission name through unchanged.
            if (requestStatus != null) {
              requestStatus.vf(permission);
            }
          }
        });
      }
    }

    /**
     * 处理权限请求结果，此处为空实现
     *
     * @param activity       当前 Activity
     * @param requestCode    请求码
     * @param permissions    请求的权限数组
     * @param grantResults   请求的结果
     */
    @Override
    public void vf(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 检查是否拥有指定权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否拥有权限
     * @define 重写接口方法，检查是否拥有指定权限
     */
    @Override
    public boolean vf(Context context, String permission) {
      // Reports the permission as missing whenever no controller can be created.
      if (getAdController() != null) {
        return getAdController().hasPermission(context, permission);
      }
      return false;
    }

  }
}
