// Stand-in for the Realtime Database's value mapper: converts a stored value to a type.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public final class CustomClassMapper {
    private CustomClassMapper() {}

    /**
     * null gives null; a value of the asked type is returned as is; a number converts to the asked numeric type;
     * a Map fills a bean (public no-argument constructor) through its setters, setFoo taking key "foo", unknown keys
     * ignored. Anything else throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) return null;
        Class<?> wanted = MethodType.methodType(type).wrap().returnType();
        if (wanted.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (wanted == Long.class) return (T) Long.valueOf(number.longValue());
            // Out-of-range values wrap through intValue here; Firebase's throws DatabaseException
            // for longs outside the 32-bit range.
            if (wanted == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (wanted == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (wanted == Float.class) return (T) Float.valueOf(number.floatValue());
            if (wanted == Short.class) return (T) Short.valueOf(number.shortValue());
            if (wanted == Byte.class) return (T) Byte.valueOf(number.byteValue());
        }
        // Only setters are used; Firebase's mapper also fills public fields and throws
        // DatabaseException rather than IllegalArgumentException.
        if (value instanceof Map && !wanted.getName().startsWith("java.")) return (T) bean((Map<?, ?>) value, wanted);
        throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static Object bean(Map<?, ?> map, Class<?> type) {
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Method setter : type.getMethods()) {
                String name = setter.getName();
                if (!name.startsWith("set") || name.length() == 3 || setter.getParameterCount() != 1
                        || Modifier.isStatic(setter.getModifiers())) continue;
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                Object value = convertToCustomClass(map.get(key), setter.getParameterTypes()[0]);
                if (value != null) setter.invoke(bean, value);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map onto " + type.getName(), e);
        }
    }
}
