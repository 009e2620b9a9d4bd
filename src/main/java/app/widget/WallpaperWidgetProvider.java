package app.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.bridge.provider.WidgetProvider;
import app.menu.action.LaunchConfig;
import app.menu.action.MenuEntry;
import app.menu.action.Wallpaper;
import app.wallpaper.config.ActionItem;
import app.wallpaper.config.RemoteConfig;
import app.wallpaper.config.WallpaperConfig;
import appwidget.pin.PinWidgetManager;

import com.app.link.ui.DeepLinkActivity;
import com.app.startup.activity.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The widget provider of {@link WallpaperWidget}: its items are the session config's wallpaper entries (MenuEntry and
 * ActionItem are one shape), a tap opens {@link DeepLinkActivity}, and binding an activity asks the launcher to pin
 * the widget. ServiceHub looks it up under a hidden route, so the widget makes its own.
 */
public class WallpaperWidgetProvider implements WidgetProvider {

    private String widgetId = new WallpaperWidget().getCacheKey();

    @Override
    public void init(Context context) {
    }

    @Override
    public void bindActivity(Activity uiActivity) {
        PinWidgetManager.getInstance().requestPin(uiActivity, new WallpaperWidget());
    }

    @Override
    public Class<?> getWidgetClass() {
        return DeepLinkActivity.class;
    }

    @Override
    public List<MenuEntry> getWidgetItems() {
        List<MenuEntry> items = new ArrayList<>();
        RemoteConfig config = SessionManager.getInstance().getConfig();
        List<ActionItem> entries = config == null ? null : config.wallpaperEntries();
        if (entries == null) {
            return items;
        }
        for (ActionItem entry : entries) {
            WallpaperConfig action = entry.getAction();
            Wallpaper wallpaper = action == null ? null : new Wallpaper(action.getWallpaperUrl(), action.getWallpaperText(),
                    action.getType(), action.getWallpaperValue(), action.getWallpaperCategory());
            items.add(new MenuEntry(entry.getId(), entry.getUrl(), entry.getDesc(), entry.getLabel(), wallpaper));
        }
        return items;
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    @Override
    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public List<LaunchConfig> getWidgets(Context context) {
        return Collections.emptyList();
    }

    @Override
    public List<LaunchConfig> loadWidgets(Context context) {
        return Collections.emptyList();
    }

    /** The launcher can pin the widget. */
    @Override
    public boolean isEnabled() {
        return isSupported(SessionManager.getInstance().getAppContext());
    }

    /** The widget is on the home screen. */
    @Override
    public boolean isLoaded() {
        Context context = SessionManager.getInstance().getAppContext();
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WallpaperWidget.class)).length > 0;
    }

    @Override
    public boolean isReady() {
        return isLoaded();
    }

    @Override
    public boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
    }

    @Override
    public Flow<Boolean> observeEnabled() {
        return StateFlowKt.MutableStateFlow(isEnabled());
    }
}
