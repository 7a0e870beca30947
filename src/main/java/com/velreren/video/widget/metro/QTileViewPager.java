/*
 * Hosts an array of BaseTabPage objects as swipeable pages and tracks one of them as the current
 * page. setTabPages builds each page's view and wraps the views in LoopingPageAdapter. In loop
 * mode the pager starts deep inside a very large position range so it can move either way, and
 * positions are reduced modulo the tab count before pages or the outside listener see them.
 * TabPageChangeListener, registered in init, switches curTabPage on selection, hands focus rows
 * between pages and forwards scroll events, while key and lifecycle calls fan out to every page.
 */
package com.velreren.video.widget.metro;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;

import java.util.ArrayList;

public class QTileViewPager extends ScrollViewPager {

	/**
	 * Index of the first page reporting isDefaultTab, or -1 when none did; reset on each
	 * setTabPages.
	 */
	private int defaultIndex = -1;

	private BaseTabPage[] tabPages;

	private int tabCount;

	private ArrayList<View> tabViews;

	private LayoutInflater layoutInflater;

	private BaseTabPage curTabPage;

	private OnPageChangeListener pageChangeListener;

	/**
	 * Key code of the latest ACTION_DOWN, used by onPageSelected to tell the leaving and entering
	 * pages which key moved the pager.
	 */
	private int keyCode;

	private int scrollState;

	/**
	 * Read only when setTabPages runs, so it must be set before that call to affect the adapter
	 * and start position.
	 */
	private boolean loop = false;

	private boolean lowerMemory;

	public final static class TileBounds {
		public int top;
		public int left;
		public int right;
		public int bottom;
		public int width;
		public int height;
		public int padding;

		public TileBounds() {
		}
	}

	public QTileViewPager(Context context) {
		super(context);
		init();
	}

	public QTileViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		super.setOnPageChangeListener(new TabPageChangeListener());
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return super.dispatchKeyEvent(event);
		} else {
			// Recorded even when the event is swallowed below, so the key is known once the
			// settling page is selected.
			keyCode = event.getKeyCode();
			if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
				return true; // 页面滑动中消费按键事件
			}
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Offers the key to every page in order, not only the current one; the first page returning
	 * true consumes it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for (int i = 0; i < tabCount; i++) {
			BaseTabPage page = tabPages[i];
			if (page.onKeyDown(keyCode, event)) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * In loop mode the raw position is reduced to a tab index: with 5 tabs, raw position 50002
	 * gives 2.
	 */
	public int getCurrentItem() {
		return loop ? super.getCurrentItem() % tabCount : super.getCurrentItem();
	}

	/**
	 * Loop mode adds the base offset 10000 * tabCount, so with 5 tabs item 2 becomes raw position
	 * 50002.
	 */
	public void setCurrentItem(int item) {
		if (loop) {
			super.setCurrentItem(10000 * tabCount + item);
		} else {
			super.setCurrentItem(item);
		}
	}

	@Deprecated
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	/**
	 * Steps the raw position; in loop mode there is no upper bound because the adapter count is
	 * Integer.MAX_VALUE.
	 */
	public void nextPage() {
		final int curIndex = super.getCurrentItem();
		if (loop || curIndex < tabPages.length - 1) {
			super.setCurrentItem(curIndex + 1);
		}
	}

	public void prePage() {
		final int curIndex = super.getCurrentItem();
		if (loop || curIndex > 0) {
			super.setCurrentItem(curIndex - 1);
		}
	}

	public void nextPage(boolean isNext) {
		if (isNext) {
			nextPage();
		} else {
			prePage();
		}
	}

	public void backFirstTab(boolean isSmooth) {
		backTab(0, isSmooth);
	}

	/**
	 * Clamps backItem to 0..tabCount-1, then in loop mode targets that index within the current
	 * cycle, moving one raw position per call: with 5 tabs at raw 50003 and backItem 1, back is
	 * 50001, so it visits 50002 then 50001.
	 */
	public void backTab(int backItem, boolean isSmooth) {
		int index;
		index = Math.max(backItem, 0);
		index = Math.min(index, tabCount - 1);
		if (loop) {
			int currentIndex = super.getCurrentItem();
			int currentLoopIndex = (currentIndex / tabCount) * tabCount;
			int back = currentLoopIndex + index;

			if (back > currentIndex) {
				for (int i = currentIndex + 1; i <= back; i++) {
					super.setCurrentItem(i, isSmooth);
				}
			} else if (back < currentIndex) {
				for (int i = currentIndex - 1; i >= back; i--) {
					super.setCurrentItem(i, isSmooth);
				}
			}
		} else {
			super.setCurrentItem(index, isSmooth);
		}

	}

	/**
	 * Applies only to the page current at call time; the array overloads set every page.
	 */
	public void setNextFocusUpId(int nextFocusUpId) {
		curTabPage.setNextFocusUpId(nextFocusUpId);
	}

	public void setNextFocusDownId(int nextFocusDownId) {
		curTabPage.setNextFocusDownId(nextFocusDownId);
	}

	/**
	 * Requires exactly one id per page, in page order; any other length throws before any page
	 * changes.
	 */
	public void setNextFocusDownId(int[] nextFocusDownIds) {
		if (nextFocusDownIds.length != tabCount) {
			throw new IllegalArgumentException("nextFocusDownIds length  != mTabPages length .");
		}
		for (int i = 0; i < tabCount; i++) {
			tabPages[i].setNextFocusDownId(nextFocusDownIds[i]);
		}
	}

	public void setNextFocusUpId(int[] nextFocusUpIds) {
		if (nextFocusUpIds.length != tabCount) {
			throw new IllegalArgumentException("nextFocusUpIds length  != mTabPages length .");
		}
		for (int i = 0; i < tabCount; i++) {
			tabPages[i].setNextFocusUpId(nextFocusUpIds[i]);
		}
	}

	/**
	 * Loop is forced off below 3 tabs. Each page gets its index and a view that must be non-null
	 * or this throws; the first page, not the default one, becomes current.
	 */
	public void setTabPages(BaseTabPage... tabPages) {
		defaultIndex = -1;
		this.tabPages = tabPages;
		tabViews = new ArrayList<View>();
		tabCount = tabPages.length;
		if (tabCount < 3) {
			loop = false;
		}
		for (int i = 0; i < tabCount; i++) {
			final BaseTabPage tabPage = tabPages[i];
			tabPage.setThisTabIndex(i);
			final View view = tabPage.onCreateView(layoutInflater, null, null);
			if (view == null) {
				throw new IllegalStateException("getContailerView() must not return null !");
			}
			if (defaultIndex == -1 && tabPage.isDefaultTab()) {
				defaultIndex = i;
			}
			tabViews.add(view);
			tabPage.setContainerView(view);
		}
		curTabPage = tabPages[0];
		curTabPage.setSelected(true);

		final LoopingPageAdapter adapter = new LoopingPageAdapter(tabViews, loop);
		super.setAdapter(adapter);
		if (loop) {
			// Keeps (tabCount-1)/2 on each side; 5 tabs keep 2 each side, five positions mapping to
			// five distinct views.
			super.setOffscreenPageLimit((tabCount - 1) / 2);
			// Raw position 10000 * tabCount maps to tab 0 and leaves 10000 full cycles of room to
			// scroll backwards.
			super.setCurrentItem(10000 * tabCount);
		} else {
			super.setOffscreenPageLimit(tabCount - 1);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When the current page claims the gesture, the pager does not intercept it, so the page
		// handles the touch instead of a swipe.
		if (curTabPage != null && curTabPage.isNeedTouchEvent(ev)) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Stores the listener instead of replacing the internal TabPageChangeListener set in init,
	 * which forwards events here with tab indexes rather than raw positions.
	 */
	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void onStart() {
		for (int i = 0; i < tabCount; i++) {
			BaseTabPage tabPage = tabPages[i];
			tabPage.onStart();
		}
		invalidate();
	}

	public void onResume() {
		for (int i = 0; i < tabCount; i++) {
			BaseTabPage tabPage = tabPages[i];
			tabPage.onResume();
		}
	}

	public void onPause() {
		for (int i = 0; i < tabCount; i++) {
			BaseTabPage tabPage = tabPages[i];
			tabPage.onPause();
		}
	}

	public void onStop() {
		for (int i = 0; i < tabCount; i++) {
			BaseTabPage tabPage = tabPages[i];
			tabPage.onStop();
			// 内存降低，且不是当前选中的Tab
			tabPage.trimMemory(lowerMemory && !tabPage.isSelected());
		}
	}

	public void onDestroy() {
		for (int i = 0; i < tabCount; i++) {
			BaseTabPage tabPage = tabPages[i];
			tabPage.onDestroy();
			tabPages[i] = null;
		}
		tabPages = null;
	}

	public View getCurFocusChildView() {
		return curTabPage.getCurFocusChildView();
	}

	public int getScrollState() {
		return scrollState;
	}

	public BaseTabPage getCurTabPage() {
		return curTabPage;
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean isLoop) {
		this.loop = isLoop;
	}

	public void setLowerMemory(boolean isLowerMemory) {
		this.lowerMemory = isLowerMemory;
	}

	/**
	 * Reports 0 when no page was marked default.
	 */
	public int getDefaultIndex() {
		return defaultIndex < 0 ? 0 : defaultIndex;
	}

	public void setDefaultIndex(int defaultIndex) {
		this.defaultIndex = defaultIndex;
	}

	/**
	 * Supplies one view per tab index, mapping any position by position % count. destroyItem does
	 * nothing, so views are kept; instantiateItem detaches a view from its current parent first,
	 * since one view can back many positions.
	 */
	final class LoopingPageAdapter extends PagerAdapter {
		private ArrayList<View> views;
		private boolean loop = false;
		private int count = 0;

		private LoopingPageAdapter(ArrayList<View> views, boolean loop) {
			this.views = views;
			this.loop = loop;
			count = views.size();
		}

		@Override
		public final int getCount() {
			return loop ? Integer.MAX_VALUE : views.size();
		}

		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {

		}

		@Override
		public final synchronized Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position % count);
			ViewParent parent = view.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(view);
			}
			container.addView(view);
			return view;
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Keeps the pager's page state in step with ViewPager callbacks and forwards them to the
	 * outside listener and the current page.
	 */
	final class TabPageChangeListener implements OnPageChangeListener {

		private QTileViewPager pager = QTileViewPager.this;
		/**
		 * Page current before the latest selection; null until the first onPageSelected.
		 */
		private BaseTabPage invalidateViews;

		@Override
		public final void onPageScrollStateChanged(int state) {
			invalidateAll();
			// Stored before anyone is notified, so dispatchKeyEvent swallows keys as soon as
			// SETTLING begins.
			pager.scrollState = state;
			if (pager.pageChangeListener != null) {
				pager.pageChangeListener.onPageScrollStateChanged(state);
			}
			if (LogUtils.mIsDebug) {
				LogUtils.d("EPG/MetroUI/QTileViewPager", "onPageScrollStateChanged state=" + state);
			}
			pager.curTabPage.onPageScrollStateChanged(state);
		}

		@Override
		public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			final int currentItem = position % pager.tabCount;
			if (pager.pageChangeListener != null) {
				pager.pageChangeListener.onPageScrolled(currentItem, positionOffset, positionOffsetPixels);
			}
			pager.curTabPage.onPageScrolled(currentItem, positionOffset, positionOffsetPixels);
		}

		@Override
		public final void onPageSelected(int position) {
			final int currentItem = position % pager.tabCount;
			// The previous page is kept so it can hand over its focus row and be deselected after
			// curTabPage switches.
			invalidateViews = pager.curTabPage;
			pager.curTabPage = pager.tabPages[currentItem];

			// Only while the pager holds focus: the leaving page reports a row for the last key
			// code, and the entering page focuses from it.
			if (pager.hasFocus()) {
				int row = invalidateViews.getFocusRowOnScrollExit(pager.keyCode);
				pager.curTabPage.focusRowOnScrollEnter(pager.keyCode, row);
			}

			if (pager.pageChangeListener != null) {
				pager.pageChangeListener.onPageSelected(currentItem);
			}

			// Reselecting the same page skips deselection and exit.
			if (invalidateViews != pager.curTabPage) {
				invalidateViews.setSelected(false);
				invalidateViews.onTabPageScrollExit();
			}

			pager.curTabPage.setSelected(true);
			pager.curTabPage.onTabPageScrollEnter();
			pager.curTabPage.onPageSelected(currentItem);
			pager.curTabPage.onPageScrollStateChanged(scrollState);
			// Focus is cleared from the old page only after the new page has entered.
			if (invalidateViews != pager.curTabPage) {
				invalidateViews.clearFocus();
			}

			invalidateAll();
		}

		private void invalidateAll() {
			if (invalidateViews != null) {
				invalidateViews.invalidate();
			}
			pager.curTabPage.invalidate();
			pager.invalidate();
		}
	}

}
