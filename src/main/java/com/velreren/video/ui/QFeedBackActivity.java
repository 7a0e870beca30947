/*
 * Feedback screen that hosts a QTabFeedBackPage built from a JSON path and places the page's tile
 * view in a container. Each lifecycle callback runs the activity's own step first, then the same
 * step on the page, so the page must exist from onCreate onward. While the feedback layout is
 * visible, the D-pad, centre and menu keys are consumed for every key action, and the rest go to
 * the parent class.
 */
package com.velreren.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.ui.home.adapter.v31.QTabFeedBackPage;

/**
 * The class is feedback page.
 * 
 *
 */
public class QFeedBackActivity extends QMultiScreenActivity
{
	private RelativeLayout feedBackLayout;
	private QTabFeedBackPage feedBackPage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.feedback_main);
		feedBackLayout = (RelativeLayout)findViewById(R.id.feed_back_layout);
		
		feedBackPage = new QTabFeedBackPage(this, "home/v31/feedback.json");  
		// The page is created and bound to this activity before its tile view is taken and added
		// to the container.
		feedBackPage.onCreate();
		feedBackPage.setActivity(this);
		FrameLayout mFeedBackContainer = (FrameLayout)findViewById(R.id.feed_back_container);
		mFeedBackContainer.addView(feedBackPage.getTileView());
		
	}

	@Override
	protected View getBackgroundContainer() {
		return findViewById(R.id.feedbakc_menu);
	}
	
	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		if((feedBackLayout.getVisibility()==View.VISIBLE)&&
				(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP||
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN||
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT||
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT||
				event.getKeyCode() == KeyEvent.KEYCODE_MENU||
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)){
			return true;
		}
		return super.handleKeyEvent(event);
	}
	@Override
	protected void onStart() {
		super.onStart();
		feedBackPage.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		feedBackPage.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		feedBackPage.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
		feedBackPage.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		feedBackPage.onDestroy();
	}
	
}
