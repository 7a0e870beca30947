package com.velreren.video.utils.storage.reflection;

import java.lang.reflect.Method;

/**
 * An instance method of one object, found by name and parameter types. With inherited set, public
 * methods of the superclasses count too; otherwise only the methods the object's own class declares,
 * hidden ones included.
 */
public class ObjectMethodHolder implements IMethodHolder {
	private final Object mInstance;
	private Method mMethod;

	public ObjectMethodHolder(Object instance, String name, Class<?>... parameterTypes) {
		this(instance, false, name, parameterTypes);
	}

	public ObjectMethodHolder(Object instance, boolean inherited, String name, Class<?>... parameterTypes) {
		mInstance = instance;
		if (instance == null) {
			return;
		}
		try {
			mMethod = inherited ? instance.getClass().getMethod(name, parameterTypes)
					: instance.getClass().getDeclaredMethod(name, parameterTypes);
			mMethod.setAccessible(true);
		} catch (Exception e) {
			mMethod = null;
		}
	}

	@Override
	public Object getValue(Object... args) {
		if (mMethod == null) {
			return null;
		}
		try {
			return mMethod.invoke(mInstance, args);
		} catch (Exception e) {
			return null;
		}
	}
}
