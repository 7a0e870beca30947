/*
 * Forwards focus changes of item views: every widget-level listener hears about them with the
 * widget itself as the view, a newly focused item becomes the widget's mFocusView, and the item
 * listener, if set, gets the item view.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.view.View;

import com.velreren.video.utils.LogUtils;

class ItemFocusForwarder implements View.OnFocusChangeListener {
	final SearchHistoryBaseWidget widget;

	ItemFocusForwarder(SearchHistoryBaseWidget w)
	{
		widget = w;
	}
	
	 @Override
 	 public void onFocusChange(View v, boolean hasFocus) {
	 	if (v == null) {
            LogUtils.e("mItemFocusChangeListener---view== null.return.");
            return;
        }
	 	LogUtils.i(widget.LOG_TAG, "mItemFocusChangeListener >view.getTag() =  " + v.getTag(), "hasFocus = " + hasFocus);

        for (View.OnFocusChangeListener listener: widget.focusChangeListeners) 
        {
            if (listener != null)
            {
                listener.onFocusChange(widget, hasFocus);
            }
        }
        
        // Only gains are recorded, so after the widget loses focus mFocusView still names the last
        // focused item and focus returns there.
        if (hasFocus)
        {
            widget.mFocusView = v;
        }        
        
        if (widget.itemFocusChangeListener == null)
        {
            LogUtils.e(widget.LOG_TAG, "mOnItemFocusChangeListener==null ");
            return;
        }
        widget.itemFocusChangeListener.onItemFocusChange(v, hasFocus);
    }
}
