/*
 * Stacks one text field and one HaierSearchKeyBoard in a column, and the keyboard's callbacks
 * drive the search through the SearchAction the page sets. Each answer comes back through a
 * callback tagged with its API type, and that type decides whether the words shown are actor
 * names. This choice, held in mShowingActors, later sends a chosen word to an actor search or a
 * name search, and lets back close the actor list before the keyboard.
 */
package com.velreren.video.project.configs.tcl.tvplus.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.api.ApiResult;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.project.configs.haier.common.wiget.HaierSearchKeyBoard;
import com.velreren.video.project.configs.haier.common.wiget.HaierSearchKeyBoard.KeyType;
import com.velreren.video.project.configs.tcl.tvplus.logic.SearchDataGetManager;

/**
 * The TV+ search box: a text field that opens a letter keyboard. Typed letters ask for names in
 * real time; the search key looks for actors first and else searches by the first letters; a
 * chosen name or actor opens its results.
 */
public class SearchWidget extends LinearLayout {
	/**
	 * Told true when the keyboard opens and false when back closes it.
	 */
	public interface KeyboardState {
		void isVisible(boolean isVisible);
	}

	/**
	 * Told only when the state changes between actor results and other words.
	 */
	public interface ActorListState {
		void isVisible(boolean isVisible);
	}

	private final EditText mInputFrame;
	private final HaierSearchKeyBoard mKeyBoard;
	private SearchDataGetManager.SearchAction mSearchAction;
	private KeyboardState mKeyboardState;
	private ActorListState mActorListState;
	/**
	 * True while the keyboard's word list holds actor names rather than real-time name matches.
	 */
	private boolean mShowingActors;

	public SearchWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mInputFrame = new EditText(context);
		mInputFrame.setId(R.id.tcltvPlus_search_edittext);
		// TYPE_NULL keeps the system input method away, so text reaches the field only through the
		// letter keyboard.
		mInputFrame.setInputType(InputType.TYPE_NULL);
		mInputFrame.setHint(R.string.tcltvplus_search_hint);
		mInputFrame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				okKeyEvent();
			}
		});
		addView(mInputFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mKeyBoard = new HaierSearchKeyBoard(context);
		mKeyBoard.setVisibility(GONE);
		mKeyBoard.setkeyActionCallBack(new HaierSearchKeyBoard.KeyActionCallBack() {
			@Override
			public void KeyAction(String keys, KeyType type) {
				onKey(keys, type);
			}
		});
		addView(mKeyBoard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setSearchAction(SearchDataGetManager.SearchAction action) {
		mSearchAction = action;
	}

	public void setKeyboardStateListener(KeyboardState listener) {
		mKeyboardState = listener;
	}

	public void setActorListStateListener(ActorListState listener) {
		mActorListState = listener;
	}

	public EditText getSearchKeywordInputFrame() {
		return mInputFrame;
	}

	/** OK on the text field opens the keyboard. */
	public void okKeyEvent() {
		// The keyboard opens only once a SearchAction is set and its init check passes; OK while
		// the keyboard is already open does nothing.
		if (mKeyBoard.getVisibility() != VISIBLE && mSearchAction != null && mSearchAction.checkInitCondition()) {
			mKeyBoard.setVisibility(VISIBLE);
			mKeyBoard.requestDefaultKeyFocus();
			if (mKeyboardState != null) {
				mKeyboardState.isVisible(true);
			}
		}
	}

	/** Back closes the actor list, else the keyboard; false when neither was open. */
	public boolean backKeyEvent() {
		// The first back only clears the actor state and leaves the keyboard open; a second back
		// hides the keyboard.
		if (mShowingActors) {
			setShowingActors(false);
			return true;
		}
		if (mKeyBoard.getVisibility() == VISIBLE) {
			mKeyBoard.setVisibility(GONE);
			mInputFrame.requestFocus();
			if (mKeyboardState != null) {
				mKeyboardState.isVisible(false);
			}
			return true;
		}
		return false;
	}

	/** Tells the page when the actor list shows or hides (typing with no list shown tells nothing). */
	private void setShowingActors(boolean showing) {
		if (mShowingActors == showing) {
			return;
		}
		mShowingActors = showing;
		if (mActorListState != null) {
			mActorListState.isVisible(showing);
		}
	}

	private void onKey(String keys, KeyType type) {
		if (mSearchAction == null) {
			return;
		}
		switch (type) {
		case KEY_CHAR:
		case DELETE:
		case CLEAR:
			mInputFrame.setText(keys);
			setShowingActors(false);
			// An empty string, as after clear, sends no request and leaves the old words on the
			// keyboard.
			if (keys.length() > 0) {
				execute(mSearchAction.realTimeSearch(keys), SearchDataGetManager.API_TYPE.SEARCH_REAL_TIME);
			}
			break;
		case SEARCH_ALBUMS:
			// A null actor request falls straight back to the search by first letters.
			SearchDataGetManager.SearchServerApi actors = mSearchAction.searchActors(keys);
			if (actors != null) {
				execute(actors, SearchDataGetManager.API_TYPE.SEARCH_ACTORS);
			} else {
				mSearchAction.searchByAlbumInitionChars(keys);
			}
			break;
		case KEY_WORD:
			// A chosen word is treated as an actor name only while the actor list is shown;
			// otherwise it is taken as an album name.
			if (mShowingActors) {
				mSearchAction.searchByActorName(keys);
			} else {
				mSearchAction.searchByAlbumChineseName(keys);
			}
			break;
		default:
			break;
		}
	}

	private void execute(SearchDataGetManager.SearchServerApi api, SearchDataGetManager.API_TYPE type) {
		if (api == null) {
			return;
		}
		SearchDataGetManager.SearchApiCallBack callback = new SearchDataGetManager.SearchApiCallBack() {
			@Override
			public void onSuccess(final ApiResult result) {
				// Any other result type, or a result without data, is dropped with no change on
				// screen.
				if (!(result instanceof ApiResultHotWords) || ((ApiResultHotWords) result).data == null) {
					return;
				}
				// The words are copied on the callback's thread before post, so the runnable works
				// on a fixed array.
				final String[] words = ((ApiResultHotWords) result).data.hotwords.toArray(new String[0]);
				post(new Runnable() {
					@Override
					public void run() {
						// An empty actor answer still falls back to the first-letter search using
						// the field's current text; an empty real-time answer shows the no-result
						// row.
						if (words.length == 0) {
							if (mApiType == SearchDataGetManager.API_TYPE.SEARCH_ACTORS) {
								mSearchAction.searchByAlbumInitionChars(mInputFrame.getText().toString());
								return;
							}
							mKeyBoard.showNoDataMsgRow(getContext().getString(R.string.tcltvplus_no_searchreuslt));
							return;
						}
						// Actor results set the actor state and real-time results clear it, before
						// the words replace the keyboard's list.
						setShowingActors(mApiType == SearchDataGetManager.API_TYPE.SEARCH_ACTORS);
						mKeyBoard.setKeyWords(words);
					}
				});
			}

			@Override
			public void onException(ApiException e) {
			}
		};
		// The type must be set before execute, because the runnable reads mApiType to tell actor
		// results from real-time ones.
		callback.setmApiType(type);
		api.execute(callback);
	}
}
