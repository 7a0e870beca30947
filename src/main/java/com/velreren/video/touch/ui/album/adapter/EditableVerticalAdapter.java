/*
 * Hands out selectable vertical album rows. createAlbumView builds a SelectableAlbumView, and
 * getView lets the parent bind the row but rebuilds it when the parent returns a plain AlbumView.
 * Every returned row gets the selector last stored through setSelectorResource or setSelector2.
 */
package com.velreren.video.touch.ui.album.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.touch.ui.album.view.SelectableAlbumView;
import com.velreren.video.ui.album4.adapter.VerticalAdapter;
import com.velreren.video.ui.album4.widget.AlbumView;
import com.velreren.video.ui.album4.widget.constant.ViewConstant;

public class EditableVerticalAdapter extends VerticalAdapter{

	/**
	 * Shared by all rows and applied at bind time, so a new value reaches only rows bound after
	 * the setter call.
	 */
	private Drawable selector;

	public EditableVerticalAdapter(Context context) {
		super(context);
	}

	@Override
	public View createAlbumView(){
		SelectableAlbumView albumView = new SelectableAlbumView(mContext.getApplicationContext(), ViewConstant.AlbumViewType.VERTICAL);
		albumView.setTag(viewTagKey, true);
		return albumView;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableAlbumView albumView;
    	AlbumView tmp = (AlbumView)super.getView(position, convertView, parent);
    	if(tmp instanceof SelectableAlbumView){
    		albumView = (SelectableAlbumView)tmp;
    	}else{
    		// recycled view is not selectable: release it and build a selectable one
    		tmp.recycle();
    		// Passing the new view as convertView makes the parent bind this position into it
    		// instead of reusing the rejected view.
    		albumView = (SelectableAlbumView)super.getView(position, createAlbumView(), parent);
    	}
    	albumView.setSelector(selector);
    	return albumView;
	}

	public void setSelectorResource(int focusDrawable){
		Drawable drawable = mContext.getResources().getDrawable(focusDrawable);
		setSelector2(drawable);
	}

	public void setSelector2(Drawable drawable) {
		selector = drawable;
	}
}
