/*
 * Holds a latitude and longitude, both 0.0 by default, plus an address string.
 */
package com.kwad.sdk.commercial.position;

import protect.runtime.strings.codec.core.StringDecryptor;

public class AdPosition {
    public double lat;

    public double lng;

    public String address = StringDecryptor.decode(new byte[]{}, 155);
}
