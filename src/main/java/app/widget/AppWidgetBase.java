/*
 * Base class for home-screen widget providers that reports lifecycle events to PinWidgetManager's
 * broadcaster, keyed by each subclass's getCacheKey. Enabling is reported as success, deleting as
 * failure, and each update as info after the views are pushed. Subclasses supply the key, the
 * RemoteViews and an update PendingIntent. The base builds one RemoteViews per update and applies
 * it to the widget ids it is given.
 */
package app.widget;

import appwidget.pin.PinWidgetManager;
import app.support.text.codec.bytes.ByteStringDecoder;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public abstract class AppWidgetBase extends AppWidgetProvider {

    /**
     * This value is computed once for each provider instance and returned by getProviderName.
     */
    private final String providerName = ByteStringDecoder.decode(new byte[]{}, 30);

    public abstract String getCacheKey();

    public abstract RemoteViews createRemoteViews(Context context);

    public String getProviderName() {
        return this.providerName;
    }

    public abstract PendingIntent createUpdateIntent(Context context);

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Deleting widget instances is reported as a failure for this cache key.
        PinWidgetManager.getInstance().getBroadcaster().onFailure(getCacheKey());
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        PinWidgetManager.getInstance().getBroadcaster().onSuccess(getCacheKey());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (context == null) {
            return;
        }
        // One RemoteViews is built per update and shared by every id in the batch, so those
        // widgets all show the same content.
        RemoteViews createRemoteViews = createRemoteViews(context);
        if (appWidgetIds != null) {
            int length = appWidgetIds.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                int next = i + 1;
                int appWidgetId = appWidgetIds[i];
                // A null manager stops the loop before any widget is updated, but the info event
                // below is still sent.
                if (appWidgetManager == null) {
                    break;
                }
                appWidgetManager.updateAppWidget(appWidgetId, createRemoteViews);
                i = next;
            }
        }
        // This is sent even when appWidgetIds is null or empty; it is skipped only when context is
        // null.
        PinWidgetManager.getInstance().getBroadcaster().onInfo(getCacheKey());
    }
}
