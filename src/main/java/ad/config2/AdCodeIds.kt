/*
 * Holds Gson-mapped ad code ids and the SDK app id; every field starts as an empty string, so an
 * absent key reads as empty rather than null.
 */
package ad.config2

import com.google.gson.annotations.SerializedName as ConfigKey

class AdCodeIds {
    @ConfigKey("bannerCodeId")
    var bannerCodeId: String = ""

    @ConfigKey("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @ConfigKey("interstitialCodeId")
    var interstitialCodeId: String = ""

    @ConfigKey("minAdCodeId")
    var minAdCodeId: String = ""

    @ConfigKey("preAdCodeId")
    var preAdCodeId: String = ""

    @ConfigKey("sdkAppid")
    var sdkAppid: String = ""
}
