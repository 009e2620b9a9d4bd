/*
 * Maps a CardDataRequest, made up of a url, a method and a params string, to and from JSON.
 * Reading turns absent or null values into empty strings. Writing skips null and empty strings, so
 * an all-empty request yields an empty object.
 */
package com.kwad.sdk.core.json.parser;

public final class WebViewRequestParser implements com.kwad.sdk.core.JsonConverter
{
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        // The cast requires a CardDataRequest, and any other JsonModel type throws
        // ClassCastException.
        fillWebViewRequest((com.kwad.sdk.core.webview.handlers.CardDataHandler.CardDataRequest)jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        return toWebViewRequestJson((com.kwad.sdk.core.webview.handlers.CardDataHandler.CardDataRequest)jsonModel, jsonObject);
    }

    private static void fillWebViewRequest(com.kwad.sdk.core.webview.handlers.CardDataHandler.CardDataRequest webViewRequest, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        // optString returns "" for a missing key and "null" for a JSON null, and the check below
        // folds the second case into the first.
        webViewRequest.url = jsonObject.optString(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 48));
        if (org.json.JSONObject.NULL.toString().equals(webViewRequest.url))
        {
            webViewRequest.url = "";
        }
        
        // The method and params fields repeat the url handling, so a request whose params key
        // holds null ends up with params "".
        webViewRequest.method = jsonObject.optString(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 163));
        if (org.json.JSONObject.NULL.toString().equals(webViewRequest.method))
        {
            webViewRequest.method = "";
        }
        webViewRequest.params = jsonObject.optString(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 25));
        if (org.json.JSONObject.NULL.toString().equals(webViewRequest.params))
        {
            webViewRequest.params = "";
        }
    }

    private static org.json.JSONObject toWebViewRequestJson(com.kwad.sdk.core.webview.handlers.CardDataHandler.CardDataRequest webViewRequest, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }
        
        // The null check guards the equals call. A url of "" is not written, matching what a read
        // of an absent key produces.
        if (webViewRequest.url != null && !webViewRequest.url.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 206), webViewRequest.url);
        }
        
        if (webViewRequest.method != null && !webViewRequest.method.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 199), webViewRequest.method);
        }
        if (webViewRequest.params != null && !webViewRequest.params.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 222), webViewRequest.params);
        }
        // The result is the caller's object, or a new one when the argument was null.
        return jsonObject;
    }
}
