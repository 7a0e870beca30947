/*
 * A ViewGroup that stacks its first two children vertically. The first is sized exactly to the
 * group, and the second is placed just below it at no more than the group's size. Showing the
 * variable area animates the group's vertical scroll from 0 to the second child's height, sliding
 * that child into view, and hiding scrolls back to 0. A Scroller holds the animation state, and
 * computeScroll applies its current offset on each frame until it finishes. Children past the
 * second are measured and laid out by neither method.
 */
package com.velreren.video.albumlist3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

/**
 * 可变区域显示或隐藏的Layout
 */
public class ScrollAreaViewGroup extends ViewGroup {
    /**
     * Cached in onMeasure, read in onLayout, and cleared on detach.
     */
    private View firstChild = null;
    private View secondChild = null;
    private int firstChildWidth = 0;
    private int firstChildHeight = 0;
    private int secondChildWidth = 0;
    private int secondChildHeight = 0;

    private Scroller scroller = null;
    /**
     * Records the last requested state, even when the request did not start an animation.
     */
    private boolean variableAreaShown = false;

    public ScrollAreaViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScroller(context);
    }

    public ScrollAreaViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public ScrollAreaViewGroup(Context context) {
        super(context);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
    }

    private OnAreaChangedListener areaChangedListener;

    public void setOnAreaChangedListener(OnAreaChangedListener areaChangedListener) {
        this.areaChangedListener = areaChangedListener;
    }

    public void showVariableArea() {
        // Starts only from fully hidden and idle, so repeated calls or calls during an animation
        // do not stack. For example, with secondChildHeight 120 the scroll goes from 0 to 120 over
        // 200 ms.
        if (scroller.getCurrY() == 0 && scroller.isFinished()) {
            scroller.startScroll(0, 0, 0, secondChildHeight,
                    ANIMATION_DURATION);//需要多少时间
            postInvalidate();
            if (areaChangedListener != null) {
                postDelayed(new Runnable() {
                    public void run() {
                        if (areaChangedListener != null) {
                            // OnAreaChangedListener declares no callback to invoke
                        }
                    }
                }, ANIMATION_DURATION);
            }
        }
        variableAreaShown = true;
    }

    public void hideVariableArea() {
        // Mirrors show: it runs only from fully shown and idle, scrolling from secondChildHeight
        // back to 0.
        if (scroller.getCurrY() == secondChildHeight && scroller.isFinished()) {//滚动完成时才可以变
            scroller.startScroll(0, secondChildHeight, 0,
                    -secondChildHeight, ANIMATION_DURATION);
            postInvalidate();
            if (areaChangedListener != null) {
                postDelayed(new Runnable() {
                    public void run() {
                        if (areaChangedListener != null) {
                            // OnAreaChangedListener declares no callback to invoke
                        }
                    }
                }, ANIMATION_DURATION);
            }
        }
        variableAreaShown = false;
    }

    public boolean isVariableAreaShow() {
        return variableAreaShown;
    }

    @Override
    protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        // super.onMeasure sets the group's own size from the specs, and the children are then
        // sized from the same spec sizes. The stored heights set both layout and scroll distance.
        super.onMeasure(wMeasureSpec, hMeasureSpec);
        firstChild = getChildAt(0);
        secondChild = getChildAt(1);
        if (firstChild != null && secondChild != null) {
            int w = MeasureSpec.getSize(wMeasureSpec);
            int h = MeasureSpec.getSize(hMeasureSpec);
            firstChild.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            secondChild.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            firstChildWidth = firstChild.getMeasuredWidth();
            firstChildHeight = firstChild.getMeasuredHeight();
            secondChildWidth = secondChild.getMeasuredWidth();
            secondChildHeight = secondChild.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstChild != null && secondChild != null) {
            // The second child lies just below the group's visible height. For example, with h 600
            // and a second child of 120 it spans 600 to 720, and a scroll of 120 brings it into
            // view.
            firstChild.layout(0, 0, 0 + firstChildWidth, 0 + firstChildHeight);
            secondChild.layout(0, firstChildHeight, 0 + secondChildWidth,
                    firstChildHeight + secondChildHeight);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the references is harmless, since onMeasure fetches the children again before
        // the next layout.
        firstChild = null;
        secondChild = null;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs. Each frame applies the
        // current Y and requests another draw, which calls computeScroll again, until the Scroller
        // finishes.
        if (scroller.computeScrollOffset())// 判断是否模拟完成(ture为未完成，false为完成)
        {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Declares no methods, so a registered listener receives no calls.
     */
    public interface OnAreaChangedListener {
    }

    /**
     * Duration in milliseconds for both directions, also used as the delay of the posted
     * runnables.
     */
    private static final int ANIMATION_DURATION = 200;
}
