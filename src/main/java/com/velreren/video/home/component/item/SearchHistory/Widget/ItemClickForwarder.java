/*
 * Turns a click on an item view into the widget's item-click callback, passing the view's Integer
 * tag; clicks are dropped while no listener is set.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener {

	final SearchHistoryBaseWidget widget;

	 ItemClickForwarder(SearchHistoryBaseWidget widget)
	{
		this.widget = widget;
	}
	
	  @Override
	  public void onClick(View v)
    {
        if (widget.itemClickListener != null)
        {
            int tag = (Integer)v.getTag();
            widget.itemClickListener.onItemClick(v, tag);
        }
    }
}
