/*
 * Gives AppInfo implementations shared defaults drawn from the running application. Ids, channel,
 * user id and flavor are read from meta-data with a decoded fallback, the label and version come
 * from PackageUtils, and the build number comes from MinorStrings. Subclasses must supply the
 * agreement and permission-settings LiveData, and they may override the empty user token and app
 * config.
 */
package app.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.model.ApiResponse
import app.base.core.AppContext
import app.text.constants.MinorStrings
import ad.config.PermissionSettings
import ad.config.AsyncResult as AppConfig
import app.core.info.AppInfo
import app.network.util.MetaDataReader
import app.network.util.PackageUtils
import app.text.codec.TextDecoder
import app.text.concat.StringConcat
import com.strings.encoded.codec.StringDecoder

abstract class BaseAppInfo : AppInfo {
    /**
     * When readMetaData returns null, the elvis operator yields the decoded default, so the result
     * is never null. getChannel, getUserId and getBuildFlavor follow the same pattern.
     */
    override fun getAppId(): String = MetaDataReader.readMetaData(
        AppContext.instance.getApplication(),
        TextDecoder.decode(byteArrayOf(), 38),
        StringDecoder.decode(byteArrayOf(), 43)
    ) ?: TextDecoder.decode(byteArrayOf(), 215)

    override fun getAppName(): String = PackageUtils.getCurrentAppLabel(AppContext.instance.getApplication())
        .toString()

    override fun getAppVersion(): String = PackageUtils.getCurrentVersionName(AppContext.instance.getApplication())

    override fun getChannel(): String = MetaDataReader.readMetaData(
        AppContext.instance.getApplication(),
        StringDecoder.decode(byteArrayOf(), 124),
        TextDecoder.decode(byteArrayOf(), 124)
    ) ?: TextDecoder.decode(byteArrayOf(), 125)

    /** No token until a subclass keeps one. */
    override fun getUserToken(): String = ""

    override fun getPackageName(): String = AppContext.instance.getApplication().packageName

    override fun getMetaData(key: String): String {
        val prefix = MinorStrings.suffix

        // With no MinorStrings suffix, the key is wrapped by two byte-decoded pieces through one
        // shared StringBuilder. Otherwise the result is a decoded head, then the key, a dot and
        // the suffix.
        val result = if (prefix.isNullOrEmpty()) {
            val builder = StringBuilder()
            StringConcat.appendBytesString(byteArrayOf(), 247, builder, key)
            StringConcat.appendBytesToString(byteArrayOf(), 30, builder)
        } else {
            StringDecoder.decode(byteArrayOf(), 218) + key + "." + prefix
        }

        return result
    }

    override fun getUserId(): String = MetaDataReader.readMetaData(
        AppContext.instance.getApplication(),
        TextDecoder.decode(byteArrayOf(), 119),
        StringDecoder.decode(byteArrayOf(), 85)
    ) ?: TextDecoder.decode(byteArrayOf(), 226)

    /**
     * A build number that is non-numeric or too large for an Int, such as "12a" or "99999999999",
     * becomes 0, while "42" becomes 42.
     */
    override fun getBuildNumber(): Int = MinorStrings.buildNumber.toIntOrNull() ?: 0

    override fun getBuildFlavor(): String = MetaDataReader.readMetaData(
        AppContext.instance.getApplication(),
        StringDecoder.decode(byteArrayOf(), 106),
        TextDecoder.decode(byteArrayOf(), 11)
    ) ?: StringDecoder.decode(byteArrayOf(), 50)

    /**
     * Typed as MutableLiveData, so callers can post agreement changes through the object it
     * returns.
     */
    abstract override fun getAgreementState(): MutableLiveData<Boolean>

    abstract fun observeState(): LiveData<ApiResponse<PermissionSettings>>

    /** The app config as the app holds it; none until an app info gives one. */
    open fun observeAppConfig(): LiveData<ApiResponse<AppConfig>> = MutableLiveData()
}
