package com.kwad.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import guard.text.decode.core.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportQueueTest {

    private static final class Env extends SdkEnv {
        final JSONObject body = new JSONObject();

        @Override
        public JSONObject createBody() {
            return body;
        }
    }

    @Test
    public void reportMatchingARuleIsQueuedForTheUpload() throws Exception {
        JSONObject rule = new JSONObject().put(StringDecoder.decode(new byte[]{}, 55), 1.0);
        JSONObject config = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 173), new JSONArray().put(rule));
        Env env = new Env();
        ReportManager.getInstance().init(config.toString(), env, new ReportCallback());

        ReportManager.getInstance().report("click", "reward_page", "button shown");

        JSONArray queued = null;
        for (int i = 0; i < 100 && queued == null; i++) {
            synchronized (env.body) {
                queued = env.body.optJSONArray(env.body.keys().hasNext() ? env.body.keys().next() : "");
            }
            if (queued == null) {
                Thread.sleep(20);
            }
        }
        assertEquals(1, queued.length());
        String record = queued.getJSONObject(0).toString();
        assertTrue(record.contains("reward_page"));
        assertTrue(record.contains("button shown"));
    }
}
