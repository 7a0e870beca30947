/*
 * Shows a page of twelve channel tiles. Child views are built with bundled default pictures, then
 * channel data from QChannelListDataRequest is bound to them and each tile's picture is fetched
 * through the image provider. The base class calls generateChildViewForIndex from its constructor,
 * and init leads to freshHistoyData. dataUpdate preloads images before the base freshView reloads
 * the list on a new thread and calls showImageByNewData through its handler. mChannelList is
 * replaced by getLocalData and read by showImageByNewData; both are synchronized on the page and
 * touch the list under mLock. Each loaded tile carries its Channel as its view tag, which onClick
 * and onFailure read back.
 */
package com.velreren.video.project.configs.tcl.tvplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.project.configs.tcl.tvplus.ViewCreator;
import com.velreren.video.project.configs.tcl.tvplus.logic.ConstValue;
import com.velreren.video.project.configs.tcl.tvplus.logic.PreLoadImg;
import com.velreren.video.project.configs.tcl.tvplus.request.QChannelListDataRequest;
import com.velreren.video.project.configs.tcl.tvplus.utils.InternetUtils;
import com.velreren.video.project.configs.tcl.tvplus.utils.TclIntentUtils;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.widget.QChannelIconView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道适配器
 * 
 */
public class QTabChannelPage extends QTabPageTclTvPlus implements
        IImageCallback, TcltvPlusPageDefaultFocus {

    /**
     * Number of tiles. Slot LENGTH - 1 (index 11) becomes the all-channels entry when mViewCreator
     * reports one.
     */
    private static final int LENGTH = 12;
    private final Integer mLock = new Integer(1);
    /**
     * Default picture for each tile slot, read by getDefaultImgId with indexes 0 to LENGTH - 1.
     */
    private static int[] defaultPics = {
            R.drawable.tcltvplus_channel01,
            R.drawable.tcltvplus_channel02,
            R.drawable.tcltvplus_channel03,
            R.drawable.tcltvplus_channel04,
            R.drawable.tcltvplus_channel05,
            R.drawable.tcltvplus_channel06,
            R.drawable.tcltvplus_channel07,
            R.drawable.tcltvplus_channel08,
            R.drawable.tcltvplus_channel09,
            R.drawable.tcltvplus_channel10,
            R.drawable.tcltvplus_channel11,
            R.drawable.tcltvplus_channel12,
            R.drawable.tcltvplus_channel02_3d };
    /**
     * Channel data in data order, replaced wholesale by getLocalData; changeColumnAndRow maps each
     * data index to a view slot.
     */
    private List<Channel> mChannelList;
    /**
     * Filled by generateChildViewForIndex while the superclass constructor runs. Because this
     * field has no initializer, Java keeps that assignment after super returns.
     */
    protected List<QChannelIconView> mViews;
    /**
     * Shared by all instances. Only scanLocalFileSystem sets it, and freshHistoyData reads it to
     * decide whether stored data is read at init.
     */
    private static boolean isHasHistoryData = false;

    @Override
    protected void generateChildViewForIndex() {
        mViews = new ArrayList<QChannelIconView>();

        boolean isHasAllChannel = mViewCreator.isHasAllChannel();

        for (int index = 0; index < LENGTH; index++) {
            QChannelIconView imageView = generateChannelIcon(index);
            // Every slot starts with its bundled picture, so the page has content before any data
            // arrives.
            setImageResource(imageView.getImage(),
                    getDefaultImgId(isHasAllChannel, index));
            mViews.add(imageView);
            bindView(imageView, index);
        }
    }

    @Override
    protected void showDefaultImage() {
        boolean isHasAllChannel = mViewCreator.isHasAllChannel();
        for (int index = 0; index < LENGTH; index++) {
            // Reuses the views from generateChildViewForIndex, so that must have run first. Only
            // the pictures are reset; tags and texts are left as they were.
            QChannelIconView imageView = (QChannelIconView) mViews.get(index);
            setImageResource(imageView.getImage(),
                    getDefaultImgId(isHasAllChannel, index));
        }
    }

    private int getDefaultImgId(boolean isHasAllChannel, int index) {
        // With the all-channels entry, index 11 gets the all-channel picture and index 10 gets
        // defaultPics[10]. Without it, index 11 gets defaultPics[11].
        return (index == (LENGTH - 1) && isHasAllChannel ? R.drawable.tcltvplus_channel_allchanel
                : defaultPics[index]);
    }

    private int getDefaultImgByCHnId(String chnId) {
        // Ids that fail to parse fall back to 0. That matches no case, so they get 0 back, like
        // any unlisted id.
        int id = 0;
        try {
            id = Integer.parseInt(chnId);
        } catch (NumberFormatException e) {
            // no handling
        }
        int defaultImgId = 0;
        switch (id) {
        case 2:
            defaultImgId = R.drawable.tcltvplus_channel03;
            break;
        case 12:
            defaultImgId = R.drawable.tcltvplus_channel08;
            break;
        case 100005:
            defaultImgId = R.drawable.tcltvplus_channel02_3d;
            break;
        case 4:
            defaultImgId = R.drawable.tcltvplus_channel11;
            break;
        case 9:
            defaultImgId = R.drawable.tcltvplus_channel02;
            break;
        case 7:
            defaultImgId = R.drawable.tcltvplus_channel09;
            break;
        case 17:
            defaultImgId = R.drawable.tcltvplus_channel10;
            break;
        case 6:
            defaultImgId = R.drawable.tcltvplus_channel05;
            break;
        case 1:
            defaultImgId = R.drawable.tcltvplus_channel07;
            break;
        case 10:
            defaultImgId = R.drawable.tcltvplus_channel06;
            break;
        case 5:
            defaultImgId = R.drawable.tcltvplus_channel12;
            break;
        }
        return defaultImgId;
    }

    /**
     * Called from freshView's worker thread with true, or from freshHistoyData with false. The
     * page lock serializes it against showImageByNewData.
     */
    protected synchronized boolean getLocalData(boolean isReadFile) {
        LogUtils.e(QTabChannelPage.class.getName(), "---getLocalData()--aaaa-begin");
        if (!ListUtils.isEmpty(mChannelList)) {
            synchronized (mLock) {
                mChannelList.clear();
            }
        }
        mChannelList = QChannelListDataRequest.getChannelData(isReadFile);
        // A null or empty result returns false, which makes freshView post MSG_GET_NO_DATA and
        // freshHistoyData show the defaults.
        if(ListUtils.isEmpty(mChannelList)){
            // 未取到数据
            return false;
        }
        LogUtils.e(QTabChannelPage.class.getName(), "---getLocalData()--aaaa-begin");
        return true;
    }

    protected synchronized void showImageByNewData() {
        LogUtils.e(QTabChannelPage.class.getName(), "---showImageByNewData()--aaaa-begin");
        if (!ListUtils.isEmpty(mChannelList)) {
            synchronized (mLock) {
                int count;
                boolean isHasAllChannel = mViewCreator.isHasAllChannel();
                // With 15 channels and the all-channels entry, count is 11, so slot 11 keeps that
                // entry. With fewer than 12 channels, count is the list size, at most 11. The
                // highest index is then 10, which maps to slot 9, so slot 11 is never overwritten.
                if (mChannelList.size() >= LENGTH) {
                    if (isHasAllChannel) {// 汇总情况，减1为包含汇总入口的个数
                        count = LENGTH - 1;
                    } else {
                        count = LENGTH;
                    }
                } else {
                    count = mChannelList.size();
                }
                for (int index = 0; index < count; index++) {
                    // The data index and the view slot differ; changeColumnAndRow converts between
                    // them.
                    int i = changeColumnAndRow(index);
                    QChannelIconView imageView = mViews.get(i);
                    Channel channel = mChannelList.get(index);
                    if(channel!=null){
                        // onClick opens this tag, and onFailure takes the fallback picture and the
                        // name from it.
                        imageView.setTag(channel);
                        // The icon view passed here comes back as the request cookie in onSuccess
                        // and onFailure.
                        ImageRequest imageRequest = new ImageRequest(
                                channel.picUrl, imageView);
                        imageRequest.setLasting(true);
                        mImageProvider.loadImage(imageRequest, QTabChannelPage.this);
                    }
                }

            }
        }
        LogUtils.e(QTabChannelPage.class.getName(), "---showImageByNewData()--bbbb-begin");
    }

    /*
     * 行列转换 index 表示进行转换变量,slot代表转换后变量
     */
    private int changeColumnAndRow(int index) {
        // Data indexes 0 to 5 go to even slots 0 to 10, and 6 to 11 go to odd slots 1 to 11. For
        // example, index 3 gives 6, index 6 gives 2*6-11 = 1, and index 11 gives 11. Indexes
        // outside 0 to 11 give 0.
        int slot = 0;
        if (index <= 5) {
            slot = 2 * index;
        } else if (index > 5 && index < 12) {
            slot = 2 * index - 11;
        }
        return slot;
    }

    protected QChannelIconView generateChannelIcon(int index) {

        // Built like the base generateImageView, but as a QChannelIconView, which holds both an
        // image and text.
        final QChannelIconView iconView = new QChannelIconView(mContext);

        iconView.setBackgroundResource(getBackgroundResource());
        iconView.setFocusable(true);

        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setId(ViewUtils.generateViewId());

        iconView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                iconView.onFocusChange(v, hasFocus);
            }
        });
        return iconView;
    }

    /**
     * The checks run in order, and each shows a dialog and stops: no network, failed
     * initialization, then data still loading.
     */
    protected void onClick(View view, int indexInTile) {

        /* 进行网络判断和初始化判断 */
        if (!InternetUtils.hasInternet(mContext)) {

            mViewCreator
                    .showDialog(ConstValue.StateCode.C_ERROR_NONET.getCode());
            return;

        } else if (mViewCreator.isInitError()) {

            mViewCreator.showDialog();
            return;
        }

        /* 判断是否有数据加载 */
        if (SettingsController.getIsLoadingData(mContext)) {
            mViewCreator.showDialog(ConstValue.StateCode.C_LOADING.getCode());
            return;
        }

        boolean isHasAllChannel = mViewCreator.isHasAllChannel();

        // indexInTile is a view slot, not a data index, so it matches the slot whose tag
        // showImageByNewData set.
        if (isHasAllChannel && indexInTile == LENGTH - 1) {
            // 进入频道汇总页
            TclIntentUtils.startAllChannelActivity(mViewCreator.getContext());
        } else {
            View view1 = mViews.get(indexInTile);
            Channel channel = (Channel) view1.getTag();
            // A slot without a Channel tag is ignored.
            if (channel != null) {
            	QiyiPingBack.get().setSeIdByStartEventId();
            	TclIntentUtils.startChannelListActivity(mViewCreator.getContext(), channel);
            }
        }
    }

    public QTabChannelPage(Context context, QTabInfo info, ViewCreator viewCreator) {
        super(context, info, viewCreator);
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 5;
    }

    /**
     * Image callbacks may arrive off the UI thread, so the view is updated through runOnUiThread.
     * That cast requires the ViewCreator's context to be an Activity.
     */
    @Override
    public void onSuccess(final ImageRequest imageRequest, final Bitmap bitmap) {

        ((Activity) mViewCreator.getContext()).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                QChannelIconView iconView = (QChannelIconView) imageRequest.getCookie();
                // A null bitmap leaves the picture already shown in place.
                if (bitmap != null && iconView != null) {
                    iconView.setImageBitmap(bitmap);
                    iconView.invalidate();
                }
            }
        });

    }

    /**
     * After a failed load, the tile shows a picture chosen by channel id plus the channel name,
     * also on the UI thread.
     */
    @Override
    public void onFailure(final ImageRequest imageRequest, final Exception ex) {

        LogUtils.e(QTabChannelPage.class.getName(), "--onFailure--");
        ((Activity) mViewCreator.getContext())
                .runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        QChannelIconView iconView = (QChannelIconView) imageRequest
                                .getCookie();
                        if (iconView != null) {
                            // showImageByNewData set this tag just before it issued the request.
                            Channel channel = (Channel) iconView.getTag();
                            setImageResource(
                                    iconView.getImage(),
                                    getDefaultImgByCHnId(channel.id));
                            // a channel with no default picture would show nothing: its name names it
                            iconView.setText(channel.name);
                            iconView.invalidate();
                        }
                    }
                });
    }

    @Override
    protected void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public boolean canGoDown() {
        // True only when a view inside the tile has focus and names a next-down view; -1 is
        // View.NO_ID, meaning none was set.
        View view = getTileView().findFocus();
        return view != null ? -1 != view.getNextFocusDownId() : false;
    }

    @Override
    public boolean requestDefaultFocusBottom() {
        // These request focus on the fixed slots 3, 0 and 10. They index mViews directly, so they
        // depend on the twelve views from generateChildViewForIndex.
        return mViews.get(3).requestFocus();
    }

    @Override
    public boolean requestDefaultFocusLeft() {
        return mViews.get(0).requestFocus();
    }

    @Override
    public boolean requestDefaultFocusRight() {
        return mViews.get(10).requestFocus();
    }

    /**
     * Stored data is read with isReadFile false only when scanLocalFileSystem has found some.
     * Otherwise, or if that read comes back empty, the defaults are shown.
     */
    @Override
    protected void freshHistoyData() {
        // 判断是否有历史数据
        if (isHasHistoryData && getLocalData(false)) {
            showImageByNewData();
        } else {
            showDefaultImage();
        }
    }

    /**
     * Needs no instance. Its result is kept in isHasHistoryData for every page.
     */
    public static boolean scanLocalFileSystem() {
        List<Channel> localDatas = QChannelListDataRequest.getChannelData(true);
        isHasHistoryData = !ListUtils.isEmpty(localDatas);
        return isHasHistoryData;
    }

    @Override
    public void dataUpdate(
            List<String> imgUrlList,
            QTabPageTclTvPlus.DataUpdateSuccCallBack callBack) {

        // The callback is stored first so dataUpdateResponse can call it after freshView's reload
        // is handled. freshView runs only when PreLoadImg calls loadSucc.
        mUpdateSuccCallBack = callBack;
        PreLoadImg preLoadImg = new PreLoadImg(new PreLoadImg.PreLoadSuccCallBack() {

            @Override
            public void loadSucc() {
                LogUtils.e(QTabChannelPage.class.getName(), "---freshView()---begin");
                freshView();
                LogUtils.e(QTabChannelPage.class.getName(), "---freshView()---end");
            }
        });
        preLoadImages(preLoadImg, imgUrlList);
    }
}
