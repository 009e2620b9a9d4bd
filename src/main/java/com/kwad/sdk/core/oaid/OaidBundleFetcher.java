/*
 * Reads an id by calling a method on a content provider and taking a string from the returned
 * bundle, only when the bundle's status int is 0. A missing provider, a null bundle or any
 * exception leaves the empty string.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.textcodec.runtime.decoder.TextDecoder;

public final class OaidBundleFetcher {
    private Context mContext;

    public OaidBundleFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String string = "";
        try {
            // If no provider matches, the client is null and the next call throws into the catch,
            // so the method returns the empty string.
            ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(Uri.parse(StringDecoder.decode(new byte[]{}, 84)));
            Bundle call = acquireContentProviderClient.call(TextDecoder.decode(new byte[]{}, 197), null, null);
            acquireContentProviderClient.close();
            if (call != null) {
                // A zero status means the bundle carries a valid id
                if (call.getInt(TextDecoder.decode(new byte[]{}, 99), -1) == 0) {
                    // getString returns null when the key is absent, so the result can be null
                    // rather than empty.
                    string = call.getString(TextDecoder.decode(new byte[]{}, 120));
                }
                // Read only for the log builder below; it does not affect the returned value.
                String string2 = call.getString(StringDecoder.decode(new byte[]{}, 82));
                new StringBuilder(StringDecoder.decode(new byte[]{}, 129)).append(string).append(StringDecoder.decode(new byte[]{}, 250)).append(string2);
            }
        } catch (Exception unused) {
        }
        return string;
    }
}
