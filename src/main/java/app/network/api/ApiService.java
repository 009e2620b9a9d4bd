package app.network.api;

import java.util.List;

import ad.config.ActionRecord;
import ad.config.AdStrategy;
import ad.config.AsyncResult;
import ad.config.PermissionSettings;
import app.api.model.ApiResponse;
import app.api.model.TypedMessage;
import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's own API. Each call carries the signed parameters of {@link SignParams} as "data"; the server
 * answers an {@link ApiResponse} whose data may come encrypted (see HttpClientProvider.decodeJsonPayload).
 */
public interface ApiService {

    @GET("config/app")
    Deferred<ApiResponse<AsyncResult>> fetchAppConfig(@Query("data") String data);

    @GET("config/advance")
    Deferred<ApiResponse<PermissionSettings>> fetchAdvanceConfig(@Query("data") String data);

    @GET("status/active")
    Deferred<ApiResponse<ActionRecord>> fetchActiveStatus(@Query("data") String data);

    @GET("counter/dsr")
    Deferred<ApiResponse<AdStrategy>> fetchDsrCounter(@Query("data") String data);

    @GET("app/versions")
    Deferred<ApiResponse<List<TypedMessage>>> fetchAppVersions(@Query("data") String data);

    @POST("event/up")
    Deferred<ApiResponse<Object>> fetchEventUp(@Query("data") String data);

    @POST("event/up")
    Deferred<ApiResponse<Object>> fetchEventUp(@Query("data") String data, @Body List<Object> events);
}
