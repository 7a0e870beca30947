package com.velreren.tv.client.plugin.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a field (of any visibility, declared by the object's class or a superclass).
 */
public class ObjectFiledHolder<T> {
    private final Object mTarget;
    private final Field mField;

    public ObjectFiledHolder(Object target, String name) throws NoSuchFieldException {
        mTarget = target;
        Field found = null;
        for (Class<?> c = target.getClass(); c != null && found == null; c = c.getSuperclass()) {
            try {
                found = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        if (found == null) {
            throw new NoSuchFieldException(name);
        }
        found.setAccessible(true);
        mField = found;
    }

    @SuppressWarnings("unchecked")
    public T get() throws IllegalAccessException {
        return (T) mField.get(mTarget);
    }

    public void set(T value) throws IllegalAccessException {
        mField.set(mTarget, value);
    }
}
