/*
 * Models an ad template's page setup parsed from JSON on top of the base class's generated
 * parsing. After the base parse, parseJson may fill the page style, height and card-open flag from
 * a nested object and build an AdTemplate from a JSON string field. The constructor sets defaults
 * such as -1 for creativeId and adStyle, so those values can be told apart from a parsed 0.
 */
package com.kwad.sdk.core.webview.bridge2;

import androidx.annotation.Nullable;

import codec.text.strings.runtime.alt.AltStringDecoder;
import com.codec.text.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class AdTemplateInfo
        extends JsonParseable {
    public AdTemplate adTemplate;
    public boolean isEnabled;
    @Deprecated
    public boolean isOfflineMode;
    @Deprecated
    public boolean hasCloseButton;
    public String styleName;
    public long creativeId;
    public int adStyle;
    public int templateType;
    public boolean isCardOpen;
    public int pageHeight;
    public int pageWidth;
    public boolean isAutoPlay;
    public int pageStyle;
    public ExtraInfo2 extraInfo;

    public AdTemplateInfo() {
        this.isEnabled = true;
        this.creativeId = -1L;
        this.adStyle = -1;
        this.isCardOpen = false;
        this.isAutoPlay = false;
    }

    /**
     * Only templateType 1 counts as portrait; every other value, including the default 0, is
     * treated as not portrait.
     */
    public final boolean isPortrait() {
        return 1 == this.templateType;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // Read the nested page values and the serialized template only when the page values are still unset.
            if (this.pageStyle == 0 && this.pageHeight == 0) {
                if (jSONObject != null) {
                    // getInt throws when a key is missing or not numeric; the outer catch absorbs
                    // it, so pageStyle may end up set while pageHeight stays 0.
                    if (jSONObject.has(AltStringDecoder.decode(new byte[]{}, 180))) {
                        final JSONObject optJSONObject = jSONObject.optJSONObject(AltStringDecoder.decode(new byte[]{}, 117));
                        this.pageStyle = optJSONObject.getInt(StringDecoder.decode(new byte[]{}, 87));
                        this.pageHeight = optJSONObject.getInt(StringDecoder.decode(new byte[]{}, 167));
                        this.isCardOpen = optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 181));
                    }
                }
                final String optString = jSONObject.optString(AltStringDecoder.decode(new byte[]{}, 46));
                // The template string is parsed as its own JSON document; if that fails, the error
                // is reported and adTemplate keeps whatever value the base parse gave it.
                if (!ObjectUtils.isNullString(optString)) {
                    try {
                        final JSONObject jSONObject2 = new JSONObject(optString);
                        (this.adTemplate = new AdTemplate()).parseJson(jSONObject2);
                    } catch (final JSONException ex) {
                        ServiceProvider.reportSdkCaughtException(ex);
                    }
                }
            }
        } catch (final Throwable t) {
        }
    }
}
