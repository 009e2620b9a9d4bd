/*
 * Serialises a report event as a JSON object whose one entry wraps an inner object, which holds
 * each sub-item's key and value together with the count.
 */
package com.kwad.sdk.m.report.event;

import com.stringcodec.core.decode.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

@KsJson
public class ReportEventBody extends ErrorRecord {

    public int count;
    public List<AdSubItem> fields;

    @Override
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        for (AdSubItem subItem : fields) {
            JsonUtils.putValue(result, subItem.key, subItem.value);
        }
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 93), count);
        // The filled object is nested one level down under a fixed key, so callers get the wrapper
        // rather than the flat field map.
        JSONObject data = new JSONObject();
        JsonUtils.putValue(data, StringDecoder.decode(new byte[]{}, 173), result);
        return data;
    }

}
