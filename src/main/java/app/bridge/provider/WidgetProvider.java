package app.bridge.provider;

import android.app.Activity;
import android.content.Context;

import app.menu.action.LaunchConfig;
import app.menu.action.MenuEntry;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface WidgetProvider extends IProvider {
    void bindActivity(Activity uiActivity);

    Class<?> getWidgetClass();

    List<MenuEntry> getWidgetItems();

    String getWidgetId();

    List<LaunchConfig> getWidgets(Context context);

    boolean isEnabled();

    boolean isLoaded();

    boolean isReady();

    boolean isSupported(Context context);

    List<LaunchConfig> loadWidgets(Context context);

    Flow<Boolean> observeEnabled();

    void setWidgetId(String widgetId);
}
