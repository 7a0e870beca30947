/*
 * Builds the keyboard's rows in a fixed order so that each row's index in mRows matches its
 * ConstValue id: four character rows, the control row, the hidden suggestion row, then the hidden
 * message row. Every key press goes through onKey. onKey updates the typed text, hides both extra
 * rows for typing keys and passes the result to the callback. setKeyWords and showNoDataMsgRow
 * each show one extra row and hide the other.
 */
package com.velreren.video.project.configs.haier.common.wiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cinema's search keyboard: rows of letters and digits, a row of control keys (clear, delete,
 * search), a row of suggested names and a row for a message when nothing is suggested. Every key
 * tells the callback the text typed so far.
 */
public class HaierSearchKeyBoard extends LinearLayout {
	public enum KeyType {
		KEY_CHAR, CLEAR, DELETE, SEARCH_ALBUMS, KEY_WORD
	}

	public interface KeyActionCallBack {
		void KeyAction(String keys, KeyType controlKey);
	}

	public static class ConstValue {
		public static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		public static final int CHARS_PER_ROW = 9;
		/**
		 * 36 characters at 9 per row give 4 rows, so the control row is index 4, suggestions 5 and
		 * the message row 6. These ids hold only while the constructor adds rows in this order.
		 */
		public static final int CHAR_ROW_COUNT = CHARS.length() / CHARS_PER_ROW;
		public static final int CONTROL_KEY_ROW_ID = CHAR_ROW_COUNT;
		public static final int KEY_WORD_ROW_ID = CONTROL_KEY_ROW_ID + 1;
		public static final int NO_DATA_ROW_ID = KEY_WORD_ROW_ID + 1;
		public static final int MAX_KEY_WORDS = 6;
	}

	/** One row of keys. */
	public class KeyRow extends LinearLayout {
		KeyRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER);
		}

		public View getItemByIndex(int index) {
			return getChildAt(index);
		}
	}

	private final List<KeyRow> mRows = new ArrayList<KeyRow>();
	private final StringBuilder mInput = new StringBuilder();
	private KeyActionCallBack mCallBack;

	public HaierSearchKeyBoard(Context context) {
		this(context, null);
	}

	public HaierSearchKeyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		String chars = ConstValue.CHARS;
		for (int row = 0; row < ConstValue.CHAR_ROW_COUNT; row++) {
			KeyRow keyRow = addRow();
			// Row r takes characters r*9 to r*9+8; for example, row 1 gets J through R.
			for (int i = row * ConstValue.CHARS_PER_ROW; i < (row + 1) * ConstValue.CHARS_PER_ROW; i++) {
				addKey(keyRow, String.valueOf(chars.charAt(i)), KeyType.KEY_CHAR);
			}
		}
		KeyRow controlRow = addRow();
		addKey(controlRow, context.getString(R.string.haier_keyboard_clear), KeyType.CLEAR);
		addKey(controlRow, context.getString(R.string.haier_keyboard_delete), KeyType.DELETE);
		addKey(controlRow, context.getString(R.string.haier_keyboard_search), KeyType.SEARCH_ALBUMS);
		// The suggestion row starts empty and hidden; setKeyWords fills it.
		addRow().setVisibility(GONE);
		KeyRow noDataRow = addRow();
		// The message row holds one unfocusable label with no click listener, which
		// showNoDataMsgRow casts to TextView to set its text.
		noDataRow.addView(newKey(""));
		noDataRow.getItemByIndex(0).setFocusable(false);
		noDataRow.setVisibility(GONE);
	}

	private KeyRow addRow() {
		KeyRow row = new KeyRow(getContext());
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mRows.add(row);
		return row;
	}

	private TextView newKey(String text) {
		TextView key = new TextView(getContext());
		key.setText(text);
		key.setGravity(Gravity.CENTER);
		key.setTextColor(Color.WHITE);
		// The size is read in pixels, so it is applied as pixels and not scaled again.
		key.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_20dp));
		int padding = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
		key.setPadding(padding, padding, padding, padding);
		key.setFocusable(true);
		key.setBackgroundResource(R.drawable.global_dialog_btn_bg);
		return key;
	}

	/**
	 * text and type are captured per key, so each listener reports its own key.
	 */
	private void addKey(KeyRow row, final String text, final KeyType type) {
		TextView key = newKey(text);
		key.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onKey(text, type);
			}
		});
		row.addView(key);
	}

	private void onKey(String text, KeyType type) {
		switch (type) {
		case KEY_CHAR:
			mInput.append(text);
			break;
		case DELETE:
			if (mInput.length() > 0) {
				// Delete on empty input changes nothing but still calls back with the empty text.
				mInput.deleteCharAt(mInput.length() - 1);
			}
			break;
		case CLEAR:
			mInput.setLength(0);
			break;
		default:
			break;
		}
		// Only typing keys hide the extra rows; SEARCH_ALBUMS and KEY_WORD leave them as they are.
		if (type == KeyType.KEY_CHAR || type == KeyType.DELETE || type == KeyType.CLEAR) {
			getRow(ConstValue.KEY_WORD_ROW_ID).setVisibility(GONE);
			getRow(ConstValue.NO_DATA_ROW_ID).setVisibility(GONE);
		}
		if (mCallBack != null) {
			// A suggestion reports its own text, not the typed text. After typing "AB", choosing a
			// suggestion sends that suggestion with KEY_WORD, and the typed text stays "AB".
			mCallBack.KeyAction(type == KeyType.KEY_WORD ? text : mInput.toString(), type);
		}
	}

	public KeyRow getRow(int id) {
		// Ids outside 0 to 6 make ArrayList.get throw IndexOutOfBoundsException.
		return mRows.get(id);
	}

	public void setkeyActionCallBack(KeyActionCallBack callBack) {
		mCallBack = callBack;
	}

	public void requestDefaultKeyFocus() {
		// Focuses the first character key, A.
		getRow(0).getItemByIndex(0).requestFocus();
	}

	/** Shows the suggested names as keys; a chosen one is told as KEY_WORD. */
	public void setKeyWords(String[] keyWords) {
		KeyRow row = getRow(ConstValue.KEY_WORD_ROW_ID);
		row.removeAllViews();
		// At most six suggestions become keys and the rest are dropped. An empty array still shows
		// the row, with no keys in it.
		for (int i = 0; i < keyWords.length && i < ConstValue.MAX_KEY_WORDS; i++) {
			addKey(row, keyWords[i], KeyType.KEY_WORD);
		}
		row.setVisibility(VISIBLE);
		getRow(ConstValue.NO_DATA_ROW_ID).setVisibility(GONE);
	}

	public void showNoDataMsgRow(String msg) {
		getRow(ConstValue.KEY_WORD_ROW_ID).setVisibility(GONE);
		KeyRow row = getRow(ConstValue.NO_DATA_ROW_ID);
		((TextView) row.getItemByIndex(0)).setText(msg);
		row.setVisibility(VISIBLE);
	}
}
