/*
 * Converts an ad log detail record to and from an org.json object, implementing JsonConverter so
 * the generic parseJson/toJson entry points cast the model and hand it to the private readFields
 * and writeFields helpers. Reading copies each key into its field and falls back to the library
 * defaults when a key is absent. Writing emits a key only when its field differs from those
 * defaults, except mode, which is always written. The keys come from decoder calls, so the code
 * itself does not show their text.
 */
package com.kwad.sdk.core.json.parser;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import com.stringcodec.runtime.decoder.SecondaryStringDecoder;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogJsonParser
        implements JsonConverter
{
    /**
     * The cast means any JsonModel other than AdLogModel.AdLogDetail fails with a
     * ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields((AdLogModel.AdLogDetail)jsonModel, jsonObject);
    }

    /**
     * Returns the object that was passed in, filled with the non-default fields, or a fresh object
     * when null is passed.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields((AdLogModel.AdLogDetail)jsonModel, jsonObject);
    }

    /**
     * A null source returns at once and leaves every field of the model as it was. A missing key
     * yields 0 for optInt, "" for optString and false for optBoolean.
     */
    private static void readFields(AdLogModel.AdLogDetail adLogDetail, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        adLogDetail.eventCode = jsonObject.optInt(StringDecoder.decode(new byte[] { }, 235));

        adLogDetail.templateId = jsonObject.optString(StringDecoder.decode(new byte[] { }, 58));

        // optString returns the text "null" when the stored value is JSON null. This check turns
        // that text, and also a real string "null", into "", so the writer later skips the field.
        if (JSONObject.NULL.toString().equals(adLogDetail.templateId))
        {
            adLogDetail.templateId = "";
        }

        adLogDetail.payload = jsonObject.optString(StringDecoder.decode(new byte[] { }, 215));

        if (JSONObject.NULL.toString().equals(adLogDetail.payload))
        {
            adLogDetail.payload = "";
        }

        adLogDetail.extInfo = jsonObject.optString(SecondaryStringDecoder.decode(new byte[] { }, 9));

        if (JSONObject.NULL.toString().equals(adLogDetail.extInfo))
        {
            adLogDetail.extInfo = "";
        }

        adLogDetail.sourceInfo = jsonObject.optString(SecondaryStringDecoder.decode(new byte[] { }, 224));

        if (JSONObject.NULL.toString().equals(adLogDetail.sourceInfo))
        {
            adLogDetail.sourceInfo = "";
        }

        // Of all the fields, only mode is read with an explicit fallback. The fallback is parsed
        // from decoded text with new Integer before optInt runs, so text that is not an integer
        // throws NumberFormatException even when the key is present.
        adLogDetail.mode = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 166),
                new Integer(SecondaryStringDecoder.decode(new byte[] { }, 167)).intValue());

        adLogDetail.stage = jsonObject.optInt(StringDecoder.decode(new byte[] { }, 208));

        adLogDetail.step = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 224));

        adLogDetail.level = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 94));

        adLogDetail.count = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 126));

        // A value that cannot be taken as a boolean reads as false, the same as a missing key.
        adLogDetail.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{ }, 201));

        adLogDetail.message = jsonObject.optString(StringDecoder.decode(new byte[] { }, 134));

        if (JSONObject.NULL.toString().equals(adLogDetail.message))
        {
            adLogDetail.message = "";
        }

        adLogDetail.position = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 72));

        adLogDetail.offset = jsonObject.optInt(StringDecoder.decode(new byte[] { }, 212));

        adLogDetail.index = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 87));

    }

    /**
     * Each check below skips values equal to what readFields produces for a missing key: 0, false,
     * null or "". A record read from empty JSON and written back therefore yields an object with
     * only the mode key.
     */
    private static JSONObject writeFields(AdLogModel.AdLogDetail adLogDetail, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }

        // For example, an eventCode of 0 adds nothing, while an eventCode of 7 is passed to
        // JsonUtils.putValue under its key.
        if (adLogDetail.eventCode != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 66),
                    adLogDetail.eventCode);
        }

        if (adLogDetail.templateId != null && !adLogDetail.templateId.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 237),
                    adLogDetail.templateId);
        }

        if (adLogDetail.payload != null && !adLogDetail.payload.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 183),
                    adLogDetail.payload);
        }

        if (adLogDetail.extInfo != null && !adLogDetail.extInfo.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 21),
                    adLogDetail.extInfo);
        }

        if (adLogDetail.sourceInfo != null && !adLogDetail.sourceInfo.equals(""))
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 137),
                    adLogDetail.sourceInfo);
        }

        // With no zero check here, a mode of 0 is still written, so mode is the one field that is
        // present in every output.
        JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 243),
                adLogDetail.mode);

        if (adLogDetail.stage != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 147),
                    adLogDetail.stage);
        }

        if (adLogDetail.step != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 212),
                    adLogDetail.step);
        }

        if (adLogDetail.level != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 57),
                    adLogDetail.level);
        }

        if (adLogDetail.count != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 220),
                    adLogDetail.count);
        }

        // Only true is written, so false and absent are the same to a reader using optBoolean.
        if (adLogDetail.enabled)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 18),
                    adLogDetail.enabled);
        }

        if (adLogDetail.message != null && !adLogDetail.message.equals(""))
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 149),
                    adLogDetail.message);
        }

        if (adLogDetail.position != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 150),
                    adLogDetail.position);
        }

        if (adLogDetail.offset != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 241),
                    adLogDetail.offset);
        }

        if (adLogDetail.index != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 27),
                    adLogDetail.index);
        }

        // Returning the same instance lets a caller pass an existing object and have these keys
        // added to it.
        return jsonObject;
    }
}
