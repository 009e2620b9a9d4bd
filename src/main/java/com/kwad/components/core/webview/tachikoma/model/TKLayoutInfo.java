/*
 * Carries paging data, a page index, a page size and a total count, and serializes it into a new
 * JSONObject on each toJson call.
 */
package com.kwad.components.core.webview.tachikoma.model;

import obfuscated.text.support.runtime.decoding.Decoder;

import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.utils.JsonUtils;
import com.obfuscation.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TKLayoutInfo extends JsonParseable {
    public int pageIndex;
    /**
     * Defaults to -1 so toJson leaves it out until a caller sets a size; 0 counts as a set size
     * and is written.
     */
    public int pageSize = -1;
    public int totalCount;

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // pageIndex and totalCount are always written, as 0 when never assigned.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), this.pageIndex);
        JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 87), this.totalCount);
        // -1 marks an unset value, which is left out of the JSON.
        if (this.pageSize != -1) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 232), this.pageSize);
        }
        return jSONObject;
    }
}
