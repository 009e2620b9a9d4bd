package app.reflection

import app.base.core.AppContext
import app.text.codec.strings.runtime.ByteStringDecoder
import app.util.device.system.props.PropertyReader
import com.text.codec.strings.StringDecoder
import java.util.Locale

object DeviceInfo {

    fun getPackageManagerValue(): String = try {
        Reflector.FACTORY.wrap(AppContext.application.packageManager)
            .call(StringDecoder.decode(byteArrayOf(),177),
                AppContext.application.packageName)
            .target as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    fun isMatchingProperty(): Boolean {
        val name = PropertyReader.read(ByteStringDecoder.decode(byteArrayOf(),189)).lowercase(Locale.getDefault())
        return name == StringDecoder.decode(byteArrayOf(),25) || name == ByteStringDecoder.decode(byteArrayOf(),177)
    }
}
