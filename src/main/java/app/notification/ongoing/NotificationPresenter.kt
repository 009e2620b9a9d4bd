package app.notification.ongoing

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.strings.codec.StringDecoder
import com.dlsj.hojjdt.R

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.bumptech.glide.Glide as ImageLoader
import app.logging.LogFactory
import app.crypto.aes.AppContextHolder
import app.bridge.hub.ServiceHub
import app.menu.action.MenuEntry
import ad.text.codec.TextDecoder
import ad.text.format.TextHelper

/**
 * Builds and posts an ongoing notification that shows one randomly picked widget menu entry, with
 * a compact layout and an expanded layout that can include an image loaded from the entry's URL.
 */
class NotificationPresenter {
    companion object {
        /**
         * Not used by postNotification, which posts and builds its PendingIntent with 0x8431
         * instead.
         */
        const val NOTIFICATION_ID: Int = 33841
        @JvmField
        val TEXT_ONE: String = StringDecoder.decode(
            byteArrayOf(),
            227
        )
        @JvmField
        val TEXT_TWO: String = StringDecoder.decode(
            byteArrayOf(),
            72
        )
        @JvmField
        val TEXT_THREE: String = StringDecoder.decode(
            byteArrayOf(),
            123
        )
    }


    /**
     * Must run in a coroutine because building the expanded view may suspend while an image
     * downloads. The built Notification is returned after it has been posted, so the caller can
     * reuse it.
     */
    suspend fun postNotification(): Notification {
        val message = StringDecoder.decode(
            byteArrayOf(),
            59
        )
        logger.info(message)
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(context)
        // Can be null when there is no widget provider or its item list is empty. Every later use
        // handles null, falling back to an empty id or label, or to a view without an image.
        val randomEntryEntity: MenuEntry?
        randomEntryEntity = ServiceHub.instance.getWidgetProvider()?.getWidgetItems()?.randomOrNull(Random.Default)
        val intent = Intent()
        val cls: Class<*>? = ServiceHub.instance.getWidgetProvider()?.getWidgetClass()
        if (cls == null) {
            // Without a widget class, open the action derived from the package name
            intent.setAction(TextHelper.appendBytesOnly(byteArrayOf(), 185, StringBuilder(context.packageName)))
        } else {
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 128))
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 166), TextDecoder.decode(byteArrayOf(), 59))
            // An empty string stands in for the id when no entry was picked, so the extra is
            // always present.
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 211), randomEntryEntity?.id ?: "")
            intent.setComponent(ComponentName(context, cls))
            intent.setData(
                Uri.Builder().scheme(TextDecoder.decode(byteArrayOf(), 34))
                    .authority(TextDecoder.decode(
                        byteArrayOf(),
                        191
                    ))
                    .appendQueryParameter(
                        StringDecoder.decode(
                            byteArrayOf(),
                            153
                        ),
                        randomEntryEntity?.id
                    ).build()
            )
        }
        // NEW_TASK is needed because the activity is started from outside an activity context.
        // CLEAR_TOP reuses an existing instance instead of stacking another one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        // FLAG_IMMUTABLE keeps the intent as built here, and the same PendingIntent is shared by
        // the content intent and both layouts.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0x8431,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        logger.debug(StringDecoder.decode(
            byteArrayOf(),
            234
        ).toString() + randomEntryEntity?.url)
        val channelId = StringDecoder.decode(byteArrayOf(), 231)
        // Builder calls run in written order, so the expanded view, which may suspend on the image
        // load, is built before the compact one. Both views share the same entry and click target.
        val notificationBuilder: Notification =
            NotificationCompat.Builder(context, channelId).setCustomBigContentView(
                buildRemoteViewsAsync(pendingIntent,randomEntryEntity)
            ).setOngoing(true).setCustomContentView(
                buildRemoteViews(pendingIntent, randomEntryEntity)
            ).setStyle(
                NotificationCompat.DecoratedCustomViewStyle()
            ).setContentInfo(context.getString(R.string.app_name)).setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setShowWhen(false)
            .setPriority(0)
            .setVisibility(Notification.VISIBILITY_SECRET)
            .build()
        // Channels exist only from API 26. The channel is created before notify so the post has a
        // channel to go to there.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                    .apply {
                        // Clearing the sound keeps high importance while making the channel
                        // silent.
                        setSound(null, null)
                    })
        }
        logger.info(TextDecoder.decode(
            byteArrayOf(),
            55
        ))
        val permission: String = StringDecoder.decode(
            byteArrayOf(),
            148
        )
        val c: Int =
            ContextCompat.checkSelfPermission(context, permission)
        // A missing permission only logs a warning, and notify is still called afterwards.
        if (c != PackageManager.PERMISSION_GRANTED) {
            logger.warn(
                TextDecoder.decode(
                    byteArrayOf(),
                    127
                ))}
        notificationManager.notify(0x8431, notificationBuilder)
        logger.info(StringDecoder.decode(byteArrayOf(), 253))
        return notificationBuilder
    }

    /**
     * Compact layout that shows the entry label, or empty text when there is no entry.
     */
    private fun buildRemoteViews(
        pendingIntent: PendingIntent,
        randomEntryEntity: MenuEntry?
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.zwt)
        remoteViews.setTextViewText(
            R.id.sj0,
            randomEntryEntity?.label?: ""
        )
        remoteViews.setOnClickPendingIntent(
            R.id.lz9,
            pendingIntent
        )
        return remoteViews
    }

    /**
     * Returns a layout with only the click target set when there is no entry or it has no URL.
     * Otherwise the layout also gets the loaded bitmap.
     */
    private suspend fun buildRemoteViewsAsync(
        pendingIntent: PendingIntent,
        randomEntryEntity: MenuEntry?
    ): RemoteViews {
        val remoteViews = RemoteViews(context.packageName,R.layout.il4)

        if (randomEntryEntity == null) {
            remoteViews.setOnClickPendingIntent(R.id.lz9 ,pendingIntent)
            return remoteViews
        }
        val url = randomEntryEntity.url
        if(url==null) {
            remoteViews.setOnClickPendingIntent(R.id.lz9, pendingIntent)
            return remoteViews
        }
        // Glide's submit().get() blocks until the load finishes, so it runs on the IO dispatcher.
        // runCatching turns a failed load into a Result instead of an exception.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                ImageLoader.with(context).asBitmap().load(url)
                    .submit().get()
            }
        }
        if (result.isFailure) {
            logger.error(TextDecoder.decode(byteArrayOf(), 234) + result.exceptionOrNull())
        }

        // After a failed load this is null, so the image view is given a null bitmap.
        val bitmap = result.getOrNull()
        withContext(Dispatchers.Main) {
            remoteViews.setImageViewBitmap(R.id.jq_, bitmap)
        }

        remoteViews.setOnClickPendingIntent(
            R.id.lz9,
            pendingIntent
        )

        return remoteViews
    }

    /**
     * Resolved from the holder on each access rather than stored in the instance.
     */
    private val context:Context
        get() = AppContextHolder.getContext()

    /**
     * A logger is looked up again on every use.
     */
    private val logger: LogFactory.Logger
        get() = LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 172))

}
