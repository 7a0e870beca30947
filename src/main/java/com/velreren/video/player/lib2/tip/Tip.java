/*
 * Holds one tip for the player's tip overlay: its type, display duration in seconds, text, icon
 * and icon size, an optional action, and an exclusive flag. Fields have no setters, so they never
 * change after construction. The shorter constructors chain to the seven-argument one, filling in
 * type 1 and a 5-second duration. Only the eight-argument constructor can set exclusive, so the
 * others leave it false.
 */
package com.velreren.video.player.lib2.tip;

import android.graphics.drawable.Drawable;

import com.velreren.sdk.player.ITip;

public final class Tip implements ITip {

	private int tipType;
	private CharSequence content;
	/**
	 * Every constructor overwrites this initial 5 with its argument or with 5.
	 */
	private int showDuration = 5;
	private Drawable drawable;
	private Runnable runnable;
	/**
	 * TipManager.sendTip checks this flag: an exclusive type 1 tip still queues while another tip
	 * with text is in progress, instead of being dropped.
	 */
	private boolean exclusive;
	private int drawableWidth;
	private int drawableHeight;

	/**
	 * @param showDuration  显示时长,单位秒
	 * @param content       内容信息
	 * @param drawable      提示消息的图标
	 */
	public Tip(int type, int showDuration, CharSequence content, Drawable drawable, Runnable runnable, boolean isExlusive, int drawableWidth, int drawableHeight) {
		this.tipType = type;
		this.showDuration = showDuration;
		this.content = content;
		this.drawable = drawable;
		this.runnable = runnable;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
		this.exclusive = isExlusive;
	}

	public Tip(int type, int showDuration, CharSequence content, Drawable drawable, Runnable runnable, int drawableWidth, int drawableHeight) {
		this.tipType = type;
		this.showDuration = showDuration;
		this.content = content;
		this.drawable = drawable;
		this.runnable = runnable;
		this.drawableWidth = drawableWidth;
		this.drawableHeight = drawableHeight;
	}

	public Tip(int type, CharSequence content, Drawable drawable, Runnable runnable, int drawableWidth, int drawableHeight) {
		this(type, 5, content, drawable, runnable, drawableWidth, drawableHeight);
	}

	public Tip(CharSequence content, Drawable drawable, Runnable runnable, int drawableWidth, int drawableHeight) {
		// Type 1 is the kind TipManager drops while a tip with text is being processed, unless the
		// new tip is exclusive.
		this(1, 5, content, drawable, runnable, drawableWidth, drawableHeight);
	}

	@Override
	public final int getTipType() {
		return tipType;
	}

	@Override
	public final int getShowDuration() {
		return showDuration;
	}

	@Override
	public final CharSequence getContent() {
		return content;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// The identity hash tells apart distinct tips with equal fields in debug logs.
		builder.append("Tip@").append(Integer.toHexString(hashCode()));
		builder.append("{").append("content:").append(content);
		builder.append(", type:").append(tipType).append(", duration:").append(showDuration);
		builder.append(", drawable:").append(drawable);
		builder.append(", runnable:").append(runnable).append("}");
		return builder.toString();
	}

	@Override
	public final boolean isExclusive() {
		return exclusive;
	}

	@Override
	public final Drawable getDrawable() {
		return drawable;
	}

	@Override
	public final Runnable getRunnable() {
		return runnable;
	}

	@Override
	public final int getDrawableHeight() {
		return drawableHeight;
	}

	@Override
	public final int getDrawableWidth() {
		return drawableWidth;
	}

}
