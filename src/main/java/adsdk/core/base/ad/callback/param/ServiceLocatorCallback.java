package adsdk.core.base.ad.callback.param;

import org.json.JSONObject;

/**
 * The ad-open service that a module hands in (ServiceLocator.adCallback): whether an ad key may open,
 * the parameters it adds to the engine's request, and the flag it decides on.
 */
public interface ServiceLocatorCallback {
    boolean isAdAllowed(String adKey);

    JSONObject buildParams(String adRequest, boolean allowed);

    boolean resolveFlag(boolean allowed, String adKey, String adRequest);

    boolean defaultResult();
}
