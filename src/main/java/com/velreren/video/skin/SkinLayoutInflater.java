package com.velreren.video.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The layout inflater handed out while skins are on: it inflates the framework's views by their
 * short names, like the system inflater, in the context it was made for.
 */
public class SkinLayoutInflater extends LayoutInflater {
	private static final String[] PREFIXES = { "android.widget.", "android.webkit.", "android.app." };

	public SkinLayoutInflater(LayoutInflater original, Context newContext) {
		super(original, newContext);
	}

	@Override
	protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
		for (String prefix : PREFIXES) {
			try {
				View view = createView(name, prefix, attrs);
				if (view != null) {
					return view;
				}
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		return super.onCreateView(name, attrs);
	}

	@Override
	public LayoutInflater cloneInContext(Context newContext) {
		return new SkinLayoutInflater(this, newContext);
	}
}
