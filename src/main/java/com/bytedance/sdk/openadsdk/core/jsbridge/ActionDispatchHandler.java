/*
 * Registers a set of bridge methods that each forward their JSON payload to one shared AdModel,
 * tagged with an action string fixed at registration. register builds one handler per method name,
 * and every handler holds the same AdModel plus its own action. When the bridge calls handle, the
 * handler packs a fixed type string, its action and the incoming JSON into an
 * AdModel.RequestParams and returns whatever AdModel.request gives back. Apart from these two
 * fields the handlers keep no state between calls, so one instance can serve repeated calls.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import protect.runtime.strings.codec.impl.StringDecoder;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.component.bridge.BridgeCallback;
import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;

import org.json.JSONObject;

public class ActionDispatchHandler extends BridgeHandler<JSONObject, JSONObject> {

    /**
     * Held as a strong reference, unlike the weak references in the sibling handlers, so the ad
     * model stays reachable for as long as this handler is.
     */
    private AdModel ad;
    /**
     * Set once in the constructor and sent unchanged with every request; it is the only thing that
     * sets one instance apart from another.
     */
    private String actionName;

    public ActionDispatchHandler(String str, AdModel adModel) {
        this.ad = adModel;
        this.actionName = str;
    }

    // Each bridge method name maps to the action passed on to the ad model.
    public static void register(RequestExecutor executor, AdModel adModel) {
        // Each call pairs a bridge method name (first argument) with the action that the new
        // handler will forward. Actions need not be unique: two registrations below both pass
        // TextDecoder with 174 as the action, so their method names reach the model with the same
        // action.
        executor.register(StringDecoder.decode(new byte[0], 212), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 82), adModel));
        executor.register(TextDecoder.decode(new byte[0], 187), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 112), adModel));
        executor.register(TextDecoder.decode(new byte[0], 223), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 174), adModel));
        executor.register(StringDecoder.decode(new byte[0], 209), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 153), adModel));
        executor.register(TextDecoder.decode(new byte[0], 49), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 246), adModel));
        executor.register(StringDecoder.decode(new byte[0], 143), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 120), adModel));
        executor.register(StringDecoder.decode(new byte[0], 33), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 99), adModel));
        executor.register(StringDecoder.decode(new byte[0], 53), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 45), adModel));
        executor.register(TextDecoder.decode(new byte[0], 53), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 41), adModel));
        executor.register(StringDecoder.decode(new byte[0], 217), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 202), adModel));
        executor.register(StringDecoder.decode(new byte[0], 90), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 12), adModel));
        executor.register(TextDecoder.decode(new byte[0], 45), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 205), adModel));
        executor.register(TextDecoder.decode(new byte[0], 243), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 18), adModel));
        executor.register(TextDecoder.decode(new byte[0], 51), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 243), adModel));
        executor.register(StringDecoder.decode(new byte[0], 192), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 102), adModel));
        executor.register(TextDecoder.decode(new byte[0], 98), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 241), adModel));
        executor.register(StringDecoder.decode(new byte[0], 31), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 96), adModel));
        executor.register(StringDecoder.decode(new byte[0], 168), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 165), adModel));
        executor.register(TextDecoder.decode(new byte[0], 240), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 103), adModel));
        executor.register(TextDecoder.decode(new byte[0], 139), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 201), adModel));
        executor.register(TextDecoder.decode(new byte[0], 75), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 149), adModel));
        executor.register(TextDecoder.decode(new byte[0], 92), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 30), adModel));
        executor.register(StringDecoder.decode(new byte[0], 169), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 174), adModel));
        executor.register(TextDecoder.decode(new byte[0], 228), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 17), adModel));
        executor.register(StringDecoder.decode(new byte[0], 23), new ActionDispatchHandler(TextDecoder.decode(new byte[0], 171), adModel));
        executor.register(TextDecoder.decode(new byte[0], 36), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 25), adModel));
        executor.register(StringDecoder.decode(new byte[0], 171), new ActionDispatchHandler(StringDecoder.decode(new byte[0], 88), adModel));
    }

    @Override
    public JSONObject handle(JSONObject jSONObject, BridgeCallback callback) throws Exception {
        // A fresh RequestParams is built per call, so repeated calls never share a params object.
        // The type is the same constant for every instance, and only action differs between
        // handlers.
        AdModel.RequestParams requestParams = new AdModel.RequestParams();
        requestParams.type = TextDecoder.decode(new byte[0], 184);
        requestParams.action = this.actionName;
        requestParams.data = jSONObject;
        // Every action passes the same constant 3 as the second argument. The JSON that request
        // returns becomes the bridge reply unchanged.
        return this.ad.request(requestParams, 3);
    }
}
