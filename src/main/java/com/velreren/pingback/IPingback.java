/*
 * Builder-style contract: addItem returns an IPingback, so items can be chained before post.
 */
package com.velreren.pingback;

/**
 * 用户根据需要往Pingback对象中添加参数
 */
public interface IPingback {
    IPingback addItem(PingbackItem item);
    void post();
}
