package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.facade2.AppFacade;
import app.guide.page.GuidePagePathService;
import app.setup.marker.PluginMarker;
import app.typed.Identifiable;
import app.typed.TypedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceTableTest {
    @Test
    public void servicesAreFoundByTheirInterfaceAndACachedOneIsMadeOnce() {
        List<Identifiable> pages = AppFacade.wrapClass(Identifiable.class).invokeAll();
        assertEquals(4, pages.size());
        Identifiable guide = null;
        for (Identifiable page : pages) if (page instanceof GuidePagePathService) guide = page;
        assertEquals("/h5/guide/01", guide.getLabel());

        // The five tab items registered as TypedItem; without cache each lookup makes a new one.
        List<TypedItem> tabs = AppFacade.wrapClass(TypedItem.class).invokeAll();
        assertEquals(5, tabs.size());
        assertNotSame(tabs.get(0), AppFacade.wrapClass(TypedItem.class).invokeAll().get(0));

        // cache = 2 keeps one instance.
        PluginMarker marker = AppFacade.getInstance(PluginMarker.class).get();
        assertTrue(marker != null);
        assertSame(marker, AppFacade.getInstance(PluginMarker.class).get());
    }
}
