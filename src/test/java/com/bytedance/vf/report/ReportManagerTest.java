package com.bytedance.vf.report;

import static org.junit.Assert.assertTrue;

import com.bytedance.process.memory.JsonFileUtils;
import com.bytedance.vf.core.InitConfig;
import com.bytedance.vf.core.RuntimeState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A report item that is queued is kept on disk in the monitor's cache folder. */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    @Test
    public void queuedItemIsKeptOnDisk() throws Exception {
        RuntimeState.init(RuntimeEnvironment.getApplication(), new InitConfig());
        JSONObject item = new JSONObject().put("crash_id", 42);

        String path = ReportManager.getInstance().query(item);

        assertTrue(JsonFileUtils.readFileText(path).contains("\"crash_id\":42"));
    }
}
