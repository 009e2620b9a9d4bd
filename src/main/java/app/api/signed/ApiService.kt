package app.api.signed

import app.wallpaper.config.ApiResponse
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The signed config calls of ApiRequests on the app's own server: each carries the signed, encoded
 * parameters as "data"; post answers the session config, fetch the materials of the kind the parameters name.
 * The paths are hidden in the code; these are the local server's (stubs/server).
 */
interface ApiService {
    @POST("config/session")
    suspend fun post(@Query("data") data: String): ApiResponse

    @POST("config/materials")
    suspend fun fetch(@Query("data") data: String): ApiResponse
}
