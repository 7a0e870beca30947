package com.velreren.video.ui.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.velreren.video.ui.search.KeyboardListener;

/**
 * Phone-style keyboard: ten keys with their letters and a delete key. Choosing a key with letters
 * opens its layer (the digit and its letters); choosing one of those types it.
 */
public class T9Keyboard extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
	private static final String[] KEYS = { "1", "2ABC", "3DEF", "4GHI", "5JKL", "6MNO", "7PQRS", "8TUV", "9WXYZ", "0" };

	private final GridLayout keys;
	private final LinearLayout layer;
	private Button deleteKey;
	private KeyboardListener keyboardListener;
	private KeyboardFocusListener focusListener;
	private View tabFocus;

	public T9Keyboard(Context context) {
		this(context, null);
	}

	public T9Keyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		keys = new GridLayout(context);
		keys.setColumnCount(3);
		layer = new LinearLayout(context);
		layer.setVisibility(GONE);
		addView(keys);
		addView(layer);
	}

	public void setKeyboardListener(KeyboardListener listener) {
		keyboardListener = listener;
	}

	public void setOnFocusListener(KeyboardFocusListener listener) {
		focusListener = listener;
	}

	/** Up from the top row goes to this view (the tab above the keyboard). */
	public void setTabFocus(View view) {
		tabFocus = view;
		for (int i = 0; i < 3 && i < keys.getChildCount(); i++) {
			keys.getChildAt(i).setNextFocusUpId(view.getId());
		}
	}

	public void setup() {
		keys.removeAllViews();
		for (String key : KEYS) {
			keys.addView(key(key));
		}
		deleteKey = key("\u2190");
		keys.addView(deleteKey);
		if (tabFocus != null) {
			setTabFocus(tabFocus);
		}
	}

	private Button key(String text) {
		Button key = new Button(getContext());
		key.setId(generateViewId());
		key.setText(text);
		key.setOnClickListener(this);
		key.setOnFocusChangeListener(this);
		return key;
	}

	@Override
	public void onClick(View v) {
		String text = ((Button) v).getText().toString();
		if (v == deleteKey) {
			if (keyboardListener != null) {
				keyboardListener.onTextDelete();
			}
		} else if (v.getParent() == layer || text.length() == 1) {
			reset();
			if (keyboardListener != null) {
				keyboardListener.onTextInput(text);
			}
		} else {
			layer.removeAllViews();
			for (char c : text.toCharArray()) {
				layer.addView(key(String.valueOf(c)));
			}
			layer.setVisibility(VISIBLE);
			layer.getChildAt(0).requestFocus();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (focusListener != null) {
			focusListener.onKeyFocusChange(v, hasFocus);
		}
	}

	/** Closes an open letter layer. */
	public void reset() {
		layer.removeAllViews();
		layer.setVisibility(GONE);
	}

	/** Back closes an open letter layer first; true when it did. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && layer.getVisibility() == VISIBLE) {
			reset();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
