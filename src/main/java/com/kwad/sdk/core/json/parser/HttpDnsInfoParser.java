/*
 * Fills and writes the three IP lists of an HttpDnsInfo, each a JSON array of objects parsed one
 * by one into HttpDnsInfo.IpInfo. parseJson and toJson cast the model and delegate to two static
 * helpers. Each parse replaces all three lists with fresh ones, so a missing or non-array key
 * leaves an empty list rather than the previous entries.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser implements JsonConverter {

    private static void parseFields(HttpDnsInfo httpDnsInfo, JSONObject json) {
        // A null source returns early and keeps the existing lists untouched.
        if (json == null) {
            return;
        }
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray jsonArray = json.optJSONArray(oooOOOo0.oooOOOo0(new byte[]{}, 129));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonParseable ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object. That value is
                // still handed to parseJson and the entry is added, so each list gets exactly one
                // IpInfo per array element.
                ipInfo.parseJson(jsonArray.optJSONObject(i));
                ((List) httpDnsInfo.recommendList).add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        jsonArray = json.optJSONArray(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 9));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonParseable ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(jsonArray.optJSONObject(i));
                ((List) httpDnsInfo.backUpList).add(ipInfo);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        jsonArray = json.optJSONArray(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 252));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonParseable ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(jsonArray.optJSONObject(i));
                ((List) httpDnsInfo.otherList).add(ipInfo);
            }
        }
    }

    private static JSONObject buildJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // All three lists are written without any empty or null check. What an empty or null list
        // turns into depends on JsonUtils.putValue.
        JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 155), httpDnsInfo.recommendList);
        JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 107), httpDnsInfo.backUpList);
        JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 247), httpDnsInfo.otherList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((HttpDnsInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((HttpDnsInfo) jsonModel, json);
    }
}
