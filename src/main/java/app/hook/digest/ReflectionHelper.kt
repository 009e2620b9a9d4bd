/*
 * Wraps Java reflection around one class so callers can read a field or invoke a method by name
 * and get the result or null. forClass binds the class; each lookup then searches declared members
 * before public inherited ones and marks the found member accessible, and the public methods log
 * any exception instead of throwing it.
 */
package app.hook.digest

import com.support.text.codec.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method
import app.crypto.aes.DefaultLogger as Logger2

class ReflectionHelper {
    /**
     * Set only by forClass; each lookup dereferences it with !!, so without it both lookup
     * attempts throw and the lookup returns null.
     */
    private var targetClass: Class<*>? = null

    // Tries the declared method first, then falls back to public (inherited) methods.
    private fun findMethod(name: String, parameterTypes: Array<Class<*>>): Method? {
        var method: Method?
        try {
            method = targetClass!!.getDeclaredMethod(name, *parameterTypes)
            // Making the member accessible lets private and protected methods be invoked.
            method.isAccessible = true
            return method
        } catch (e: Exception) {
            try {
                method = targetClass!!.getMethod(name, *parameterTypes)
                method.isAccessible = true
                return method
            } catch (e2: Exception) {
                e2.printStackTrace()
                return null
            }
        }
    }

    // Tries the declared field first, then falls back to public (inherited) fields.
    private fun findField(name: String): Field? {
        var field: Field?
        try {
            field = targetClass!!.getDeclaredField(name)
            field.isAccessible = true
            return field
        } catch (e: Exception) {
            try {
                field = targetClass!!.getField(name)
                field.isAccessible = true
                return field
            } catch (e2: Exception) {
                e2.printStackTrace()
                return null
            }
        }
    }

    /**
     * Parameter types come from each argument's runtime class, so a String argument looks up a
     * method declared with a String parameter.
     */
    private fun toClasses(args: Array<Any>): Array<Class<*>> {
        return args.map { it.javaClass }.toTypedArray()
    }

    fun <T> getFieldValue(target: Any? = null, fieldName: String): T? {
        return try {
            // A null target reads a static field; a field that is not found gives null.
            findField(fieldName)?.get(target) as? T
        } catch (e: Exception) {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 163) + e.message)
            null
        }
    }

    fun <T> call(target: Any? = null, methodName: String, args: Array<Any>): T? {
        return try {
            // Arguments are spread in the same order their classes were collected; a null target
            // calls a static method, and exceptions thrown by the invoked method are caught and
            // logged too.
            findMethod(methodName, toClasses(args))?.invoke(target, *args) as? T
        } catch (e: Exception) {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 219) + e.message)
            null
        }
    }

    companion object {
        private val label = StringDecoder.decode(byteArrayOf(), 40)

        fun forClass(clazz: Class<*>): ReflectionHelper {
            return ReflectionHelper().apply { targetClass = clazz }
        }
    }
}
