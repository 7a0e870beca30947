package com.velreren.sdk.player;

/**
 * 离线数据管理工厂
 *
 */
public interface IOfflineMangerFactory {
    /**
     * 创建离线数据管理类。
     *
     * @return 离线数据管理对象。
     * @see IOfflineManager
     */
    IOfflineManager createOfflineManager();
}
