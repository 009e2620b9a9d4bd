/*
 * Decides from cached string values whether a feature is allowed on the current device ROM.
 * Subclasses fill cache in load(). lookupValue reads cache and returns a decoded default for
 * missing or empty entries. isSupported picks one ROM-specific check through RomUtils. ruleMap
 * pairs decoded keys with decoded values in insertion order.
 */
package ad.config2

import ad.device.rom.util.RomUtils
import ad.text.crypt.util.StringCipher
import com.strings.codec.core.StringDecoder

abstract class RomChecker {
    val ruleMap: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 121) to StringCipher.decode(byteArrayOf(), 123),
        StringCipher.decode(byteArrayOf(), 159) to StringCipher.decode(byteArrayOf(), 193),
        StringDecoder.decode(byteArrayOf(), 36) to StringCipher.decode(byteArrayOf(), 225),
        StringDecoder.decode(byteArrayOf(), 24) to StringCipher.decode(byteArrayOf(), 105),
        StringDecoder.decode(byteArrayOf(), 13) to StringCipher.decode(byteArrayOf(), 3),
    )
    /**
     * Nothing in this class writes to cache, so each check sees only the default until load has
     * populated it.
     */
    val cache = HashMap<String, String>()
    /**
     * This list is copied once during construction, after ruleMap is built, because it is declared
     * below it. Later changes to ruleMap are not reflected here.
     */
    val keys = ruleMap.keys.toList()

    abstract fun load()

    fun isMarked(): Boolean {
        return lookupValue(StringDecoder.decode(byteArrayOf(), 105)) == StringDecoder.decode(byteArrayOf(), 83)
    }

    // Cached value for the key, or the default when it is missing or empty
    fun lookupValue(key: String): String {
        return cache[key]?.takeIf { it.isNotEmpty() } ?: StringCipher.decode(byteArrayOf(), 220)
    }

    fun isHuaweiEnabled(): Boolean {
        return lookupValue(StringCipher.decode(byteArrayOf(), 207)) == StringDecoder.decode(byteArrayOf(), 193)
    }

    fun isExtraRuleEnabled(): Boolean {
        return lookupValue(StringCipher.decode(byteArrayOf(), 13)) == StringDecoder.decode(byteArrayOf(), 38)
    }

    fun isVivoEnabled(): Boolean {
        return lookupValue(StringCipher.decode(byteArrayOf(), 69)) == StringCipher.decode(byteArrayOf(), 69)
    }

    fun isOppoEnabled(): Boolean {
        return lookupValue(StringCipher.decode(byteArrayOf(), 230)) == StringCipher.decode(byteArrayOf(), 144)
    }

    // Picks the rule that matches the device ROM
    fun isSupported(): Boolean {
        // The first matching branch wins, so a device reported as Huawei never reaches the later
        // checks.
        return if (RomUtils.isHuawei()) {
            isHuaweiEnabled()
        } else if (RomUtils.romNames[0].equals(RomUtils.current().name)) {
            isMarked()
        } else if (RomUtils.isOppo()) {
            isOppoEnabled()
        } else if (RomUtils.isVivo()) {
            isVivoEnabled()
        } else {
            // Any other ROM uses its own name as the cache key.
            val romName: String = RomUtils.current().name
            lookupValue(romName) == StringCipher.decode(byteArrayOf(), 243)
        }
    }
}
