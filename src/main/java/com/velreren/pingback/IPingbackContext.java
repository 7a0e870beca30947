/*
 * Maps string keys to PingbackItem values through setItem and getItem.
 */
package com.velreren.pingback;

// 上下文，用来存取字段
public interface IPingbackContext {
    void setItem(String key, PingbackItem value);
    PingbackItem getItem(String key);
}
