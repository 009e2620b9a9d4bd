// Stand-in for the ad SDK's device id contract: each id as the JSON answer of its source.
package com.kwad.sdk.deviceid;

public interface DeviceIdSource {
    String getImei();
    String getMeid();
    String getSn();
    String getIccId();
    String getOaid();
}
