/*
 * Base for these tile pages. The constructors build the tile view and call the subclass's
 * generateChildViewForIndex, and init shows history data. freshView reloads data on a new thread
 * and posts the outcome to handler. The handler redraws tiles only for MSG_GET_NEW_DATA, but
 * reports to the stored DataUpdateSuccCallBack for every message. Subclasses supply getLocalData,
 * freshHistoyData and dataUpdate.
 */
package com.velreren.video.project.configs.tcl.tvplus.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.project.configs.tcl.tvplus.ViewCreator;
import com.velreren.video.project.configs.tcl.tvplus.logic.PreLoadImg;
import com.velreren.video.project.configs.tcl.tvplus.widget.QExtrudeViewForTclTvPlus;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.List;

/**
 * adapter基类
 * 
 */
public abstract class QTabPageTclTvPlus extends QTabPage {
    
    protected static Channel mWeekendChannel;
    /**
     * A subclass's dataUpdate sets it, and dataUpdateResponse calls it after each reload, with or
     * without data.
     */
    protected DataUpdateSuccCallBack mUpdateSuccCallBack;

    private static final int MSG_GET_NEW_DATA = 1;
    private static final int MSG_GET_NO_DATA = 2;

    protected ViewCreator mViewCreator;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the page. showImageByNewData therefore runs there, not on freshView's worker
     * thread.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_GET_NEW_DATA:
                showImageByNewData();
                break;
            default:
                break;
            }

            // Runs for both the new-data and the no-data message, so the caller of dataUpdate is
            // told the update finished even when nothing was found.
            dataUpdateResponse();
        }
    };

    public QTabPageTclTvPlus(Context context, String tabModelEn) {
        super(context, tabModelEn);
        createTileView();

        setFocusScale(true);

        generateChildViewForIndex();
    }

    public QTabPageTclTvPlus(Context context, QTabInfo info,
            ViewCreator viewCreator) {
        super(context, info);
        createTileView();

        setFocusScale(true);
        // Must be set before generateChildViewForIndex, because QTabChannelPage's version reads
        // mViewCreator.isHasAllChannel().
        mViewCreator = viewCreator;

        generateChildViewForIndex();
    }

    @Override
    protected boolean getNewData() {
    	return false;
    }

    public void onTileScale(View v, boolean hasFocus, float scaleValue) {
        AnimationUtil.zoomAnimation(v, hasFocus, scaleValue,
        		60);
    }

    @Override
    public void init() {
        freshHistoyData();
    }

    protected ImageView generateImageView() {
        final QAlphaImageView imageView = new QAlphaImageView(mContext);

        imageView.setBackgroundResource(getBackgroundResource());
        imageView.setFocusable(true);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setId(ViewUtils.generateViewId());

        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                imageView.onFocusChange(v, hasFocus);
            }
        });
        return imageView;
    }

    /**
     * 预加载图片
     * 
     * @param preLoadImg
     * @param imgUrlList
     */
    protected void preLoadImages(PreLoadImg preLoadImg, List<String> imgUrlList) {

        // With a null preloader nothing is preloaded, and no success callback can start freshView.
        if (preLoadImg != null) {
            preLoadImg.preLoadImg(imgUrlList);

        }
    }

    /**
     * 刷新界面
     * 
     */
    protected void freshView() {

        // getLocalData may read files, so it runs on a new thread. Only the result comes back, as
        // a message to handler.
        new Thread(new Runnable() {

            @Override
            public void run() {

                if (getLocalData(true)) {
                    handler.sendEmptyMessage(MSG_GET_NEW_DATA);
                } else {
                    handler.sendEmptyMessage(MSG_GET_NO_DATA);
                }
            }
        }).start();
    }

    protected abstract boolean getLocalData(boolean isReadFile);

    protected int getTileWidth() {
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_187dp);
    }

    @Override
    protected int getMarginTop() {
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_80dp);
    }

    protected QExtrudeViewForTclTvPlus getExtrudeView() {
        QExtrudeViewForTclTvPlus extrudeView = new QExtrudeViewForTclTvPlus(
                mContext) {

            @Override
            protected int getExtrudeViewBgHeight(Context context, int childCount) {
                // Height of n tiles plus n - 1 gaps plus a border at each end. For example, tile
                // 187, gap 10, border 5 and 3 children give 561 + 20 + 10 = 591.
                return (getTileWidth() * childCount)
                        + (getHorizontalMargin() * (childCount - 1))
                        + (2 * getBorderOffset());
            }
        };

        extrudeView.setBackgroundResource(getBackgroundResource());
        return extrudeView;
    }

    /**
     * 刷新历史数据
     */
    protected abstract void freshHistoyData();

    private void dataUpdateResponse() {
        if (mUpdateSuccCallBack != null) {
            mUpdateSuccCallBack.updateSucc();
        }
    }

    public abstract void dataUpdate(
            List<String> list,
            DataUpdateSuccCallBack callBack);

    /**
     * 数据刷新回调函数
     */
    public interface DataUpdateSuccCallBack {
        /**
         * 在页面数据更新后回调
         */
        void updateSucc();
    }
}
