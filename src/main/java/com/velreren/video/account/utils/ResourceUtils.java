/*
 * These methods turn resource names into ids at run time through Resources.getIdentifier in the
 * app's own package. A name that does not exist gives 0, so callers must check for it before use.
 */
package com.velreren.video.account.utils;

import android.content.Context;

/** The account module finds its resources by name. */
public class ResourceUtils {

	/**
	 * This is the single lookup shared by every typed getter below; type is the resource folder
	 * kind, such as "id" or "layout".
	 */
	private static int find(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getIdentifier(Context context, String name) {
		return find(context, name, "id");
	}

	/**
	 * This gives the same result as getIdentifier: both look up the "id" type.
	 */
	public static int getResId(Context context, String name) {
		return find(context, name, "id");
	}

	public static int getDrawableId(Context context, String name) {
		return find(context, name, "drawable");
	}

	public static int getDimenId(Context context, String name) {
		return find(context, name, "dimen");
	}

	public static int getLayoutId(Context context, String name) {
		return find(context, name, "layout");
	}

	public static int getStringId(Context context, String name) {
		return find(context, name, "string");
	}

	public static int getAnimResId(Context context, String name) {
		return find(context, name, "anim");
	}
}
