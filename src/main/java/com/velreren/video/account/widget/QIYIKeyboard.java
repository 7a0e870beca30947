package com.velreren.video.account.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velreren.video.widget.KeyListener;

/**
 * The program's on-screen keyboard as the account module uses it: its listener also hears the
 * commit key, and initKeyLayout chooses the keys (1 letters and digits, 2 digits).
 */
public class QIYIKeyboard extends com.velreren.video.widget.QIYIKeyboard {
	/** The commit key's label that setConfirmTextAndDrawable gave, kept when the keys are rebuilt. */
	private int confirmTextId;

	public QIYIKeyboard(Context context) {
		super(context);
	}

	public QIYIKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setKeyListener(final IKeyboardListener listener) {
		super.setKeyListener(new KeyListener() {
			@Override
			public void onTextChange(String text) {
				listener.onTextChange(text);
			}

			@Override
			public void onCommit(String text) {
				listener.onCommit(text);
			}
		});
	}

	public void initKeyLayout(int mode) {
		setKeyboardMode(mode);
		if (confirmTextId != 0) {
			setCommitText(confirmTextId, 0);
		}
	}

	public void restoreFocus(int keyId) {
		requestKeyFocus(keyId);
	}

	public void setConfirmTextAndDrawable(int textId, int drawableId) {
		confirmTextId = textId;
		setCommitText(textId, 0);
	}
}
