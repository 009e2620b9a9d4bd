/*
 * Maps the two string fields YM and YN of the video model e to and from a JSONObject, with a
 * filling the model and b writing it out. The public overrides cast the generic model and delegate
 * to private static overloads.
 */
package com.kwad.sdk.core.b.a;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class mc implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.video.a.e) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.video.a.e) jsonModel, jsonObject);
    }

    private static void a(com.kwad.components.core.video.a.e model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        model.YM = jsonObject.optString(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 207));
        // A JSON null comes back from optString as the text null and is stored as empty; a missing
        // key already gives empty.
        if (JSONObject.NULL.toString().equals(model.YM)) {
            model.YM = "";
        }
        model.YN = jsonObject.optString(StringDecoder.decode(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(model.YN)) {
            model.YN = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.video.a.e model, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced by a fresh object, which is then returned.
            jsonObject = new JSONObject();
        }
        String firstValue = model.YM;
        // Null or empty values are skipped, so the key is absent from the output rather than
        // holding an empty string.
        if (!(firstValue == null || firstValue.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 2), model.YM);
        }
        String secondValue = model.YN;
        if (secondValue != null && !secondValue.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 158), model.YN);
        }
        return jsonObject;
    }
}
