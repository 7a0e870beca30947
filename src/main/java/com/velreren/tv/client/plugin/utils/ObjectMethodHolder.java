package com.velreren.tv.client.plugin.utils;

import java.lang.reflect.Method;

/**
 * Calls a method (of any visibility, declared by the object's class or a superclass) taking no
 * arguments or the given ones.
 */
public class ObjectMethodHolder implements IMethodHolder {
    private final Object mTarget;
    private final String mName;

    public ObjectMethodHolder(Object target, String name) {
        mTarget = target;
        mName = name;
    }

    @Override
    public Object invoke(Object... args) throws Exception {
        for (Class<?> c = mTarget.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(mName) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(mTarget, args);
                }
            }
        }
        throw new NoSuchMethodException(mName);
    }
}
