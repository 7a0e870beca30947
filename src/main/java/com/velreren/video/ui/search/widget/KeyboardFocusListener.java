package com.velreren.video.ui.search.widget;

import android.view.View;

/** Told when a key of a search keyboard gains or loses focus. */
public interface KeyboardFocusListener {
	void onKeyFocusChange(View key, boolean hasFocus);
}
