/*
 * Carries a splash PreLoadItem, made up of cache and expiry times, a preload id and a material
 * type, to and from JSON. Both entry points cast the model to PreLoadItem and hand it to a static
 * worker. Reading normalises absent and null values to 0 or an empty string, and writing omits
 * those same defaults.
 */
package com.kwad.sdk.core.json.parser;

public final class PreLoadItemParser implements com.kwad.sdk.core.JsonConverter
{
	@Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
		fillPreLoadItem(
				(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem)jsonModel, jsonObject);
    }

	@Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject)
    {
        return toPreLoadItemJson((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem)jsonModel, jsonObject);
    }

    private static void fillPreLoadItem(
			com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem preLoadItem, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }

		// optLong gives 0 for either time when the key is absent.
		preLoadItem.cacheTime = jsonObject.optLong(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 245));
		preLoadItem.expiredTime = jsonObject.optLong(com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 111));
		preLoadItem.preloadId = jsonObject.optString(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 95));
		// For a JSON null, optString returns the text "null". That text is replaced with "", so a
		// key holding null and a key holding the literal string "null" both end up as an empty id.
		if (org.json.JSONObject.NULL.toString().equals(preLoadItem.preloadId))
        {
			preLoadItem.preloadId = "";
        }
        
		// The material type defaults to 0 through optInt.
		preLoadItem.materialType = jsonObject.optInt(strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 38));
    }

    private static org.json.JSONObject toPreLoadItemJson(
			com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem preLoadItem, org.json.JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new org.json.JSONObject();
        }
		// Each field is written only when it differs from its default. An item with cacheTime 0,
		// expiredTime 300 and an empty id produces a single key.
		if (preLoadItem.cacheTime != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 157), preLoadItem.cacheTime);
        }
		if (preLoadItem.expiredTime != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 165), preLoadItem.expiredTime);
        }
		// The null test comes first so that equals is never called on a null id. Both null and ""
		// are left out.
		if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals(""))
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.primary.StringDecoder.decode(new byte[]{}, 51), preLoadItem.preloadId);
        }
        
		if (preLoadItem.materialType != 0)
        {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, strings.runtime.codec.secondary.impl.SecondaryStringDecoder.decode(new byte[]{}, 104), preLoadItem.materialType);
        }

        return jsonObject;
    }
}
