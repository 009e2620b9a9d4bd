/*
 * Copies the fields of a request model of type b to and from a JSONObject. It does this through
 * the d_2 interface: a reads JSON into the model, and b writes the model into JSON. Both public
 * methods cast the b_2 argument to b and hand off to private static versions, so any other b_2
 * subtype throws ClassCastException. Every key is computed on each access by a
 * StringDecoder.decode or StringDecryptor.decrypt call, and reading and writing make separate
 * calls for each field. Reading assigns every mapped field, while writing leaves out empty strings
 * and zero numbers.
 */
package com.kwad.sdk.core.b.a;

import com.guard.encoded.text.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.b;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import strings.shield.crypto.table.lookup.StringDecryptor;

public final class dp implements d_2 {

    /**
     * The cast is unchecked, so the caller must pass a b instance.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((b) model, json);
    }

    /**
     * Returns whatever the private b returns, which is the filled json or a new object when json
     * was null.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((b) model, json);
    }

    /**
     * Assigns every field whether or not its key is present, so this replaces the model's values
     * rather than merging with them. A missing string key becomes "", a missing int or long key
     * becomes 0, and a missing or non-array value for aFL becomes null.
     */
    private static void a(b requestModel, JSONObject json) {
        // With a null json the model keeps all its current values; no field is reset.
        if (json == null) {
            return;
        }
        requestModel.azm = json.optString(StringDecoder.decode(new byte[]{}, 169));
        // optString turns a JSON null into the text "null", and this check maps it back to "".
        // Both an explicit null and an absent key therefore end as "". A real string value "null"
        // is blanked by the same check.
        if (JSONObject.NULL.toString().equals(requestModel.azm)) {
            requestModel.azm = "";
        }
        requestModel.aFw = json.optString(StringDecryptor.decrypt(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(requestModel.aFw)) {
            requestModel.aFw = "";
        }
        requestModel.aFx = json.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(requestModel.aFx)) {
            requestModel.aFx = "";
        }
        requestModel.aFy = json.optString(StringDecryptor.decrypt(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(requestModel.aFy)) {
            requestModel.aFy = "";
        }
        requestModel.azn = json.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(requestModel.azn)) {
            requestModel.azn = "";
        }
        requestModel.aFz = json.optString(StringDecryptor.decrypt(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(requestModel.aFz)) {
            requestModel.aFz = "";
        }
        requestModel.aFA = json.optString(StringDecryptor.decrypt(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(requestModel.aFA)) {
            requestModel.aFA = "";
        }
        // Each string field repeats the same two steps: optString with an "" default, then the
        // "null" check above.
        requestModel.UB = json.optString(StringDecryptor.decrypt(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(requestModel.UB)) {
            requestModel.UB = "";
        }
        // optInt yields 0 when the key is missing or the value can't be read as a number. A
        // numeric string is coerced, so "12" gives 12. The int fields need no null check because a
        // primitive can't hold null.
        requestModel.aaw = json.optInt(StringDecryptor.decrypt(new byte[]{}, 141));
        requestModel.aay = json.optInt(StringDecoder.decode(new byte[]{}, 19));
        requestModel.aFB = json.optString(StringDecryptor.decrypt(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(requestModel.aFB)) {
            requestModel.aFB = "";
        }
        requestModel.aaz = json.optString(StringDecoder.decode(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(requestModel.aaz)) {
            requestModel.aaz = "";
        }
        // aaB, aaC, aFC and aFD follow the optInt rule, so an absent key and a stored 0 leave the
        // model in the same state.
        requestModel.aaB = json.optInt(StringDecryptor.decrypt(new byte[]{}, 148));
        requestModel.aaC = json.optInt(StringDecoder.decode(new byte[]{}, 25));
        requestModel.aFC = json.optInt(StringDecoder.decode(new byte[]{}, 170));
        requestModel.aFD = json.optInt(StringDecoder.decode(new byte[]{}, 186));
        requestModel.aFE = json.optString(StringDecryptor.decrypt(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(requestModel.aFE)) {
            requestModel.aFE = "";
        }
        requestModel.aFF = json.optString(StringDecryptor.decrypt(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(requestModel.aFF)) {
            requestModel.aFF = "";
        }
        requestModel.aFG = json.optString(StringDecryptor.decrypt(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(requestModel.aFG)) {
            requestModel.aFG = "";
        }
        requestModel.aFH = json.optInt(StringDecoder.decode(new byte[]{}, 96));
        requestModel.aFI = json.optString(StringDecryptor.decrypt(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(requestModel.aFI)) {
            requestModel.aFI = "";
        }
        requestModel.aav = json.optString(StringDecoder.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(requestModel.aav)) {
            requestModel.aav = "";
        }
        requestModel.aFJ = json.optString(StringDecryptor.decrypt(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(requestModel.aFJ)) {
            requestModel.aFJ = "";
        }
        requestModel.aFK = json.optString(StringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(requestModel.aFK)) {
            requestModel.aFK = "";
        }
        // optJSONArray returns the JSONArray held in json itself, or null when the key is absent
        // or holds another type. No empty-array default is applied.
        requestModel.aFL = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, 219));
        requestModel.aFM = json.optString(StringDecoder.decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(requestModel.aFM)) {
            requestModel.aFM = "";
        }
        // uaid follows the same string rule as the other text fields.
        requestModel.uaid = json.optString(StringDecoder.decode(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(requestModel.uaid)) {
            requestModel.uaid = "";
        }
        requestModel.aFN = json.optString(StringDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(requestModel.aFN)) {
            requestModel.aFN = "";
        }
        requestModel.aFO = json.optInt(StringDecryptor.decrypt(new byte[]{}, 7));
        requestModel.aFP = json.optString(StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(requestModel.aFP)) {
            requestModel.aFP = "";
        }
        requestModel.aFQ = json.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(requestModel.aFQ)) {
            requestModel.aFQ = "";
        }
        requestModel.aFR = json.optString(StringDecryptor.decrypt(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(requestModel.aFR)) {
            requestModel.aFR = "";
        }
        // aFS is read with optLong, so values beyond the int range survive. An absent key gives
        // 0L.
        requestModel.aFS = json.optLong(StringDecryptor.decrypt(new byte[]{}, 123));
        requestModel.aFT = json.optString(StringDecryptor.decrypt(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(requestModel.aFT)) {
            requestModel.aFT = "";
        }
        requestModel.aFU = json.optString(StringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(requestModel.aFU)) {
            requestModel.aFU = "";
        }
    }

    /**
     * Writes the model into json and returns it. A caller-supplied object is filled in place, and
     * keys already in it that this method does not write are left as they are. A null json is
     * replaced by a fresh JSONObject, so the result is never null.
     */
    private static JSONObject b(b requestModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A string is written only when it is non-null and non-empty, so both null and "" leave
        // the key out entirely rather than writing an empty value.
        if (requestModel.azm != null && !requestModel.azm.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 231), requestModel.azm);
        }
        if (requestModel.aFw != null && !requestModel.aFw.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 251), requestModel.aFw);
        }
        if (requestModel.aFx != null && !requestModel.aFx.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 104), requestModel.aFx);
        }
        if (requestModel.aFy != null && !requestModel.aFy.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 119), requestModel.aFy);
        }
        if (requestModel.azn != null && !requestModel.azn.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 91), requestModel.azn);
        }
        if (requestModel.aFz != null && !requestModel.aFz.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 94), requestModel.aFz);
        }
        if (requestModel.aFA != null && !requestModel.aFA.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 75), requestModel.aFA);
        }
        if (requestModel.UB != null && !requestModel.UB.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 122), requestModel.UB);
        }
        // Numeric fields are written only when non-zero. For example, aaw = 3 writes 3, but aaw =
        // 0 writes no key, so a real zero can't be told apart from an unset value in the output.
        if (requestModel.aaw != 0) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 253), requestModel.aaw);
        }
        if (requestModel.aay != 0) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 118), requestModel.aay);
        }
        if (requestModel.aFB != null && !requestModel.aFB.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 145), requestModel.aFB);
        }
        if (requestModel.aaz != null && !requestModel.aaz.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 125), requestModel.aaz);
        }
        if (requestModel.aaB != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 63), requestModel.aaB);
        }
        if (requestModel.aaC != 0) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 24), requestModel.aaC);
        }
        if (requestModel.aFC != 0) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 159), requestModel.aFC);
        }
        if (requestModel.aFD != 0) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 198), requestModel.aFD);
        }
        if (requestModel.aFE != null && !requestModel.aFE.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 132), requestModel.aFE);
        }
        if (requestModel.aFF != null && !requestModel.aFF.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 35), requestModel.aFF);
        }
        if (requestModel.aFG != null && !requestModel.aFG.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 208), requestModel.aFG);
        }
        if (requestModel.aFH != 0) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 243), requestModel.aFH);
        }
        if (requestModel.aFI != null && !requestModel.aFI.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 228), requestModel.aFI);
        }
        if (requestModel.aav != null && !requestModel.aav.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 237), requestModel.aav);
        }
        if (requestModel.aFJ != null && !requestModel.aFJ.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 92), requestModel.aFJ);
        }
        if (requestModel.aFK != null && !requestModel.aFK.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 169), requestModel.aFK);
        }
        // aFL is the one field passed with no guard. Whether a null or empty array adds a key
        // depends on z.putValue alone.
        z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 109), requestModel.aFL);
        if (requestModel.aFM != null && !requestModel.aFM.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 178), requestModel.aFM);
        }
        if (requestModel.uaid != null && !requestModel.uaid.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 251), requestModel.uaid);
        }
        if (requestModel.aFN != null && !requestModel.aFN.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 170), requestModel.aFN);
        }
        if (requestModel.aFO != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 5), requestModel.aFO);
        }
        if (requestModel.aFP != null && !requestModel.aFP.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 3), requestModel.aFP);
        }
        if (requestModel.aFQ != null && !requestModel.aFQ.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 136), requestModel.aFQ);
        }
        if (requestModel.aFR != null && !requestModel.aFR.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 19), requestModel.aFR);
        }
        // The long field uses the same zero rule, compared against 0L: aFS = 0L adds nothing,
        // while any other value, including a negative one, is written.
        if (requestModel.aFS != 0L) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 254), requestModel.aFS);
        }
        if (requestModel.aFT != null && !requestModel.aFT.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 53), requestModel.aFT);
        }
        if (requestModel.aFU != null && !requestModel.aFU.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 61), requestModel.aFU);
        }
        // This is the same object the caller passed in when it was non-null, so the caller's
        // object holds the new keys too.
        return json;
    }
}
