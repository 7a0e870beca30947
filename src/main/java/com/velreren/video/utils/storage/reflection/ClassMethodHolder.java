package com.velreren.video.utils.storage.reflection;

import java.lang.reflect.Method;

/**
 * A static method of a class named at run time, found by name and parameter types.
 */
public class ClassMethodHolder implements IMethodHolder {
	private Method mMethod;

	public ClassMethodHolder(String className, String name, Class<?>... parameterTypes) {
		try {
			mMethod = Class.forName(className).getDeclaredMethod(name, parameterTypes);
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
			return mMethod.invoke(null, args);
		} catch (Exception e) {
			return null;
		}
	}
}
