/*
 * Retrofit GET endpoint that queries ad attribution by app key, OS and device identifiers.
 */
package ad.tracking.api;

import ad.tracking.api.model.TrackingResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ad attribution query API.
 */
public interface AttributionApi {
    /**
     * The trailing Continuation makes this a Kotlin suspend function as seen from Java.
     */
    @GET("/tkio/attributionquery")
    Object queryAttribution(
            @Query("appkey") String appKey,
            @Query("os") String os,
            @Query("deviceid") String deviceId,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            Continuation<? super TrackingResponse> continuation
    );
}
