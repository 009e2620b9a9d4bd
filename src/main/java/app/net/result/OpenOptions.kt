package app.net.result

import app.almanac.model.AlmanacDay
import retrofit2.http.GET
import retrofit2.http.Query

/** The almanac API that ApiHolder creates: the day's almanac under its cache key. */
interface OpenOptions {
    @GET("almanac")
    suspend fun fetch(@Query("key") key: String): ApiResponse<AlmanacDay>
}
