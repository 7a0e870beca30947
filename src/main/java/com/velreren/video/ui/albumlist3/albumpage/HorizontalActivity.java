/*
 * Album list that, in landscape layout, plays a preview in a small video window over the focused
 * item once focus rests there. A selection posts a delayed MSG_PLAY to mHandler, and when the
 * message fires the video view is placed over the item. A key press stops the preview. An arrow
 * key also posts MSG_REPLAY_AFTER_KEY, so the last focused item plays again after the same wait.
 * mMicroMessageLive marks a scheduled or running preview; onPause records it and stops playback,
 * and onResume schedules it again. Other layouts use the base grid setup with vertical padding.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.project.Project;
import com.velreren.video.project.ui.ICommonUIStyle;
import com.velreren.video.ui.albumlist3.adapter.HorizontalAdapter;
import com.velreren.video.ui.albumlist3.microwindow.MicroWindowController;
import com.velreren.video.player.microwindow.MicroWindowVideoView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;

@SuppressLint("HandlerLeak")
public class HorizontalActivity extends AlbumListActivity{
    private static final String TAG = "HorizontalActivity";
    
    /**
     * Delay in milliseconds before a preview starts, used for selection, resume and replay after a
     * key.
     */
    private static final int MICROPLAY_WAIT = 5000;
    private static final int PRELOAD_LINES = 20;
    /**
     * Minimum offset in pixels from the main panel; an item closer to its left or top edge gets no
     * preview.
     */
    private static final int MIN_MARGIN = 10;
    
    private ICommonUIStyle mUIStyleManager;
    private static final int MSG_PLAY = 0;
    private static final int MSG_REPLAY_AFTER_KEY = 1;
    
    private MicroWindowVideoView mVideoView;
    private MicroWindowController mController;
    private View mLastFocusView;
    
    /**
     * True from scheduling MSG_PLAY, or from a replay starting, until a key or pause stops it.
     */
    private boolean mMicroMessageLive = false;
    /**
     * Set in onPause so onResume knows to schedule the preview again.
     */
    private boolean mResumeMicroPlay = false;
    
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY:
                {
                    // Plays the view that a selection or a resume scheduled MICROPLAY_WAIT earlier.
                    microWindowPlay((ViewGroup)msg.obj);
                }
                break;
                
                case MSG_REPLAY_AFTER_KEY:
                    // The flag is set as the replay starts, so the next key press stops it.
                    if (!mMicroMessageLive) {
                        mMicroMessageLive = true;
                        microWindowPlay((ViewGroup)msg.obj);
                    }
                    break;
                
                default:
                    
                }
        
        }
        
    };

    /**
     * According to different customized layouts, there are two modes. Both of them 
     * have many similarities, but different parameters 
     */
    @Override
    protected void setGridParams(QLayoutKind layout) { 
    	Log.d(TAG, TAG + "--- setGridParams = " + layout);
    	if (layout == QLayoutKind.LANDSCAPE) {
	    	mAdapter = new HorizontalAdapter(HorizontalActivity.this, mHasLeftLabel);
	        
	        VerticalGridView.VerticalViewParams paramsHorizontal = getDefaultGridParams();
	        // Two columns with four rows per screen; mLineItemNum is kept equal to the column
	        // count.
	        mLineItemNum = 2;
	        paramsHorizontal.numColumns = 2;
	        paramsHorizontal.rowsEachScreen = 4;
	        paramsHorizontal.upFocusRow = 1;
	        paramsHorizontal.downFocusRow = 2;
	        paramsHorizontal.totalCachePage = 2;
	        mGridView.setCloseLayout(false);
	        
	        // The style may change the params, so it runs before setParams applies them.
	        setHorizontalActivityExtraParams(paramsHorizontal, mHasLeftLabel);
	        mGridView.setParams(mAdapter, paramsHorizontal); 
    	} else {
    		// Padding is set before the base class applies its default grid params.
    		setGridVerticalViewPadding();
    		super.setGridParams(layout);
    	}
    }   
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        mVideoView = (MicroWindowVideoView) findViewById(R.id.micro_videoview);
        // The controller drives the video view from the layout, so it needs the view found after
        // super.onCreate.
        mController = new MicroWindowController(this, mVideoView);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Pending or running playback is stopped and scheduled again on resume.
        mResumeMicroPlay = mMicroMessageLive || mHandler.hasMessages(MSG_REPLAY_AFTER_KEY);
        mMicroMessageLive = false;
        microWindowStop(KeyEvent.KEYCODE_UNKNOWN);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Resume always schedules a fresh MSG_PLAY for the remembered view, even if the pending
        // message was a replay.
        if (mResumeMicroPlay && null != mLastFocusView) {
            mResumeMicroPlay = false;
            Message msg = mHandler.obtainMessage(MSG_PLAY);
            msg.obj = mLastFocusView;
            mHandler.sendMessageDelayed(msg, MICROPLAY_WAIT);
            mMicroMessageLive = true;
        }
    }
    
    /**
     * Schedules micro window playback for the selected item in landscape layout
     */
    @Override
    protected void onAlbumItemSelected(View view, int position) {
    	super.onAlbumItemSelected(view, position);
        // Nothing is scheduled while the progress bar is visible or outside landscape layout.
        if (!(mProgressBar.getVisibility() == View.VISIBLE) && QLayoutKind.LANDSCAPE == mLayoutKind) {
            Message msg = mHandler.obtainMessage(MSG_PLAY);
            msg.obj = view;
            mHandler.sendMessageDelayed(msg, MICROPLAY_WAIT);
            mMicroMessageLive = true;
            // Remembered for the replay after a key and for onResume.
            mLastFocusView = view;
        }
    }
    
    /**
     * Start playing in the small window
     * @param parent parent view
     */
    private void microWindowPlay(ViewGroup parent) {
        // Plays only when the grid has focus, a view was given and the project supports micro
        // window play.
        if (mGridView.hasFocus() && null != parent
                && Project.get().getConfig().isSupportMicroWindowPlay()) {
            // The item's first child sets the size, scaled by mScaleBig plus one pixel; a width of
            // 300 with scale 1.1 gives 331.
            View view = parent.getChildAt(0);
            int [] location = new int[2];
            view.getLocationOnScreen(location);
            
            int [] cut = new int [2];
            View mainView = findViewById(R.id.albumpage_main_panel);
            mainView.getLocationOnScreen(cut);
            
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams((int)(view.getWidth() * mScaleBig + 1), (int)(view.getHeight() * mScaleBig + 1));
            // Margins are relative to the main panel; an item at (400, 250) in a panel at (100,
            // 50) gives (300, 200).
            param.leftMargin = location[0] - cut[0];
            param.topMargin = location[1] - cut[1];
            Log.d(TAG, "----microWindowPlay--- ( x,y = "+ cut[0] + ", " + cut[1] + ")" + location[0] + ", " + location[1] + ")");
            // Both margins must be at least MIN_MARGIN; an item with left offset 5 plays nothing.
            if (param.leftMargin >= MIN_MARGIN && param.topMargin >= MIN_MARGIN) {
                mVideoView.setLayoutParams(param);
                mVideoView.setVisibility(View.VISIBLE);
                // The album data is read from the tag that HorizontalAdapter stores on the item.
                ChannelAlbumInfo info = (ChannelAlbumInfo)parent.getTag(HorizontalAdapter.TAG_KEY_INFO_DATA);
                mController.play(info.albumInfo);
                Log.d(TAG, "----microWindowPlay--- name = "+ info.albumInfo.name);
            }
        }
    }
    
    /**
     * Stop playing small window
     */
    private void microWindowStop(int keyCode) {
        // Pending messages are removed first, so no preview starts after a stop.
        mHandler.removeMessages(MSG_PLAY);
        mHandler.removeMessages(MSG_REPLAY_AFTER_KEY);
        // Bringing the grid to the front and redrawing its parent puts the grid back over the
        // video view.
        mGridView.bringToFront();
        
        ((View)mGridView.getParent()).invalidate();
        mController.stop();
        
        // Only the four arrow keys schedule a replay of the last focused view; other keys just
        // stop.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT 
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            
            Message msg = mHandler.obtainMessage(MSG_REPLAY_AFTER_KEY);
            msg.obj = mLastFocusView;
            mHandler.sendMessageDelayed(msg, MICROPLAY_WAIT);
            
        }        
        mVideoView.setVisibility(View.GONE);
    }
    
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // Only key-down events can stop a preview.
        if (event.getAction() ==  KeyEvent.ACTION_DOWN) {
            boolean isCancelMicroPlay = false;
            int keyCode = event.getKeyCode();
            // Volume keys, and the menu key when there is no menu view, leave the preview running.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                    (mMenuView == null && keyCode == KeyEvent.KEYCODE_MENU)) {
                isCancelMicroPlay = true;
            }
            
            // Stopping happens only while something is live; the flag is cleared first.
            if (mMicroMessageLive && !isCancelMicroPlay) {
                mMicroMessageLive = false;
                microWindowStop(keyCode);
            }  
        }
        return super.handleKeyEvent(event);
    }
    
    @Override
    protected int getPreloadLines() {
    	// The base class loads ahead by 20 lines for this layout.
    	return PRELOAD_LINES;
    }
    
    private void setGridVerticalViewPadding() {
    	Project.get().getConfig().getUIStyle().setGridVerticalViewPadding(mGridView, mHasLeftLabel);
    }
    
    private void setHorizontalActivityExtraParams(VerticalGridView.VerticalViewParams params, boolean mHasLeftLabel) {
    	
    	mUIStyleManager = Project.get().getConfig().getUIStyle();
    			
    	// This scale sizes the video window in microWindowPlay.
    	mScaleBig = mUIStyleManager.getHorizontalActivityScaleBig();
    			
    	// params
    	mUIStyleManager.setGridHorizontalViewParams(params, mHasLeftLabel);
    	
    	// padding
    	mUIStyleManager.setGridHorizontalViewPadding(mGridView, mHasLeftLabel);
    	
    }

}
