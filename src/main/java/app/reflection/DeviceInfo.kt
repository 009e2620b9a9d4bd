/*
 * getPackageManagerValue calls a decoded method name on the app's PackageManager through
 * Reflector, passing its own package name. It returns "" for a non-String result or any exception.
 * isMatchingProperty lowercases a DeviceProps property and compares it with two decoded strings.
 */
package app.reflection

import app.base.core.AppContext
import app.text.codec.strings.runtime.ByteStringDecoder
import com.zenmeno.DeviceProps
import com.text.codec.strings.StringDecoder
import java.util.Locale

object DeviceInfo {

    fun getPackageManagerValue(): String = try {
        Reflector.Factory.wrap(AppContext.application.packageManager)
            .call(StringDecoder.decode(byteArrayOf(),177),
                AppContext.application.packageName)
            .target as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    fun isMatchingProperty(): Boolean {
        val name = DeviceProps.getProperty(ByteStringDecoder.decode(byteArrayOf(),189)).lowercase(Locale.getDefault())
        return name == StringDecoder.decode(byteArrayOf(),25) || name == ByteStringDecoder.decode(byteArrayOf(),177)
    }
}
