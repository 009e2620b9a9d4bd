/*
 * Models an ad template plus extra text and a page URL parsed from JSON: the base class fills the
 * fields, then a string field, when present, is parsed as a nested JSON document into a fresh
 * AdTemplate.
 */
package com.kwad.sdk.core.webview.bridge2;

import androidx.annotation.Nullable;

import com.codec.text.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class ExtraTemplateData
        extends JsonParseable
{
    public AdTemplate adTemplate;
    public String extra;
    public String pageUrl;

    @Override
    public final void parseJson(@Nullable final JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            final String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, 108));
            if (!ObjectUtils.isNullString(optString)) {
                try {
                    // A malformed string is reported and adTemplate keeps its earlier value,
                    // because the assignment runs only after the string parses.
                    final JSONObject jSONObject2 = new JSONObject(optString);
                    (this.adTemplate = new AdTemplate()).parseJson(jSONObject2);
                } catch (final JSONException ex) {
                    ServiceProvider.reportSdkCaughtException(ex);
                }
            }
        } catch (final Throwable t) {
        }
    }
}
