package app.core.component;

import app.analytics.event.EventCode;

import net.jalvovia.client.request.MessageBus;

/** Posts the app's events on the main-thread message bus: the message's what is the event's code, its obj the event. */
public class AppComponent {
    private static final AppComponent INSTANCE = new AppComponent();

    public static AppComponent getInstance() {
        return INSTANCE;
    }

    public void post(EventCode event) {
        MessageBus bus = MessageBus.getInstance();
        bus.sendMessage(bus.obtainMessage(event.getCode(), event));
    }
}
