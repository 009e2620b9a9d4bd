/*
 * Converts a BlockEvent to and from an org.json object, with parseJson and toJson casting the
 * generic model and handing it to readFields and writeFields. Reading overwrites every field and
 * rebuilds the stack sample list. Writing skips zero counters and empty strings but always emits
 * the threshold, the loop interval and the sample list.
 */
package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.primary.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((BlockEvent) jsonModel, jSONObject);
    }

    /**
     * A null object is a no-op, and the model keeps its current values.
     */
    private static void readFields(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric key.
        blockEvent.blockDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 164));
        // The threshold and loop interval fall back to defaults parsed from decoded strings
        // instead, so a missing key does not leave them at 0.
        blockEvent.blockTimeThreshold = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 231), new Long(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 69)).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 14), new Long(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 168)).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 192));
        blockEvent.currentActivity = jSONObject.optString(StringDecoder.decode(new byte[]{}, 169));
        // optString returns the text "null" for a JSON null value, so resetting it makes null and
        // missing keys both read as "".
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced even when the array key is missing, so after parsing it is never
        // null and holds only this object's samples.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 23));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.StackSample stackSample = new BlockEvent.StackSample();
                // optJSONObject returns null for entries that are not objects, and that null is
                // passed on as it is.
                stackSample.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackSample);
            }
        }
    }

    /**
     * Adds keys to the caller's object when one is given, or to a new one otherwise, and returns
     * it.
     */
    private static JSONObject writeFields(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = blockEvent.blockDuration;
        // A duration of 0 is omitted, and so is an overhead of 0 below.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 195), j);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 222), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 142), blockEvent.blockLoopInterval);
        long j2 = blockEvent.calcBlockOverhead;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 98), j2);
        }
        String str = blockEvent.currentActivity;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 173), blockEvent.currentActivity);
        }
        String str2 = blockEvent.processName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 35), blockEvent.processName);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 57), blockEvent.stackTraceSample);
        return jSONObject;
    }
}
