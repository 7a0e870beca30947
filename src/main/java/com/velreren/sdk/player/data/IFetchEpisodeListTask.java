/*
 * Declares an episode list source that gives a windowed page, the cached episodes, the full list
 * and their counts. It also offers a listener hook for when the full list is ready.
 */
package com.velreren.sdk.player.data;

import com.velreren.tvapi.tv2.model.Episode;

import java.util.List;

public interface IFetchEpisodeListTask {
    /**
     * 获取显示在窗口内的分集列表
     * @param size 分集列表的页大小 
     */
    List<Episode> getCurrentEpisodeList(int size);
    
    List<Episode> getAllEpisodesFromCache();
    
    List<Episode> getFullEpisodeList();
    
    /**
     * 取得整季分集数目
     */
    int getTotal();
    
    /**
     * 从缓存文件取得的分集数目
     */
    int getCacheEpisodesTotal();
    
    void setFullEpisodeListener(OnFullEpisodeListener listener);
    
    void notifyFullEpisodeReady();
    
    /**
     * Lets callers poll for the full list instead of relying on the listener.
     */
    boolean isFullReady();

    public interface OnFullEpisodeListener {
        void onFullEpisodeReady();
    }
}
