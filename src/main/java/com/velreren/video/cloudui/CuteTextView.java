/*
 * Draws one text element. Each setter stores its value and asks the owning CloudView to redraw;
 * draw places the background and text against the item size held by the shared CloudViewInfoModel.
 * The text is broken into at most lines lines that fit the padded width, and the last line is cut
 * and given "..." when it is still too wide. The colour follows the CloudView's focus. The
 * background drawable and the paint are transient, so they are not serialized; draw builds a new
 * paint when it finds none.
 */
package com.velreren.video.cloudui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A text element drawn inside a CloudView, with an optional background drawable behind it.
 */
public class CuteTextView extends CuteView implements Serializable {

	private String text;
	private int size;
	private int focusColor;
	private int normalColor;
	/**
	 * Scaled by 255 for the paint's alpha: 0.5 gives 127.
	 */
	private float alphaPercentage = 1f;
	private boolean antiAlias;
	private TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
	private Gravity4CuteText gravity = Gravity4CuteText.CENTER_IN_PARENT;
	private int lines = 1;
	private int lineSpace;
	private float scaleX = 1f;
	private int shadowLayerColor;
	private float shadowLayerDx;
	private float shadowLayerDy;
	private float shadowLayerRadius;
	/**
	 * A width or height of 0 makes the text box as wide or as tall as the whole item.
	 */
	private int width;
	private int height;
	private int paddingLeft;
	private int paddingRight;
	private int marginLeft;
	private int marginTop;
	private int marginRight;
	private int marginBottom;
	/**
	 * Transient, so null after deserialization, and no background is drawn until one is set again.
	 */
	private transient Drawable bgDrawable;
	private int bgWidth;
	private int bgHeight;
	private ScaleType4CuteTextBg bgScaleType = ScaleType4CuteTextBg.FIT_XY;
	private int bgPaddingLeft;
	private int bgPaddingRight;
	private int bgPaddingTop;
	private int bgPaddingBottom;
	private int visible = View.VISIBLE;
	private int bgVisible = View.VISIBLE;
	private String font;
	private float skewX;
	private transient Paint paint = new Paint();

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setSize(int size) {
		this.size = size;
		invalidate();
	}

	public void setFocusColor(int focusColor) {
		this.focusColor = focusColor;
		invalidate();
	}

	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
		invalidate();
	}

	public void setAlphaPercentage(float alphaPercentage) {
		this.alphaPercentage = alphaPercentage;
		invalidate();
	}

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
		invalidate();
	}

	public void setEllipsize(TextUtils.TruncateAt ellipsize) {
		this.ellipsize = ellipsize;
		invalidate();
	}

	public void setGravity(Gravity4CuteText gravity) {
		this.gravity = gravity;
		invalidate();
	}

	public void setLines(int lines) {
		this.lines = lines;
		invalidate();
	}

	public void setLineSpace(int lineSpace) {
		this.lineSpace = lineSpace;
		invalidate();
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
		invalidate();
	}

	public void setShadowLayerColor(int shadowLayerColor) {
		this.shadowLayerColor = shadowLayerColor;
		invalidate();
	}

	public void setShadowLayerDx(float shadowLayerDx) {
		this.shadowLayerDx = shadowLayerDx;
		invalidate();
	}

	public void setShadowLayerDy(float shadowLayerDy) {
		this.shadowLayerDy = shadowLayerDy;
		invalidate();
	}

	public void setShadowLayerRadius(float shadowLayerRadius) {
		this.shadowLayerRadius = shadowLayerRadius;
		invalidate();
	}

	public void setWidth(int width) {
		this.width = width;
		invalidate();
	}

	public void setHeight(int height) {
		this.height = height;
		invalidate();
	}

	public void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
		invalidate();
	}

	public void setPaddingRight(int paddingRight) {
		this.paddingRight = paddingRight;
		invalidate();
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
		invalidate();
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
		invalidate();
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
		invalidate();
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
		invalidate();
	}

	public void setBgDrawable(Drawable bgDrawable) {
		this.bgDrawable = bgDrawable;
		invalidate();
	}

	public void setBgWidth(int bgWidth) {
		this.bgWidth = bgWidth;
		invalidate();
	}

	public void setBgHeight(int bgHeight) {
		this.bgHeight = bgHeight;
		invalidate();
	}

	public void setBgScaleType(ScaleType4CuteTextBg bgScaleType) {
		this.bgScaleType = bgScaleType;
		invalidate();
	}

	public void setBgPaddingLeft(int bgPaddingLeft) {
		this.bgPaddingLeft = bgPaddingLeft;
		invalidate();
	}

	public void setBgPaddingRight(int bgPaddingRight) {
		this.bgPaddingRight = bgPaddingRight;
		invalidate();
	}

	public void setBgPaddingTop(int bgPaddingTop) {
		this.bgPaddingTop = bgPaddingTop;
		invalidate();
	}

	public void setBgPaddingBottom(int bgPaddingBottom) {
		this.bgPaddingBottom = bgPaddingBottom;
		invalidate();
	}

	public int getVisible() {
		return visible;
	}

	public void setVisible(int visible) {
		this.visible = visible;
		invalidate();
	}

	public void setBgVisible(int bgVisible) {
		this.bgVisible = bgVisible;
		invalidate();
	}

	public void setFont(String font) {
		this.font = font;
		invalidate();
	}

	public void setSkewX(float skewX) {
		this.skewX = skewX;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (getInfoModel() == null || visible != View.VISIBLE) {
			return;
		}
		int itemWidth = getInfoModel().getItemWidth();
		int itemHeight = getInfoModel().getItemHeight();
		int w = width == 0 ? itemWidth : width;
		int h = height == 0 ? itemHeight : height;
		// The margins shift the box rather than shrink it: marginLeft 10 and marginRight 4 give
		// left 6 before gravity is added.
		int left = marginLeft - marginRight;
		int top = marginTop - marginBottom;
		// Item 300 wide and box 200 wide: ALIGN_PARENT_RIGHT adds 100, the centring gravities add
		// 50, any other value adds nothing.
		if (gravity == Gravity4CuteText.ALIGN_PARENT_RIGHT) {
			left += itemWidth - w;
		} else if (gravity == Gravity4CuteText.CENTER_HORIZONTAL || gravity == Gravity4CuteText.CENTER_VERTICAL_HORIZONTAL
				|| gravity == Gravity4CuteText.CENTER_IN_PARENT) {
			left += (itemWidth - w) / 2;
		}
		if (gravity == Gravity4CuteText.CENTER_VERTICAL || gravity == Gravity4CuteText.CENTER_VERTICAL_HORIZONTAL
				|| gravity == Gravity4CuteText.CENTER_IN_PARENT) {
			top += (itemHeight - h) / 2;
		}
		if (bgDrawable != null && bgVisible == View.VISIBLE) {
			// The background defaults to the text box's size. FIT_XY stretches it over the box
			// grown by the background padding; other scale types centre it at its own size, so a
			// 200x60 box with a 100x40 background is drawn from left+50, top+10 to left+150,
			// top+50.
			int bw = bgWidth == 0 ? w : bgWidth;
			int bh = bgHeight == 0 ? h : bgHeight;
			if (bgScaleType == ScaleType4CuteTextBg.FIT_XY) {
				drawImageBylimit(bgDrawable, canvas, left - bgPaddingLeft, top - bgPaddingTop, left + bw + bgPaddingRight,
						top + bh + bgPaddingBottom, false);
			} else {
				drawImageBylimit(bgDrawable, canvas, left + (w - bw) / 2, top + (h - bh) / 2, left + (w + bw) / 2,
						top + (h + bh) / 2, false);
			}
		}
		// The background above is still drawn when the text is empty.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		if (paint == null) {
			paint = new Paint();
		}
		// Clears what the last draw set, such as a shadow or typeface, which the code below sets
		// only conditionally.
		paint.reset();
		paint.setAntiAlias(antiAlias);
		paint.setTextSize(size);
		paint.setTextScaleX(scaleX);
		paint.setTextSkewX(skewX);
		boolean focused = getCloudView() != null && getCloudView().hasFocus();
		// The focus colour is used only while the CloudView has focus and focusColor is non-zero;
		// 0 falls back to the normal colour.
		paint.setColor(focused && focusColor != 0 ? focusColor : normalColor);
		// Comes after setColor because setColor also sets the alpha from the colour.
		paint.setAlpha((int) (255 * alphaPercentage));
		if (!TextUtils.isEmpty(font)) {
			paint.setTypeface(Typeface.create(font, Typeface.NORMAL));
		}
		if (shadowLayerRadius > 0) {
			paint.setShadowLayer(shadowLayerRadius, shadowLayerDx, shadowLayerDy, shadowLayerColor);
		}
		// Box width less the horizontal padding; at 0 or less the text is neither broken nor
		// ellipsized.
		int textWidth = w - paddingLeft - paddingRight;
		List<String> shownLines = new ArrayList<>();
		String rest = text;
		while (textWidth > 0 && shownLines.size() < lines - 1 && paint.measureText(rest) > textWidth) {
			int lineChars = paint.breakText(rest, true, textWidth, null);
			if (lineChars <= 0) {
				break;
			}
			shownLines.add(rest.substring(0, lineChars));
			rest = rest.substring(lineChars);
		}
		String shown = rest;
		// The last line is fitted to the width less the width of "...": START keeps the tail with
		// "..." in front, any other value keeps the head with "..." after it.
		if (textWidth > 0 && paint.measureText(shown) > textWidth) {
			int count = paint.breakText(shown, true, textWidth - paint.measureText("..."), null);
			shown = ellipsize == TextUtils.TruncateAt.START ? "..." + shown.substring(shown.length() - count)
					: shown.substring(0, count) + "...";
		}
		shownLines.add(shown);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		int lineCount = shownLines.size();
		// Centres the block of lines vertically: each line is bottom minus top high, with
		// lineSpace between lines, and subtracting metrics.top (negative) moves from the box edge
		// down to the baseline. For h 60, line height 20, two lines and lineSpace 4, (60 − 44) / 2
		// = 8, so the first baseline is top + 8 − metrics.top.
		float y = top + (h - (metrics.bottom - metrics.top) * lineCount - lineSpace * (lineCount - 1)) / 2 - metrics.top;
		for (String line : shownLines) {
			float x = left + paddingLeft;
			// The centring gravities centre each line by its own width; every other gravity starts
			// the line at the left padding.
			if (gravity == Gravity4CuteText.CENTER_HORIZONTAL || gravity == Gravity4CuteText.CENTER_VERTICAL_HORIZONTAL
					|| gravity == Gravity4CuteText.CENTER_IN_PARENT) {
				x = left + (w - paint.measureText(line)) / 2;
			}
			canvas.drawText(line, x, y, paint);
			// Steps to the next baseline by one line height plus the spacing.
			y += metrics.bottom - metrics.top + lineSpace;
		}
	}
}
