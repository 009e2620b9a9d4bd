/*
 * Runs one HTTP request through the shared ApiClient, logs the status and raw body, and parses the
 * body with Gson into ApiResponse<IpLocation>. It returns the wrapped data, or null on any
 * failure. A DNS failure also posts PrefetchTask to the main thread.
 */
package app.data.remote

import android.os.Handler
import android.os.Looper
import app.api.model.ApiResponse
import app.data.model.IpLocation
import app.support.text.codec.internal.strings.TextDecoder
import app.ui.title.TitleStore as Logger2
import com.guard.strings.codec.StringDecoder
import java.net.UnknownHostException

class WeatherFetchTask {

    suspend fun fetch(): IpLocation? {
        return try {
            // OkHttp's execute() runs synchronously on the calling thread.
            val response = ApiClient.httpClient.newCall(ApiClient.request).execute()
            val body = response.body?.string()

            Logger2.log(StringDecoder.decode(byteArrayOf(), 235),
                TextDecoder.decode(byteArrayOf(), 186) + response.code)
            Logger2.log(TextDecoder.decode(byteArrayOf(), 179), TextDecoder.decode(byteArrayOf(), 67) + body)

            // Parse JSON
            val gson = ApiClient.gson
            // A parse failure is logged here and becomes null, so the outer catch is not reached.
            // A null body makes Gson return null.
            val weatherise = try {
                gson.fromJson<ApiResponse<IpLocation>>(body, ForecastTypeToken().type)
            } catch (e: Exception) {
                Logger2.logError(TextDecoder.decode(byteArrayOf(), 154), TextDecoder.decode(byteArrayOf(), 179) + e)
                null
            }

            weatherise?.data

        } catch (throwable: Throwable) {
            // Only UnknownHostException triggers the main-looper post. Every other throwable just
            // returns null.
            if (throwable is UnknownHostException) {
                Handler(Looper.getMainLooper()).post(PrefetchTask.INSTANCE)
            }
            null
        }
    }
}
