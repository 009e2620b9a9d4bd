/*
 * Declares Retrofit endpoints that POST a caller-built request body to four weather paths:
 * realtime, daily, minutely and hourly. Each returns Object and takes a Continuation, the Java
 * form of a Kotlin suspend function. Each wraps its payload as an ApiResult holding an ApiResponse
 * of a model type.
 */
package app.upload.request;

import app.weather.result.ApiResult;
import app.weather.result.ApiResponse;
import app.data.weather.DailyEntry;
import app.weather.forecast.item.HourlyForecast;
import app.weather.forecast.WeatherForecast;
import app.data.air.RealtimeEnvelope;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherApi {
    @POST("app/weather/realtime")
    Object getRealtime(@Body RequestBody requestBody, Continuation<? super ApiResult<ApiResponse<RealtimeEnvelope>>> continuation);

    @POST("app/weather/daily")
    Object getDaily(@Body RequestBody requestBody, Continuation<? super ApiResult<ApiResponse<DailyEntry>>> continuation);

    @POST("app/weather/minutely")
    Object getMinutely(@Body RequestBody requestBody, Continuation<? super ApiResult<ApiResponse<WeatherForecast>>> continuation);

    @POST("app/weather/hourly")
    Object getHourly(@Body RequestBody requestBody, Continuation<? super ApiResult<ApiResponse<HourlyForecast>>> continuation);
}
