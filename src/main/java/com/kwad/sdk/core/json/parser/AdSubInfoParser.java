/*
 * Converts a ReportEventBody to and from JSON, reading and writing a count and a list of AdSubItem
 * entries. parseJson and toJson each cast the generic model and pass it to a private static
 * worker. Every key is produced at run time by a decoder call.
 */
package com.kwad.sdk.core.json.parser;

public final class AdSubInfoParser implements com.kwad.sdk.core.JsonConverter
{
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        // The cast throws ClassCastException if the model is any other type, and toJson casts the
        // same way.
        fillAdSubInfo((com.kwad.sdk.m.report.event.ReportEventBody)jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        return toAdSubInfoJson((com.kwad.sdk.m.report.event.ReportEventBody)jsonModel, jsonObject);
    }

    private static void fillAdSubInfo(com.kwad.sdk.m.report.event.ReportEventBody reportEventBody, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        // A null object returns early and leaves every field as it was. optInt yields 0 when the
        // key is missing or not numeric.
        reportEventBody.count = jsonObject.optInt(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 199));
        // The list is replaced before reading, so earlier items are dropped, and a missing array
        // leaves an empty list rather than null.
        reportEventBody.fields = new java.util.ArrayList<>();
        org.json.JSONArray jsonArray = jsonObject.optJSONArray(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 30));
        if (jsonArray != null)
        {
            for (int i = 0; i < jsonArray.length(); i++)
            {
                com.kwad.sdk.m.report.event.AdSubItem item = new com.kwad.sdk.m.report.event.AdSubItem();
				// optJSONObject gives null for an element that is not an object, but an item is
				// still created and added, so the list holds one entry per array slot.
				item.parseJson(jsonArray.optJSONObject(i));
				reportEventBody.fields.add(item);
            }
        }
    }

    private static org.json.JSONObject toAdSubInfoJson(com.kwad.sdk.m.report.event.ReportEventBody adSubInfo, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }
        // A zero count is omitted, and on reading optInt also yields 0 for an absent key.
        if (adSubInfo.count != 0)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 235), adSubInfo.count);
        }
        // The list is written on every call, including when it is empty.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 29), adSubInfo.fields);
        return jsonObject;
    }
}
