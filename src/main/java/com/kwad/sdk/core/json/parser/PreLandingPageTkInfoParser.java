/*
 * Maps the single show-type integer of a PreLandingPageTKInfo to and from JSON. Both entry points
 * cast the model and delegate to a static worker.
 */
package com.kwad.sdk.core.json.parser;

public final class PreLandingPageTkInfoParser implements com.kwad.sdk.core.JsonConverter
{
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        fillPreLandingPageTKInfo((com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo)jsonModel, jsonObject);
    }
    
    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        return toPreLandingPageTKInfoJson((com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo)jsonModel, jsonObject);
    }
    
    private static void fillPreLandingPageTKInfo(com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        // The fallback for a missing or non-numeric key is built by parsing a decoded string with
        // new Integer. If that string is not a valid integer, the call throws
        // NumberFormatException.
        preLandingPageTKInfo.preLandingPageShowType = jsonObject.optInt(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 48), new Integer(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 120)).intValue());
    }
    
    private static org.json.JSONObject toPreLandingPageTKInfoJson(com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }
        // There is no zero check here, so the show type is always written, even when it is 0.
        // Other parsers in this package skip zero values.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 13), preLandingPageTKInfo.preLandingPageShowType);
        return jsonObject;
    }
}
