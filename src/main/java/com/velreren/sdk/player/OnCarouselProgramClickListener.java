package com.velreren.sdk.player;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;

/**
 * 轮播节目的点击后回调。
 */
public interface OnCarouselProgramClickListener {

    /**
     * 点击节目详情后回调这个方法。
     * @param context 点击轮播动画的上下文。
     * @param album 轮播动画上的专辑。
     * @param tag SDK内部使用，请忽略。
     * @param from SDK内部使用，请忽略。
     * @param rseat 推荐列表的名称。
     */
	void startAlbumDetailActivity(Context context, Album album, String tag
            , String from, int screenMode, String rseat);

    /**
     * 点击播放按钮后回调这个方法。
     * @param context 点击轮播动画的上下文。
     * @param album 轮播动画上的专辑。
     * @param tag SDK内部使用，请忽略。
     * @param from SDK内部使用，请忽略。
     * @param rseat 推荐列表的名称。
     */
	void startPlayActivity(Context context, Album album, String tag
            , String from, String rseat);
}
