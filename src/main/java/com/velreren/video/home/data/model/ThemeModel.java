/*
 * Carries a theme's source name, source path and channel icon URLs, and supplies no data source:
 * getDataSource returns null.
 */
package com.velreren.video.home.data.model;

import com.velreren.video.home.data.DataSource;

/**
 * 此类用于描述个性化主题，包括主题资源的获取路径，主题资源的icon等属性。
 * 
 */
public class ThemeModel extends HomeModel {
    public String mThemeSourceName;
    public String mThemeSourcePath;
    public String mChannelIconUrls;

    @Override
    public DataSource getDataSource() {
        return null;
    }

}
