/*
 * Holds the details of one ad action, with each field bound by Gson to a short config key. The
 * field defaults, the two flag checks and the labels in toString all come from decode calls on the
 * two string codecs. parseActionType turns actionType into an Int and gives 0 when parsing throws.
 */
package ad.config

import com.google.gson.annotations.SerializedName as ConfigKey
import app.util.text.strings.codec.StringCipher
import com.text.secure.codec.StringDecoder

/**
 * Details of a single ad action.
 */
data class ActionRecord(

    @field:ConfigKey("atCtr")
    var campaignId: String? = null,

    @field:ConfigKey("atTime")
    var timestamp: Long = 0L,

    @field:ConfigKey("reportCtr")
    var reportCounter: String? = StringCipher.decode(byteArrayOf(), 40),

    @field:ConfigKey("actType")
    var actionType: String = StringDecoder.decode(byteArrayOf(), 146),

    @field:ConfigKey("sfCtr")
    var storeFrameCounter: String? = StringDecoder.decode(byteArrayOf(), 169),

    @field:ConfigKey("scit")
    var sceneId: String? = StringCipher.decode(byteArrayOf(), 187)

) {
    /** Parsed numeric action type; returns 0 on failure. */
    fun parseActionType(): Int = try { actionType.toInt() } catch (e: Exception) { 0 }

    /**
     * These getters have no backing field, so the comparison value is decoded again on every read
     * rather than cached.
     */
    val isReportCounterSet get() = reportCounter == StringCipher.decode(byteArrayOf(), 87)
    val isCampaignIdSet get() = campaignId == StringCipher.decode(byteArrayOf(), 81)

    /**
     * Replaces the data-class toString with decoded labels, each followed by its field's value, in
     * declaration order.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), 55)).append(campaignId)
        append(StringDecoder.decode(byteArrayOf(), 64)).append(timestamp)
        append(StringCipher.decode(byteArrayOf(), 146)).append(reportCounter)
        append(StringDecoder.decode(byteArrayOf(), 200)).append(actionType)
        append(StringCipher.decode(byteArrayOf(), 153)).append(storeFrameCounter)
        append(StringCipher.decode(byteArrayOf(), 70)).append(sceneId)
        // Only this closing character is a literal; every other label is decoded on each call.
        append(')')
    }
}
