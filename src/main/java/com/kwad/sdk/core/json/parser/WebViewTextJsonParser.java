/*
 * Maps the text field of a toast parameter model to and from an org.json object for the
 * JsonConverter interface. The public methods cast to ToastJsHandler.ToastParams and delegate, so
 * a model of another class throws ClassCastException. Empty or null text is treated as absent in
 * both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.stringcodec.runtime.decoder.SecondaryStringDecoder;
import com.kwad.components.core.webview.jshandler.misc.ToastJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewTextJsonParser
        implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        readFields((ToastJsHandler.ToastParams)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return writeFields((ToastJsHandler.ToastParams)jsonModel, jsonObject);
    }

    private static void readFields(ToastJsHandler.ToastParams toastParams, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

        toastParams.text = jsonObject.optString(SecondaryStringDecoder.decode(new byte[] { }, 66));

        // JSON null comes back from optString as the text "null". Mapping it, and a real string
        // "null", to "" keeps the toast text empty.
        if (JSONObject.NULL.toString().equals(toastParams.text))
        {
            toastParams.text = "";
        }

    }

    private static JSONObject writeFields(ToastJsHandler.ToastParams toastParams, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }

        // Both null and "" are skipped, so a toast with no text writes no key at all.
        if (toastParams.text != null && !toastParams.text.equals(""))
        {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[] { }, 146),
                    toastParams.text);
        }

        return jsonObject;
    }
}
