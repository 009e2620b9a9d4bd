package app.router.core.registry;

import android.net.Uri;

import com.didi.drouter.annotation.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The route and service tables. The build step that lists the app's routes and services made no table in the
 * first commit: the route table holds the fragments that the tab items and page services open ({@link #fragmentRoutes});
 * the service table is read, on first use, from the {@link Service} annotations of the app's service classes named in
 * {@link #SERVICE_CLASSES}.
 */
public final class ClassInfoRegistry {
    public static final Map<String, ClassInfo> byName = new ConcurrentHashMap<>();
    public static final Map<Class<?>, Set<ClassInfo>> byService = new ConcurrentHashMap<>();

    /** The classes of the first commit that carry {@link Service}; one that is not built is left out. */
    static final String[] SERVICE_CLASSES = {
            "app.guide.nav.GuideNavFragmentService", "app.binding.scroll.HomeTabService",
            "app.feature.tabs.PrimaryTabProvider", "app.feature.tabs.SecondaryTabProvider",
            "app.page.viewmodel.PageFragmentService", "app.binding.service.DefaultNamedService",
            "app.guide.page.GuidePagePathService", "app.dashboard.stats.ServiceContractImpl",
            "app.databinding.feature.ServiceProvider2", "app.ui.binding.service.LiveDataService",
            "app.city.service.CityServiceImpl", "app.service.impl2.WeatherServiceImpl",
            "app.service.impl3.ServiceImpl2",
    };
    private static volatile boolean loaded;

    /**
     * Path and fragment of each route: the path that a tab item or page service opens (written as its caller writes it)
     * and the fragment of that screen. A fragment that is not built is left out.
     */
    static String[][] fragmentRoutes() {
        return new String[][]{
                // GuideNavFragmentService and GuidePagePathService: the guide/map H5 tab
                {"/h5/guide/01", "app.guide.fragment.GuideH5Fragment"},
                // HomeTabService: the weather tab
                {com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 84), "app.binding.scroll.MainTabsFragment"},
                // SecondaryTabProvider: the calendar tab
                {app.core.strings.decode.impl.Decoder.decode(new byte[]{}, 68), "app.page.viewmodel.CalendarFragment"},
                // PrimaryTabProvider: the more/options tab
                {com.shared.strings.codec.StringDecoder.decode(new byte[]{}, 249), "app.binding.mapper5.OptionsFragment"},
                // the weather tab's frames, by the path that each page service names
                {new app.databinding.feature.ServiceProvider2().getLabel(), "app.databinding.feature.ContentFragment"},
                {new app.dashboard.stats.ServiceContractImpl().getLabel(), "app.dashboard.stats.StatsFragment"},
                {new app.binding.service.DefaultNamedService().getLabel(), "app.binding.service.RecordListFragment"},
        };
    }

    private ClassInfoRegistry() {
    }

    /** Loads the tables of the app named (there is one table set here, loaded at once whether asked async or not). */
    public static void configure(String app, boolean async) {
        load();
    }

    public static void load() {
        if (loaded) return;
        synchronized (ClassInfoRegistry.class) {
            if (loaded) return;
            for (String name : SERVICE_CLASSES) {
                try {
                    Class<?> implClass = Class.forName(name);
                    Service service = implClass.getAnnotation(Service.class);
                    for (Class<?> function : service.function()) {
                        ClassInfo info = new ClassInfo(6);
                        info.implClass = implClass;
                        info.scope = service.cache();
                        byService.computeIfAbsent(function, key -> ConcurrentHashMap.newKeySet()).add(info);
                    }
                } catch (ClassNotFoundException notBuilt) {
                    // waits in pending/
                }
            }
            addRoute(1, com.shield.text.codec.StringDecoder.decode(new byte[]{}, 18), "com.welvoro.jqzxh.CitySearchActivity");
            for (String[] route : fragmentRoutes()) addRoute(2, route[0], route[1]);
            loaded = true;
        }
    }

    /** A page (type 1) or fragment (type 2) that a known caller opens by its route (the route as that caller gives it):
     *  the city search screen is what app.city.service.CityServiceImpl starts. One that is not built is left out. */
    private static void addRoute(int type, String route, String pageClass) {
        try {
            ClassInfo info = new ClassInfo(type);
            Uri uri = Uri.parse(route);
            info.scheme = uri.getScheme();
            info.host = uri.getHost();
            info.path = uri.getPath();
            info.componentClass = Class.forName(pageClass);
            byName.put(pageClass, info);
        } catch (ClassNotFoundException notBuilt) {
            // waits in pending/
        }
    }

    public static void ensureLoaded() {
        load();
    }

    /** The entries whose scheme, host and path take the uri's. */
    public static List<ClassInfo> findMatches(Uri uri) {
        load();
        List<ClassInfo> found = new ArrayList<>();
        for (ClassInfo info : byName.values()) {
            if (info.matches(0, info.scheme, uri.getScheme(), null) && info.matches(1, info.host, uri.getHost(), null)
                    && info.matches(2, info.path, uri.getPath(), null)) {
                found.add(info);
            }
        }
        return found;
    }
}
