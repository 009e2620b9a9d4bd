/*
 * Serves device identifiers through a lazily created singleton that forwards each getter to a
 * static IdSupplier set by setSource. Until a supplier is set, every getter returns the same
 * fallback JSON, built by buildJson from false, an empty value and the code 2. Each getter copies
 * the static field into a local, so the null check and the call see the same reference.
 */
package com.kwad.sdk.deviceid;

import guard.runtime.strings.codec.core.Decoder;

import com.strings.codec.base.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceIdProvider implements DeviceIdSource {
    private static volatile DeviceIdProvider instance;
    private static IdSupplier sIdSupplier;

    private DeviceIdProvider() {
    }

    public static DeviceIdProvider getInstance() {
        // Every call takes the class lock here, and the inner re-check runs under that same lock.
        synchronized (DeviceIdProvider.class) {
            if (instance == null) {
                synchronized (DeviceIdProvider.class) {
                    if (instance == null) {
                        instance = new DeviceIdProvider();
                    }
                }
            }
        }
        return instance;
    }

    private static String fallbackJson() {
        return buildJson(false, "", 2);
    }

    public static void setSource(IdSupplier idSupplier) {
        sIdSupplier = idSupplier;
    }

    @Override // com.kwad.sdk.deviceid.DeviceIdSource
    public final String getImei() {
        IdSupplier idSupplier = sIdSupplier;
        return idSupplier != null ? idSupplier.getImei() : fallbackJson();
    }

    @Override // com.kwad.sdk.deviceid.DeviceIdSource
    public final String getMeid() {
        IdSupplier idSupplier = sIdSupplier;
        return idSupplier != null ? idSupplier.getMeid() : fallbackJson();
    }

    @Override // com.kwad.sdk.deviceid.DeviceIdSource
    public final String getSn() {
        IdSupplier idSupplier = sIdSupplier;
        return idSupplier != null ? idSupplier.getSn() : fallbackJson();
    }

    @Override // com.kwad.sdk.deviceid.DeviceIdSource
    public final String getIccId() {
        IdSupplier idSupplier = sIdSupplier;
        return idSupplier != null ? idSupplier.getIccId() : fallbackJson();
    }

    @Override // com.kwad.sdk.deviceid.DeviceIdSource
    public final String getOaid() {
        IdSupplier idSupplier = sIdSupplier;
        return idSupplier != null ? idSupplier.getOaid() : fallbackJson();
    }

    /**
     * Stores the boolean and the int as strings and the value object as given, then serializes the
     * map. For example, (false, "", 2) gives an object with the strings "false" and "2" and an
     * empty value under three keys. Key order in the output is not guaranteed.
     */
    public static String buildJson(boolean z, Object obj, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 189), String.valueOf(z));
        hashMap.put(Decoder.decode(new byte[]{}, 1), obj);
        hashMap.put(Decoder.decode(new byte[]{}, 198), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }
}
