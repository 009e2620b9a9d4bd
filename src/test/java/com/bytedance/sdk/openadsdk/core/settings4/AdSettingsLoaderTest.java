package com.bytedance.sdk.openadsdk.core.settings4;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's thread settings: once set up, each pool thread's name carries the SDK's prefix. */
@RunWith(RobolectricTestRunner.class)
public class AdSettingsLoaderTest {

    @Test
    public void poolThreadsGetThePrefix() {
        AdSettingsLoader.init();

        NamedThreadFactory factory = new NamedThreadFactory("io");
        Thread thread = factory.newThread(() -> { });

        String plain = factory.namePrefix + text.codec.runtime.strings.decode.DecodeUtils.decode(new byte[]{}, 240) + "1";
        assertEquals(protect.runtime.strings.decoding.internal.StringDecoder.decode(new byte[]{}, 52) + plain, thread.getName());
        assertEquals(11, ThreadPoolConfig.INSTANCE.getMaxPoolSize());
    }
}
