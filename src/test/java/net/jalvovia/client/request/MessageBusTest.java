package net.jalvovia.client.request;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import ad.util.log.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {
    @Test
    public void aMessageReachesTheListenersNewestFirstOnTheMainThreadAndPostsRunThere() {
        MessageBus bus = MessageBus.getInstance();
        List<String> heard = new ArrayList<>();
        MessageBus.MessageListener first = message -> heard.add("first:" + message.what);
        MessageBus.MessageListener second = message -> heard.add("second:" + message.what);
        bus.addListener(first);
        bus.addListener(second);
        bus.addListener(first);

        bus.sendMessage(Message.obtain(bus, 7));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("second:7", "first:7"), heard);

        bus.removeListener(second);
        ThreadUtils.post2(() -> heard.add("posted"));
        bus.sendEmptyMessage(8);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("second:7", "first:7", "posted", "first:8"), heard);
        bus.clearListeners();
    }
}
