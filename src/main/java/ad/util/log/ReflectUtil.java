/*
 * Reads and writes fields and calls methods by name through Java reflection, including private
 * members, for callers that hold only an object or a class name. Each public method looks the
 * member up among those declared directly on one class, makes it accessible, then uses it. Any
 * exception in that path is caught, and a message built from decoded text plus the class and
 * member names goes to AppLog.debugFailure with a decoded tag and the exception. The methods share
 * no state and need no call order.
 */
package ad.util.log;

import com.app.text.decode.StringDecoder;
import ad.text.format.TextHelper;
import ad.base.util.codec.StringCodec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that log failures and return null instead of throwing.
 * Parameter types are taken from the runtime classes of the given arguments.
 */
public class ReflectUtil {

    public static Object invokeMethod(Object instance, String methodName, Object... params) {
        try {
            // Argument types come from each argument's runtime class. A null argument therefore
            // throws inside the try and ends in the logged failure. A method declared with a
            // primitive, interface or superclass parameter is not found: foo(int) called with 5 is
            // looked up as foo(Integer).
            Class[] paramTypes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                paramTypes[i] = params[i].getClass();
            }

            // getDeclaredMethod searches only the runtime class itself, so a method inherited from
            // a superclass is not found even if it is public.
            Method method = instance.getClass().getDeclaredMethod(
                    methodName, paramTypes);
            // Lets private or package-private methods be invoked from outside their class.
            method.setAccessible(true);
            // If the target method throws, invoke wraps the exception in
            // InvocationTargetException, which the catch below logs. A null result can mean a
            // failure, a void method or a real null return.
            return method.invoke(instance, params);
        } catch (Exception ex) {
            // Assembles the log message from decoded fragments around the receiver's class name
            // and the method name.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, 120));
            builder.append(instance.getClass().getName());
            TextHelper.appendBytesString(new byte[]{}, 133, builder, methodName);
            String message = TextHelper.appendBytesToString(new byte[]{}, 226, builder);
            String tag = StringCodec.decode(new byte[]{}, 121);
            AppLog.debugFailure(tag, message, ex);
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... params) {
        try {
            // forName needs the fully qualified name and initializes the class if it is not yet
            // initialized. An unknown name throws ClassNotFoundException, which is logged below.
            Class targetClass = Class.forName(className);
            Class[] paramTypes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                paramTypes[i] = params[i].getClass();
            }

            Method method = targetClass.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            // For a static method, invoke ignores the receiver, so passing the Class object has no
            // effect. If the name matches an instance method instead, invoke normally throws
            // because the receiver is not an instance of that class.
            return method.invoke(targetClass, params);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendBytesString(new byte[]{}, 186, builder, className);
            TextHelper.appendBytesString(new byte[]{}, 224, builder, methodName);
            String message = TextHelper.appendBytesOnly(new byte[]{}, 132, builder);
            String tag = StringDecoder.decode(new byte[]{}, 147);
            AppLog.debugFailure(tag, message, ex);
            return null;
        }
    }

    public static void setField(Object instance, String fieldName, Object value) {
        try {
            // Only fields declared on the object's own class are found, not inherited ones.
            Field field = instance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A value of the wrong type, or null for a primitive field, makes set throw
            // IllegalArgumentException, which ends in the log.
            field.set(instance, value);
        } catch (Exception ex) {
            // Nothing is returned, so a caller cannot tell a failed write from a successful one
            // except through the log.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, 152));
            builder.append(instance.getClass().getName());
            TextHelper.appendBytesStringAlt(new byte[]{}, 180, builder, fieldName);
            String message = TextHelper.appendBytesToString(new byte[]{}, 137, builder);
            String tag = StringDecoder.decode(new byte[]{}, 246);
            AppLog.debugFailure(tag, message, ex);
        }
    }

    // Looks the method up on the class of the first object but invokes it on the second.
    public static Object invokeMethodOn(Object instance, Object overrideInstance, String methodName, Object... params) {
        try {
            Class[] paramTypes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                paramTypes[i] = params[i].getClass();
            }

            Method method = instance.getClass().getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            // The receiver must be an instance of the class that declares the method, for example
            // an object of a subclass. Otherwise invoke throws IllegalArgumentException and null
            // is returned.
            return method.invoke(overrideInstance, params);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCodec.decode(new byte[]{}, 153));
            builder.append(instance.getClass().getName());
            builder.append(StringDecoder.decode(new byte[]{}, 116));
            builder.append(overrideInstance.getClass().getName());
            TextHelper.appendBytesString(new byte[]{}, 86, builder, methodName);
            String message = TextHelper.appendBytesToString(new byte[]{}, 228, builder);
            String tag = StringCodec.decode(new byte[]{}, 123);
            AppLog.debugFailure(tag, message, ex);
            return null;
        }
    }

    public static Object getField(Object instance, String fieldName) {
        try {
            Field field = instance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // Primitive field values come back boxed: an int field holding 3 returns Integer 3.
            return field.get(instance);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, 217));
            builder.append(instance.getClass().getName());
            TextHelper.appendBytesString(new byte[]{}, 208, builder, fieldName);
            String message = TextHelper.appendBytesOnly(new byte[]{}, 86, builder);
            String tag = StringCodec.decode(new byte[]{}, 191);
            AppLog.debugFailure(tag, message, ex);
            return null;
        }
    }

    // Looks the field up on the class of the first object but reads it from the second.
    public static Object getFieldOf(Object instance, Object overrideInstance, String fieldName) {
        try {
            Field field = instance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // For a static field the object argument is ignored. For an instance field,
            // overrideInstance must be an instance of the declaring class, or get throws
            // IllegalArgumentException.
            return field.get(overrideInstance);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, 90));
            builder.append(instance.getClass().getName());
            builder.append(StringCodec.decode(new byte[]{}, 129));
            builder.append(overrideInstance.getClass().getName());
            TextHelper.appendBytesStringAlt(new byte[]{}, 35, builder, fieldName);
            String message = TextHelper.appendBytesToString(new byte[]{}, 245, builder);
            String tag = StringDecoder.decode(new byte[]{}, 139);
            AppLog.debugFailure(tag, message, ex);
            return null;
        }
    }

    // Looks the field up on the class of the first object but writes it on the second.
    public static void setFieldOf(Object instance, Object overrideInstance, String fieldName, Object value) {
        try {
            Field field = instance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // The same receiver rule applies as in getFieldOf, and a failure only shows in the
            // log.
            field.set(overrideInstance, value);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, 5));
            builder.append(instance.getClass().getName());
            builder.append(StringCodec.decode(new byte[]{}, 228));
            builder.append(overrideInstance.getClass().getName());
            TextHelper.appendBytesStringAlt(new byte[]{}, 35, builder, fieldName);
            String message = TextHelper.appendBytesOnly(new byte[]{}, 180, builder);
            String tag = StringCodec.decode(new byte[]{}, 124);
            AppLog.debugFailure(tag, message, ex);
        }
    }
}
