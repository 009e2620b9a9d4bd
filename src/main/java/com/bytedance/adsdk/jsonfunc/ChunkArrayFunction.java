/*
 * Splits a JSON array, passed as text in the first of exactly two arguments, into consecutive
 * groups of the size given by the second argument. Each group's items are stored under one decoded
 * key in their own object.
 */
package com.bytedance.adsdk.jsonfunc;

import stringguard.runtime.text.codec.core.Decoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChunkArrayFunction implements JsonFunction {
    @Override
    public Object apply(JSONObject jsonObject, Object[] objects) {
        if (objects != null && objects.length == 2) {
            String jsonStr = String.valueOf(objects[0]);
            JSONArray jsonArray = new JSONArray();
            try {
                JSONArray rootArray = new JSONArray(jsonStr);

                int chunkSize = Integer.parseInt(String.valueOf(objects[1]));

                // Each group starts chunkSize items after the previous one. For 5 items and size
                // 2, the groups cover indexes [0,1], [2,3] and [4], and the last group is short.
                for (int i = 0; i < rootArray.length(); i += chunkSize) {
                    JSONObject chunkObj = new JSONObject();
                    JSONArray chunkObjList = new JSONArray();
                    for (int j = 0; j < chunkSize; j++) {
                        int index = i + j;
                        if (index >= rootArray.length()) break;

                        JSONObject itemObj = rootArray.optJSONObject(index);
                        chunkObjList.put(itemObj);

                    }
                    chunkObj.put(Decoder.decode(new byte[]{},142),chunkObjList);
                    jsonArray.put(chunkObj);
                }
            } catch (Throwable e) {
                // Ignore
            }
            // On any failure the groups built so far are returned, so text that does not parse
            // yields an empty array.
            return jsonArray;
        }
        return null;
    }
}
