/*
 * Holds a star's id, name and cover, fixed at construction, plus a list of that star's videos, all
 * exposed through IStarData. Callers only see the video list as a copy, and it changes only when
 * setArticles replaces its whole contents. Both of those operations hold the instance lock.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.data.IStarData;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.lib2.utils.ListUtils2;

import java.util.ArrayList;
import java.util.List;

public final class StarData implements IStarData {
    private String starId;
    private String starName;
    private String starCover;
    /**
     * Never reassigned; setArticles refills this same list.
     */
    private List<IVideo> articles = new ArrayList<IVideo>();

    public StarData(String id, String name, String cover) {
        this.starId = id;
        this.starName = name;
        this.starCover = cover;
    }

    // ===============================================================
    // Overrides Methods
    // ===============================================================

    @Override
    public synchronized List<IVideo> getStarArticles() {
        // Returns a copy, so later setArticles calls do not alter a list already handed out.
        return new ArrayList<IVideo>(articles);
    }

    @Override
    public String getStarCover() {
        return starCover;
    }

    @Override
    public String getStarID() {
        return starId;
    }

    @Override
    public String getStarName() {
        return starName;
    }

    /**
     * Replaces the whole contents; a null list makes addAll throw. Only this method and
     * getStarArticles are synchronized.
     */
    @Override
    public synchronized void setArticles(List<IVideo> articles) {
        if (!ListUtils2.isListEmpty(this.articles)) {
            this.articles.clear();
        }
        this.articles.addAll(articles);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("StarData{");
        builder.append(", mStarID='").append(starId).append('\'');
        builder.append(", mStarName='").append(starName).append('\'');
        builder.append(", mStarCoverURL='").append(starCover).append('\'');
        builder.append("mStarArticles=").append(articles);
        builder.append('}');

        return builder.toString();
    }
}
