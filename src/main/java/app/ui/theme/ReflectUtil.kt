/*
 * Reads a declared field or calls a declared static method by name through reflection, making the
 * member accessible first and returning null on any exception.
 */
package app.ui.theme

import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectUtil {

    fun <T> getField(obj: Any?, clazz: Class<*>, fieldName: String) : T?{
        return try {
            val field: Field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            // The cast to T is unchecked, so a wrong type argument fails at the caller, not here.
            field.get(obj) as? T
        } catch (ignored: Exception) {
            null
        }
    }

    fun <T> invokeStatic(clazz: Class<*>, methodName: String, parameterTypes: Array<Class<*>>, vararg args: Any?) : T? {
        return try {
            val method: Method = clazz.getDeclaredMethod(methodName, *parameterTypes)
            method.isAccessible = true
            method.invoke(null, *args) as? T?
        } catch (e: Exception) {
            null
        }
    }
}
