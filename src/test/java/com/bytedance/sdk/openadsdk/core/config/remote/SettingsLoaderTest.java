package com.bytedance.sdk.openadsdk.core.config.remote;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.render.template.TemplateStore;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.guard.strings.util.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote settings kept from an earlier load are read back from the store and applied: the template types reach the store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLoaderTest {
    @Test
    public void cachedSettingsAreReloadedAndApplied() throws Exception {
        // the SDK's host hands in its context at the SDK's start
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        JSONObject templateTypes = new JSONObject().put("banner", 1);
        // the settings' key of the template types (a hidden string, as its placeholder here)
        JSONObject settings = new JSONObject().put(StringDecoder.decode(new byte[]{}, 218), templateTypes);
        SettingsLoader.getPrefs().edit().putString("settings-key", settings.toString()).commit();

        SettingsLoader.fetchConfig("settings-key", "sub-key");

        assertEquals(2, SettingsLoader.getDataSource());
        assertEquals(1, TemplateStore.shared.getConfig().getInt("banner"));
    }
}
