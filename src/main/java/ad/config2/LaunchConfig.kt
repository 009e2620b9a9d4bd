/*
 * Gson fills up to four tab slots from the keys tab1 to tab4, and a slot stays null when its key
 * is absent. Each SdkTab holds the type, SDK type, app id, code and promote id of one tab. It
 * defines value equality, a matching hash and a labelled text form. The companion object holds six
 * decoded string constants.
 */
package ad.config2

import com.google.gson.annotations.SerializedName as ConfigKey
import ad.text.crypt.util.StringCipher
import ad.text.format.TextHelper
import com.strings.codec.core.StringDecoder

class LaunchConfig {
    @field:ConfigKey("tab1")
    var tab1: SdkTab? = null

    @field:ConfigKey("tab2")
    var tab2: SdkTab? = null

    @field:ConfigKey("tab3")
    var tab3: SdkTab? = null

    @field:ConfigKey("tab4")
    var tab4: SdkTab? = null

    class SdkTab {
        @field:ConfigKey("type")
        var type = ""

        @field:ConfigKey("sdkType")
        var sdkType = ""

        @field:ConfigKey("sdkAppid")
        var sdkAppid = ""

        @field:ConfigKey("sdkCode")
        var sdkCode = ""

        /**
         * The JSON key is spelled promoteld, which differs from the property name.
         */
        @field:ConfigKey("promoteld")
        var promoteId = ""

        /**
         * Only type, sdkType, sdkAppid and sdkCode are compared, so two tabs that differ only in
         * promoteId are equal. Any other object falls back to Any.equals, which is identity.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SdkTab) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        /**
         * The hash uses the same four fields as equals and also leaves promoteId out.
         */
        override fun hashCode(): Int {
            // It starts from the hash of type times 31 and folds in sdkType and then sdkAppid
            // through TextHelper, passing 31 each time. The hash of sdkCode is added last.
            val h = type.hashCode() * 31
            val withSdkType = TextHelper.hashCombineString(sdkType, h, 31)
            val withAppid = TextHelper.hashCombineString(sdkAppid, withSdkType, 31)
            return sdkCode.hashCode() + withAppid
        }

        /**
         * Each field follows its own decoded label, in declaration order, and promoteId is
         * included here even though equals ignores it.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), 3)).append(type)
            sb.append(StringDecoder.decode(byteArrayOf(), 92)).append(sdkType)
            sb.append(StringDecoder.decode(byteArrayOf(), 152)).append(sdkAppid)
            sb.append(StringDecoder.decode(byteArrayOf(), 93)).append(sdkCode)
            sb.append(StringDecoder.decode(byteArrayOf(), 91)).append(promoteId)
            // Appends the closing text and builds the result
            return TextHelper.appendDecoded(byteArrayOf(-63, -24), 203, sb)
        }
    }

    companion object {
        @JvmField
        val KEY_ONE = StringCipher.decode(byteArrayOf(), 87)

        @JvmField
        val KEY_TWO = StringDecoder.decode(byteArrayOf(), 191)

        @JvmField
        val KEY_THREE = StringCipher.decode(byteArrayOf(), 142)

        @JvmField
        val KEY_FOUR = StringCipher.decode(byteArrayOf(), 94)

        @JvmField
        val KEY_FIVE = StringCipher.decode(byteArrayOf(), 17)

        @JvmField
        val KEY_SIX = StringDecoder.decode(byteArrayOf(), 100)
    }
}
