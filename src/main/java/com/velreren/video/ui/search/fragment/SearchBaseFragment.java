package com.velreren.video.ui.search.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.ui.search.ISearchEvent;

/**
 * Base of the search keyboards. The host screen (an ISearchEvent, and a FragmentCallback) holds the
 * keyword; the keyboards add to it and report each change.
 */
public abstract class SearchBaseFragment extends Fragment {

	/** Told by a keyboard when it is attached and when its views exist. */
	public interface FragmentCallback {
		void onFragmentAttached(SearchBaseFragment fragment);

		void onFragmentViewCreated();
	}

	protected ISearchEvent searchEvent;
	protected FragmentCallback fragmentCallback;
	/** The keyword field of the host. */
	public CursorTextView keywordView;
	/** The tab above the keyboard that up leads to. */
	public View tabFocusTarget;
	/** The view right of the keyboard that right leads to. */
	public View rightNeighborView;
	protected View gridEdgeView;
	/** Set when the keyboard is to be reset as soon as it is built. */
	public boolean resetPending;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		searchEvent = (ISearchEvent) activity;
		if (activity instanceof FragmentCallback) {
			fragmentCallback = (FragmentCallback) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		searchEvent = null;
		fragmentCallback = null;
	}

	protected StringBuilder getKeywordBuilder() {
		return searchEvent == null ? null : searchEvent.getSearchBuilder();
	}

	/** Adds text to the keyword. */
	final void appendText(String text) {
		StringBuilder keyword = getKeywordBuilder();
		if (keyword != null) {
			keyword.append(text);
			searchEvent.onKeyBoardTextChanged(keyword.toString());
		}
	}

	/** Takes the last character off the keyword. */
	final void deleteText() {
		StringBuilder keyword = getKeywordBuilder();
		if (keyword != null && keyword.length() > 0) {
			keyword.deleteCharAt(keyword.length() - 1);
			searchEvent.onKeyBoardTextChanged(keyword.toString());
		}
	}

	final void clearText() {
		StringBuilder keyword = getKeywordBuilder();
		if (keyword != null) {
			keyword.setLength(0);
			searchEvent.onKeyBoardTextChanged("");
		}
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		return onKeyEvent(event);
	}

	public boolean onKeyEvent(KeyEvent event) {
		return false;
	}

	/** 0 for the T9 keyboard, 1 for the full one. */
	public int getTabIndex() {
		return 1;
	}

	public int getLayoutType() {
		return 1;
	}

	public void restoreTabFocus() {
	}

	public void resetKeyboard() {
	}

	public void requestFirstFocus() {
	}

	public void linkTopViews() {
	}
}
