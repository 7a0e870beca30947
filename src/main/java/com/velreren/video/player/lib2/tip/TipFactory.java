/*
 * Implements the SDK tip factory by forwarding each overload to the matching Tip constructor, so
 * callers get ITip objects without naming Tip. Defaults follow Tip: type 1 and 5 seconds when
 * omitted, and exclusive false unless the eight-argument overload is used.
 */
package com.velreren.video.player.lib2.tip;

import android.graphics.drawable.Drawable;

import com.velreren.sdk.player.ITip;
import com.velreren.sdk.player.ITipFactory;

/**
 * 通知消息工厂
 */
public final class TipFactory implements ITipFactory {
	
	@Override
	public final ITip createTip(CharSequence content, Drawable drawable, Runnable runnable, int drawableWidth, int drawableHeight) {
		return new Tip(content, drawable, runnable, drawableWidth, drawableHeight);
	}

	@Override
	public final ITip createTip(int type, CharSequence content, Drawable drawable, Runnable runnable, int drawableWidth, int drawableHeight) {
		return new Tip(type, content, drawable, runnable, drawableWidth, drawableHeight);
	}

	@Override
	public final ITip createTip(int type, int showDuration, CharSequence content, Drawable drawable, Runnable runnable, int drawableWidth, int drawableHeight) {
		return new Tip(type, showDuration, content, drawable, runnable, drawableWidth, drawableHeight);
	}

	/**
	 * Only overload that can produce an exclusive tip, which TipManager queues even while a type 1
	 * tip with text is being processed.
	 */
	@Override
	public final ITip createTip(int type, int showDuration, CharSequence content, Drawable drawable, Runnable runnable, boolean isExlusive, int drawableWidth,
								int drawableHeight) {
		return new Tip(type, showDuration, content, drawable, runnable, isExlusive, drawableWidth, drawableHeight);
	}

}
