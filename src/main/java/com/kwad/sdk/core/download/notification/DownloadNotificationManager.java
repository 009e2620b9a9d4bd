/*
 * Turns download-task callbacks into status-bar notifications: a progress notification while a
 * task runs, and an install notification when the APK is ready or installation starts. Each
 * callback fills a NotificationInfo from the task or from cached DownloadParams, binds it onto a
 * RemoteViews builder, wraps that in a compat notification and hands it to a static main-thread
 * handler keyed by task id. The handler throttles progress posts per id, cancels notifications
 * whose task is gone, and posts through showNotification, which lazily registers a receiver and
 * creates the channel. Parameters are cached by file path and package name between completion,
 * APK-ready and install-start callbacks.
 */
package com.kwad.sdk.core.download.notification;

import secure.runtime.builder.core.impl.BuilderDecoder;
import secure.runtime.decode.core.impl.StringDecoder;
import com.guard.text.codec.TextDecoder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.TaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.service.api.ResourceCacheService;
import com.kwad.sdk.utils.PendingIntentHelper;
import com.kwad.sdk.utils.ProgressCalculator;
import com.kwad.sdk.utils.ResourceUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 通知栏管理
 */
public final class DownloadNotificationManager implements DownloadListener2 {
    /**
     * Shared by every instance and created on the main looper when the class loads, so all posting
     * and throttling runs on the main thread no matter which thread the callback came from.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Guards the lazy read of the auto-install settings; the first progress or completion callback
     * on this instance sets it, and the two fields below stay fixed after that.
     */
    private boolean initialized = false;
    private boolean silentInstall = false;
    private int installMode = 0;
    /**
     * Keyed by resource name or absolute file path. Weak references let the decoded bitmaps be
     * collected, so a lookup may find an empty or recycled entry and decode again.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Non-null once registered; its presence is the only guard against registering a second
     * receiver.
     */
    private static NotificationReceiver receiver;

    /**
     * Returns the cached bitmap for a drawable name, or decodes the drawable from the SDK's
     * resources and caches a fresh weak reference. A decode that yields null is cached too, and
     * the next call decodes again.
     */
    private static Bitmap loadBitmapFromResource(Context context, String name) {
        final WeakReference<Bitmap> bitmapSoftReference = bitmapCache.get(name);
        Bitmap bitmap = null;
        if (bitmapSoftReference != null) {
            bitmap = bitmapSoftReference.get();
        }
        // A recycled bitmap can no longer be drawn, so it is treated the same as a missing entry.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(
                    ResourceUtils.getResources(context),
                    ResourceUtils.getDrawableId(context, name));
            bitmapCache.put(name, new WeakReference<>(bitmap));
        }
        return bitmap;
    }


    /**
     * Registers the static receiver once on the application context, listening for two actions
     * produced by the decoder.
     */
    private static void ensureReceiverRegistered() {
        if (receiver != null) {
            return;
        }
        receiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, 22));
        intentFilter.addAction(TextDecoder.decode(new byte[]{}, 232));
        // API 33 and above require an export flag; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getAppContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getAppContext().registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Final step for every notification: it makes sure the receiver exists, ensures the channel on
     * API 26 and above, and then posts under the task id.
     */
    private static void showNotification(int id, Notification notification) {
        ensureReceiverRegistered();
        NotificationManager notificationManager =
                (NotificationManager) ServiceProvider.getAppContext().getSystemService(StringDecoder.decode(new byte[]{}, 58));
        try {
            // The channel is built again before every post. Creating a channel whose id already
            // exists updates it instead of adding a second one, and it leaves the user's channel
            // settings unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel =
                        new NotificationChannel(StringDecoder.decode(new byte[]{}, 77),
                                StringDecoder.decode(new byte[]{}, 247),
                                NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
            }
            // Any failure while creating the channel or posting is only logged, so that
            // notification is dropped and no error reaches the handler.
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Converts bytes to decimal megabytes (divides by 1000 twice) and formats them with a decoded
     * pattern; 2,500,000 bytes gives the float 2.5 for the pattern.
     */
    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long bytes) {
        return String.format(StringDecoder.decode(new byte[]{}, 152), (float) bytes / 1000F / 1000F);
    }

    /**
     * Public entry to the same megabyte formatting, also used by NotificationInfo for size texts.
     */
    public static String formatSize(long bytes) {
        return formatMegabytes(bytes);
    }


    /**
     * Public route into showNotification, used by the handler after throttling.
     */
    public static void postNotification(int id, Notification notification) {
        showNotification(id, notification);
    }

    /**
     * Builds the parameters for a finished task. When the task's tag is already DownloadParams,
     * that same object is updated in place; otherwise a new object is filled that has only size,
     * id and path, with no app name, package or icon.
     */
    private static DownloadParams paramsFromTask(DownloadTask t) {
        if (t == null) {
            return null;
        }
        Object param = t.getTag();
        DownloadParams downloadParams;
        if (param instanceof DownloadParams) {
            downloadParams = (DownloadParams) param;
        } else {
            downloadParams = new DownloadParams();
        }
        // Size, id and path are always taken from the task, replacing any values the tag carried.
        downloadParams.mAppSize = t.getSmallFileTotalBytes();
        downloadParams.mTaskId = t.getId();
        downloadParams.filePath = t.getTargetFilePath();
        return downloadParams;

    }

    /**
     * Same weak-cache scheme as the resource loader, keyed by absolute path; it throws if icon is
     * null, and callers catch that.
     */
    private static Bitmap loadBitmapFromFile(File icon) {
        final String filePath = icon.getAbsolutePath();
        final WeakReference<Bitmap> bitmapSoftReference = bitmapCache.get(filePath);
        Bitmap bitmap = null;
        if (bitmapSoftReference != null) {
            bitmap = bitmapSoftReference.get();
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(filePath);
            bitmapCache.put(filePath, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Installation has begun for a package: the parameters saved at download completion are looked
     * up by package name, and the install notification is replaced by one whose tap launches the
     * app.
     */
    @Override
    public void onInstallStart(String packageName) {
        Context appContext = ServiceProvider.getAppContext();
        final DownloadParams downloadParams = DownloadParamsCache.getInstance()
                .get(packageName);
        // Both cache entries are removed before the context and null checks, so the parameters are
        // used at most once even when nothing gets posted.
        DownloadParamsCache.getInstance()
                .remove(packageName);
        if (appContext == null || downloadParams == null) {
            return;
        }
        // The path-keyed entry from onDownloadCompleted is dropped too, since the APK-ready
        // notification is no longer needed.
        DownloadParamsCache.getInstance()
                .remove(downloadParams.filePath);

        final NotificationInfo info =
                NotificationInfo.createFromParams2(downloadParams,
                        TextDecoder.decode(new byte[]{}, 32),
                        TextDecoder.decode(new byte[]{}, 10));
        NotificationBuilder builder =
                NotificationBuilder.create(appContext);
        if (builder == null) {
            return;
        }
        bindInstallNotification(appContext, builder, info);
        // arg1 of 1 skips the handler's throttle; arg2 of 2 lets the post go ahead even after the
        // task has left TaskManager.
        buildAndPost(
                appContext,
                builder.build(),
                false,
                false,
                PendingIntentHelper.createLaunchPendingIntent(appContext, downloadParams.mPkgname, downloadParams.mTaskId),
                downloadParams.mTaskId,
                1,
                2);
    }

    /**
     * Removes the notification posted under the download id; the system service is fetched with a
     * decoded name and cast to NotificationManager.
     */
    @Override
    public void cancelNotification(int downloadId) {
        Context appContext = ServiceProvider.getAppContext();
        if (appContext == null) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) appContext.getSystemService(TextDecoder.decode(new byte[]{}, 93));
        notificationManager.cancel(downloadId);
    }

    /**
     * The APK file is ready: parameters saved by onDownloadCompleted under its absolute path are
     * taken out once and used to post an install notification that opens the installer for that
     * file.
     */
    @Override
    public void onApkDownloaded(File apk) {
        Context appContext = ServiceProvider.getAppContext();
        if (appContext == null) {
            return;
        }
        DownloadParams downloadParams = DownloadParamsCache.getInstance().get(apk.getAbsolutePath());
        DownloadParamsCache.getInstance().remove(apk.getAbsolutePath());
        if (downloadParams == null) {
            return;
        }

        final AdTemplate adTemplate =
                DownloadParamsCache.getInstance().getAdTemplate(downloadParams.mDownloadid);
        // When an ad template is registered for the download id, its installFrom field is set to a
        // decoded value before the notification goes out.
        if (adTemplate != null) {
            adTemplate.installFrom = TextDecoder.decode(new byte[]{}, 125);
        }
        final NotificationInfo info =
                NotificationInfo.createFromParams2(downloadParams,
                        StringDecoder.decode(new byte[]{}, 198),
                        TextDecoder.decode(new byte[]{}, 242));
        final NotificationBuilder builder =
                NotificationBuilder.create(appContext);
        if (builder == null) {
            return;
        }
        bindInstallNotification(appContext, builder, info);
        final PendingIntent intent = PendingIntentHelper.createInstallPendingIntent(appContext,
                apk,
                downloadParams.mTaskId,
                downloadParams.requestInstallPermission);
        buildAndPost(
                appContext,
                builder.build(),
                false,
                false,
                intent,
                downloadParams.mTaskId,
                1,
                2);
    }

    /**
     * Starts a cache download of the app icon when the task's parameters name one and no cached
     * file exists yet, so later notifications can find it through getCachedFile.
     */
    @Override
    public void prefetchAppIcon(DownloadTask t) {

        if (t.getTag() instanceof DownloadParams) {
            final DownloadParams downloadParams =
                    (DownloadParams) t.getTag();
            final String url = downloadParams.mAppIcon;
            if (!TextUtils.isEmpty(url)) {
                File file = ServiceProvider.get(ResourceCacheService.class)
                        .getCachedFile(url);
                if (file == null || !file.exists()) {
                    ServiceProvider.get(ResourceCacheService.class).download(true, url, "", "");
                }
            }
        }
    }

    /**
     * Posts the first progress notification unless the user has removed this task's notification.
     */
    @Override
    public void onDownloadStarted(DownloadTask t) {
        Context appContext = ServiceProvider.getAppContext();
        if (appContext == null) {
            return;
        }

        // The flag is set by the receiver; once it is true, start and update callbacks post
        // nothing more for this task.
        if (t.isNotificationRemoved()) {
            return;
        }

        // A task with bytes already saved and a known total counts as resumed, and that picks the
        // first of the two status texts.
        boolean isResuming = t.getSmallFileSoFarBytes() > 0 &&
                t.getSmallFileTotalBytes() > 0;
        String statusText =
                isResuming ? TextDecoder.decode(new byte[]{}, 27) :
                        TextDecoder.decode(new byte[]{}, 60);

        // Auto-install settings are read only once per instance; later calls reuse the cached
        // values even if the config service changes.
        if (!initialized) {
            initialized = true;
            DownloadConfigService configService = ServiceProvider.get(DownloadConfigService.class);
            silentInstall = configService.isAutoInstallOpen();
            installMode = configService.getAutoInstallType();
        }

        Logger2.d(StringDecoder.decode(new byte[]{}, 198),
                StringDecoder.decode(new byte[]{}, 72));

        NotificationInfo info =
                NotificationInfo.createFromTask2(t, statusText, null, silentInstall, installMode);
        // The builder gets the task id and pause flag; a null result means no views could be made
        // and the callback gives up.
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(appContext, t.getId(), t.downloadEnablePause);
        if (builder == null) {
            return;
        }
        bindProgressNotification(appContext, builder, info);
        // ongoing=true attaches a delete intent; arg1 is 1 so the start post skips throttling, and
        // arg2 is 1 only when the task has already completed.
        buildAndPost(
                appContext,
                builder.build(),
                false,
                true,
                null,
                t.getId(),
                1,
                t.isCompleted() ? 1 : 0);
    }

    /**
     * Replaces the progress notification with an install notification that opens the installer for
     * the target file, and saves the parameters for the later APK-ready and install-start
     * callbacks.
     */
    @Override
    public void onDownloadCompleted(DownloadTask t) {
        Context appContext = ServiceProvider.getAppContext();
        if (appContext == null) {
            return;
        }

        // Only null for a null task, so a task without a DownloadParams tag still continues with
        // bare parameters.
        final DownloadParams downloadParams = paramsFromTask(t);
        if (downloadParams == null) {
            return;
        }

        NotificationBuilder builder =
                NotificationBuilder.create(appContext);
        if (builder == null) {
            return;
        }

        if (!initialized) {
            initialized = true;
            DownloadConfigService configService = ServiceProvider.get(DownloadConfigService.class);
            silentInstall = configService.isAutoInstallOpen();
            installMode = configService.getAutoInstallType();
        }
        Logger2.d(TextDecoder.decode(new byte[]{}, 124),
                StringDecoder.decode(new byte[]{}, 227));

        final NotificationInfo notificationInfo =
                NotificationInfo.createFromTask2(t,
                        TextDecoder.decode(new byte[]{}, 65),
                        TextDecoder.decode(new byte[]{}, 50),
                        silentInstall, installMode);
        bindInstallNotification(appContext, builder, notificationInfo);
        // Two keys for the same object: the file path is read back by onApkDownloaded and the
        // package name by onInstallStart.
        DownloadParamsCache.getInstance().put(t.getTargetFilePath(), downloadParams);
        DownloadParamsCache.getInstance().put(downloadParams.mPkgname, downloadParams);

        // The install intent is keyed by the task id so it does not overwrite pending intents for
        // other downloads.
        PendingIntent intent = PendingIntentHelper.createInstallPendingIntent(appContext,
                new File(t.getTargetFilePath()),
                downloadParams.mTaskId,
                downloadParams.requestInstallPermission);
        buildAndPost(
                appContext,
                builder.build(),
                false,
                false,
                intent,
                t.getId(),
                1,
                1);
    }


    /**
     * Posts a progress refresh. Frequent calls are thinned by the handler's throttle, and each new
     * post removes any delayed refresh still queued for the same id.
     */
    @Override
    public void onDownloadUpdated(DownloadTask t, boolean totalBytesChanged) {
        Context appContext = ServiceProvider.getAppContext();
        if (appContext == null) {
            return;
        }

        // 通知已手动取消
        if (t.isNotificationRemoved()) {
            return;
        }

        final ProgressNotificationBuilder builder =
                ProgressNotificationBuilder.create(appContext, t.getId(), t.downloadEnablePause);
        if (builder == null) {
            return;
        }

        // Repeats the lazy config read because an update may arrive before any start or completion
        // callback on this instance.
        if (!initialized) {
            initialized = true;
            DownloadConfigService configService = ServiceProvider.get(DownloadConfigService.class);
            silentInstall = configService.isAutoInstallOpen();
            installMode = configService.getAutoInstallType();
        }

        Logger2.d(StringDecoder.decode(new byte[]{}, 113),
                TextDecoder.decode(new byte[]{}, 116));
        final NotificationInfo info =
                NotificationInfo.createFromTask2(t, TextDecoder.decode(new byte[]{}, 171), null, silentInstall, installMode);
        bindProgressNotification(appContext, builder, info);
        // A changed total sets arg1 to 1, which skips throttling; a completed task sets arg2 to 1,
        // which makes the handler cancel the old notification before posting.
        buildAndPost(
                appContext,
                builder.build(),
                false,
                true,
                null,
                t.getId(),
                totalBytesChanged ? 1 : 0,
                t.isCompleted() ? 1 : 0);
    }

    /**
     * Icon setters catch and report any failure and return false, so the caller can fall back to
     * the default resource icon instead of losing the notification.
     */
    private boolean setIconFromFile(ProgressNotificationBuilder builder, File icon) {
        try {
            builder.setIcon(
                    loadBitmapFromFile(icon));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }


    private boolean setIconFromResource(Context context, ProgressNotificationBuilder builder, String name) {
        try {
            builder.setIcon(
                    loadBitmapFromResource(context, name));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromFile(NotificationBuilder builder, File icon) {
        try {
            builder.setIcon(
                    loadBitmapFromFile(icon));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromResource(Context context, NotificationBuilder builder, String name) {
        try {
            builder.setIcon(
                    loadBitmapFromResource(context, name));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Wraps the bound RemoteViews in a low-priority compat notification that alerts only once and
     * is neither ongoing nor auto-cancelled, and queues it on the handler with what as the id,
     * arg1 as changeFlag, arg2 as removeMessage and obj as the notification.
     */
    private void buildAndPost(
            Context context,
            RemoteViews remote,
            boolean alertOnly,
            boolean ongoing,
            @Nullable PendingIntent contentIntent,
            int id,
            int changeFlag,
            int removeMessage) {
        final KsNotificationCompat.Builder builder =
                new KsNotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, 7));
        builder
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(contentIntent)
                .setSmallIcon(
                        ResourceUtils.getAppIconId(context));
        // The custom views must be set before build, so the built notification carries them.
        applyCustomViews(builder, remote);

        // When true, the notification gets a delete intent that broadcasts the task id as an int
        // extra, under a request code equal to the id.
        if (ongoing) {
            final Intent intent =
                    new Intent(TextDecoder.decode(new byte[]{}, 0));
            intent.putExtra(StringDecoder.decode(new byte[]{}, 81), id);
            builder.setDeleteIntent(
                    PendingIntentHelper.createBroadcastPendingIntent(context, id, intent));
        }

        // Drops any message still queued for this id, including a delayed throttle copy, so only
        // the newest notification is shown.
        handler.removeMessages(id);

        handler.obtainMessage(id, changeFlag, removeMessage, builder.build()).sendToTarget();
    }

    /**
     * Tries the decorated custom style with the same view for normal and expanded layouts; if any
     * of those calls throws, it falls back to the single content view.
     */
    private static void applyCustomViews(KsNotificationCompat.Builder builder, RemoteViews remote) {
        try {
            builder
                    .setDecoratedCustomStyle()
                    .setCustomBigContentView(remote)
                    .setCustomContentView(remote);
        } catch (Throwable tr) {
            builder.setContent(remote);
        }
    }


    /**
     * Binds the name, icon, status, size text, percent, progress against a maximum of 100, and
     * pause state onto the progress view.
     */
    private void bindProgressNotification(Context context, ProgressNotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        boolean iconSuccess = false;
        final File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            if (setIconFromFile(builder, iconFile)) {
                iconSuccess = true;
            }
        }
        // Falls back to the drawable named by NotificationInfo's default name when no cached icon
        // file exists or loading it failed.
        if (!iconSuccess) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultName());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getSizeText());
        builder.setPercentNum(info.getPercentText());
        builder.setProgress(100, info.getProgress(), false);
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * Install views show the total size and the install text, not progress or a pause control.
     */
    private void bindInstallNotification(Context context, NotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());
        boolean iconSuccess = false;
        final File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            if (setIconFromFile(builder, iconFile)) {
                iconSuccess = true;
            }
        }
        if (!iconSuccess) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultName());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * Immutable snapshot of what one notification shows; instances come only from the two factory
     * methods.
     */
    public static final class NotificationInfo {
        private static String defaultName = StringDecoder.decode(new byte[]{}, 139);
        private File iconFile = null;
        private String name;
        private String totalSizeText;
        private String sizeText;
        private String status;
        private String installText;
        private int progress;
        private boolean paused = false;

        public static String getDefaultName() {
            return defaultName;
        }

        private NotificationInfo() {
        }

        /**
         * Fills every field from the live task; name and icon come only when the tag is
         * DownloadParams, otherwise the name stays null and no icon file is set.
         */
        private static NotificationInfo createFromTask(DownloadTask task, String statusText, String installText, boolean openAutoInstall, int autoInstallType) {
            final NotificationInfo info = new NotificationInfo();
            if (task.getTag() instanceof DownloadParams) {
                final DownloadParams downloadParams = (DownloadParams) task.getTag();
                File iconFile = ServiceProvider.get(ResourceCacheService.class)
                        .getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    info.iconFile = iconFile;
                }
                info.name = downloadParams.mAppName;
            }
            info.paused = task.isPaused();
            info.status = statusText;
            info.installText = installText;
            info.totalSizeText = formatSize(task.getSmallFileTotalBytes());
            // Progress comes from the calculator, which also gets the auto-install settings, so
            // the percent shown is not always the plain ratio of saved to total bytes.
            info.progress = ProgressCalculator.calculate(task.getSmallFileSoFarBytes(),
                    task.getSmallFileTotalBytes(),
                    openAutoInstall,
                    autoInstallType);
            // The shown "current" size is taken back from the progress, not from saved bytes, so
            // it matches the percent: total 50,000,000 and progress 40 give 20,000,000, formatted
            // next to 50,000,000 with a decoded separator.
            double percent = info.progress * 1.0 / 100.0;
            final long currentLength = (long) (task.getSmallFileTotalBytes() * percent);
            final StringBuilder sb = new StringBuilder();
            sb
                    .append(formatSize(currentLength))
                    .append(StringDecoder.decode(new byte[]{}, 25))
                    .append(formatSize(task.getSmallFileTotalBytes()));
            info.sizeText = sb.toString();
            return info;
        }

        public static NotificationInfo createFromTask2(DownloadTask task, String statusText, String installText, boolean openAutoInstall, int autoInstallType) {
            return createFromTask(task, statusText, installText, openAutoInstall, autoInstallType);
        }

        public final String getSizeText() {
            return sizeText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatus() {
            return status;
        }

        public final File getIconFile() {
            return iconFile;
        }

        /**
         * Puts the progress number after a decoded prefix, then hands the builder to
         * appendAndBuild, which returns the final text.
         */
        public final String getPercentText() {
            final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 167)).append(progress);
            return BuilderDecoder.appendAndBuild(new byte[]{85}, 206, builder);
        }

        public final String getInstallText() {
            return installText;
        }

        /**
         * A null name becomes an empty string, so views never receive null.
         */
        public final String getName() {
            return this.name == null ? "" : this.name;
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }

        public static NotificationInfo createFromParams2(DownloadParams downloadParams, String status, String installText) {
            return createFromParams(downloadParams, status, installText);
        }

        /**
         * For install notifications only: progress stays 0, paused stays false and the partial
         * size text stays null. An icon is looked up only when the parameters name one.
         */
        private static NotificationInfo createFromParams(DownloadParams downloadParams, String status, String installText) {
            final NotificationInfo info = new NotificationInfo();
            info.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File iconFile = ServiceProvider.get(ResourceCacheService.class)
                        .getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    info.iconFile = iconFile;
                }
            }
            info.status = status;
            info.totalSizeText = formatSize(downloadParams.mAppSize);
            info.installText = installText;
            return info;
        }
    }

    /**
     * Per-id throttle and dispatcher for queued notifications. It reads arg1 equal to 1 as
     * permission to skip throttling, arg2 equal to 1 as cancel-before-post, and arg2 equal to 2 as
     * post even without a live task.
     */
    public static final class NotificationHandler extends Handler {

        /**
         * Time of the last post for each notification id, so throttling for one download never
         * delays another.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            boolean openAutoInstall = msg.arg1 == 1;
            boolean totalBytesChanged = msg.arg2 == 1;
            // Set only by the install notifications, which must appear even after TaskManager has
            // dropped the finished task.
            boolean clearOldNotification = msg.arg2 == 2;

            final int id = msg.what;

            final Long lastUpdateTimeValue = lastUpdateTimes.get(id);

            final NotificationManager notificationManager =
                    (NotificationManager) TaskManager.getInstance().getContext().getSystemService(StringDecoder.decode(new byte[]{}, 177));
            if (notificationManager == null) {
                return;
            }
            final DownloadTask task =
                    TaskManager.getInstance().getTask(id);
            // A task that has disappeared leaves no notification behind: queued messages are
            // removed and the current one is cancelled.
            if (task == null && !clearOldNotification) {
                removeMessages(id);
                notificationManager.cancel(id);
                return;
            }

            // Only the first post for an id, or one with arg1 equal to 1, skips the interval
            // check.
            if (!openAutoInstall && lastUpdateTimeValue != null) {
                final long DELAY_TIME_MILLIS = 110;
                // 针对进度变化的消息，检查时间间隔。各个 downloadId 的通知相对独立
                if (System.currentTimeMillis() - lastUpdateTimeValue < DELAY_TIME_MILLIS) {
                    // Waits out the rest of the 110 ms window: last post at 1000 and now at 1050
                    // gives a delay of 60, so the copy runs at about 1110.
                    final long remindDelay = lastUpdateTimeValue + DELAY_TIME_MILLIS -
                            System.currentTimeMillis();
                    // The Looper recycles the message after handleMessage returns, so a copy is
                    // queued instead of re-sending the original.
                    sendMessageDelayed(Message.obtain(msg), remindDelay);
                    return;
                }
            }

            // Cancelling first makes the system treat the next post as a new notification instead
            // of an update.
            if (totalBytesChanged) {
                notificationManager.cancel(id);
            }


            postNotification(id, (Notification) msg.obj);

            // Recorded after posting, so the throttle window starts at the actual post time.
            lastUpdateTimes.put(id, System.currentTimeMillis());
        }
    }

    /**
     * Receives the two registered actions: one cancels the download in TaskManager, the other
     * flags the task so progress callbacks stop posting its notification.
     */
    public static final class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras cannot carry a task id and are ignored.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            final String action = intent.getAction();
            if (TextDecoder.decode(new byte[]{}, 12).equals(action)) {
                cancelTask(intent);
            } else if (TextDecoder.decode(new byte[]{}, 132).equals(action)) {
                markNotificationRemoved(intent);
            }
        }


        /**
         * Cancellation is delegated to TaskManager by id; an unknown id does nothing.
         */
        private static void cancelTask(@NonNull Intent intent) {
            final DownloadTask task = getTaskFromIntent(intent);
            if (task == null) {
                return;
            }
            TaskManager.getInstance().cancelTask(task.getId());
        }

        /**
         * Only sets the flag on the task; the notification is not cancelled here.
         */
        private static void markNotificationRemoved(@NonNull Intent intent) {
            final DownloadTask task = getTaskFromIntent(intent);
            if (task == null) {
                return;
            }
            task.setNotificationRemoved(true);
        }

        /**
         * Reads the task id as an int extra under a decoded key and resolves it through
         * TaskManager; the default 0 is treated as missing, so a task whose id is 0 can never be
         * found this way.
         */
        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            final int taskId = intent.getExtras()
                    .getInt(StringDecoder.decode(new byte[]{}, 199), 0);
            if (taskId == 0) {
                return null;
            }
            return TaskManager.getInstance().getTask(taskId);
        }
    }
}
