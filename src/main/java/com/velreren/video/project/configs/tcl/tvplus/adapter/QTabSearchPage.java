/*
 * Builds the search tab page of a TV home screen by inflating a layout with a search widget and a
 * hot search widget, then routing D-pad keys between the two. Listeners on the search widget track
 * whether the keyboard or the actor list is open. While either is open, the tab bar is hidden and
 * the hot search items cannot take focus. Search requests go through a SearchAction that checks
 * the network, init and loading state before opening results through the ViewCreator, so
 * setViewCreator must be called first. dataUpdate preloads images, checks local data on a worker
 * thread and reports success through a Handler.
 */
package com.velreren.video.project.configs.tcl.tvplus.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.R;
import com.velreren.video.project.configs.tcl.tvplus.ViewCreator;
import com.velreren.video.project.configs.tcl.tvplus.logic.ConstValue;
import com.velreren.video.project.configs.tcl.tvplus.logic.PreLoadImg;
import com.velreren.video.project.configs.tcl.tvplus.logic.SearchDataGetManager;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.request.QRecommendDataRequest;
import com.velreren.video.project.configs.tcl.tvplus.utils.InternetUtils;
import com.velreren.video.project.configs.tcl.tvplus.utils.TclIntentUtils;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.project.configs.tcl.tvplus.widget.HotSearchWidget;
import com.velreren.video.project.configs.tcl.tvplus.widget.SearchWidget;
import com.velreren.video.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

public class QTabSearchPage extends FrameLayout implements TcltvPlusPageDefaultFocus {
	private Context mContext;
	private SearchWidget mSearchWidget;
	private HotSearchWidget mHotSearchWidget;
	/**
	 * Static, so every page instance shares it; scanLocalFileSystem sets it and setHistoryData
	 * reads it.
	 */
	private static boolean isHasHistoryData = false;
	private QTabPageTclTvPlus.DataUpdateSuccCallBack mUpdateSuccCallBack;
	private ViewCreator mViewCreator;
	
	/**
	 * Written by the keyboard listener and read by canGoDown and checkKeyboardState.
	 */
	public boolean mIsKeyBoardVisble;
	/**
	 * Written by the actor list listener and read by canGoDown and checkKeyboardState.
	 */
	public boolean mIsActorListVisible;
	public final int WHAT_TYPE_HAS_DATA = 0;
	
	public QTabSearchPage(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	/**
	 * The listener fields are assigned by their initializers before the constructor body runs, so
	 * they are already non-null when handed to the search widget here.
	 */
	private void initView() {
		
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.tcltvplus_view_tab_search, null);
		this.addView(view);
		mSearchWidget = (SearchWidget) this.findViewById(R.id.search_frame);
		mSearchWidget.setSearchAction(mSearchAction);
		mSearchWidget.setKeyboardStateListener(mKeyboardState);
		mSearchWidget.setActorListStateListener(mActorListState);
		mHotSearchWidget = (HotSearchWidget) this.findViewById(R.id.tcltvPlus_hotSearchWidget);
	}

	private void hideTab() {
		if (mViewCreator != null) {
			mViewCreator.hidenTab();
		}
	}
	
	private void showTab() {
		if (mViewCreator != null) {
			mViewCreator.showTab();
		}
	}
	
	/**
	 * Move, hover-move and down touches go to backKeyEvent, the same call closeKeyboard(0) makes,
	 * and its result decides whether the touch is consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if(MotionEvent.ACTION_MOVE == action
				||MotionEvent.ACTION_HOVER_MOVE==action
				||MotionEvent.ACTION_DOWN==action) {
			return mSearchWidget.backKeyEvent();
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Down is allowed when focus is on the search text field or on a view with an explicit
	 * next-down id (not -1); otherwise it is allowed only while the keyboard or actor list is
	 * open.
	 */
	@Override
	public boolean canGoDown() {
		View focusView = this.findFocus();
		if(null == focusView) {
			;
		} else if((R.id.tcltvPlus_search_edittext==focusView.getId())
			||(-1!=focusView.getNextFocusDownId())) {
			return true;
		}
		
		return mIsKeyBoardVisble
				|| mIsActorListVisible;
	}
	
	/**
	 * The page takes default focus on none of the three sides, so each of these returns false.
	 */
	@Override
	public boolean requestDefaultFocusLeft() {
		return false;
	}


	@Override
	public boolean requestDefaultFocusRight() {
		return false;
	}


	@Override
	public boolean requestDefaultFocusBottom() {
		return false;
	}


	/**
	 * Needed before any search action runs, because those dereference mViewCreator; without it
	 * hideTab and showTab do nothing.
	 */
	public void setViewCreator(ViewCreator viewCreator) {
		mViewCreator = viewCreator;
		mHotSearchWidget.setViewCreator(viewCreator);
	}
	
	/**
	 * While the keyboard shows, the tab bar is hidden and hot items are made non-focusable so the
	 * D-pad stays on the keyboard; both are restored when it closes.
	 */
	private SearchWidget.KeyboardState mKeyboardState = new SearchWidget.KeyboardState() {

		@Override
		public void isVisible(boolean isVisible) {
			mIsKeyBoardVisble = isVisible;
			if(isVisible){
				hideTab();
				mHotSearchWidget.requestItemsFocusable(false);
			} else {
				showTab();
				mHotSearchWidget.requestItemsFocusable(true);
			}
		}

	};
	
	/**
	 * Same handling for the actor list; both listeners drive the one tab bar, so the latest event
	 * decides whether it shows.
	 */
	private SearchWidget.ActorListState mActorListState = new SearchWidget.ActorListState() {

		@Override
		public void isVisible(boolean isVisible) {
			mIsActorListVisible = isVisible;
			if(isVisible){
				hideTab();
				mHotSearchWidget.requestItemsFocusable(false);
			} else {
				showTab();
				mHotSearchWidget.requestItemsFocusable(true);
			}
		}
		
	};
	
	/** Whether the hot search list of the home data is kept locally. */
	public static boolean scanLocalFileSystem() {
		HashMap<String, List<?>> map = QRecommendDataRequest.getDataMap(false);
		// True only when the data map exists and its hot search list is non-empty; the result is
		// also cached in the shared static field.
		isHasHistoryData = map != null && !ListUtils.isEmpty(map.get(TCLDeviceVersionConfig.getRECOMMEND_FOR_HOT_SEARCH()));
		return isHasHistoryData;
	}

	public void setHistoryData() {
		if (isHasHistoryData) {
			
		}
		mHotSearchWidget.showDefaultImage();
	}
	
	public synchronized boolean getLocalData(boolean isReadFile) {
		return true;
	}
	
	/**
	 * Type 0 acts like the back key and type 1 like the OK key; any other value does nothing.
	 */
	public void closeKeyboard(int type) {
		
		switch (type) {
		
		//from keyback key to close keyboard
		case 0:
			mSearchWidget.backKeyEvent();
			break;
		case 1:
			mSearchWidget.okKeyEvent();
			break;

		default:
			break;
		}

	}

	/**
	 * Type 0 shows the tab and returns true if the keyboard or actor list is open; type 1 hides
	 * the tab if the keyboard is open and returns true only if the actor list is open; any other
	 * type returns false.
	 */
	public boolean checkKeyboardState(int type) {
		switch (type) {
	
		case 0:
			if (mIsKeyBoardVisble
					|| mIsActorListVisible) {
				showTab();
				return true;
			}
			break;
		case 1:
			if (mIsKeyBoardVisble) {
				hideTab();
			}
			if (mIsActorListVisible) {
				return true;
			}
			break;
		default:
				break;
		}
		return false;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Only key-down events are routed by hand; other actions take the default FrameLayout
		// dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			View sWHasOnFocusView = mSearchWidget.findFocus();
			Log.e("08-19", "sWHasOnFocusView--"+sWHasOnFocusView);
			// When nothing in the search widget has focus, left and right make the hot items
			// focusable again before the key goes to the hot search widget.
			if (sWHasOnFocusView == null) {
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_DPAD_LEFT:
					mHotSearchWidget.requestItemsFocusable(true);
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					mHotSearchWidget.requestItemsFocusable(true);
					break;
				default:
					break;
				}
				
				handled = mHotSearchWidget.dispatchKeyEvent(event);
				
			} else {// search widget has focus
				
				if (sWHasOnFocusView.getId() == R.id.tcltvPlus_search_edittext) {
					switch (event.getKeyCode()) {
					// Left makes the hot items non-focusable but still passes the key on, while
					// right makes them non-focusable and consumes the key so focus stays in the
					// text field.
					case KeyEvent.KEYCODE_DPAD_LEFT:
						mHotSearchWidget.requestItemsFocusable(false);
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						mHotSearchWidget.requestItemsFocusable(false);
						handled = true;
						return handled;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						
						// down key moves focus to the current hot search item
						if(mSearchWidget.getSearchKeywordInputFrame()!=null) {
							
							int nextFocusId = mHotSearchWidget.getCurFocusViewId();
							mSearchWidget.getSearchKeywordInputFrame().setNextFocusDownId(nextFocusId);
							mHotSearchWidget.requestItemFocusableById(nextFocusId);
							mHotSearchWidget.requestItemFocusById(nextFocusId);
							handled = true;
							return handled;
						}
						
					default:
						break;
					}
				} 
				handled = mSearchWidget.dispatchKeyEvent(event);
			}
		
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
	
	
	/* searchAction*/
	private SearchDataGetManager.SearchAction mSearchAction = new SearchDataGetManager.SearchAction() {

		@Override
		public void searchByAlbumChineseName(String chineseName) {
			TclIntentUtils.searchAlbumByAlbumName(mViewCreator.getContext(),
					chineseName);
		}

		@Override
		public void searchByActorName(String name) {
			TclIntentUtils.searchAlbumByActorName(mViewCreator.getContext(), name);
		}

		@Override
		public SearchDataGetManager.SearchServerApi realTimeSearch(String chars) {
			// Wraps the suggestWords API with the typed characters; the caller runs it through
			// execute.
			return new SearchDataGetManager.SearchServerApi(TVApi.suggestWords, chars);
		}

		@Override
		public SearchDataGetManager.SearchServerApi searchActors(String keyword) {
			return null;
		}

		@Override
		public void searchByAlbumInitionChars(String firstLetters) {
			TclIntentUtils.searchAlbumByAlbumChar(mViewCreator.getContext(),
					firstLetters);
		}

		// Checks run in order and only the first failure shows a dialog. For example, offline
		// while loading shows only the no-network dialog, with code 2.
		@Override
		public boolean checkInitCondition() {
			boolean isSearchEnable = false;
			if (!InternetUtils.hasInternet(mContext)) {
				mViewCreator.showDialog(ConstValue.StateCode.C_ERROR_NONET.getCode());
			} else if (mViewCreator.isInitError()) {
				mViewCreator.showDialog();
			} else if (SettingsController.getIsLoadingData(mContext)) {
				mViewCreator.showDialog(ConstValue.StateCode.C_LOADING.getCode());
			} else {
				isSearchEnable = true;
			}
			return isSearchEnable;
		}

	};
	/* searchAction*/
	
	//load the data after preload the img.
	public void dataUpdate(List<String> imgUrl, QTabPageTclTvPlus.DataUpdateSuccCallBack callBack) {
		this.mUpdateSuccCallBack = callBack;
		PreLoadImg preLoadImg = new PreLoadImg(new PreLoadImg.PreLoadSuccCallBack() {
			
			@Override
			public void loadSucc() {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// The first read uses false; the read with true runs only if the first
						// reports no data.
						boolean isHasData = getLocalData(false);
						if (!isHasData) {
							isHasData = getLocalData(true);
						}
						
						if(isHasData) {
							mFreshNewDataHandler.sendEmptyMessage(0);
						}
						
					}
				}).start();
			}
		});
		preLoadImg.preLoadImg(imgUrl);
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the page, so
	 * updateSucc runs there rather than on the worker thread; msg.what is not checked.
	 */
	private Handler mFreshNewDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dataUpdateResponse();
		}
		
	};
	
	private void dataUpdateResponse() {
		if(mUpdateSuccCallBack!=null) {
			mUpdateSuccCallBack.updateSucc();
		}
	}
	
	public HotSearchWidget getHotSearchWidget() {
		return mHotSearchWidget;
	}
}
