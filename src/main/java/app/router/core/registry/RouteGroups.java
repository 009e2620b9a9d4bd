package app.router.core.registry;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.Map;

/**
 * ARouter's route table. ARouter's annotation processor, which lists the {@code @Route} classes, did not run for the
 * first commit, and on this host ARouter can't scan dex files for tables: the table is written here, each path as its
 * class's {@code @Route} gives it, one group per first path segment. {@link #load()} hands it to ARouter with ARouter's
 * own group (its autowired and interceptor services, from arouter-api), before {@code ARouter.init} looks those up.
 */
public final class RouteGroups implements IRouteGroup {
    static final Object[][] ROUTES = {
            {"/open/activity/container", RouteType.ACTIVITY, com.fenlatra.FragmentContainerActivity.class},
            {"/open/activity/container_title", RouteType.ACTIVITY, com.fenlatra.TitleContainerActivity.class},
            {"/open/activity/container_full", RouteType.ACTIVITY, com.app.reader.ContainerFullActivity.class},
            {"/open/fragment/splash", RouteType.ACTIVITY, com.app.reader.SplashActivity.class},
            {"/open/fragment/setting", RouteType.FRAGMENT, app.settings.fragment.SettingsFragment.class},
            {"/open/fragment/setting/more_card", RouteType.FRAGMENT, app.settings.fragment.more.MoreCardFragment.class},
            {"/open/fragment/setting/more_lcs", RouteType.FRAGMENT, app.settings.fragment.more.MoreLcsFragment.class},
            {"/open/fragment/openSetting", RouteType.FRAGMENT, app.client.feature.update.ui.SettingsFragment.class},
            {"/open/dialog/web", RouteType.FRAGMENT, app.web.dialog.WebDialogFragment.class},
            {"/pipe/page/web", RouteType.ACTIVITY, com.fenlatra.WebActivity.class},
            {"/pipe/sense/web", RouteType.FRAGMENT, app.feature.config.WebPageFragment.class},
            {"/pipe/sense/web/embed", RouteType.FRAGMENT, app.feature.config.EmbedWebFragment.class},
            {"/pipe/sense/webToolbar", RouteType.FRAGMENT, app.feature.config.WebToolbarFragment.class},
            {"/base/page/container", RouteType.ACTIVITY, com.dordetra.orderpay.ContainerActivity.class},
            {"/wallpaper/provider/res", RouteType.PROVIDER, app.wallpaper.resource.WallpaperResourceProvider.class},
    };

    private final String group;

    private RouteGroups(String group) {
        this.group = group;
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        for (Object[] route : ROUTES) {
            String path = (String) route[0];
            if (groupOf(path).equals(group)) {
                atlas.put(path, RouteMeta.build((RouteType) route[1], (Class<?>) route[2], path, group, -1, Integer.MIN_VALUE));
            }
        }
    }

    private static String groupOf(String path) {
        return path.substring(1, path.indexOf('/', 1));
    }

    public static void load() throws ReflectiveOperationException {
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        for (String group : new String[]{"open", "pipe", "base", "wallpaper"}) {
            LogisticsCenter.addRouteGroupDynamic(group, new RouteGroups(group));
        }
    }
}
