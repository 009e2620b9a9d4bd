/*
 * Holds a Gson-mapped package list and its interval string; the transient cachedInterval stores
 * the parsed interval after the first read.
 */
package ad.config2

import com.google.gson.annotations.SerializedName as ConfigKey

class PakListConfig {
    @ConfigKey("wkPakList")
    var wkPakList: List<String>? = null

    // default 300
    @ConfigKey("wkInterval")
    var wkInterval: String = ""

    // 将变长的配置转为固定配置
    @Transient
    var cachedInterval: Long = -1
        get() {
            // Parses only while the value is unset, so later changes to wkInterval are ignored;
            // zero, negative or unparsable input gives 300.
            if (field < 0) {
                field = wkInterval.toLongOrNull() ?: 0
            }
            if (field <= 0) {
                field = 5 * 60L
            }
            return field
        }
}
