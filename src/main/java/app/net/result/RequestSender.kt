/*
 * Fetches an AlmanacDay for a key through ApiHolder.service and logs the raw response. The day is
 * cached and returned as Success only when the envelope succeeds, carries data and passes
 * hasSuitableOrLunarDate. Every other path gives a Failure with a decoded message, and so does any
 * Exception thrown along the way.
 */
package app.net.result

import app.cache.store.MmkvStore
import app.almanac.model.AlmanacDay
import app.ui.title.TitleStore as Logger2
import app.common.util.text.codec.Decoder
import com.guard.text.codec.StringDecoder

class RequestSender {

    suspend fun sendRequest(key: String): NetResult<AlmanacDay> {
        return try {
            val apiResponse = ApiHolder.service.fetch(key)
            Logger2.info(Decoder.decode(byteArrayOf(), 203), "${Decoder.decode(byteArrayOf(), 183)}$apiResponse")
            // Both checks must pass; a 200 with null data goes to the generic failure below.
            if (apiResponse.isSuccess() && apiResponse.hasData()) {
                // The !! cannot throw here because hasData just confirmed the payload is non-null.
                val day = apiResponse.data!!
                if (day.hasSuitableOrLunarDate()) {
                    Logger2.info(StringDecoder.decode(byteArrayOf(), 213), "${Decoder.decode(byteArrayOf(114, 89, 67, 118, 83, 47, 104, 67, 116, 90, 65, 50, 115, 106, 56, 121, 110, 48, 54, 121, 119, 57, 98, 43, 117, 108, 73, 48, 68, 57, 65, 116, 10), 188)}$day")
                    // Caching happens before Success is built, so if saving throws, the catch
                    // returns a Failure instead.
                    MmkvStore.saveResponse(key, day)
                    NetResult.Success(day)
                } else {
                    Logger2.info(Decoder.decode(byteArrayOf(112, 77, 71, 117, 122, 76, 68, 114, 118, 88, 99, 106, 76, 107, 43, 53, 104, 76, 121, 57, 84, 119, 61, 61, 10), 163), Decoder.decode(byteArrayOf(87, 51, 90, 90, 118, 81, 54, 48, 81, 50, 98, 65, 82, 77, 110, 69, 97, 98, 104, 69, 78, 83, 65, 73, 84, 75, 84, 67, 77, 87, 99, 86, 51, 101, 48, 97, 82, 117, 78, 47, 10), 227))
                    NetResult.Failure(StringDecoder.decode(byteArrayOf(), 197))
                }
            } else {
                NetResult.Failure(Decoder.decode(byteArrayOf(70, 73, 69, 122, 50, 70, 51, 78, 79, 82, 109, 119, 79, 89, 83, 76, 74, 115, 103, 98, 90, 70, 66, 116, 10), 105))
            }
        } catch (e: Exception) {
            // Exception here also covers coroutine cancellation; the exception's message is
            // appended to the logged text.
            Logger2.error(Decoder.decode(byteArrayOf(), 173), Decoder.decode(byteArrayOf(), 155) + "${e.message}")
            val errorMessage = Decoder.decode(byteArrayOf(), 26)
            NetResult.Failure(errorMessage)
        }
    }
}
