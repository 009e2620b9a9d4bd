/*
 * Maps the two integer fields of a report node detail, type and status, to and from an org.json
 * object for the JsonConverter interface. parseJson and toJson only cast the model and delegate,
 * so a model of any other class throws ClassCastException. Reading takes missing keys as 0, and
 * writing leaves out fields that are 0.
 */
package com.kwad.sdk.core.json.parser;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import com.stringcodec.runtime.decoder.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEvent2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NodeDetailJsonParser
        implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields((ReportEvent2.NodeDetail)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields((ReportEvent2.NodeDetail)jsonModel, jsonObject);
    }

    /**
     * A null source leaves both fields unchanged. A key that is absent or not numeric reads as 0.
     */
    private static void readFields(ReportEvent2.NodeDetail nodeDetail, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        nodeDetail.type = jsonObject.optInt(StringDecoder.decode(new byte[] { }, 112));

        nodeDetail.status = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[] { }, 57));

    }

    /**
     * A null target is replaced by a new object, which is then returned. Fields equal to 0 are
     * left out, so a node detail with type 0 and status 0 produces an empty object.
     */
    private static JSONObject writeFields(ReportEvent2.NodeDetail nodeDetail, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }

        if (nodeDetail.type != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] { }, 242),
                    nodeDetail.type);
        }

        if (nodeDetail.status != 0)
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 22),
                    nodeDetail.status);
        }

        return jsonObject;
    }
}
