/*
 * Draws one image, either a static drawable or an animated Movie decoded from a resource, inside
 * an item cell whose size and nine-patch border come from getInfoModel(). Most setters store a
 * layout or content value and call invalidate() only when it changes, so the next draw()
 * recomputes the image rectangle from scaleType, gravity, margins, padding and border. The content
 * setters share reset(), which clears both drawable and movie and restarts the animation clock. A
 * movie is only accepted or drawn while the CloudView uses a software layer. Each movie frame
 * re-invalidates so that the animation keeps looping.
 */
package com.velreren.video.cloudui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.velreren.video.cloudui.utils.QCloudUtils;
import com.velreren.video.cloudui.view.impl.IImage;

import java.io.Serializable;

public class CuteImageView extends CuteView implements IImage, Serializable {

    private boolean lazyLoad;
    private String drawableName;
    /**
     * Holds a View visibility constant, and draw() paints nothing unless it equals View.VISIBLE.
     */
    private int visible = View.VISIBLE;

    private ScaleType4CuteImage scaleType = ScaleType4CuteImage.FIT_XY;
    private Gravity4CuteImage gravity = Gravity4CuteImage.CENTER_IN_PARENT;

    /**
     * A zero width or height means "not set", so draw() derives the size from the item size or the
     * image's aspect ratio, depending on scaleType.
     */
    private int width;
    private int height;

    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * When true, draw() insets the image by the item's nine-patch border and passes true to
     * drawImageBylimit.
     */
    private boolean clipCanvas = true;

    /**
     * Marked transient, so Java serialization skips the decoded movie.
     */
    private transient Movie movie;
    private Drawable drawable;
    /**
     * Loop period in ms for the movie animation; together with startTime it picks the current
     * frame.
     */
    private int duration = 1000;
    private long startTime = SystemClock.uptimeMillis();

    @Override
    public ScaleType4CuteImage getScaleType() {
        return scaleType;
    }

    @Override
    public void setScaleType(ScaleType4CuteImage scaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            invalidate();
        }
    }

    @Override
    public Gravity4CuteImage getGravity() {
        return gravity;
    }

    @Override
    public void setGravity(Gravity4CuteImage gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            invalidate();
        }
    }

    @Override
    public boolean isLazyLoad() {
        return lazyLoad;
    }

    @Override
    public void setLazyLoad(boolean lazyLoad) {
        if (this.lazyLoad != lazyLoad) {
            this.lazyLoad = lazyLoad;
            invalidate();
        }
    }

    @Override
    public String getDrawableName() {
        return drawableName;
    }

    @Override
    public void setDrawableName(String drawableName) {
        // A null current name always counts as a change, so setting null again still invalidates.
        if (this.drawableName == null || !this.drawableName.equals(drawableName)) {
            this.drawableName = drawableName;
            invalidate();
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        if (this.drawable != drawable) {
            // reset() also drops any movie, so a new drawable replaces a running animation and
            // restarts the clock.
            reset();
            this.drawable = drawable;
            invalidate();
        }
    }

    @Override
    public Movie getMovie() {
        return movie;
    }

    @Override
    public void setMovie(Movie movie) {
        if (this.movie != movie) {
            // The check runs before reset(), so a rejected call leaves the old content in place;
            // it also throws when clearing to null on a hardware layer.
            if (getCloudView().getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                throw new RuntimeException("CloudView's layer type need be software, if you want show gif!!");
            }
            reset();
            this.movie = movie;
            if (movie != null && movie.duration() > 0) {
                // The animation loop period comes from the movie. Without a movie, or for a
                // single-frame one of zero duration, it stays at the 1000 ms default from reset().
                duration = movie.duration();
            }
            invalidate();
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Unlike most setters this always resets and invalidates, even for the same bitmap; a null
        // bitmap simply leaves the view empty.
        reset();
        if (bitmap != null) {
            this.drawable = new BitmapDrawable(getContext().getResources(), bitmap);
        }
        invalidate();
    }

    @Override
    public void setResourceId(int resId) {
        reset();
        // Non-positive ids just clear the image.
        if (resId > 0) {
            Resources ren = QCloudUtils.getAppResource(getContext());
            // The movie is decoded only on a software layer, but the drawable is loaded in both
            // cases, so both can be set, and draw() prefers the movie while the view is visible.
            if (getCloudView().getLayerType() == View.LAYER_TYPE_SOFTWARE) {
                movie = Movie.decodeStream(ren.openRawResource(resId));
                if (movie != null && movie.duration() > 0) {
                    duration = movie.duration();
                }
            }
            drawable = ren.getDrawable(resId);
        }
        invalidate();
    }

    /**
     * Shared by every content setter so that no stale drawable or movie survives a content change,
     * and so that a new animation starts from frame 0.
     */
    private void reset() {
        drawable = null;
        movie = null;
        startTime = SystemClock.uptimeMillis();
        duration = 1000;
    }

    @Override
    public int getVisible() {
        return visible;
    }

    @Override
    public void setVisible(int visible) {
        if (this.visible != visible) {
            this.visible = visible;
            invalidate();
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        if (this.width != width) {
            this.width = width;
            invalidate();
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        if (this.height != height) {
            this.height = height;
            invalidate();
        }
    }

    @Override
    public int getMarginLeft() {
        return marginLeft;
    }

    @Override
    public void setMarginLeft(int leftMargin) {
        if (this.marginLeft != leftMargin) {
            this.marginLeft = leftMargin;
            invalidate();
        }
    }

    @Override
    public int getMarginTop() {
        return marginTop;
    }

    @Override
    public void setMarginTop(int topMargin) {
        if (this.marginTop != topMargin) {
            this.marginTop = topMargin;
            invalidate();
        }
    }

    @Override
    public int getMarginRight() {
        return marginRight;
    }

    @Override
    public void setMarginRight(int rightMargin) {
        if (this.marginRight != rightMargin) {
            this.marginRight = rightMargin;
            invalidate();
        }
    }

    @Override
    public int getMarginBottom() {
        return marginBottom;
    }

    @Override
    public void setMarginBottom(int bottomMargin) {
        if (this.marginBottom != bottomMargin) {
            this.marginBottom = bottomMargin;
            invalidate();
        }
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        if (this.paddingLeft != paddingLeft) {
            this.paddingLeft = paddingLeft;
            invalidate();
        }
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        if (this.paddingTop != paddingTop) {
            this.paddingTop = paddingTop;
            invalidate();
        }
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        if (this.paddingRight != paddingRight) {
            this.paddingRight = paddingRight;
            invalidate();
        }
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        if (this.paddingBottom != paddingBottom) {
            this.paddingBottom = paddingBottom;
            invalidate();
        }
    }

    public boolean isClipCanvas() {
        return clipCanvas;
    }

    public void setClipCanvas(boolean clipCanvas) {
        if (this.clipCanvas != clipCanvas) {
            this.clipCanvas = clipCanvas;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn without content, without an info model, or when visibility is not
        // VISIBLE.
        if ((drawable == null && movie == null) || getInfoModel() == null || visible != View.VISIBLE) {
            return;
        }

        int l;
        int r;
        int t;
        int b;

        int w = width;
        int h = height;

        int border = 0;

        // With clipping off the border stays 0, so the image may use the whole item.
        if (clipCanvas) {
            border = getInfoModel().getNinePatchBorder();
        }

        // MATRIX keeps the set size (or the item size minus the border on both sides), takes the
        // padding off it, and anchors the result by gravity inside the item.
        if (scaleType == ScaleType4CuteImage.MATRIX) {

            if (w == 0) {
                w = getInfoModel().getItemWidth() - (border * 2);
            }
            if (h == 0) {
                h = getInfoModel().getItemHeight() - (border * 2);
            }

            w = w - paddingLeft - paddingRight;
            h = h - paddingTop - paddingBottom;

            if (gravity == Gravity4CuteImage.LEFT_OF_TOP) {
                l = border;
                t = border;
            } else if (gravity == Gravity4CuteImage.LEFT_OF_CENTER) {
                l = border;
                // Vertical centring uses integer halves: item height 200 and h 60 give t = 100 -
                // 30 = 70.
                t = getInfoModel().getItemHeight() / 2 - h / 2;
            } else if (gravity == Gravity4CuteImage.LEFT_OF_BOTTOM) {
                l = border;
                t = getInfoModel().getItemHeight() - border - h;
            } else if (gravity == Gravity4CuteImage.RIGHT_OF_TOP) {
                l = getInfoModel().getItemWidth() - border - w;
                t = border;
            } else if (gravity == Gravity4CuteImage.RIGHT_OF_CENTER) {
                l = getInfoModel().getItemWidth() - border - w;
                t = getInfoModel().getItemHeight() / 2 - h / 2;
            } else if (gravity == Gravity4CuteImage.RIGHT_OF_BOTTOM) {
                l = getInfoModel().getItemWidth() - border - w;
                t = getInfoModel().getItemHeight() - border - h;
            } else if (gravity == Gravity4CuteImage.CENTER_OF_TOP) {
                l = getInfoModel().getItemWidth() / 2 - w / 2;
                t = border;
            } else if (gravity == Gravity4CuteImage.CENTER_OF_BOTTOM) {
                l = getInfoModel().getItemWidth() / 2 - w / 2;
                t = getInfoModel().getItemHeight() - border - h;
            } else {// default CENTER_IN_PARENT
                l = getInfoModel().getItemWidth() / 2 - w / 2;
                t = getInfoModel().getItemHeight() / 2 - h / 2;
            }

            // Left and top margins push the image right and down, while right and bottom margins
            // push it back; marginLeft 10 with marginRight 4 moves it 6 px right.
            l = l + marginLeft - marginRight;
            t = t + marginTop - marginBottom;

        } else if (scaleType == ScaleType4CuteImage.FIT_START) {
            // FIT_START anchors the image at the top-left, just inside the border and padding.
            if (w == 0) {
                w = getInfoModel().getItemWidth() - (border * 2);
            }
            w = w - paddingLeft - paddingRight;
            if (h == 0) {
                // Height follows the intrinsic aspect ratio (the movie's when no drawable is set)
                // using integer math. A 100x50 image at w 180 gives h = 90.
                h = drawable != null ? (drawable.getIntrinsicHeight() * w) / drawable.getIntrinsicWidth()
                        : (movie.height() * w) / movie.width();
            }
            h = h - paddingTop - paddingBottom;

            l = border + paddingLeft;
            t = border + paddingTop;

        } else if (scaleType == ScaleType4CuteImage.FIT_END) {

            if (w == 0) {
                w = getInfoModel().getItemWidth() - (border * 2);
            }
            w = w - paddingLeft - paddingRight;
            if (h == 0) {
                h = drawable != null ? (drawable.getIntrinsicHeight() * w) / drawable.getIntrinsicWidth()
                        : (movie.height() * w) / movie.width();
            }
            h = h - paddingTop - paddingBottom;

            l = border + paddingLeft;
            // This reduces to itemHeight - border - paddingBottom - h, which puts the bottom edge
            // just inside the border and padding: item 200, border 5, h 90, paddingBottom 10 give
            // t = 200 - 10 - 95 = 95 and b = 185.
            t = getInfoModel().getItemHeight() - border * 2 - (h + paddingBottom - border);
        } else {
            // Any other scale type, FIT_XY by default, stretches the image over the item minus the
            // border and padding.
            if (w == 0) {
                w = getInfoModel().getItemWidth() - (border * 2);
            }
            if (h == 0) {
                h = getInfoModel().getItemHeight() - (border * 2);
            }

            l = border;
            t = border;

            w = w - paddingLeft - paddingRight;
            h = h - paddingTop - paddingBottom;

            l = l + paddingLeft;
            t = t + paddingTop;
        }

        // Right and bottom come from the final origin and size; the movie path ignores them and
        // draws at its native size.
        r = l + w;
        b = t + h;

        if (movie != null && isViewVisible()) {
            if (getCloudView().getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                throw new RuntimeException("CloudView's layer type need be software, if you want show gif!!");
            }
            // The frame time is the elapsed time modulo the loop period: 2350 ms elapsed with
            // duration 1000 selects frame time 350.
            int time = (int) ((SystemClock.uptimeMillis() - startTime) % duration);
            movie.setTime(time);
            movie.draw(canvas, l, t);
            // Re-invalidating after each frame schedules the next draw, which is what keeps the
            // animation running.
            invalidate();
        } else {
            // Static images, and movies while isViewVisible() is false, go through CuteView's
            // bounded draw with the computed rectangle and the clip flag.
            drawImageBylimit(drawable, canvas, l, t, r, b, clipCanvas);
        }

    }

}
