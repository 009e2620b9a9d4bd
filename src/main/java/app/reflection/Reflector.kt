/*
 * Wraps an object or class and reaches its fields and methods by name through Java reflection,
 * including non-public and inherited ones. A lookup first asks for a public member, then walks
 * from the lookup class up through its superclasses for a declared one, and sets the member
 * accessible before use. Field reads and method results come back wrapped in new Reflector
 * instances, so calls can be chained. The companion Factory builds instances and turns arguments
 * into class arrays for method matching.
 */
package app.reflection

import app.signature.ReflectionException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class Reflector {

    /**
     * If the lookup class is null, the `!!` throws, the loop is skipped, and the
     * ReflectionException carries that first exception as its cause.
     */
    private fun findField(name: String): Field {
        var clazz = getTargetClass()
        try {
            return Factory.makeAccessible(clazz!!.getField(name))
        } catch (ex: Exception) {
            while (clazz != null) {
                try {
                    return Factory.makeAccessible(clazz.getDeclaredField(name))
                } catch (ignored: Exception) {
                    clazz = clazz.superclass
                }
            }
            throw ReflectionException(cause = ex)
        }
    }

    /**
     * A null target works only for static fields, since Field.get ignores the object for them.
     */
    private fun readField(name: String): Reflector {
        val field = findField(name)
        return Factory.wrap(field.get(target))
    }


    /**
     * This may differ from the target's runtime class when set through wrapAs, and member lookups
     * start here.
     */
    private val targetClass: Class<*>?

    private var targetIsClass: Boolean

    val target: Any?

    constructor(clazz: Class<*>?) {
        this.targetClass = clazz
        this.target = clazz
        this.targetIsClass = true
    }

    constructor(target: Any?) {
        this.targetClass = target?.javaClass
        this.target = target
        this.targetIsClass = false
    }

    /**
     * This lets members be looked up on a chosen class while still being used on target.
     */
    constructor(target: Any?, targetClass: Class<*>?) {
        this.targetClass = targetClass
        this.target = target
        this.targetIsClass = false
    }

    /**
     * This is an unchecked cast, and a null field value fails at `!!`.
     */
    fun <T> getFieldValue(name: String): T = readField(name).target!! as T

    fun getTargetClass(): Class<*>? {
        // The fallback matters only for the third constructor given a null class, where lookups
        // then use the target's runtime class.
        return this.targetClass ?: if (targetIsClass) target as Class<*> else target?.javaClass
    }

    /**
     * getMethod needs exact parameter classes. Inside the loop only NoSuchMethodException moves on
     * to the superclass, and any other exception leaves directly.
     */
    fun findMethod(name: String, typesArray: Array<out Class<*>>): Method {
        var clazz = getTargetClass()
        try {
            return Factory.makeAccessible(clazz!!.getMethod(name, *typesArray))
        } catch (ex: Exception) {
            while (clazz != null) {
                try {
                    return Factory.makeAccessible(clazz.getDeclaredMethod(name, *typesArray))
                } catch (ignored: NoSuchMethodException) {
                    clazz = clazz.superclass
                }
            }
            throw ReflectionException(ex.message)
        }
    }

    fun setField(name: String, value: Any?) {
        val field = findField(name)
        // A Reflector passed as value is stored as the object it wraps.
        field.set(target, Factory.unwrap(value))
    }

    fun call(name: String): Reflector {
        return call(name, *arrayOf<Any?>())
    }

    fun call(name: String, vararg args: Any?): Reflector {
        return call(name, emptyArray<Class<*>>(), *args)
    }

    /**
     * The explicit types are tried first, then the runtime classes of args. For example,
     * call("setName", "x") fails on setName() with no types and then finds setName(String). A
     * boxed Int argument gives java.lang.Integer, so a parameter of primitive int is not found
     * this way. A null argument maps to Placeholder, so it can only match through explicit types.
     */
    fun call(name: String, typesArray: Array<out Class<*>>, vararg args: Any?): Reflector {
        val argTypes = Factory.toClassArray(args)
        var method: Method
        try {
            method = findMethod(name, typesArray)
        } catch (ex: Exception) {
            try {
                method = findMethod(name, argTypes)
            } catch (ignored: Exception) {
                throw ReflectionException(cause = ignored)
            }
        }
        try {
            // For void methods the target itself is wrapped, so the chain keeps working on the
            // same object.
            return if (method.returnType == Void.TYPE) {
                method.invoke(target, *args)
                Factory.wrap(target!!)
            } else {
                Factory.wrap(method.invoke(target, *args))
            }
        } catch (ex: Exception) {
            throw ReflectionException(cause = ex)
        }

    }

    // Stands in for the type of a null argument when matching methods
    inner class Placeholder

    companion object Factory {

        /**
         * The same object is returned, so the call can wrap a lookup inline.
         */
        private fun <T : AccessibleObject> makeAccessible(accessible: T): T {
            if (!accessible.isAccessible) {
                accessible.isAccessible = true
            }
            if (accessible is Member) {
                val member = accessible as Member
                if (Modifier.isPublic(member.modifiers) && Modifier.isPublic(member.declaringClass.modifiers)) {
                }
            }
            return accessible
        }

        /**
         * A failed lookup gives null, so wrapClassName then yields a Reflector whose member
         * lookups all fail.
         */
        private fun forName(name: String): Class<*>? {
            var clazz: Class<*>? = null
            try {
                clazz = Class.forName(name)
            } catch (ignored: Exception) {
            }

            return clazz
        }

        private fun toClassArray(args: Array<out Any?>): Array<Class<*>> {
            val list = mutableListOf<Class<*>>()
            args.forEach {
                list.add(it?.javaClass ?: Placeholder::class.java)
            }
            return list.toTypedArray()
        }

        fun wrapAs(target: Any?, clazz: Class<*>): Reflector {
            return Reflector(target, clazz)
        }

        fun wrapClassName(name: String): Reflector {
            return Reflector(forName(name))
        }

        fun wrap(target: Any?): Reflector {
            return Reflector(target)
        }

        fun wrapClass(clazz: Class<*>) = Reflector(clazz)

        /**
         * A Reflector argument is replaced by its target, and anything else passes through
         * unchanged.
         */
        private fun unwrap(target: Any?): Any? {
            return if (target is Reflector) {
                target.target
            } else {
                target
            }
        }
    }

}
