package app.reflect.type.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the generic type argument of its subclass. */
public abstract class TypeReference<T> {
    private final Type type;

    protected TypeReference() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
