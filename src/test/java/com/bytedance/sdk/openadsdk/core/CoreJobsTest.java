package com.bytedance.sdk.openadsdk.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.jsbridge.AdInfoHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the SDK's core that run without the SDK front (the hidden keys are the decoders' placeholders). */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /** The page asks for the ad's live info: the handler parses the card and the ad data it is given and answers. */
    @Test
    public void adInfoHandlerAnswersLiveInfo() throws Exception {
        JSONObject card = new JSONObject().put(com.guard.shield.text.StringDecoder.decode(new byte[]{}, 188),
                com.guard.text.codec.StringDecoder.decode(new byte[]{}, 59) + "://room/1");
        JSONObject adData = new JSONObject().put(guard.strings.decode.impl.core.Decoder.decode(new byte[]{}, 144), true);
        JSONObject params = new JSONObject()
                .put(com.stringvault.codec.util.StringDecoder.decode(new byte[]{}, 155), card)
                .put(textguard.runtime.codec.strings.base.Decoder.decode(new byte[]{}, 18), adData);

        JSONObject answer = new AdInfoHandler(new AdInfo2()).invoke(params, new CallContext());

        assertTrue(answer.getBoolean(textguard.runtime.codec.strings.base.Decoder.decode(new byte[]{}, 150)));
        assertTrue(answer.getBoolean(textguard.runtime.codec.strings.base.Decoder.decode(new byte[]{}, 140)));
        assertFalse(answer.getBoolean(textguard.runtime.codec.strings.base.Decoder.decode(new byte[]{}, 240)));

        card.put(com.guard.shield.text.StringDecoder.decode(new byte[]{}, 188), "https://page.test/");
        answer = new AdInfoHandler(new AdInfo2()).invoke(params, new CallContext());
        assertFalse(answer.getBoolean(textguard.runtime.codec.strings.base.Decoder.decode(new byte[]{}, 140)));
    }
}
