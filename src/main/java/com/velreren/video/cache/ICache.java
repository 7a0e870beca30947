/*
 * Declares a string-keyed cache of T values with single and bulk writes, removal, clearing and a
 * key-value Visitor callback.
 */
package com.velreren.video.cache;

import java.util.Map;

public interface ICache<T> {
    public interface Visitor<T> {
        public void visit(String key, T t);

    }

    T get(String key);

    void put(String key, T value);

    void update(Map<String, T> map);

    void remove(String key);

    void clear();

    void accept(Visitor<T> visitor);
}
