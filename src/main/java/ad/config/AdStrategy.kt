/*
 * Holds a Gson-mapped ad strategy config and turns its string fields into numbers on demand.
 * buildDelayMap turns delayRank into a map from rank range to delay, and getQueryInvTimeValue
 * reads the query interval with a fallback. Neither method caches, so each call parses the current
 * field values again.
 */
package ad.config

import com.google.gson.annotations.SerializedName as ConfigKey
import com.shared.text.codec.StringDecoder

import java.util.HashMap

class AdStrategy {
    @ConfigKey("queryInvTime")
    var queryInvTime: String? = null

    // 延迟投放的广告
    @ConfigKey("enable")
    var enable: String? = null

    @ConfigKey("ruleOutList")
    var ruleOutList: List<String>? = null

    // 策略配置中前延迟投放的配置规则
    @ConfigKey("delayRank")
    var delayRank: List<RetryPolicy>? = null


    /**
     * Entries whose rank does not split into exactly two parts are skipped, and unparsable numbers
     * become 0. A later entry with the same pair overwrites an earlier one; for example, parts 3
     * and 7 with delay 500 give (3,7) mapped to 500.
     */
    fun buildDelayMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.let { delayList ->
            for (delayItem in delayList) {
                val rankDatas = delayItem.rank.split(StringDecoder.decode(byteArrayOf(124), 58))
                if (rankDatas.isNotEmpty() && rankDatas.size == 2) {
                    val rank = (rankDatas[0].toLongOrNull()?:0L) to (rankDatas[1].toLongOrNull()?:0L)
                    val delay = delayItem.delay.toLongOrNull() ?: 0L
                    map[rank] = delay
                }
            }
        }
        return map
    }

    /**
     * Returns 30 when queryInvTime is null or is not a whole number.
     */
    fun getQueryInvTimeValue(): Long {
        val second = 30L
        queryInvTime?.let {
            it.toLongOrNull()?.let { queryInvTimeValue ->
                return queryInvTimeValue
            }
        }
        return second
    }
}
