package com.velreren.video.utils.storage.reflection;

/**
 * A method looked up by reflection once, called on demand.
 */
public interface IMethodHolder {
	/** Calls the method with the given arguments; null when it is missing or fails. */
	Object getValue(Object... args);
}
