/*
 * Base for UI style helpers. Each helper reads dimensions, strings, colors or drawables from the
 * application context, fetched through Project on every call, and subclasses also get default
 * colors and a corner radius.
 */
package com.velreren.video.project.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.velreren.video.project.Project;

public class CommonUI {


	public final static int DEFAULT_RADIUS = 32;

	protected int mNormalColor = 0xffb1b1b1;
	protected int mFocusColor = 0xffffffff;
	protected int mGreenColor = 0xff8ac911;

	protected float mNoScale = 1f;

	/**
	 * getDimension returns a float and the cast drops the fraction, so 12.7 becomes 12.
	 */
	protected int getDimen(int id) {
		return (int)Project.get().getAppContext().getResources().getDimension(id);
	}
	protected String getString(int id) {
		return Project.get().getAppContext().getResources().getString(id);
	}

	protected int getColor(int id) {
		return Project.get().getAppContext().getResources().getColor(id);
	}

	protected Drawable getDrawable(int id) {
		return Project.get().getAppContext().getResources().getDrawable(id);
	}

	protected Resources getResources() {
		return Project.get().getAppContext().getResources();
	}

	protected Context getContext() {
		return Project.get().getAppContext();
	}
}
