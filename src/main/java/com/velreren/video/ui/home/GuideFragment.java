/*
 * Shows a short pager of guide images and then hands over to the home fragment, either when the
 * user steps past the last page or after a ten-second timeout. The view is built in onCreateView,
 * and the images, page views and adapter are set up in onActivityCreated, which also starts the
 * timeout. Key presses move a separately tracked page index and an edge state. At the right edge,
 * right, center or back switches to HomeFragment, cancels the timeout and records that the guide
 * should not show again.
 */
package com.velreren.video.ui.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.metro.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {
	/**
	 * Two entries, so the guide has two pages, both showing the same drawable.
	 */
	private static final int[] guideImages = new int[] {
			R.drawable.home_guide, R.drawable.home_guide
	};

	protected ScrollViewPager pager;
	private ArrayList<Drawable> drawables;
	private List<View> pages;
	protected PagerAdapter pagerAdapter;
	private View rootView;
	/**
	 * Index moved by the key handlers; the edge checks read pager.getCurrentItem() separately.
	 */
	int currentPage = 0;
	/**
	 * Starts at LEFT_EDGE because the pager opens on item 0.
	 */
	GuideState edgeState = GuideState.LEFT_EDGE;
	private int pageCount;

	protected ViewPager.OnPageChangeListener pageChangeListener = new GuidePageChangeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.home_guide, container, false);
        // Only finds the pager and sets its listener; the data comes later in initData, once the
        // activity exists.
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initViews(){
        pager = (ScrollViewPager) rootView.findViewById(R.id.guide_viewpager);
        pager.setOnPageChangeListener(pageChangeListener);
    }

    private void initData(){
        loadGuideImages();
        pages = createPageViews();
        // With the two guide images this is 2; goNextPage uses it as its upper bound.
        pageCount = ListUtils.getCount(pages);
        pagerAdapter = new GuidePagerAdapter(this, getActivity(), pages);
        pager.setAdapter(pagerAdapter);
		// The ten-second auto-switch starts only after the pages are in place.
		scheduleAutoHome();
	}

	@SuppressLint("HandlerLeak")
	private Handler timeoutHandler = new GuideTimeoutHandler(this);

	private void loadGuideImages() {
		drawables = new ArrayList<Drawable>();
		for (int resId : guideImages) {
			drawables.add(getResources().getDrawable(resId));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        if (!ListUtils.isEmpty(drawables)){
            for (Drawable drawable : drawables) {
            	// Clearing the callback stops each drawable from keeping a reference to the
            	// ImageView that showed it.
            	drawable.setCallback(null);
            }
            drawables.clear();
            drawables = null;
        }
	}

	/**
	 * Item 0 is tested first, so a one-page adapter reports LEFT_EDGE, and MIDDLE needs at least
	 * three pages. With the two guide pages, item 0 gives LEFT_EDGE and item 1 gives RIGHT_EDGE.
	 */
	final void updateEdgeState() {
		if (pager.getCurrentItem() == 0) {
			edgeState = GuideState.LEFT_EDGE;
		} else if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
			edgeState = GuideState.RIGHT_EDGE;
		} else {
			edgeState = GuideState.MIDDLE;
		}

		LogUtils.d("EPG/home/GuideFragment", "initEgdeState() -> mState:" , edgeState.toString());
	}

	@Override
	protected boolean handleKeyEvent(KeyEvent event) {
		LogUtils.d("EPG/home/GuideFragment", "dispatchKeyEvent() -> KeyCode:" + event.getKeyCode());
		return dispatchGuideKey(event);
	}

	final void startHomePage() {
		// Pending timeout messages are dropped first, so the scheduled auto-switch cannot fire
		// after this switch.
		timeoutHandler.removeCallbacksAndMessages(null);
		switchFragment(new HomeFragment());
        com.velreren.video.system.config.GuideHelper.setShowGuide(getActivity(), false);
        LogUtils.d("EPG/home/GuideFragment", "startHomePage()");

    }

	final void scheduleAutoHome() {
		// Any queued message 99 is removed before sending, so repeated calls restart the
		// ten-second wait instead of queueing several.
		Message msg = timeoutHandler.obtainMessage(99);
		timeoutHandler.removeMessages(99);
		timeoutHandler.sendMessageDelayed(msg, 10000L);
	}

	private boolean dispatchGuideKey(KeyEvent event) {
		// Every key counts as handled except those passed to the base hook, which returns false.
		boolean ret = true;
        int curCountVal = 0;
        LogUtils.d("EPG/home/GuideFragment", "dispatchKeyMultipleGuide() -> event code:", event.getKeyCode());
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_MENU:
                // These keys are swallowed with no effect while the guide shows.
                ret = true;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BACK:
                // Center and back both advance, and they leave the guide only at RIGHT_EDGE.
                if (edgeState == GuideState.RIGHT_EDGE) {
                    startHomePage();
                } else {
                    goNextPage();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                curCountVal = pager.getCurrentItem();
                // Sets LEFT_EDGE only when already on item 0; every other change of edgeState
                // comes from updateEdgeState or the right-key check below.
                if (curCountVal == 0) edgeState = GuideState.LEFT_EDGE;
                goPreviousPage();
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                LogUtils.d("EPG/home/GuideFragment", "Action right:mState:" + edgeState.toString());
                curCountVal = pager.getCurrentItem();
                // Example with two pages: the first right press on item 0 is not on the last item,
                // so goNextPage moves to item 1; the second press finds item 1 equal to count - 1,
                // sets RIGHT_EDGE and switches to home.
                if (curCountVal == pager.getAdapter().getCount() - 1) {
                    edgeState = GuideState.RIGHT_EDGE;
                }

                if (edgeState == GuideState.RIGHT_EDGE) {
                    startHomePage();
                } else {
                    goNextPage();
                }
                break;
            default:
                // The base hook returns false, so the host handles these keys.
                ret = super.handleKeyEvent(event);
                break;
        }

        return ret;
	}

	private List<View> createPageViews() {
		List<View> views = new ArrayList<View>();
		for (Drawable drawable : drawables) {
			ImageView iv = new ImageView(getActivity());
			iv.setImageDrawable(drawable);
			views.add(iv);
		}
		return views;
	}

	final void goNextPage() {
		// Stops at the last page; with pageCount 2, currentPage never goes above 1.
		if (currentPage != pageCount - 1) {
			currentPage++;
			pager.setCurrentItem(currentPage, true);
		}
	}

	private void goPreviousPage() {
		// Stops at page 0.
		if (currentPage > 0) {
			currentPage--;
			pager.setCurrentItem(currentPage, true);
		}
	}
}
