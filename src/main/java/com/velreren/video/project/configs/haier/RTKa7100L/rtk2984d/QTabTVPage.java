/*
 * Home-screen tab that shows a live TV preview in a large source tile at index 0, beside six tiles
 * for the other inputs. When the tab is entered, it reads the current source, updates the tile
 * label and side images, then posts a delayed runnable. That runnable selects the source and
 * places the hardware video window inside the source tile. Hiding, pausing and destroying the page
 * close the video window, and clicks hand off to a full-screen TV activity. All delayed work runs
 * through one main-looper handler and is guarded by the scrolling and tab-visible flags.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2984d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;

import java.util.ArrayList;

public class QTabTVPage extends QTabTvBasePage {
    private static final String TAG = "QTabTVPage";
    /**
     * SOURCE_TIP, TOTAL_SOURCE_INPUT and TOTAL_SOURCE_METRO are parallel seven-entry arrays: index
     * i in each describes the same input.
     */
    private static final String[] SOURCE_TIP = {"模拟电视", "数字电视", "视频", "分量","HDMI1","HDMI2","HDMI3"};
    /**
     * Delay in milliseconds between entering the tab and placing the video window.
     */
    private static final int SHOW_DELAY = 600;
    private static final int[] TOTAL_SOURCE_INPUT = {
    		1,3,6,10,18,17,16
    };
    private static final int[] TOTAL_SOURCE_METRO ={
    	R.drawable.haier_home_simulate_tv_bg_enabled,
    	R.drawable.haier_home_digital_tv_bg_enabled,
    	R.drawable.haier_home_video1_bg_enabled,
    	R.drawable.amlogic_component_bg_enabled,
    	R.drawable.haier_home_hdmi1_bg_enabled,
    	R.drawable.haier_home_hdmi2_bg_enabled,
    	R.drawable.haier_home_hdmi3_bg_enabled
    };
    
    private final float mScaleRate = 1.06f;
    private final ArrayList<InputView> mChildViews = new ArrayList<InputView>();
    private View mSourceView;
    private int mCurrentSource = -1;
    private int mLastSource = -1;
    /**
     * Images for the six side tiles, which cover the seven inputs minus the current one. Filled by
     * getShowSourceMetro in the same order as mShowMetroSourceInput.
     */
    private int[] mShowMetroBg = new int[6];
    /**
     * Source codes behind the six side tiles. The initial value is TOTAL_SOURCE_INPUT without its
     * first entry, which is what getShowSourceMetro produces when the current source is that first
     * entry.
     */
    private int[] mShowMetroSourceInput = {
    		3,6,10,18,17,16
    };
    private RTK2984dTvapi mTvapi;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsScrolling = false;
    private boolean mIsShowingTab = false;
    /**
     * Does nothing while the pager is moving or the tab is hidden. Otherwise it insets the source
     * tile's screen rectangle by mPadding on every side. For example, a tile at (100, 200) of size
     * 800x450 with padding 10 gives a window at (110, 210) of size 780x430. The source is switched
     * before the window is placed so the preview shows that input.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsScrolling && mIsShowingTab) {
                int[] location = new int[2];
                mSourceView.getLocationOnScreen(location);
                int x = location[0] + mPadding;
                int y = location[1] + mPadding;
                int width = mSourceView.getWidth() - mPadding * 2;
                int height = mSourceView.getHeight() - mPadding * 2;
                LogUtils.d(TAG, "setTVDisplayWindow: x: " + x + " y: " + y + " width: " + width + " height: " + height);
                // -1 means the source could not be read, so the window is placed without switching
                // the input.
                if (mCurrentSource != -1) {
                    mTvapi.setSourceInput(mCurrentSource);
                }
                mTvapi.setTVDisplayWindow(x, y, width, height);
                mTvapi.setTVVideoAreaOn(x, y, width, height);
            }
        }
    };

    public QTabTVPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        createTileView();
        setScaleRate(mScaleRate);
        mTvapi = new RTK2984dTvapi(context);
        Resources resources = QiyiVideoClient.get().getApplicationContext().getResources();
        // Nine-patch border of bg_a, used as the inset of the video window on each side.
        mPadding = NineDrawableUtils.calNinePatchBorder(mContext, resources.getDrawable(R.drawable.bg_a));
    }

    /**
     * Tile 0 is the preview tile. Tiles 1 to 6 start with images TOTAL_SOURCE_METRO[1..6],
     * matching the initial mShowMetroSourceInput, and mChildViews.get(i) is the view for tile i+1
     * that refreshUI later updates.
     */
    @Override
    protected void generateChildViewForIndex() {
        mSourceView = getSourceView();
        bindView(mSourceView, 0, false);

        int length = mShowMetroSourceInput.length;
        for (int i = 0; i < length; i++) {
            InputView inputView = new InputView(mContext);
            setImageResource(inputView.getBgImageView(), TOTAL_SOURCE_METRO[i + 1]);
            bindView(inputView, i + 1);
            mChildViews.add(inputView);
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
        // 0 is the idle scroll state
        mIsScrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }
    
    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        mIsShowingTab = true;
        mCurrentSource = mTvapi.getCurrentTvSource();
        refreshUI(mCurrentSource);
        Log.e(TAG, TAG + "  >>>>  onTabPageScrollEnter CurrentSource : " + mCurrentSource);
        //restart countdown
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mRunnable, SHOW_DELAY);
    }

    @Override
    public void onTabPageScrollToHidden() {
        super.onTabPageScrollToHidden();
        Log.e(TAG, TAG + "  >>>>  onTabPageScrollToHidden ------&&&&  !");
        mIsShowingTab = false;
        mHandler.removeCallbacksAndMessages(null);
        // The window is closed at once, and the runnable was removed above so it cannot reopen it.
        mTvapi.closeTvWindow(0);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
        mHandler.removeCallbacks(mRunnable);
        mTvapi.closeTvWindow(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
        mHandler.removeCallbacksAndMessages(null);
        // The aspect ratio read for the current source is written back on stop. A value of -1 is
        // what the TV wrapper returns on failure, and in that case nothing is written.
        int ratio = mTvapi.getTVAspectRatio(mCurrentSource);
        if(ratio != -1) {
            mTvapi.setTVAspectRatio(ratio);
        }
    }

    @Override
    protected void onClick(View v, int position) {
        // Position 0 plays the current source, and position n plays mShowMetroSourceInput[n-1].
        // For example, with current source 3 the side tiles hold 1,6,10,18,17,16, so position 1
        // plays source 1.
        switch (position) {
            case 0:
                playFullScreen(mCurrentSource);
                break;
            default:
                LogUtils.d(TAG, "set source : " + mShowMetroSourceInput[position - 1]);
                playFullScreen(mShowMetroSourceInput[position - 1]);
                break;
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 0;
    }

    private View getSourceView() {
        SourceView sourceView = new SourceView(mContext);
        sourceView.setBackgroundResource(getBackgroundResource());
        sourceView.setBackgroundColor(Color.parseColor("#26f1f1f1"));
        sourceView.setId(ViewUtils.generateViewId());
        return sourceView;
    }

    /**
     * Copies all seven entries except the one at sourceIndex into the six slots, keeping their
     * order. If the source is unknown, both arrays are left unchanged.
     */
    private void getShowSourceMetro(int source) {
        int index = 0, sourceIndex = getSourceViewIndex(source);
        LogUtils.d(TAG, "current source Index : " + sourceIndex);
        if (sourceIndex != -1) {
            for (int i = 0; i < TOTAL_SOURCE_INPUT.length; i++) {
                if (i != sourceIndex) {
                    mShowMetroSourceInput[index] = TOTAL_SOURCE_INPUT[i];
                    mShowMetroBg[index] = TOTAL_SOURCE_METRO[i];
                    index++;
                }
            }
        }
    }

    /**
     * Linear search of TOTAL_SOURCE_INPUT that returns the first matching index, or -1 if the
     * source is not listed.
     */
    private int getSourceViewIndex(int source) {
        int sourceIndex = -1;
        for (int i = 0; i < TOTAL_SOURCE_INPUT.length; i++) {
            if (source == TOTAL_SOURCE_INPUT[i]) {
                sourceIndex = i;
                break;
            }
        }
        return sourceIndex;
    }

    private int mPadding;

    /**
     * The label is updated whenever the source is known. The side images are rebuilt only when the
     * source differs from the last one shown, and since mLastSource starts at -1, the first known
     * source always triggers a rebuild.
     */
    private void refreshUI(int currentSource) {
        if (currentSource != -1) {
            int sourceIndex = getSourceViewIndex(currentSource);
            if (sourceIndex != -1) {
                ((SourceView) mSourceView).setSourceTipView(SOURCE_TIP[sourceIndex]);
                if (mLastSource != currentSource) {
                    mLastSource = currentSource;
                    Log.d(TAG, "current source input : " + currentSource);
                    //如果当前输入源变更，刷新排除当前输入源的右侧图标
                    getShowSourceMetro(currentSource);
                    int len = mShowMetroSourceInput.length;
                    for (int i = 0; i < len; i++) {
                        InputView inputView = mChildViews.get(i);
                        inputView.getBgImageView().setImageResource(mShowMetroBg[i]);
                    }
                }
            }
        }
    }

    private void playFullScreen(int input) {
        Log.e(TAG, TAG + "  >>>>   playFullScreen  @@@ input  = " + input);
        // Removing the pending runnable stops it from placing the small preview window after the
        // full-screen activity has been launched.
        mHandler.removeCallbacks(mRunnable);
        if (input != -1) {
            mTvapi.setSourceInput(input);
        }
        mTvapi.setTVFullScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume(), mIsShowingTab=" + mIsShowingTab);
        // Posted without delay. The runnable checks mIsShowingTab itself, so nothing happens if
        // the tab is not showing.
        mHandler.post(mRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, TAG + "  >>>>   onDestroy  @@@  !");
        mTvapi.closeTvWindow(0);
        mChildViews.clear();
    }
}
