package ad.tracking.api;

import ad.tracking.api.model.TrackingResponse;

import kotlin.coroutines.Continuation;

import oooo0OO.OooO0Oo.o0Oo0o0O;
import oooo0OO.OooO0Oo.ooooO00_2;

/**
 * Ad attribution query API.
 */
public interface AttributionApi {
    @ooooO00_2("/tkio/attributionquery")
    Object queryAttribution(
            @o0Oo0o0O("appkey") String appKey,
            @o0Oo0o0O("os") String os,
            @o0Oo0o0O("deviceid") String deviceId,
            @o0Oo0o0O("imei") String imei,
            @o0Oo0o0O("oaid") String oaid,
            Continuation<? super TrackingResponse> continuation
    );
}
