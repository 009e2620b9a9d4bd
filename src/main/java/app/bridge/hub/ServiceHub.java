package app.bridge.hub;

import app.bridge.provider.IntentProvider;
import app.bridge.provider.ListProvider;
import app.bridge.provider.WidgetProvider;
import app.databinding2.RouteStore;
import app.text.TextDecoder;

import com.runtime.strings.codec.StringDecoder;

public final class ServiceHub {
    public static final ServiceHub instance = new ServiceHub();
    public static final String keyString1 = TextDecoder.decode(new byte[]{}, 50);
    public static final String keyString2 = StringDecoder.decode(new byte[]{}, 140);
    public static final String keyString3 = TextDecoder.decode(new byte[]{}, 29);
    public static final String keyString4 = StringDecoder.decode(new byte[]{}, 57);

    // Each provider is looked up in the route store under its encoded route.
    public final ListProvider getListProvider() {
        return (ListProvider) RouteStore.INSTANCE.getRoute(StringDecoder.decode(new byte[]{}, 201));
    }

    public final IntentProvider getIntentProvider() {
        return (IntentProvider) RouteStore.INSTANCE.getRoute(StringDecoder.decode(new byte[]{}, 142));
    }

    public final WidgetProvider getWidgetProvider() {
        return (WidgetProvider) RouteStore.INSTANCE.getRoute(StringDecoder.decode(new byte[]{}, 35));
    }

    private ServiceHub() {
    }
}
