/*
 * View holder that carries a GridAdapter, assigned after construction through setAdapter and null
 * until then.
 */
package com.velreren.video.ui.star.adapter;

import android.view.View;

import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.album4.adapter.GridAdapter;

class StarViewHolder extends RecyclerView.ViewHolder {

	GridAdapter adapter;

	public StarViewHolder(View dummy) {
		super(dummy);
	}

	public void setAdapter(GridAdapter adapter) {
		this.adapter = adapter;
	}

}
