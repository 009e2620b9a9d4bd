/*
 * Converts a monitor configuration to and from JSON: four string lists, a list of nested block
 * configurations, three numeric limits with fallback values, and an int flag field. readFields
 * replaces each list with a new one before filling it from the matching array. A parse therefore
 * never appends to earlier contents, and a missing array leaves an empty list rather than null.
 * Nested blocks are parsed by each BlockConfig's own parseJson. writeFields writes every list and
 * limit without checks and skips only zero flags.
 */
package com.kwad.sdk.core.json.parser;

import decoder.text.runtime.core.impl.Decoder;

public final class MonitorInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        readFields((com.kwad.sdk.crash.online.monitor.config.MonitorConfig) model, json);
    }



    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.sdk.crash.online.monitor.config.MonitorConfig) model, json);
    }



    private static void readFields(com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig, org.json.JSONObject json) {
        // With no JSON the lists are not replaced, so the config keeps whatever it held before.
        if (json == null) {
            return;
        }

        monitorConfig.allowList = new java.util.ArrayList();
        org.json.JSONArray optJSONArray = json.optJSONArray(Decoder.decode(new byte[]{}, 183));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a numeric or object entry throws
                // ClassCastException and stops the parse partway, leaving the fields read so far
                // already assigned.
                monitorConfig.allowList.add((String) optJSONArray.opt(i));
            }
        }
        monitorConfig.denyList = new java.util.ArrayList();
        org.json.JSONArray optJSONArray2 = json.optJSONArray(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 229));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                monitorConfig.denyList.add((String) optJSONArray2.opt(i2));
            }
        }
        monitorConfig.ignoreClasses = new java.util.ArrayList();
        org.json.JSONArray optJSONArray3 = json.optJSONArray(Decoder.decode(new byte[]{}, 39));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                monitorConfig.ignoreClasses.add((String) optJSONArray3.opt(i3));
            }
        }
        monitorConfig.ignoreMessages = new java.util.ArrayList();
        org.json.JSONArray optJSONArray4 = json.optJSONArray(Decoder.decode(new byte[]{}, 230));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                monitorConfig.ignoreMessages.add((String) optJSONArray4.opt(i4));
            }
        }
        monitorConfig.blocks = new java.util.ArrayList();
        org.json.JSONArray optJSONArray5 = json.optJSONArray(Decoder.decode(new byte[]{}, 151));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                // A new BlockConfig is made for every array entry. optJSONObject returns null for
                // entries that are not objects, and that null is passed to parseJson as is.
                com.kwad.sdk.crash.online.monitor.config.BlockConfig blockConfig = new com.kwad.sdk.crash.online.monitor.config.BlockConfig();
                blockConfig.parseJson(optJSONArray5.optJSONObject(i5));
                monitorConfig.blocks.add(blockConfig);
            }
        }
        // The fallback is used only when the key is absent or not numeric. It is built on every
        // call by passing a decoded string to the Integer constructor, which throws
        // NumberFormatException unless that text is a plain integer.
        monitorConfig.sampleCount = json.optInt(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 217), new java.lang.Integer(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 247)).intValue());
        monitorConfig.maxRecords = json.optInt(Decoder.decode(new byte[]{}, 150), new java.lang.Integer(Decoder.decode(new byte[]{}, 246)).intValue());
        // optDouble falls back the same way, with the default parsed through the Double
        // constructor.
        monitorConfig.sampleRate = json.optDouble(Decoder.decode(new byte[]{}, 175), new java.lang.Double(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 233)).doubleValue());
        // flags has no explicit fallback, so a missing key yields 0.
        monitorConfig.flags = json.optInt(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 91));
    }

    private static org.json.JSONObject writeFields(com.kwad.sdk.crash.online.monitor.config.MonitorConfig monitorConfig, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        // The lists and limits are written without the empty or zero checks used for flags, so
        // their keys are set even for empty lists.
        com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 123), monitorConfig.allowList);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 231), monitorConfig.denyList);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 33), monitorConfig.ignoreClasses);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 25), monitorConfig.ignoreMessages);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 236), monitorConfig.blocks);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 67), monitorConfig.sampleCount);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 166), monitorConfig.maxRecords);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 43), monitorConfig.sampleRate);
        // Only flags is treated as unset at 0, and in that case no key is added.
        if (monitorConfig.flags != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 151), monitorConfig.flags);
        }
        return json;
    }
}
