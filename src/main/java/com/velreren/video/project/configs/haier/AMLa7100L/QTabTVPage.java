/*
 * Builds a TV tab page. Its first tile is a blank source view that the TV service's scaled-down
 * picture is drawn over, followed by one tile per input from the ITVSourcePage that TVPageProvider
 * chooses. The page binds the shared TVServiceManager on construction and disconnects it in
 * onDestroy. Entering the tab refreshes the tiles for the current input and schedules mRunnable
 * after SHOW_DELAY. The runnable places the small window over the source view only while the tab
 * is showing and the pager is idle. Leaving, pausing or clicking a tile cancels the pending show,
 * and leaving or pausing also hides the window.
 */
package com.velreren.video.project.configs.haier.AMLa7100L;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.eltavan.tv.view.InputView;
import com.eltavan.tv.view.SourceView;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.project.QTabTvBasePage;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;

import java.util.ArrayList;

/**
 * Amlogic a7100L模板微型电视页面.
 */
public class QTabTVPage extends QTabTvBasePage {

    private static final String TAG = "QTabTVPage";
    /**
     * Input tiles in display order; element i is tile index i+1, since index 0 is the source view.
     */
    private final ArrayList<InputView> mChildViews = new ArrayList<InputView>();
    private TVServiceManager mTvServiceManager;
    private ITVSourcePage mTVSourcePage;
    //所有输入源的metro图片ID
    private int[] mTotalResources;
    private static final int DEFAULT_SOURCE_INPUT = -1;
    private static final int SHOW_DELAY = 1500; //在显示微型电视时，延时显示打开微型电视窗口
    //显示微型电视窗口延迟消息
    private Handler mHandler  = new Handler(Looper.getMainLooper());
    private boolean mIsScrolling = false;
    private boolean mIsShowingTab = false;
    private final float mScaleRate = 1.06f;
    //电视画面对着的空白区域，电视窗口直接覆盖上去
    private SourceView mSourceView;
    //为了对着电视画面的边缘，从左上角起算，往右下角位移的距离
    private int mPadding;
    /**
     * Positions the small TV window inside the source view, inset by mPadding on every side; e.g.
     * a view at (100, 50) sized 800x450 with padding 10 gives x=110, y=60, width 780, height 430,
     * with a title bar height of 0.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsScrolling && mIsShowingTab) {
                int[] location = new int[2];
                mSourceView.getLocationOnScreen(location);
                int x = location[0] + mPadding;
                int y = location[1] + mPadding;
                int width = mSourceView.getWidth() - mPadding*2;
                int height = mSourceView.getHeight() - mPadding*2;
                mTvServiceManager.showMicroTvWindow(x, y, width, height, 0);
            }
        }
    };

    public QTabTVPage(Context context, QTabInfo tabInfo){
        super(context, tabInfo);
        // Binding is asynchronous, so until the service connects the manager's calls do nothing
        // and getCurrentSource returns -1.
        mTvServiceManager = TVServiceManager.getTvServiceManager(context);
        mTvServiceManager.bindTvService();
        mTVSourcePage = TVPageProvider.createTVPage();
        // Must run before generateChildViewForIndex, which reads these IDs by tile position.
        mTotalResources = mTVSourcePage.initAllSourceInputResources();
        Resources res = QiyiVideoClient.get().getApplicationContext().getResources();
        Drawable drawable = res.getDrawable(R.drawable.bg_a);
        mPadding = NineDrawableUtils.calNinePatchBorder(mContext, drawable);
        setScaleRate(mScaleRate);
    }


	@Override
	public void onTileScale(View view, boolean hasFocus, float scaleRate) {
		AnimationUtil.zoomAnimation(view, hasFocus, scaleRate, 300);
	}

    /**
     * 点击标题栏“返回”按钮时，回到当前输入源.
     */
    @Override
    public void backToTv() {
        int input = mTvServiceManager.getCurrentSource();
        mTvServiceManager.setSource(input);
    }


    @Override
    protected void generateChildViewForIndex() {
        int length;
        mSourceView = getSourceView();
        bindView(mSourceView, 0, false);
        length = mTVSourcePage.getShowSourceInputCount();
        for(int i = 0;  i < length; i++){
            InputView view = new InputView(mContext);
            setImageResource(view.getBgImageView(), mTotalResources[i]);
            // The tile index is offset by one so that index 0 stays with the source view, matching
            // onClick.
            bindView(view, i+1);
            mChildViews.add(view);
        }
    }

    @Override
    protected void showDefaultImage() {

    }

    @Override
    protected boolean getNewData() {
        return true;
    }

    @Override
    protected void showImageByNewData() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // 0 表示滑动已停止
        mIsScrolling = (state != ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        mIsShowingTab = true;
        Log.e(TAG, "QTabTVPage  >>>>  onTabPageScrollEnter  !");
        int source = mTvServiceManager.getCurrentSource();
        // Works on the views made in generateChildViewForIndex, so that must have run before the
        // tab is entered.
        mTVSourcePage.refreshUI(mSourceView, mChildViews, source);

        // Clears any earlier pending show so a fast re-entry leaves a single delayed request.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mRunnable, SHOW_DELAY);

    }

    @Override
    public void onTabPageScrollToHidden() {
        super.onTabPageScrollToHidden();
        Log.e(TAG, "QTabTVPage  >>>>  onTabPageScrollToHidden ------&&&&  !");
        mIsShowingTab = false;
        mHandler.removeCallbacksAndMessages(null);
        mTvServiceManager.hideMicroTvWindow();
        mSourceView.hidenAudioImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume(), mIsShowingTab=" + mIsShowingTab);
        //OSD页面上如果没有TAB，则不需要显示微型电视窗口
        mHandler.post(mRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mRunnable);
        mTvServiceManager.hideMicroTvWindow();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending show requests and messages are cleared here.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onClick(View view, int index) {
        int input;
        // Index 0 is the source view and asks for source -1; an index k above 0 maps to element
        // k-1 of the source page's shown inputs, e.g. index 5 on the six-source page gives input
        // 5.
        switch (index) {
        case 0:
            playFullScreen(DEFAULT_SOURCE_INPUT);
            break;
        default:
            int[] showMetroSource = mTVSourcePage.getShowMetroSourceInput();
            input = showMetroSource[index-1];
            playFullScreen(input);
        }

    }


    /**
     * 全屏播放指定输入源的电视视频.
     *
     * @param input 要播放的输入源 如果是默认输入源值为-1
     */
    private void playFullScreen(int input){
        Log.e(TAG, "QTabTVPage  >>>>   playFullScreen  @@@ input  = " + input);
        // Cancels a pending small-window show so it can't appear over the full-screen picture.
        mHandler.removeCallbacks(mRunnable);
        mTvServiceManager.setSource(input);
        mSourceView.hidenAudioImage();
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 0;
    }

    private SourceView getSourceView(){
        SourceView sourceView = new SourceView(mContext);
        sourceView.setBackgroundResource(getBackgroundResource());
        // Parsed as ARGB, so the leading 26 gives a mostly transparent light grey.
        sourceView.setBackgroundColor(Color.parseColor("#26f1f1f1"));
        sourceView.setId(ViewUtils.generateViewId());
        return sourceView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "QTabTVPage  >>>>   onDestroy  @@@  !");
        // Also clears the manager singleton, so the next page creates a fresh one.
        mTvServiceManager.disconnetTvService();
        mChildViews.clear();
    }
}
