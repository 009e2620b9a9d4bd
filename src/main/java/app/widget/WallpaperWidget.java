package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import app.bridge.provider.WidgetProvider;
import app.menu.action.MenuEntry;

import com.dlsj.hojjdt.R;

import java.util.List;
import java.util.Random;

/**
 * The app's home-screen widget: one of its widget provider's items (the session's wallpaper entries), by its label;
 * a tap opens the provider's widget class with the item's id, as the ongoing notification does. With no item yet a
 * tap asks for an update.
 */
public class WallpaperWidget extends AppWidgetBase {

    @Override
    public String getCacheKey() {
        return getClass().getSimpleName();
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wallpaper_widget);
        WidgetProvider provider = new WallpaperWidgetProvider();
        List<MenuEntry> items = provider.getWidgetItems();
        if (items.isEmpty()) {
            views.setOnClickPendingIntent(R.id.widget_root, createUpdateIntent(context));
            return views;
        }
        MenuEntry item = items.get(new Random().nextInt(items.size()));
        views.setTextViewText(R.id.widget_label, item.getLabel());
        // The link DeepLinkActivity reads: its host, and the entry's id under its key.
        Uri link = new Uri.Builder().scheme(context.getPackageName())
                .authority(com.encoding.text.util.StringDecoder.decode(new byte[]{}, 92))
                .appendQueryParameter(com.cipher.runtime.text.strings.StringDecoder.decode(new byte[]{}, 180), item.getId())
                .build();
        Intent intent = new Intent(context, provider.getWidgetClass()).setData(link)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        views.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    @Override
    public PendingIntent createUpdateIntent(Context context) {
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
        Intent intent = new Intent(context, getClass()).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
