/*
 * An abstract View that paints a whole tile onto the canvas: an image, an optional corner badge, a
 * title below the image that can wrap to two lines, and over the bottom of the image either a
 * description of up to three lines or a five-star rating row, with a focus or normal frame drawn
 * last on top. Subclasses supply every size, color, drawable and star resource id through abstract
 * getters, which the field initializers read once at construction. Setters only store state and
 * call invalidate, and onDraw redoes all placement math on each pass. Description and rating
 * exclude each other: setting one clears the other.
 */
package com.velreren.video.albumlist3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.velreren.video.albumlist3.utils.DrawableUtils;

import org.apache.commons.lang3.StringUtils;

public abstract class FastDrawView extends View {
    private TextPaint textPaint;
    private String text;
    private Drawable imageDrawable;
    private Drawable cornerDrawable;
    private Drawable fullBarDrawable;
    private Drawable halfBarDrawable;
    private Drawable noneBarDrawable;

    /**
     * These values are read while the base class is being constructed, before any subclass
     * constructor body runs, so subclass getters must return values that do not depend on the
     * subclass's own instance fields.
     */
    private final int itemWidth = getItemWidth();
    private final int itemHeight = getItemHeight();
    private final int cornerSize = getCornerSize();
    private final int textSize = getTextSize();
    private final int textLineOffset = getTextLineOffset();
    private final int descTextSize = getDescTextSize();
    private final int desTextOffset = getDesTextOffset();
    private final Drawable focusBg = getFocusBg();
    private final Drawable normalBg = getNormalBg();

    private final int focusColor = getFocusColor();
    private final int normalColor = getNormalColor();

    private final int fullBar = getFullBar();
    private final int halfBar = getHalfBar();
    private final int noneBar = getNoneBar();
    private final int ratingBarSize = getRatingBarSize();
    private Drawable descBgDrawable = getDescBgDrawable();

    //居中设置默认值true
    private boolean alignCenter = true;
    private boolean descAlignCenter = true;

    private String descText;
    /**
     * A value of -1 means no rating; onDraw draws stars only when this is above zero.
     */
    private float filmScore = -1;
    /**
     * Derived in setFilmScore from the halved score: the whole part gives full stars, and any
     * fraction adds one half-star slot.
     */
    private int fullStars = 0;
    private float partialStar = 0;
    /**
     * Inset taken from the focus background. The image, badge and text are all shifted by it, so
     * the frame can extend past the item area on every side.
     */
    private int padding;
    /**
     * When true, an unfocused title is cut to one ellipsized line and the focused title may use
     * two lines; when false, two lines are always allowed.
     */
    private boolean expandLinesOnFocus = true;

    public FastDrawView(Context context) {
        super(context);
        init();
    }

    public FastDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FastDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets the item-area bounds once. For example, itemWidth 200, itemHeight 300 and padding 10
     * give both frames the bounds (0,0,220,320), and give the description background the bounds
     * (10,10,210,310), which covers the image area.
     */
    private void init() {
        initPaint(normalColor, textSize);
        padding = DrawableUtils.getPadding(focusBg);
        Rect rect = new Rect(0, 0, itemWidth + padding * 2, itemHeight + padding * 2);
        focusBg.setBounds(rect);
        normalBg.setBounds(rect);
        descBgDrawable.setBounds(padding, padding, padding + itemWidth, padding + itemHeight);
        fullBarDrawable = getResources().getDrawable(fullBar);
        halfBarDrawable = getResources().getDrawable(halfBar);
        noneBarDrawable = getResources().getDrawable(noneBar);
    }

    /**
     * onDraw calls this repeatedly to switch color and text size. Each call allocates a new paint,
     * which is the allocation the DrawAllocation suppression on onDraw covers.
     */
    private void initPaint(int color, int textSize) {
        textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
    }

    /**
     * A null bitmap removes the badge instead of wrapping it in a drawable.
     */
    public void setCornerBitmap(Bitmap cornerBitmap) {
        if (cornerBitmap == null) {
            setCornerDrawable(null);
        } else {
            setCornerDrawable(new BitmapDrawable(getResources(), cornerBitmap));
        }
    }

    public void setCornerDrawable(Drawable d) {
        cornerDrawable = d;

        if (cornerDrawable != null) {
            // Pins the badge as a cornerSize square to the top-right of the image area. For
            // example, itemWidth 200, padding 10 and cornerSize 40 give the bounds
            // (170,10,210,50).
            cornerDrawable.setBounds(itemWidth + padding - cornerSize, padding, itemWidth + padding,
                    padding + cornerSize);
        }
        invalidate();
    }

    public void setImageBitmap(Bitmap bit) {
        imageDrawable = new BitmapDrawable(getResources(), bit);
        imageDrawable.setBounds(padding, padding, padding + itemWidth, padding + itemHeight);
        invalidate();
    }

    /**
     * This overload always turns focus expansion back on, undoing any earlier call that passed
     * false.
     */
    public void setText(String text, boolean alignCenter) {
        expandLinesOnFocus = true;
        this.alignCenter = alignCenter;
        this.text = text;
        invalidate();
    }

    public void setText(String text, boolean alignCenter, boolean expandLinesOnFocus) {
        this.expandLinesOnFocus = expandLinesOnFocus;
        this.alignCenter = alignCenter;
        this.text = text;
        invalidate();
    }

    /**
     * Resetting filmScore to -1 hides the star row, so only the description is drawn.
     */
    public void setDescText(String text, boolean alignCenter) {
        descAlignCenter = alignCenter;
        descText = text;
        filmScore = -1.0F;
        invalidate();
    }

    /**
     * Scores are halved until they are at most 5. For example, 8.6 becomes 4.3, giving 4 full
     * stars and partialStar 0.3, so the row is 4 full, 1 half and 0 empty. A score of 12 becomes 6
     * and then 3. A score of zero or less clears the description but leaves fullStars and
     * partialStar as they were; onDraw skips the stars anyway.
     */
    public void setFilmScore(float score, boolean alignCenter) {
        this.filmScore = score;
        this.descAlignCenter = alignCenter;
        this.descText = null;

        if (score > 0) {
            while (this.filmScore > 5) this.filmScore = (this.filmScore / 2);

            fullStars = (int) this.filmScore;
            partialStar = this.filmScore - fullStars;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算自定义控件的宽和高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming specs and reports a fixed size: the framed item plus 20 times
        // textLineOffset of room below it for the title.
        setMeasuredDimension(itemWidth + padding * 2,
                itemHeight + padding * 2 + 20 * textLineOffset);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        // Paint order matters: image, then badge, then title, then description or stars, and the
        // frame last so it overlays them all.
        super.onDraw(canvas);
        if (imageDrawable != null)
            imageDrawable.draw(canvas);
        if (cornerDrawable != null)
            cornerDrawable.draw(canvas);
        if (text != null) {
            // The normal-size paint is set first so that the title line height can be measured
            // before the color is chosen.
            initPaint(normalColor, textSize);
            int textHeight = getTextHeight();
            // For example, textHeight 30 and textLineOffset 4 give offset 24, so the first title
            // baseline sits 24 px below the bottom of the image area.
            int offset = (int) (textHeight - 1.5 * textLineOffset);
            int y = padding + itemHeight + offset;
            int i = 7;
            if (isFocused() || !expandLinesOnFocus) {
                initPaint(isFocused() ? focusColor : normalColor, textSize);
                // The text fits on one line, so it is drawn whole; the ellipsize pass changes
                // nothing here.
                if (textPaint.measureText(text) <= itemWidth)
                    drawText(canvas, text, y, 0, alignCenter, TextUtils.TruncateAt.END, true);
                else {
                    // The scan starts at 7, so the first line holds at least 6 characters. It
                    // stops at the first prefix whose width reaches itemWidth, and i - 1
                    // characters go on line one.
                    for (; i <= text.length(); i++) {
                        if (textPaint.measureText(text, 0, i) >= itemWidth) {
                            break;
                        }
                    }

                    drawText(canvas, text.substring(0, i - 1), y, 0, alignCenter,
                            TextUtils.TruncateAt.END, false);
                    // The second line sits offset - textLineOffset below the first (20 px in the
                    // example above). The remainder is ellipsized to itemWidth, so there are never
                    // more than two title lines.
                    drawText(canvas, text.substring(i - 1, text.length()), y, offset - textLineOffset,
                            alignCenter, TextUtils.TruncateAt.END, true);
                }

            } else {
                // An unfocused title with expansion on is shown as a single line ending in an
                // ellipsis.
                drawText(canvas, text, y, 0, alignCenter, TextUtils.TruncateAt.END, true);
            }
        }
        // StringUtils.isEmpty is true for both null and "", so an empty description falls through
        // to the star row.
        if (!StringUtils.isEmpty(descText)) {
            descBgDrawable.draw(canvas);
            // The paint is switched to the description size before measuring, so widths and line
            // height below use that size.
            initPaint(isFocused() ? focusColor : normalColor, descTextSize);
            float descTextSize = textPaint.measureText(descText);
            int textHeight = getTextHeight();
            int offset = textHeight - textLineOffset;
            // The rows are placed upward from the bottom of the image, at desy, desy + offset and
            // desy + 2 * offset. For example, padding 10, itemHeight 300, textLineOffset 4,
            // textHeight 24 and desTextOffset 6 give offset 20 and desy 250, so the rows fall at
            // 250, 270 and 290.
            int desy = padding + itemHeight - (textLineOffset + offset + desTextOffset) * 2;
            String temp;
            String temp1;
            // A description that fits takes only the bottom row.
            if (descTextSize <= itemWidth) {
                drawText(canvas, descText, desy, offset * 2, descAlignCenter,
                        TextUtils.TruncateAt.END, false);
            } else {
                int length = 7;
                for (; length <= descText.length(); length++) {
                    // Breaking at itemWidth - 6 rather than at itemWidth leaves a small margin on
                    // description lines.
                    if (textPaint.measureText(descText, 0, length) >= (itemWidth - 6)) {
                        break;
                    }
                }

                temp = descText.substring(0, length - 1);
                temp1 = descText.substring(length - 1, descText.length());
                // A remainder under 7 characters is not split again. The two parts fill the middle
                // and bottom rows.
                if (temp1.length() < 7) {
                    drawText(canvas, temp, desy, offset, descAlignCenter,
                            TextUtils.TruncateAt.END, false);
                    drawText(canvas, temp1, desy, offset * 2, descAlignCenter,
                            TextUtils.TruncateAt.END, false);
                } else {
                    int length1 = 7;
                    String temp2;
                    for (; length1 <= temp1.length(); length1++) {
                        if (textPaint.measureText(temp1, 0, length1) >= (itemWidth - 6)) {
                            break;
                        }
                    }

                    temp2 = temp1.substring(0, length1 - 1);
                    temp1 = temp1.substring(length1 - 1, temp1.length());
                    // If a third piece remains, all three rows are used and only the last is
                    // ellipsized. Otherwise the remainder fitted whole, and the two lines move
                    // down to the middle and bottom rows.
                    if (temp1.length() > 0) {
                        drawText(canvas, temp, desy, 0, descAlignCenter,
                                TextUtils.TruncateAt.END, false);
                        drawText(canvas, temp2, desy, offset, descAlignCenter,
                                TextUtils.TruncateAt.END, false);
                        drawText(canvas, temp1, desy, offset * 2, descAlignCenter,
                                TextUtils.TruncateAt.END, true);
                    } else {
                        drawText(canvas, temp, desy, offset, descAlignCenter,
                                TextUtils.TruncateAt.END, false);
                        drawText(canvas, temp2, desy, offset * 2, descAlignCenter,
                                TextUtils.TruncateAt.END, false);
                    }
                }
            }
        } else if (filmScore > 0) {
            descBgDrawable.draw(canvas);
            // The star row sits half a star above the bottom of the image. For example, padding
            // 10, itemHeight 300 and ratingBarSize 20 give top 280 and bottom 300.
            int top = (int) (padding + itemHeight - 1.5 * ratingBarSize);
            int bottom = top + ratingBarSize;
            // Left-aligned rows start half a star in. Centered rows center the width of five
            // stars, so itemWidth 200 and size 20 give left = 10 + 50 = 60.
            int left = (int) (padding + 0.5 * ratingBarSize);
            if (descAlignCenter) {
                left = padding + (itemWidth - ratingBarSize * 5) / 2;
            }

            int i = 0;
            // Each star drawable is reused by resetting its bounds before every draw: full stars
            // first, then at most one half star, then empty ones, for five slots in total.
            for (; i < fullStars; i++) {
                int nleft = left + ratingBarSize * i;
                int nright = nleft + ratingBarSize;
                fullBarDrawable.setBounds(nleft, top, nright, bottom);
                fullBarDrawable.draw(canvas);
            }

            if (partialStar > 0) {
                int nleft = left + ratingBarSize * i;
                int nright = nleft + ratingBarSize;
                halfBarDrawable.setBounds(nleft, top, nright, bottom);
                halfBarDrawable.draw(canvas);
                i++;
            }

            // Continues from the slot after the full and half stars, padding the row to exactly
            // five.
            for (; i < 5; i++) {
                int nleft = left + ratingBarSize * i;
                int nright = nleft + ratingBarSize;
                noneBarDrawable.setBounds(nleft, top, nright, bottom);
                noneBarDrawable.draw(canvas);
            }
        }
        if (isFocused()) {
            focusBg.draw(canvas);
        } else {
            normalBg.draw(canvas);
        }
    }

    /**
     * Line height is taken from the font's top to bottom extent, truncated to whole pixels.
     */
    private int getTextHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) (fm.bottom - fm.top);
    }

    private void drawText(Canvas canvas, String text, int y, int offset, boolean alignCenter,
            TextUtils.TruncateAt m_TruncateAt, boolean isEllipsize) {
        if (isEllipsize) text = (String) TextUtils.ellipsize(text, textPaint, itemWidth, m_TruncateAt);

        float textWidth_title = textPaint.measureText(text);
        int downX = padding;
        // Centered text is offset by half the unused width. For example, itemWidth 200, a text
        // width of 120 and padding 10 give 50, then 53 after the fixed 3 px shift that every line
        // gets.
        if (alignCenter) {
            downX = (int) ((itemWidth - textWidth_title) / 2 + padding);
        }
        downX = downX + DEFAULT_TEXT_OFFSET;
        canvas.drawText(text, downX, y + offset, textPaint);
    }

    protected abstract int getItemWidth();

    protected abstract int getItemHeight();

    protected abstract int getCornerSize();

    protected abstract int getTextSize();

    protected abstract int getTextLineOffset();

    protected abstract int getDescTextSize();

    protected abstract int getDesTextOffset();

    /**
     * The bounds of both frames are set in init, and the padding of the focus frame becomes the
     * tile's inset.
     */
    protected abstract Drawable getFocusBg();

    protected abstract Drawable getNormalBg();

    protected abstract int getNormalColor();

    protected abstract int getFocusColor();

    /**
     * These return drawable resource ids, which init resolves once through getResources.
     */
    protected abstract int getFullBar();

    protected abstract int getHalfBar();

    protected abstract int getNoneBar();

    protected abstract int getRatingBarSize();

    protected abstract Drawable getDescBgDrawable();

    public static final int DEFAULT_TEXT_OFFSET = 3;
}
