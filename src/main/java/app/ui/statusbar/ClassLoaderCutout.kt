/*
 * Detects a notch through a class that is loaded by name from the context's class loader. A static
 * no-argument method on it returns the notch flag. getResourceInsets calls that flag method again
 * and then a second static method that returns an int array, and uses element 1 of the array as
 * the height passed to buildInsets.
 */
package app.ui.statusbar

import android.content.Context
import android.graphics.Rect

class ClassLoaderCutout : BaseCutoutProvider() {
    /**
     * Only ClassNotFoundException and NoSuchMethodException become false; a failing invoke, a null
     * result (rethrown as NullPointerException) or a non-Boolean result propagates to the caller.
     */
    private fun queryClassFlag(context: Context): Boolean = try {
        val className = app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 93)
        val methodName = app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 0)
        val classLoader = context.classLoader
        val clazz = classLoader.loadClass(className)
        val method = clazz.getMethod(methodName)
        // The Class object is passed as the receiver, which reflection ignores for a static
        // method; a null return is turned into an exception.
        val result = method.invoke(clazz) ?: throw NullPointerException(
            com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 222)
        )
        result as Boolean
    } catch (exception: ClassNotFoundException) {
        exception.printStackTrace()
        false
    } catch (exception: NoSuchMethodException) {
        exception.printStackTrace()
        false
    }

    override fun getResourceInsets(context: Context): Rect {
        // Stays 0 unless every reflective step succeeds and the flag is true, so any failure
        // yields zero insets.
        var cutoutTop = 0
        val className = com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 18)
        try {
            val classLoader = context.classLoader
            val clazz = classLoader.loadClass(className)
            val queryMethodName = app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 121)
            val queryMethod = clazz.getMethod(queryMethodName)
            val x = queryMethod.invoke(clazz) ?: throw NullPointerException(
                app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 78)
            )
            val hasNotch = x as Boolean
            val dimensionMethodName = com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 27)
            val dimensionsMethod = clazz.getMethod(dimensionMethodName)
            val y = dimensionsMethod.invoke(clazz) ?: throw NullPointerException(
                app.core.text.decoding.StringDecoder.decode(byteArrayOf(), 221)
            )
            // Indexing element 1 throws if the array has fewer than two entries; the broad catch
            // below absorbs that.
            val dimensions = y as IntArray
            // The second reported dimension is used as the top inset.
            if (hasNotch) cutoutTop = dimensions[1].toString().toInt()
        } catch (exception: Exception) {
            // Catches every Exception, unlike queryClassFlag, so a missing class, a bad cast or a
            // short array all fall back to a zero height.
            exception.printStackTrace()
        }
        return buildInsets(context, cutoutTop)
    }

    override fun hasNotch(context: Context): Boolean = queryClassFlag(context)
}
