package com.velreren.tv.client.plugin.utils;

/**
 * A method of an object, found by name, to be called by reflection.
 */
public interface IMethodHolder {
    Object invoke(Object... args) throws Exception;
}
