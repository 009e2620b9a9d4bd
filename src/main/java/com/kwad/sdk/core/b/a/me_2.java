/*
 * Maps the boolean interactSuccess and the int closeType of WebCloseStatus to and from a
 * JSONObject, with a reading into the model and b writing out through casting public overrides.
 */
package com.kwad.sdk.core.b.a;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class me_2 implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((WebCloseStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((WebCloseStatus) jsonModel, jsonObject);
    }

    private static void a(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean and optInt return false and 0 when a key is missing or not convertible, so an
        // absent field reads as the same value the writer drops.
        webCloseStatus.interactSuccess = jsonObject.optBoolean(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 212));
        webCloseStatus.closeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 86));
    }

    private static JSONObject b(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written; false is left out and reads back as false.
        if (webCloseStatus.interactSuccess) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 74), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 79), webCloseStatus.closeType);
        }
        return jsonObject;
    }
}
