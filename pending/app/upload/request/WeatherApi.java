package app.upload.request;

import app.weather.result.ApiResult;
import app.weather.client.core.feature.remote.result.WeatherData;
import app.data.weather.DailyEntry;
import app.weather.forecast.item.HourlyForecast;
import app.weather.forecast.WeatherForecast;
import app.data.air.RealtimeEnvelope;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import netlib.http.Body;
import netlib.http.Post;

public interface WeatherApi {
    @Post("app/weather/realtime")
    Object getRealtime(@Body RequestBody requestBody, Continuation<? super ApiResult<WeatherData<RealtimeEnvelope>>> continuation);

    @Post("app/weather/daily")
    Object getDaily(@Body RequestBody requestBody, Continuation<? super ApiResult<WeatherData<DailyEntry>>> continuation);

    @Post("app/weather/minutely")
    Object getMinutely(@Body RequestBody requestBody, Continuation<? super ApiResult<WeatherData<WeatherForecast>>> continuation);

    @Post("app/weather/hourly")
    Object getHourly(@Body RequestBody requestBody, Continuation<? super ApiResult<WeatherData<HourlyForecast>>> continuation);
}
