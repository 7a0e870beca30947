/*
 * Turns a home tab into a live TV page: tile 0 is a window into which the current TV input is
 * drawn, and tiles 1 to 6 each select one input from TOTAL_SOURCE_INPUT. Entering the tab reads
 * the current source, marks its tile with a corner bitmap and, after a short delay, moves the TV
 * picture into the bounds of tile 0 through RTK2995dTvapi. Hiding, pausing and destroying cancel
 * the pending Runnable and close video plane 0, and a click switches the input and opens the
 * full-screen TV activity. The shared mHandler runs all of this on the main looper.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class QTabTVPage extends QTabTvBasePage
{
    private static final String TAG = "QTabTVPage";
    private View mSourceView;
    private final ArrayList<InputView> mChildViews = new ArrayList<InputView>();
    /**
     * Input ids offered by tiles 1 to 6; entry i pairs with TOTAL_SOURCE_METRO[i], so both arrays
     * must keep the same length and order.
     */
    private static final int[] TOTAL_SOURCE_INPUT = { 1, 3, 5, 10, 16, 17 };
    private static final int[] TOTAL_SOURCE_METRO = { R.drawable.haier_home_simulate_tv_bg_enabled,
        R.drawable.haier_home_digital_tv_bg_enabled, R.drawable.haier_home_video1_bg_enabled,
        R.drawable.amlogic_component_bg_enabled, R.drawable.haier_home_hdmi1_bg_enabled,
        R.drawable.haier_home_hdmi2_bg_enabled };
    
    /**
     * Source read on tab entry; -1 when that read failed, in which case no window is drawn and
     * tile 0 opens full screen without changing input.
     */
    private int mCurrentSource = -1;
    private static final int SHOW_DELAY = 600;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True whenever the pager is not idle, that is while dragging or settling.
     */
    private boolean mIsScrolling = false;
    /**
     * True between tab entry and hide; the Runnable draws only while this is true and mIsScrolling
     * is false.
     */
    private boolean mIsShowingTab = false;
    private static final float SCALE_RATE = 1.06f;
    private RTK2995dTvapi mTvapi;

    private Bitmap mCornerBitmap;
    private int mPadding; // 背景框相对于焦点的偏移

    /**
     * Tiles are created and scaled before the TV API is opened; the corner bitmap and nine-patch
     * border are loaded once and reused by refreshUI and the Runnable.
     */
    public QTabTVPage(Context context, QTabInfo info)
    {
        super(context,info);
        createTileView();
        setScaleRate(SCALE_RATE);

        mTvapi = new RTK2995dTvapi(context);

        Resources res = QiyiVideoClient.get().getApplicationContext().getResources();
        mCornerBitmap = BitmapFactory.decodeResource(res, R.drawable.amlogic_cur_input_bg);
        mPadding = NineDrawableUtils.calNinePatchBorder(mContext, res.getDrawable(R.drawable.bg_a));
    }

    /**
     * Binds the source view at index 0 and one InputView per input from index 1 on, keeping
     * mChildViews in TOTAL_SOURCE_INPUT order so refreshUI can match them by position.
     */
    @Override
    protected void generateChildViewForIndex()
    {

        mSourceView = getSourceView();
        bindView(mSourceView, 0, false);

        for (int i = 0; i < TOTAL_SOURCE_INPUT.length; i++) {
            InputView inputView = new InputView(mContext);
            setImageResource(inputView.getBgImageView(), TOTAL_SOURCE_METRO[i]);
            bindView(inputView, i + 1);
            mChildViews.add(inputView);
        }

    }

    @Override
    protected void showDefaultImage()
    {

    }

    @Override
    protected boolean getNewData()
    {
        return true;
    }

    @Override
    protected void showImageByNewData()
    {

    }

    // Shows the TV picture inside the source view once the page has settled
    private final Runnable mRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (mIsScrolling || !mIsShowingTab)
                return;

            // Insets the on-screen bounds by mPadding on every side: a view at (100, 200) sized
            // 400x300 with mPadding 10 gives a window at (110, 210) sized 380x280.
            int x, y, width, height;
            int[] location = new int[2];
            mSourceView.getLocationOnScreen(location);
            x = location[0] + mPadding;
            y = location[1] + mPadding;
            width = mSourceView.getWidth() - mPadding * 2;
            height = mSourceView.getHeight() - mPadding * 2;
            LogUtils.d(TAG, "setTVDisplayWindow: x: " + x + " y: " + y + " width: " + width
                    + " height: " + height);

            // The source is reapplied before the window and video area are set, so the picture
            // comes from the input read on entry.
            if (mCurrentSource != -1) {
                mTvapi.setSourceInput(mCurrentSource);
                mTvapi.setTVDisplayWindow(x, y, width,height);
                mTvapi.setTVVideoAreaOn(x, y, width,height);
            }
        }
    };

    @Override
    public void onPageScrollStateChanged(int state)
    {
        super.onPageScrollStateChanged(state);
        mIsScrolling = (state != ViewPager.SCROLL_STATE_IDLE);
    }

    /**
     * Clearing every pending callback before posting leaves a single delayed draw per entry; if
     * the pager is still moving when it fires, nothing is drawn until a later entry or resume
     * posts it again.
     */
    @Override
    public void onTabPageScrollEnter()
    {
        super.onTabPageScrollEnter();
        mIsShowingTab = true;
        mCurrentSource = mTvapi.getCurrentTvSource();
        refreshUI(mCurrentSource);
        Log.e("QTabTVPage", "QTabTVPage  >>>>  onTabPageScrollEnter CurrentSource : "
                + mCurrentSource);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mRunnable, SHOW_DELAY);
    }

    /**
     * Drops every pending message first, so a delayed draw cannot reopen the window after it is
     * closed here.
     */
    @Override
    public void onTabPageScrollToHidden()
    {
        super.onTabPageScrollToHidden();
        Log.e("QTabTVPage", "QTabTVPage  >>>>  onTabPageScrollToHidden ------&&&&  !");
        mIsShowingTab = false;
        mHandler.removeCallbacksAndMessages(null);

        mTvapi.closeTvWindow(0);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Log.d("QTabTVPage", "onPause()");
        mHandler.removeCallbacks(mRunnable);
        mTvapi.closeTvWindow(0);
    }

    /**
     * Reads the aspect ratio stored for the current source and writes it back; -1 means the read
     * failed, and then nothing is written.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        Log.d("QTabTVPage", "onStop()");
        mHandler.removeCallbacksAndMessages(null);
        int ratio = mTvapi.getTVAspectRatio(mCurrentSource);
        if (ratio != -1) {
            mTvapi.setTVAspectRatio(ratio);
        }

    }

    @Override
    protected void onClick(View view,final int index)
    {
        switch (index) {
            // Tile 0 keeps the current source; when that is -1, playFullScreen skips the input
            // change.
            case 0:
                playFullScreen(mCurrentSource);
                break;

            default:
                LogUtils.d(TAG, "set source : " + index);
                // input views are bound from index 1, the source view takes index 0
                playFullScreen(TOTAL_SOURCE_INPUT[index - 1]);
                break;
        }
    }

    /**
     * Only the tile whose input equals currentSource gets the corner bitmap and the rest are
     * cleared, so -1 or an unlisted source leaves no tile marked.
     */
    private void refreshUI(int currentSource)
    {
        int len = TOTAL_SOURCE_INPUT.length;
        for (int i = 0; i < len; i++) {
            mChildViews.get(i).setCornerBitmap(
                    TOTAL_SOURCE_INPUT[i] == currentSource ? mCornerBitmap : null);
        }
    }

    /**
     * Cancels the pending draw first so it cannot reshape the TV picture after full screen has
     * been requested.
     */
    private void playFullScreen(int input)
    {
        Log.e("QTabTVPage", "QTabTVPage  >>>>   playFullScreen  @@@ input  = " + input);
        mHandler.removeCallbacks(mRunnable);
        if (input != -1) {
            mTvapi.setSourceInput(input);
        }
        mTvapi.setTVFullScreen();
    }

    @Override
    public int getIndexFromTabBarToUp()
    {
        return 0;
    }

    private View getSourceView()
    {
        SourceView sourceView = new SourceView(mContext);
        sourceView.setBackgroundResource(getBackgroundResource());
        sourceView.setBackgroundColor(Color.parseColor("#26f1f1f1"));
        sourceView.setId(ViewUtils.generateViewId());
        return sourceView;
    }

    /**
     * Posts without delay; the Runnable itself returns early unless the tab is showing and the
     * pager is idle.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        LogUtils.d(TAG, "onResume(), mIsShowingTab=" + mIsShowingTab);
        mHandler.post(mRunnable);
    }

    /**
     * Closes the video plane before the tile list is cleared.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.e("QTabTVPage", "QTabTVPage  >>>>   onDestroy  @@@  !");
        mTvapi.closeTvWindow(0);
        mChildViews.clear();
    }
}
