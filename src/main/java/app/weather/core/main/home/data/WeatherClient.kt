package app.weather.core.main.home.data

import app.state.AppState
import app.upload.request.WeatherApi
import app.weather.geo.Location2
import com.dlsj.hojjdt.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Creates the weather API against the server named by the setting R.string.weather_server. */
object WeatherClient {
    val api: WeatherApi by lazy {
        Retrofit.Builder()
            .baseUrl(AppState.application.getString(R.string.weather_server))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApi::class.java)
    }

    /** The place as the server takes it: longitude and latitude, in the order the place holds them. */
    fun body(location: Location2): RequestBody =
        JSONObject().put("location", "${location.latitude},${location.longitude}").put("city", location.cityName)
            .toString().toRequestBody("application/json".toMediaType())
}
