package com.bytedance.activitytrace;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.InitConfig;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.vf.device.CrashReportBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** A task report is built by its state's loader and carries the host's extra params. */
@RunWith(RobolectricTestRunner.class)
public class PageCacheTest {
    @Test
    public void taskReportCarriesHostParams() {
        Application app = RuntimeEnvironment.getApplication();
        RuntimeState.init(app, new InitConfig() {
            @Override
            public Map<String, Object> getExtraParams() {
                return Collections.singletonMap("channel", "store");
            }
        });
        PageCache.init(app);

        CrashReportBuilder report = PageCache.getInstance().collect(AppState.TASK, null);

        JSONObject json = report.toJson();
        assertEquals("store", json.optString("channel"));
    }
}
