/*
 * A scrolling card row that can draw a title and a position counter in an overlay above its
 * children. setHasTitle creates the overlay and the two text views the first time titles are
 * enabled, and afterwards only toggles their visibility. setTitle and child focus changes update
 * the texts, then re-measure and re-lay-out the overlay to the view's current size. dispatchDraw
 * paints the overlay before the children, shifted by padding and scroll so it stays fixed in the
 * visible area, while onMeasure and onLayout size it to the whole view.
 */
package com.velreren.video.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 盖在对应的view之上的布局
 * 例:可以显示对应的标题和焦点位置
 *
 */
public class BasicCardView extends ScrollCardView
{
    private TextView counterView;
    /**
     * When true, the first child is not counted: focusing it hides the counter, and later children
     * show their index minus one over the count minus one.
     */
    private boolean firstItemHidesCounter;
    /**
     * Created lazily in setHasTitle and null until titles are first enabled, which is why the
     * draw, measure and layout paths check it.
     */
    private ViewOverlay.OverlayViewGroup overlay;
    private String title;
    private boolean titleEnabled;
    private TextView titleView;
    
    private int titleMargin;

    public BasicCardView(Context context)
    {
        super(context);
        firstItemHidesCounter = false;
    }

    public BasicCardView(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public BasicCardView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        firstItemHidesCounter = false;
    }

    protected void dispatchDraw(Canvas canvas)
    {
        if(overlay != null && overlay.needDraw())
        {
            int i = getPaddingLeft() + getScrollX();
            int j = getPaddingTop() + getScrollY();
            // Skips the translate pair when both offsets are zero, since the OR is zero only if
            // both are.
            if((i | j) == 0)
            {
                overlay.draw(canvas);
            } else
            {
                canvas.translate(i, j);
                overlay.draw(canvas);
                canvas.translate(-i, -j);
            }
        }
        super.dispatchDraw(canvas);
    }

    protected void onChildFocusChange(View view, boolean flag)
    {
        if(!titleEnabled || counterView == null) {
        	return;
        }
        	
        // A null view toggles the whole counter: 0 (VISIBLE) when flag is true, otherwise 4
        // (INVISIBLE), which keeps its space in the layout.
        if(view == null)
        {
            TextView textview = counterView;
            int i;
            if(flag)
                i = 0;
            else
                i = 4;
            textview.setVisibility(i);
            postInvalidate();
            return;
        }
        
        if(flag && !TextUtils.isEmpty(title))
        {
            // j is the 1-based position of the focused child; with 5 children, focusing index 2
            // gives j = 3, shown as 3/5, or as 2/4 when the first item hides the counter.
            int j = 1 + indexOfChild(view);
            if(firstItemHidesCounter)
                if(j != 1)
                {
                    counterView.setVisibility(0);
                    TextView textview2 = counterView;
                    textview2.setText((j - 1) + "/" + (-1 + getChildCount()));
                } else
                {
                    counterView.setVisibility(4);
                }
            else
            {
                TextView textview1 = counterView;
                textview1.setText(j + "/" + getChildCount());
            }
            // overlay is non-null here because counterView is only created after the overlay in
            // setHasTitle.
            remeasureOverlay();
        }
    }

    public void changeTitleColor()
    {
        if(titleView != null)
            titleView.setTextColor(getContext().getResources().getColor(0x7f0a000a));
        if(counterView != null)
            counterView.setTextColor(getContext().getResources().getColor(0x7f0a000a));
        postInvalidate();
    }

    public boolean hasTitle()
    {
        return titleEnabled;
    }

    protected void onLayout(boolean flag, int i, int j, int k, int l)
    {
        super.onLayout(flag, i, j, k, l);
        if(overlay != null)
            overlay.layout(0, 0, k - i, l - j);
    }

    protected void onMeasure(int i, int j)
    {
        super.onMeasure(i, j);
        if(overlay != null)
        {
            // 0x40000000 is MeasureSpec.EXACTLY, which forces the overlay to exactly this view's
            // measured size.
            int k = android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0x40000000);
            int l = android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0x40000000);
            overlay.measure(k, l);
        }
        
    }

    private void remeasureOverlay()
    {
        int i = android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0x40000000);
        int j = android.view.View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0x40000000);
        overlay.measure(i, j);
        overlay.layout(0, 0, getWidth(), getHeight());
        postInvalidate();
    }

    public void setHasTitle(boolean flag, boolean flag1)
    {
        // Stored even when the enable flag is unchanged and the method returns early.
        firstItemHidesCounter = flag1;
        if(titleEnabled != flag) {
        	titleEnabled = flag;
        }
        else {
        	return;
        }
        
        if(titleEnabled)
        {
	        if(overlay == null) {
	        	overlay = new TitleOverlay(this);
	        }
	            
	        // Both text views are created together, so a non-null titleView means counterView
	        // exists too; the else branch and the disable branch rely on that.
	        if(titleView == null)
	        {
	            titleView = new TextView(getContext());
	            setTitleCommon(titleView);
	            counterView = new TextView(getContext());
	            setTitleCommon(counterView);
            
            
            overlay.addView(titleView);
            overlay.addView(counterView);
	        }
	        else
	        {
	            titleView.setVisibility(0);
	            counterView.setVisibility(0);
	        }
        }
        else if(titleView != null)
        {
            titleView.setVisibility(4);
            counterView.setVisibility(4);
        }
        
    }

    private void setTitleCommon(TextView textview)
    {
        Resources resources = getContext().getResources();
        textview.setTextSize(0, resources.getDimensionPixelSize(0x7f0b0402));
        textview.setTextColor(resources.getColor(0x7f0a000a));
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-2, -2);
        textview.setLayoutParams(layoutparams);
        // Margins are set on the same params object after it is attached; titleMargin must be set
        // through setTitleMargin before the views are created, or it has no effect.
        layoutparams.topMargin = titleMargin;
        layoutparams.rightMargin = resources.getDimensionPixelOffset(0x7f0b03f6);
    }

    public void setTitle(String s)
    {
        // Ignored while titles are disabled, so a title set before setHasTitle(true) is lost;
        // title is also what onChildFocusChange checks before updating the counter.
        if(titleEnabled)
        {
            titleView.setText(s);
            title = s;
            remeasureOverlay();
        }
    }

    public void setTitleMargin(int i)
    {
        titleMargin = i;
    }
}
