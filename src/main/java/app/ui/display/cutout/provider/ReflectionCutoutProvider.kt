/*
 * Reports notch presence and top insets by overriding two BaseCutoutProvider checks. hasNotch
 * reads a value through a static-style method called by reflection and compares it with a fixed
 * string. getResourceInsets reads a dimension resource by name and defers to the base class when
 * that resource is absent or zero.
 */
package app.ui.display.cutout.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.ui.statusbar.BaseCutoutProvider
import com.guard.strings.codec.StringDecoder

class ReflectionCutoutProvider : BaseCutoutProvider() {

    private val targetClassName = StringDecoder.decode(byteArrayOf(), 95)

    @SuppressLint("PrivateApi")
    fun getReflectedValue(key: String, defaultValue: String): String {
        var value = defaultValue
        try {
            val clazz = Class.forName(targetClassName)
            var methodName = StringDecoder.decode(byteArrayOf(), 94)
            val method = clazz.getMethod(methodName, String::class.java, String::class.java)
            // The class object is passed as the receiver, which Method.invoke ignores when the
            // method is static. Any failure leaves the default in place.
            value = method.invoke(clazz, key, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Any other failure is swallowed as well; the value gathered so far is returned
            return value
        }
    }

    override fun getResourceInsets(context: Context): Rect {
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 76),
            app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 141),
            app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 162)
        )
        // A missing resource gives identifier 0 and so an inset of 0.
        val insetTop =
            if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        return if (insetTop == 0) super.getResourceInsets(context) else {
            buildInsets(context, insetTop)
        }
    }

    override fun hasNotch(context: Context): Boolean {
        val value = getReflectedValue(
            StringDecoder.decode(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 79)
        )
        return value == app.text.decode.cipher.StringDecoder.decode(byteArrayOf(), 107)
    }
}
