/*
 * Holds a serializable, Gson-mapped popup message whose nullable text and icon fields are read
 * through getters with fallbacks. The finish and loading messages fall back to decoded defaults,
 * and the other getters fall back to empty strings.
 */
package ad.config2

import app.base.env.device.info.AppInfo
import app.util.text.codec.strings.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey
import com.shared.text.codec.StringDecoder

import java.io.Serializable

class PopupMsg: Serializable {
    @ConfigKey("finshMsg")
    var finshMsg: String? = null

    @ConfigKey("loadingMsg")
    var loadingMsg: String? = null

    @ConfigKey("msgId")
    var msgId: String = "";

    // 内容类型
    @ConfigKey("msgType")
    var msgType: String = ""

    @ConfigKey("text1")
    var text1: String? = "";

    @ConfigKey("icon1")
    var icon1: String? = "";

    @ConfigKey("text2")
    var text2: String? = "";

    // 按钮文案
    @ConfigKey("btnText")
    var btnText: String? = "";

    @ConfigKey("icon2")
    var icon2: String? = "";

    // 投放百分比
    @ConfigKey("per")
    var per: String = StringDecoder.decode(byteArrayOf(), 152)


    /**
     * defaultTag is read from AppInfo.appName() once, when the companion is first initialized.
     */
    companion object {
        @JvmField
        val defaultText: String = Decoder.decode(byteArrayOf(), 162)

        @JvmStatic
        val defaultTag: String = AppInfo.appName()
    }


    /**
     * Only null falls back; an empty finshMsg is returned as it is.
     */
    fun getFinshMsgOrDefault(): String= finshMsg ?: Decoder.decode(byteArrayOf(), 204)


    fun getLoadingMsgOrDefault(): String = loadingMsg ?: StringDecoder.decode(byteArrayOf(), 35)



    /**
     * The same null-only rule holds for the icon, text and button getters below.
     */
    fun getIcon1OrEmpty(): String {
        return icon1 ?: ""
    }

    fun getIcon2OrEmpty(): String {
        return icon2 ?: ""
    }

    fun getText1OrEmpty(): String {
        return text1 ?: ""
    }

    fun getText2OrEmpty(): String {
        return text2 ?: ""
    }


    fun getBtnTextOrEmpty(): String {
        return btnText ?: ""
    }
}
