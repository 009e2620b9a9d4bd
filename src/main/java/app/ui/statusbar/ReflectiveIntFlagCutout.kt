/*
 * Detects a notch by calling a static boolean method on a class found with Class.forName, passing
 * the int flags 32 and 8 and treating either true result as a notch.
 */
package app.ui.statusbar

import android.annotation.SuppressLint
import android.content.Context

class ReflectiveIntFlagCutout : BaseCutoutProvider() {
    // Calls a static boolean method taking an int flag on a class looked up by name.
    @SuppressLint("PrivateApi")
    private fun queryIntFlag(flag: Int): Boolean = try {
        val className = app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 252)
        val methodName = com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 25)
        val clazz = Class.forName(className)
        val method = clazz.getMethod(methodName, Int::class.javaPrimitiveType)
        // Only a missing class or method becomes false; an invoke failure, a null result or a
        // non-Boolean result propagates.
        val result = method.invoke(clazz, flag) ?: throw NullPointerException(
            app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 197)
        )
        result as Boolean
    } catch (exception: ClassNotFoundException) {
        exception.printStackTrace()
        false
    } catch (exception: NoSuchMethodException) {
        exception.printStackTrace()
        false
    }

    /**
     * The non-short-circuit or runs both queries even when the first returns true.
     */
    override fun hasNotch(context: Context): Boolean = queryIntFlag(32) or queryIntFlag(8)
}
