/*
 * Converts a report event's two long identifiers, two integer scores and one source string to and
 * from an org.json object for the JsonConverter interface. The public methods cast and delegate to
 * readFields and writeFields. Reading falls back to 0 and "" for absent keys, and writing omits
 * exactly those values, so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import com.stringcodec.runtime.decoder.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportEventJsonParser
        implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields((ReportEvent)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields((ReportEvent)jsonModel, jsonObject);
    }

    private static void readFields(ReportEvent reportEvent, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        // optLong reads the id as a 64-bit value, so ids above the int range are kept whole. It
        // yields 0 when the key is missing.
        reportEvent.llsid = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[] { }, 92));

        reportEvent.creativeId = jsonObject.optLong(SecondaryStringDecoder.decode(new byte[] { }, 88));

        reportEvent.score = jsonObject.optInt(StringDecoder.decode(new byte[] { }, 206));

        reportEvent.rank = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 188));

        reportEvent.source = jsonObject.optString(SecondaryStringDecoder.decode(new byte[] { }, 108));

        // The text "null" returned for a JSON null, or sent as a real string, is stored as "" so
        // that the writer omits the source.
        if (JSONObject.NULL.toString().equals(reportEvent.source))
        {
            reportEvent.source = "";
        }

    }

    private static JSONObject writeFields(ReportEvent reportEvent, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }

        // The long fields are compared with 0L, so any nonzero id, including a negative one, is
        // written.
        if (reportEvent.llsid != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 69),
                    reportEvent.llsid);
        }

        if (reportEvent.creativeId != 0L)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 194),
                    reportEvent.creativeId);
        }

        if (reportEvent.score != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 103),
                    reportEvent.score);
        }

        if (reportEvent.rank != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 19),
                    reportEvent.rank);
        }

        if (reportEvent.source != null && !reportEvent.source.equals(""))
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 114),
                    reportEvent.source);
        }

        return jsonObject;
    }
}
