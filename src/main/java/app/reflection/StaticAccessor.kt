/*
 * Calls methods and reads fields on one class held in shared singleton state, which
 * setContextClass must set before use. Each lookup tries the class's declared members first, then
 * its public ones including inherited members, and makes the match accessible. The given instance
 * is used for the call or read; null suits static members. Failures are printed or logged and turn
 * into a null result instead of an exception.
 */
package app.reflection

import com.strings.crypt.decoder.StringDecoder
import android.util.Log as Logger
import java.lang.reflect.Field
import java.lang.reflect.Method

object StaticAccessor {

    /**
     * This is shared by every caller of the object. While it is unset, the `!!` in both lookups
     * throws inside their try blocks, so they return null.
     */
    private var contextClass: Class<*>? = null
    private val tag = StringDecoder.decode(byteArrayOf(), 143)

    /**
     * 设置目标静态类
     */
    fun setContextClass(target: Class<*>): StaticAccessor {
        this.contextClass = target
        return this
    }

    /**
     * 将传入的参数转换为对应的类类型
     */
    private fun toClassArray(args: Array<Any>): Array<Class<*>?> {
        // Methods must match these runtime classes exactly, with no subtype or primitive matching.
        val list = ArrayList<Class<*>?>(args.size)
        for(arg in args) {
            list.add(arg::class.java)
        }
        return list.toTypedArray()
    }

    /**
     * 安全地获取field变量
     */
    private fun findFieldSafely(name: String): Field? {
        // getDeclaredField sees any visibility but only this class. getField covers public fields,
        // including inherited ones.
        return try {
            val field = contextClass!!.getDeclaredField(name)
            field.isAccessible = true
            field
        } catch (ex: Exception) {
            try {
                val field = contextClass!!.getField(name)
                field.isAccessible = true
                field
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                null
            }
        }
    }

    /**
     * 安全地获取method
     */
    private fun findMethodSafely(name: String, types: Array<Class<*>?>): Method? {
        return try {
            val method = contextClass!!.getDeclaredMethod(name, *types)
            method.isAccessible = true
            method
        } catch (ex: Exception) {
            try {
                val method = contextClass!!.getMethod(name, *types)
                method.isAccessible = true
                method
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                null
            }
        }
    }

    /**
     * 调用静态类方法
     *
     * @param instance 实例
     * @param methodName 方法名
     * @param params 参数
     */
    fun <T> call(instance: Any? = null, methodName: String, params: Array<Any>): T {
        // When no method matches, null is returned without being logged.
        return try {
            val method = findMethodSafely(methodName, toClassArray(params))
            if (method != null) {
                method.invoke(instance, *params) as T
            } else {
                null
            }
        } catch (ex: Exception) {
            // The exception message goes to the Android log, and null is returned as T.
            Logger.e(StringDecoder.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 235) + ex.message)
            null
        } as T
    }

    /**
     * 读取静态类字段
     *
     * @param instance 实例
     * @param fieldName fieldName 字段名
     */
    fun <T> readField(instance: Any? = null, fieldName: String): T {
        return try {
            val field = findFieldSafely(fieldName)
            if (field != null) {
                // An exception from get, such as a missing instance for a non-static field, is
                // caught below.
                field.get(instance) as T
            } else {
                null
            }
        } catch (ex: Exception) {
            Logger.e(StringDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 188) + ex.message)
            null
        } as T
    }

}
