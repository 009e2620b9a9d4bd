// Stand-in for the ad SDK's device id supplier that a host hands in (none does in this program): the ids of the device.
package com.kwad.sdk.deviceid;

public interface IdSupplier extends DeviceIdSource {
}
