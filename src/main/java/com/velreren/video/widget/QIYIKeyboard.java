/*
 * Builds every key in code and rebuilds them all on each mode change. A key's id minus
 * FIRST_KEY_ID is its index into the current key string, and onClick uses that index to turn a
 * press back into a character. The typed text lives in a StringBuilder that survives mode changes.
 * setInputText replaces that text without telling the listener. The constructor starts in mode 1.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * On-screen keyboard. Mode 1 has letters, digits and the signs of an e-mail address, mode 2 digits
 * only, in rows of ten keys. Key ids count from 101; the delete and commit keys follow the character
 * keys. Each key press hands the whole text to the listener.
 */
public class QIYIKeyboard extends LinearLayout implements View.OnClickListener {
	private static final String FULL = "abcdefghijklmnopqrstuvwxyz0123456789@._-";
	private static final String DIGITS = "1234567890";
	private static final int FIRST_KEY_ID = 101;
	private static final int KEYS_PER_ROW = 10;

	private KeyListener listener;
	private StringBuilder text = new StringBuilder();
	private String keys;
	private Button commitKey;
	private LinearLayout row;
	private int deleteId;
	private int commitId;

	public QIYIKeyboard(Context context) {
		this(context, null);
	}

	public QIYIKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setKeyboardMode(1);
	}

	public void setKeyboardMode(int mode) {
		// Any mode other than 2 gives the full set: 40 character keys with ids 101 to 140, delete
		// 141 and commit 142, laid out as four rows of ten and a row of two.
		keys = mode == 2 ? DIGITS : FULL;
		// The old rows are detached here, so addKey finds that row has no parent and starts a
		// fresh row.
		removeAllViews();
		for (int i = 0; i < keys.length(); i++) {
			addKey(FIRST_KEY_ID + i, String.valueOf(keys.charAt(i)));
		}
		deleteId = FIRST_KEY_ID + keys.length();
		commitId = deleteId + 1;
		addKey(deleteId, "\u2190");
		commitKey = addKey(commitId, "OK");
	}

	public void setKeyboardType(int type) {
		setKeyboardMode(type);
	}

	private Button addKey(int id, String label) {
		// A new row starts when none exists yet, when the last one was removed by a mode change,
		// or when it already holds ten keys.
		if (row == null || row.getParent() != this || row.getChildCount() == KEYS_PER_ROW) {
			row = new LinearLayout(getContext());
			addView(row);
		}
		Button key = new Button(getContext());
		key.setId(id);
		key.setText(label);
		key.setFocusable(true);
		key.setOnClickListener(this);
		row.addView(key);
		return key;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == commitId) {
			if (listener != null) {
				listener.onCommit(text.toString());
			}
			return;
		}
		if (id == deleteId) {
			if (text.length() > 0) {
				text.deleteCharAt(text.length() - 1);
			}
		} else {
			// Character key: for example, id 103 in mode 1 appends c.
			text.append(keys.charAt(id - FIRST_KEY_ID));
		}
		// Delete on empty text still reports the unchanged, empty text; commit returned above
		// without this call.
		if (listener != null) {
			listener.onTextChange(text.toString());
		}
	}

	public void setKeyListener(KeyListener listener) {
		this.listener = listener;
	}

	public void setInputText(String input) {
		text = new StringBuilder(input == null ? "" : input);
	}

	public void setEditText(String input) {
		setInputText(input);
	}

	public void setDescription(int resId, int unused) {
		setCommitText(resId, unused);
	}

	public void setActionText(int resId, int unused) {
		setCommitText(resId, unused);
	}

	public void setCommitText(int resId, int unused) {
		commitKey.setText(resId);
	}

	public int getCommitId() {
		return commitId;
	}

	public void focusKey(int id) {
		requestKeyFocus(id);
	}

	public void selectKey(int id) {
		requestKeyFocus(id);
	}

	public void requestKeyFocus(int id) {
		View key = findViewById(id);
		if (key != null) {
			key.requestFocus();
		}
	}
}
