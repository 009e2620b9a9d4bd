/*
 * Holds monitor settings that the JsonParseable base fills from JSON. It then moves the parsed
 * block list into a map keyed by appId, where getBlock looks entries up. afterParseJson must have
 * run before getBlock can find any block.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.codec.base.StringDecoder;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.ksad.json.annotation.KsJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends JsonParseable {
    public List<String> allowList = new ArrayList();
    public List<BlockConfig> blocks = new ArrayList();
    public Map<String, BlockConfig> blocksByAppId = new HashMap();
    /**
     * Bit set whose bits 1, 2 and 4 are tested separately, and zero means none are set; for
     * example, flags 5 has bits 1 and 4 but not 2.
     */
    public int flags;
    public List<String> ignoreClasses = new ArrayList();
    public List<String> ignoreMessages = new ArrayList();
    public int maxRecords;
    public List<String> denyList = new ArrayList();
    public int sampleCount;
    public double sampleRate;

    public final boolean isFlag4Set() {
        return (this.flags & 4) != 0;
    }

    public final boolean isFlag1Set() {
        return (this.flags & 1) != 0;
    }

    public final boolean isFlag2Set() {
        return (this.flags & 2) != 0;
    }

    public final boolean isFlagsEmpty() {
        return this.flags == 0;
    }

    @Override // com.kwad.sdk.core.response.base.JsonParseable
    public void afterParseJson(JSONObject jSONObject) {
        super.afterParseJson(jSONObject);
        // Copies each block into the map, so a later block with the same appId replaces an earlier
        // one. It then empties the list, leaving the blocks held only in the map.
        List<BlockConfig> list = this.blocks;
        if (list != null) {
            for (BlockConfig blockConfig : list) {
                this.blocksByAppId.put(blockConfig.appId, blockConfig);
            }
            this.blocks.clear();
        }
    }

    @Nullable
    public final BlockConfig getBlock(String str) {
        Map<String, BlockConfig> map = this.blocksByAppId;
        if (map != null) {
            // A null or empty id skips the direct lookup. The code then falls back to the entry
            // under the key built on the next line, as it also does for an id with no entry. Null
            // is returned only when both lookups miss.
            BlockConfig blockConfig = !TextUtils.isEmpty(str) ? this.blocksByAppId.get(str) : null;
            return (blockConfig != null || (blockConfig = this.blocksByAppId.get(StringDecoder.decode(new byte[]{}, 37))) != null) ? blockConfig : null;
        }
        return null;
    }
}
