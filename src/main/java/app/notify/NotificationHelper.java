/*
 * Posts and updates download-style status-bar notifications, one per caller-supplied tag. show
 * hashes the tag into a notification id, records the tag-to-id pair in idMap, builds either a
 * plain builder or one backed by a custom RemoteViews layout, and posts it. The update,
 * completion, title, icon and cancel methods then look the id up by tag and repost from the shared
 * currentBuilder. Each builder gets a broadcast PendingIntent to FileActionReceiver carrying the
 * style value, id and tag, and on Android O and later its own channel. show must run before any
 * update call, since those return early while currentBuilder is null.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.guard.lib.text.StringDecoder;
import com.dlsj.app.R;
import com.ralnotra.dordetra.FileActionReceiver;

import ad.text.format.TextHelper;

import java.io.File;
import java.util.HashMap;

/**
 * Only one current builder is held at a time, so updates change the content of the most recently
 * shown notification, while the tag only picks the id it is reposted under.
 */
public class NotificationHelper {

    public final static int TYPE_SIMPLE = 1;
    public final static int TYPE_CUSTOM = 1 << 1;
    /**
     * Shift binds tighter than |, so this is 3, which shares the TYPE_SIMPLE bit; show compares
     * type with ==, so the overlap does not matter there.
     */
    public final static int TYPE_PROGRESS = 1 << 1 | TYPE_SIMPLE;

    public final static int FLAG_ALERT_ONCE = 1 << 2;
    public final static int STYLE_BASIC = 0x1;
    public final static int STYLE_ALT = 0x1 << 1;
    /**
     * Evaluates to 3. The style value reaches the builders as their isOnGoing argument and is only
     * put into the broadcast intent as an extra.
     */
    public final static int STYLE_EXTENDED = STYLE_BASIC | STYLE_ALT;
    public final static String DEFAULT_TAG = StringDecoder.decode(new byte[]{97, 57
            , 54, 40, 0x12, 84, 69, 35, 81, 83, 0x17, 82, 124, 92, 91, 5, 16
            , 37, 0x40, -8, 51, 96, 65, 33, 85, 0x1, -53, 3, 14, 29, 21, -1
    }, 0xE1);
    /**
     * Created lazily without locking; getInstance keeps the Context of its first caller and
     * ignores later arguments.
     */
    private static NotificationHelper instance = null;
    private Context context;
    /**
     * Set only by buildCustomNotification and never cleared, so once a custom notification has
     * been built, the update methods take their RemoteViews branch for every later notification.
     */
    private RemoteViews remoteViews;
    private int smallIconRes = R.drawable.ic_notification;
    private NotificationManager notificationManager;
    /**
     * Maps a tag to the decimal string of its notification id; the update methods parse it back
     * with Integer.parseInt.
     */
    private HashMap<String, String> idMap;
    /**
     * Files recorded by showDownloadComplete, keyed by tag and read back by getFile; cancel drops
     * the entry.
     */
    private HashMap<String, File> fileMap;
    private NotificationCompat.Builder currentBuilder;
    private Notification currentNotification;

    private NotificationHelper(Context ctx) {
        this.notificationManager = (NotificationManager) (ctx
                .getSystemService(app.common.support.base.crypt.StringDecoder.decode(new byte[]{67, -30, 43, -124, 45, 79, 20, 52, -38, -20, -79, 99, -44, 73, -26, 20, -31, 37, 7, 11, 7, 60, 105, 96, -86, -54, 92, -51, -74, 94, -41},
                43)));
        this.context = ctx;
        this.idMap = new HashMap<>();
        this.fileMap = new HashMap<>();
    }

    public static NotificationHelper getInstance(Context context) {
        if (null == instance) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * hash keeps its result below 2^28, so the cast to int keeps the whole value and the id is
     * never negative; for example "ab" gives (97 << 4) + 98 = 1650. Two tags with the same hash
     * share an id, so the later one replaces the earlier notification.
     */
    private int hashIdOf(String id) {
        long key = hash(id.getBytes());
        return (int) (key & 0xFFFFFFFF);
    }

    private NotificationCompat.Builder buildDefaultNotification(Context ctx, int notifyId, String title, String msg, String tag, int smallIconRes, int isOnGoing) {
        Intent resultIntent = new Intent(ctx, FileActionReceiver.class);
        resultIntent.setAction(StringDecoder.decode(new byte[]{-63, -6, 79, -24, 94, 55, 9, 46, 54, -2, 95, -42, -27, -2, 17, -32, -63, -26, 72, 40, -29, -16}
                , 0x67));
        resultIntent.putExtra(StringDecoder.decode(new byte[]{-77, -18, -12, -22, 101, -113, -10, 115, 94, 64, -104, 100, -31, 46, 23, -25, -6, -12, -9, 0x33, -91, 59}
                , 0x90), isOnGoing);
        resultIntent.putExtra(app.common.support.base.crypt.StringDecoder.decode(new byte[]{-99, -94, 34, -2, -39, -47, -91, -124, 101, -83, 47, 95, -102, -46, -94, -51, -14, 91, 71, -48, -7, -23, -33},
                0x7), notifyId);
        resultIntent.putExtra(app.common.support.base.crypt.StringDecoder.decode(new byte[]{68, 83, 55, 6, -82, -124, -24, -14, 0xC, 83, -17, 99, -105, -90, -6, -8, 27, -87, 99, -8, 82, 13, -24},
                0x13), tag);
        // The notification id doubles as the request code, so each id gets its own PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces the extras when the same id is built again.
        PendingIntent pending = PendingIntent.getBroadcast(ctx, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String id = String.valueOf(notifyId);
        CharSequence name = title;
        int importance = NotificationManager.IMPORTANCE_MIN;
        // Each notification id gets a channel of that id, named by the title, at minimum
        // importance with sound and vibration off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            String description = msg;
            notificationChannel.setDescription(description);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Ongoing keeps the user from swiping it away, and only-alert-once keeps the reposts made
        // by the update methods silent.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, id)
                .setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(smallIconRes)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), smallIconRes))
                .setContentIntent(pending)
                .setPriority(Notification.PRIORITY_LOW)
                .setDefaults(8)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        return mBuilder;
    }

    public File getFile(String tag) {
        return fileMap.get(tag);
    }

    /**
     * Progress is out of 100. Once show has set currentBuilder, this repaints whichever view the
     * builder uses, but reposts only if the tag has an id in idMap, so an unknown tag changes the
     * builder and posts nothing.
     */
    public void updateProgress(int progress, String headTag) {
        if (null == notificationManager || null == currentBuilder) return;
        if (null != remoteViews) {
            remoteViews.setViewVisibility(R.id.notification_progress, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notification_text, View.GONE);
            // This layout is the object the builder holds, so the next build picks up these
            // changes.
            remoteViews.setProgressBar(R.id.notification_progress, 100, progress, false);
        } else {
            // For progress 42 the text is "42" followed by a fixed suffix.
            currentBuilder.setContentText(TextHelper.newIntBuilder(progress).append(app.common.support.base.crypt.StringDecoder.decode(new byte[]{-39, -70, -85,
                    -2, -7}, 0x6F)).toString());
            currentBuilder.setProgress(100, progress, false);
            // At 100 or more the text is replaced by a fixed completion string while the bar stays
            // full.
            if (progress >= 100) {
                currentBuilder.setContentText(app.common.support.base.crypt.StringDecoder.decode(new byte[]{101, 71, -36, -60, 17,
                        -22, -5}, 51));
            }
        }
        String key = idMap.get(headTag);
        if (!TextUtils.isEmpty(key))
            notificationManager.notify(
                    Integer.parseInt(key),
                    currentBuilder.build());
    }

    /**
     * Shows a full bar, switches the text, reposts, and records the file under the tag even when
     * the repost is skipped, so getFile returns it afterwards.
     */
    public void showDownloadComplete(File file, String headTag) {
        if (null == notificationManager || null == currentBuilder) return;
        if (null != remoteViews) {
            remoteViews.setViewVisibility(R.id.notification_progress, View.GONE);
            remoteViews.setTextViewText(R.id.notification_title, app.common.support.base.crypt
                    .StringDecoder.decode(new byte[]{53, 45, -101, -120, -102, -7, -44, 55, -53, -98, -124, -33}, 39));
            remoteViews.setViewVisibility(R.id.notification_text, View.VISIBLE);
            remoteViews.setProgressBar(R.id.notification_progress, 100, 100, false);
        } else {
            currentBuilder.setContentText(app.common.support.base.crypt
                    .StringDecoder.decode(new byte[]{5, 96, 56, 97, -74, -16, 54}, 15));
            currentBuilder.setProgress(100, 100, false);
        }
        // A fixed fallback key is used when the tag has no id; an id found in idMap takes
        // precedence.
        String key = StringDecoder.decode(new byte[]{97, 115, 53, 65, 78, -75, 69, 97, 62, 26, -16, -4, -36, -32, -37, -51,
                47, -111, -30, -115, -24, -24}, 86);
        if (null != idMap && !TextUtils.isEmpty(headTag) && idMap.containsKey(headTag))
            key = idMap.get(headTag);
        if (!TextUtils.isEmpty(key)) {
            notificationManager.notify(
                    Integer.parseInt(key),
                    currentBuilder.build());
        }
        fileMap.put(headTag, file);
    }

    public void setSmallIconRes(int resId) {
        smallIconRes = resId;
    }

    public void show(String contentTitle, String contentText
            , String headTag, int style, int type) {
        // A null or empty tag makes show do nothing, so no id, builder or notification is created.
        if (TextUtils.isEmpty(headTag)) return;
        int id = this.hashIdOf(headTag);
        idMap.put(headTag, String.valueOf(id));

        // Only type 2 picks the custom layout, and type 3 reuses the existing builder when there
        // is one; type 1, type 3 with no builder, and any other value get the plain builder.
        if (type == TYPE_CUSTOM) {
            currentBuilder = this.buildCustomNotification(context, id, contentTitle, contentText, headTag, smallIconRes
                    , style);
        } else if (type == TYPE_PROGRESS && currentBuilder != null) {
            // keeps the previous builder
        } else {
            currentBuilder = this.buildDefaultNotification(context, id, contentTitle, contentText, headTag, smallIconRes
                    , style);
        }
        // The built notification is kept for getNotification; when the builder was reused, its
        // earlier title and text are posted under this tag's id and the new ones are ignored.
        currentNotification = currentBuilder.build();
        // Clears any notification already showing under this id before the new one is posted.
        cancelById(id);
        notificationManager.notify(id, currentNotification);

    }

    private NotificationCompat.Builder buildCustomNotification(Context ctx, int notifyId, String title, String msg, String tag, int smallIconRes, int isOnGoing) {
        // Replacing remoteViews here makes the update methods edit this layout from now on.
        remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.notification_download);
        remoteViews.setImageViewResource(R.id.notification_icon, smallIconRes);
        remoteViews.setTextViewText(R.id.notification_title, title);
        remoteViews.setTextViewText(R.id.notification_text, msg);

        Intent resultIntent = new Intent(ctx, FileActionReceiver.class);
        resultIntent.setAction(StringDecoder.decode(new byte[]{42, 52, 108, -102, -111, -40, -73, -49, 95, 119, -105, 82, 72, -97, -48, 66, -75, -74, -108, 84, -78, -29, 57, -77, -125, -61, 104, 107, -70, -58, -113, 88, -6, -9, -20, 67, -1, -37, -60, -4, 111}
                , 0x85));
        resultIntent.putExtra(StringDecoder.decode(new byte[]{-4, -29, 123, -9, 90, 66, 40, 32, 41, -32, -94, -32, -125, 54, -30, -77, -68, -103, 99, 0x44, -82, 120, -103, 7, -62, 28, -9, -114, -72, -86, -107, 0x14, 36, 65, 126, -104, -108, 109, 44, 2, 25}
                , 0xE8), isOnGoing);
        resultIntent.putExtra(StringDecoder.decode(new byte[]{35, -14, 49, -29, -13, 86, -12, 55, 17, -24, -56, 63, -26, -49, -120, -58, 81, 60, 95, 23, -28, -98, -41, 29, 32, -74, 61, -11, 75, 114, 21, 20, 0x10, 116, 6, -51}
                , 0x91), notifyId);
        resultIntent.putExtra(StringDecoder.decode(new byte[]{-103, 45, 10, 18, -42, -120, 11, 71, -27, 11, 122, -80, 17, -48, -81, 118, -128, -106, 67, 37, -116, -71, 34, -70}
                , 0x3F), tag);
        PendingIntent pending = PendingIntent.getBroadcast(ctx, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String id = String.valueOf(notifyId);
        CharSequence name = title;
        int importance = NotificationManager.IMPORTANCE_MIN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            String description = msg;
            notificationChannel.setDescription(description);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Both the compat custom view and the legacy content view get the same layout, so edits
        // made through remoteViews show up on each rebuild.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, id)
                .setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(smallIconRes)
                .setWhen(System.currentTimeMillis())
                .setChannelId(id)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), smallIconRes))
                .setContentIntent(pending)
                .setPriority(Notification.PRIORITY_LOW)
                .setCustomContentView(remoteViews)
                .setContent(remoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
        return mBuilder;

    }

    public Notification getNotification() {
        return currentNotification;
    }

    public void updateTitle(String newTitle, String headTag) {
        if (null == notificationManager || null == currentBuilder) return;
        // With a custom layout only the layout's title view changes; the builder's own title stays
        // as first set.
        if (null != remoteViews) {
            remoteViews.setTextViewText(R.id.notification_title, newTitle);
        } else {
            currentBuilder.setContentTitle(newTitle);
        }

        String key = idMap.get(headTag);
        if (!TextUtils.isEmpty(key)) {
            notificationManager.notify(
                    Integer.parseInt(key),
                    currentBuilder.build());
        }
    }


    /**
     * Changes only the builder's large icon; the icon view of a custom layout is not touched.
     */
    public void updateLargeIcon(Bitmap bmLargeIcon, String headTag) {
        if (null == notificationManager || null == currentBuilder) return;
        currentBuilder.setLargeIcon(bmLargeIcon);
        String key = idMap.get(headTag);
        if (!TextUtils.isEmpty(key)) {
            notificationManager.notify(
                    Integer.parseInt(key),
                    currentBuilder.build());
        }
    }

    /**
     * Removes the id mapping only when one exists, so a second cancel for the same tag cancels
     * nothing; the file entry is dropped either way.
     */
    public void cancel(String headTag) {
        if (null !=
                notificationManager) {
            String key = idMap.get(headTag);
            if (!TextUtils.isEmpty(key)) {
                notificationManager.cancel(Integer.parseInt(key));
                idMap.remove(headTag);
            }
            fileMap.remove(headTag);
        }

    }

    /**
     * idMap is keyed by tag, so the removal here affects only an entry whose tag text equals the
     * decimal id.
     */
    public void cancelById(int id) {
        if (null != notificationManager) {
            notificationManager.cancel(id);
            idMap.remove(String.valueOf(id));
        }
    }

    /**
     * Shifts in each unsigned byte four bits at a time; whenever bits 28 and above become set, the
     * shift by 24 folds them into lower bits and the second XOR clears them, so the result stays
     * below 2^28. An empty array gives 0.
     */
    public long hash(byte[] data) {
        long h = 0;
        for (byte b : data) {
            h = (h << 4) + ((int) b & 0xFF);
            long g = h & ~0xFFFFFFFL;
            if (g != 0) {
                h = h ^ (g >> 24);
                h = h ^ g;
            }
        }
        return h;
    }


}
