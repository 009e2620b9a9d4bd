/*
 * Holds Gson-mapped style settings for high ads and interval bounds, all kept as strings;
 * highAdFas and minInterval start from decoded defaults that a present key replaces.
 */
package ad.config2

import app.util.text.codec.strings.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey
import com.shared.text.codec.StringDecoder

class AdStyleConfig {
    @ConfigKey("highAdFas")
    var highAdFas: String = StringDecoder.decode(byteArrayOf(-54), 133)


    @ConfigKey("highAdStyle")
    var highAdStyle: List<AdHighStyle.Item>? = null


    @ConfigKey("maxInterval")
    var maxInterval: String? = ""


    @ConfigKey("minInterval")
    var minInterval: String? = Decoder.decode(byteArrayOf(), 233)

}
