/*
 * Gson model for a tracking server reply. The reply holds one nullable info object, and each of
 * its string properties maps to the lowercase JSON key in its annotation.
 */
package ad.tracking.api.model

import com.google.gson.annotations.SerializedName

class TrackingResponse {
    /**
     * info stays null when the reply has no info key or sets it to JSON null.
     */
    @SerializedName("info")
    var info: TrackingInfo? = null

    class TrackingInfo {
        /**
         * The class has a no-arg constructor, so Gson keeps the empty-string default when a key is
         * absent. A key present with JSON null overwrites the default with null.
         */
        @SerializedName("result") var result: String = ""
        /**
         * Properties may be renamed freely, but changing an annotation value changes which JSON
         * key is read.
         */
        @SerializedName("spreadurl") var spreadUrl: String = ""
        @SerializedName("spreadname") var spreadName: String = ""
        @SerializedName("channel") var channel: String = ""
        @SerializedName("clicktime") var clickTime: String = ""
        @SerializedName("ua") var ua: String = ""
        @SerializedName("uip") var uip: String = ""
        @SerializedName("planid") var planId: String = ""
        @SerializedName("groupid") var groupId: String = ""
        @SerializedName("csite") var csite: String = ""
        @SerializedName("ctype") var ctype: String = ""
        @SerializedName("creativeid") var creativeId: String = ""
        @SerializedName("subchannel") var subchannel: String = ""
        @SerializedName("planname") var planName: String = ""
        @SerializedName("groupname") var groupName: String = ""
        @SerializedName("creativename") var creativeName: String = ""
        @SerializedName("vid") var vid: String = ""
        @SerializedName("accountid") var accountId: String = ""
    }
}
