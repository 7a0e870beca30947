/*
 * A vertical scroll container of card rows that moves focus between rows and scrolls them into
 * view with a timed smooth scroller. Key events go to a key navigator before the base scroll
 * handling. computeScrollDelta gives the distance that brings the focused row to the top without
 * scrolling past the last row, smoothScroll animates that distance, and computeScroll applies each
 * step. After each layout and at scroll end, every child is classified as hidden, partly visible
 * or fully visible, and registered listeners hear the initial states and each change. A hint toast
 * appears when focus moves onto the third row, at most once per process and only until its stored
 * count reaches 10.
 */
package com.velreren.video.home.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.velreren.video.R;
import com.velreren.video.ui.HintToast;

import java.util.ArrayList;
import java.util.List;

public final class CardListView extends VScrollView
    implements android.view.ViewGroup.OnHierarchyChangeListener, FocusContainer, ScrollContainer
{
    /**
     * Set once from DebugConfig.enabled in the static block; it gates the verbose logging.
     */
    static final boolean DEBUG;
    /**
     * Shared by all instances: -1 means not yet read from preferences, and onAttachedToWindow
     * loads it once per process.
     */
    private static int toastShowTimes = -1;
    /**
     * Static, so the 500 ms blink throttle in noFocusInDirection applies across all instances.
     */
    private static long lastNoFocusAnimTime = 0L;
    private HintToast toast;
        
    private int baseScrollDuration;
    /**
     * Visible height from the last layout (bottom minus top), used as the viewport bottom in
     * scroll-relative terms for draw culling, scroll limits and child states.
     */
    private int bottomEdge;
    /**
     * One visibility state per child, kept the same size as the child list by the hierarchy
     * listener callbacks.
     */
    private List<Integer> childStates;
    private int focusMargin;
    private int focusPadding;
    private boolean layoutDirty;
    private boolean clipChildren;
    private boolean isPreKitKat;
    private List<CardScrollListener> scrollListeners;
    private KeyNavigator keyNavigator;
    private SmoothScroller scroller;
    private int cachedChildCount;
    
    private ScrollCallback scrollCallback;
    private long lastComputeTime;
    
    static 
    {
        DEBUG = DebugConfig.enabled;
    }

    public CardListView(Context context)
    {
        super(context);
        baseScrollDuration = 250;
        focusPadding = 87;
        focusMargin = 60;
        layoutDirty = true;
        clipChildren = true;
        isPreKitKat = false;
        scrollListeners = new ArrayList<CardScrollListener>(1);
        childStates = new ArrayList<Integer>(10);
        keyNavigator = new KeyNavigator(12L);

        lastComputeTime = 0L;
        scrollCallback = new DefaultScrollCallback(this);
        init(context);
    }

    public CardListView(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public CardListView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        baseScrollDuration = 250;
        focusPadding = 87;
        focusMargin = 60;
        layoutDirty = true;
        clipChildren = true;
        isPreKitKat = false;
        scrollListeners = new ArrayList<CardScrollListener>(1);
        childStates = new ArrayList<Integer>(10);
        keyNavigator = new KeyNavigator(12L);

        lastComputeTime = 0L;
        scrollCallback = new DefaultScrollCallback(this);
        init(context);
    }

    private void init(Context context)
    {
        isPreKitKat = Build.VERSION.SDK_INT < 19;
        // Scale factor against a 1920-pixel-wide screen; at 1280 wide it is about 0.667, so the
        // 250 ms base duration becomes 166, focusPadding 87 becomes 58 and focusMargin 60 becomes
        // 40.
        float f = context.getResources().getDisplayMetrics().widthPixels / 1920F;
        
        baseScrollDuration = (int)((float)baseScrollDuration * f);
        focusPadding = (int)((float)focusPadding *f);
        focusMargin = (int)((float)focusMargin * f);        
        scroller = new SmoothScroller(context, new LinearInterpolator());
        scroller.setScrollCallback(scrollCallback);
        // Enabling drawing order lets the draw order come from getChildDrawingOrder rather than
        // child index; bringChildToFront below only invalidates.
        setChildrenDrawingOrderEnabled(true);
        // Registers itself so that adding and removing children keeps childStates sized and marks
        // the layout dirty.
        setOnHierarchyChangeListener(this);       
    }

    public void addOnScrollListener(CardScrollListener cardscrolllistener)
    {
        if(!scrollListeners.contains(cardscrolllistener))
            scrollListeners.add(cardscrolllistener);
    }

    protected boolean drawChild(Canvas canvas, View view, long l)
    {
        int i = getScrollY();
        // Skips children wholly outside the viewport; with scrollY 300 and bottomEdge 720, a child
        // whose top is at 1000 gives 700 ≤ 720 and is drawn, while one at 1100 gives 800 and is
        // not.
        return view.getTop() - i <= bottomEdge && view.getBottom() - i >= 0 && super.drawChild(canvas, view, l);
    }

    protected boolean executeKeyEvent(KeyEvent event)
    {	
    	// Back is never consumed here, so it passes on; a key down also dismisses any hint toast.
    	if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
    		if((event.getAction() == KeyEvent.ACTION_DOWN) && (toast != null)) {
        		toast.dismiss();
                toast = null;
        	}
    		return false;
    	}
    
    	if (!canScroll()) {
			return false;
		}
        
        // The key navigator gets the event first, and the base scroll view handles it only if the
        // navigator declines.
        if(keyNavigator.handleKeyEvent(event))
            return true;

        if(super.executeKeyEvent(event))
            return true;

        return false;
    }
    
    protected int computeScrollDelta(View view, boolean isLeft)
    {
        if(getChildCount()==0 || view == null) {
        	return 0; 
        }        

        int i = getScrollY();
        int pos = indexOfChild(view);
        int scrollXDelta = 0;
        int totalCount = getChildCount();

        if(!isLeft)
        {
            // Reaching the third child (index 2) when isLeft is false triggers the hint toast.
            if(pos == 2) {
            	showHintToast();
            }
            // The target is the child's top, capped so the last child's bottom plus bottom padding
            // lands at the viewport bottom, then made relative to the current scroll; child y 900,
            // last bottom 1800, bottomEdge 720, padding 0 and scrollY 300 give min(900, 1080) -
            // 300 = 600.
            scrollXDelta = (int)view.getY();
            int distanceTillEnd = getChildAt(totalCount-1).getBottom() - bottomEdge  + getPaddingBottom();
            scrollXDelta = Math.min(scrollXDelta, distanceTillEnd) - i;
        }
        else if(pos <= 0)
        {
            // The first child scrolls the list all the way back to the top.
            scrollXDelta = -i;
        }
        else
        {
            scrollXDelta = (int)view.getY();
            int pos1 = getChildAt(totalCount-1).getBottom() - bottomEdge  + getPaddingBottom();
            scrollXDelta = Math.min(scrollXDelta, pos1) - i;
        }
        
        if(DEBUG){
    	 	 Log.d("CardListView", "scrollXDelta = " + scrollXDelta);
    	}
        
        return scrollXDelta;
    }

    public void computeScroll()
    {
    	if(DEBUG) {
	        long millis = System.currentTimeMillis();
	        Log.d("Test-Holder", "VerticalCard---computeScroll()---millis=" + millis + " ,interval=" + (millis - lastComputeTime));
	        lastComputeTime = millis;
        }
        if(scroller.computeScrollOffset()) {
            if(DEBUG) {
            	Log.d("Test-Holder", "VerticalCard---computeScroll()---do scroll");
            }
            // Each frame applies the scroller's current position and asks for another frame until
            // computeScrollOffset returns false.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();        
    }
    
    protected void doScrollY(int i) {
        if(i != 0) {
            int j = getScrollY();
            // i is a distance; smoothScroll takes the start position and the distance.
            smoothScroll(j, i);
        }
    }

    public View focusSearch(View view, int i)
    {
        // Searches inside the rows first and falls back to the default search only when that finds
        // nothing.
        View view1 = focusSearchInDescendants(view, i);
        if(view1 == null)
            view1 = super.focusSearch(view, i);
        return view1;
    }

    public View focusSearchInDescendants(View view, int i)
    {
        View result = null;
        View view1 = getFocusedChild();
        View view2 = null;
        // With no focused row, picks the first row whose top is at or below the scroll position,
        // else the last row, or null when there are no children.
        if(view1 == null)
        {
            int j = getScrollY();
            int k = getChildCount();
            int l = 0;
            do
            {
                view1 = view2;
                if(l >= k)
                    break;
                view2 = getChildAt(l);
                view1 = view2;
                if(view2.getTop() >= j)
                    break;
                l++;
            } while(true);
        } else
        {

            if(view1 instanceof ViewGroup)
            {
                View view3 = FocusFinder.getInstance().findNextFocus((ViewGroup)view1, view, i);
                if(view3 != null)
                    return view3;
            }
            // The step is +1 for down or right and -1 for any other direction.
            int index1 = ((i != FOCUS_DOWN) && (i != FOCUS_RIGHT))?(-1):1;
            int index2 = indexOfChild(view1) + index1;
            // Walk in the search direction until a focusable view or a non-empty group is found
            while(index2 < getVirtualChildCount())
            {
                view1 = getVirtualChildAt(index2);
                // The walk stops at a null child, a group with children, or a focusable view;
                // childless groups and non-focusable views are skipped.
                if(view1 == null || view1 instanceof ViewGroup && ((ViewGroup)view1).getChildCount() > 0)
                    break;
                if(view1.isFocusable())
                    break;
                index2 += index1;
                view1 = null;
            }
        }
        
        // Only a row that is itself a FocusContainer is searched into; anything else, including a
        // plain focusable view found by the walk, yields null, so focusSearch falls back to the
        // default search.
        if(view1 instanceof FocusContainer) {
        	Log.d("CardListView", "focusParent");
        	result = ((FocusContainer)view1).focusSearchInDescendants(view, i);
        }
        
        return result;
    }

    public boolean isLayoutDirty()
    {
        return layoutDirty;
    }

    public final void onChildViewAdded(View view, View view1)
    {
        layoutDirty = true;
        childStates.add(Integer.valueOf(0));
    }

    public final void onChildViewRemoved(View view, View view1)
    {
        layoutDirty = true;
        // Removes the last entry whichever child left; this is fine because layoutDirty makes the
        // next layout rebuild every state by position.
        childStates.remove(-1 + childStates.size());
    }

    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();  
       
        if(toast != null) {
        	toast.dismiss();
        	toast = null;
        }
    }

    protected void onLayout(boolean flag, int i, int j, int k, int l)
    {
        super.onLayout(flag, i, j, k, l);
        // The visible height is recorded before child states are computed, since they depend on
        // it.
        bottomEdge = l - j;
        if(layoutDirty)
        {
            layoutDirty = false;
            // After children are added or removed, every state is reset to 0 and listeners get
            // onChildStateInit for all rows; otherwise only changes are reported.
            resetChildStates();
        } else
        {
            refreshChildStates();
        }
    }

    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        
        if(toastShowTimes < 0 ) {         	
    		// Mode 0 is MODE_PRIVATE.
    		SharedPreferences preference= getContext().getSharedPreferences("cardlist", 0);
    		toastShowTimes = preference.getInt("toast", 0);        		
    		Log.d("CardListView", "toast show times: " + toastShowTimes);        	
        }
    }

    public void onWindowFocusChanged(boolean flag)
    {
        super.onWindowFocusChanged(flag);
        if(toast != null && !flag) {
        	toast.dismiss();
        	toast = null;
        }
    }

    private void refreshChildStates()
    {
        updateChildStates(false);
    }

    public void removeOnScrollListener(CardScrollListener cardscrolllistener)
    {
        scrollListeners.remove(cardscrolllistener);
    }

    public void reset()
    {
        if(getScrollY() != 0)
        {
            setScrollY(0);
            // Focus moves to the first row so the focused row stays visible after the jump to the
            // top.
            if(hasFocus() && getChildCount() > 0)
                getChildAt(0).requestFocus();
            // When a layout is pending, onLayout updates the states, so it is not done here.
            if(!isLayoutRequested())
                refreshChildStates();
        }
    }

    private void resetChildStates()
    {
        cachedChildCount = getChildCount();
        for(int i = 0; i < cachedChildCount; i++)
            childStates.set(i, Integer.valueOf(0));

        updateChildStates(true);
    }

    public void requestChildFocus(View view, View view1)
    {
        if(!hasFocus())
        {
            // When focus enters from outside onto a row above the current scroll, the list jumps
            // there without animation, and the jump is bracketed by scroll start and end
            // notifications so listeners refresh.
            int i = (int)view.getY();
            int j = getScrollY();
            if(i < j)
            {
                notifyScrollChanged(true);
                setScrollY(i);
                notifyScrollChanged(false);
            }
        }
        super.requestChildFocus(view, view1);
        // bringChildToFront is overridden to only invalidate, so the focused child keeps its index
        // and childStates stays aligned with the children.
        bringChildToFront(view);
    }

    public void setClipChildren(boolean flag)
    {
        super.setClipChildren(flag);
        clipChildren = flag;
    }

    public final void smoothScroll(int y, int distance)
    {
        if(getChildCount() == 0)
            return;

        int i = baseScrollDuration;
        // The divisor is 3× base while a key repeats and 1.5× base while a scroll is still
        // running; at 1920 wide, a 600 px move takes 100*600/250 + 150 = 390 ms normally and
        // 100*600/750 + 150 = 230 ms while repeating.
        if(keyNavigator.isKeyRepeating())
            i = (int)(3F * (float)baseScrollDuration);
        else
        if(scroller.isScrolling())
            i = (int)(1.5F * (float)baseScrollDuration);
        if(scroller.isScrolling())
        {
            if(DEBUG)
                Log.d("CardListView", "smoothScrollBy()---cancel scroll");
            // The running scroll is cancelled, and the new one starts from the y the caller
            // passed.
            scroller.cancel();
        }
        int scrollDuration = (int)(100F * ((float)Math.abs(distance) / (float)i)) + 150;
        if(DEBUG)
            Log.d("CardListView", (new StringBuilder("smoothScrollBy()---normal scroll, dy = ")).append(distance).append(", duration = ").append(scrollDuration).toString());

        scroller.startScroll(0, y, 0, distance, scrollDuration);
    }

    // State per child: 0 = out of view, 1 = partly visible, 2 = fully visible
    private void updateChildStates(boolean flag)
    {
        int childNum = getChildCount();
        int scrollY = getScrollY();
        for(int i = 0; i < childNum; i++)
        {
            View view = getChildAt(i);
            int state;
            // A child is hidden when it ends at or above the scroll top or starts at or below the
            // viewport bottom, and partly visible when it crosses either edge; with scrollY 0 and
            // bottomEdge 720, a child spanning 600–900 gets state 1.
            if(!(view.getBottom() > scrollY) || view.getY() >= bottomEdge + scrollY)
                state = 0;
            else if(view.getY() < scrollY || view.getBottom() > bottomEdge + scrollY)
                state = 1;
            else
                state = 2;

            if(flag)
            {
                for(int j = 0; j < scrollListeners.size(); j++)
                    ((CardScrollListener)scrollListeners.get(j)).onChildStateInit(view, i, state);

            }
            // Needs one childStates entry per child, which the hierarchy listener provides; only
            // differences reach onChildStateChanged.
            if(state != ((Integer)childStates.get(i)).intValue())
            {
                childStates.set(i, Integer.valueOf(state));
                for(int k = 0; k < scrollListeners.size(); k++)
                    ((CardScrollListener)scrollListeners.get(k)).onChildStateChanged(view, i, state);

            }
        }

    }

   
    /**
     * flag true marks scroll start and false marks scroll end; states are refreshed before
     * listeners hear of the end, and nothing runs without listeners.
     */
    final void notifyScrollChanged(boolean flag)
    {
        if(scrollListeners.size() <= 0)
            return;
        if(!flag)
            refreshChildStates();
        for(int i = 0; i < scrollListeners.size(); i++)
            ((CardScrollListener)scrollListeners.get(i)).onScrollStateChanged(flag);

    }

    public void bringChildToFront(View view)
    {
        invalidate();
    }

    public ViewParent invalidateChildInParent(int ai[], Rect rect)
    {
        // From KitKat on, the base behaviour is used unchanged.
        if(!isPreKitKat)
            return super.invalidateChildInParent(ai, rect);
        if(!clipChildren)
        {
            // With clipping off on older releases, the dirty rectangle is moved into visible
            // coordinates, widened to the whole viewport, then moved back.
            rect.offset(ai[0] - getScrollX(), ai[1] - getScrollY());
            rect.union(0, 0, getWidth(), bottomEdge);
            rect.offset(getScrollX() - ai[0], getScrollY() - ai[1]);
        }
        return super.invalidateChildInParent(ai, rect);
    }
    
    private void showHintToast() {
    	// Nothing is shown once the count reaches 10 or while a toast is already up.
    	if(toastShowTimes >= 10 || toast != null ) return;
    	   	
    	toast = HintToast.makeText(getContext(), R.string.hint_taost_card_list, 3500);    	
    	toast.show();
    	
    	SharedPreferences preference= getContext().getSharedPreferences("cardlist", 0);
    	preference.edit().putInt("toast", toastShowTimes + 1).apply();
    	// Set above the limit so no further toast appears in this process, while the stored count
    	// grows by only one per showing.
    	toastShowTimes = 11;
    }
    
    protected void noFocusInDirection(View view, int i) {
    					
    	long millis = AnimationUtils.currentAnimationTimeMillis();
		
		// Blinks the view where focus cannot move, at most once per 500 ms across all lists.
		if(millis - lastNoFocusAnimTime > 500) {
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_blink);
			view.startAnimation(animation);    
			  
			lastNoFocusAnimTime = AnimationUtils.currentAnimationTimeMillis();	
		}
   
    }
	
}
