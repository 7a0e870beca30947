/*
 * Declares the Q4K home recommendation tab, which adds no behavior of its own and takes all of its
 * layout and data handling from QTabRecommendNoCinemaPage.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.adapter;

import android.content.Context;

import com.velreren.video.project.configs.haier.common.adapter.QTabRecommendNoCinemaPage;
import com.velreren.video.widget.metro.model.QTabInfo;

/**
 * Q4k 特定首页
 * @see QTabRecommendNoCinemaPage
 *
 */
public class Q4KTabRecommendPage extends QTabRecommendNoCinemaPage {

    public Q4KTabRecommendPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
    }

}
