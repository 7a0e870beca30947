/*
 * Shows a list of installed-app entries, each as a square item with the app's icon and name. The
 * caller hands over a list through notifyDataSetChanged(list), and getCount, getItem and getView
 * all read that list. getView recycles item views through a holder kept in each view's tag. All
 * items share the one focus listener created in the constructor.
 */
package com.velreren.video.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.appmanager.appinfo.AppInfo;
import com.velreren.video.R;
import com.velreren.video.widget.adapter.ViewAdapter;

import java.util.List;

/**
 * 
 * 应用列表的adapter
 *
 * @param <T>
 */
public class AppInfoAdapter<T> extends ViewAdapter<T>
{
	private LayoutInflater inflater;
	private View.OnFocusChangeListener focusListener;
	private List<AppInfo> appInfos = null;
	private AbsListView.LayoutParams itemLayoutParams;
	
	public AppInfoAdapter(Context context)
	{
		super();
		this.focusListener = new FocusChangeListener(this);
		this.inflater = LayoutInflater.from(context);
		
		// Both sides of every item use this one dimension, so items are square.
		int appIconWidth = (int) context.getResources().getDimension(R.dimen.leftovers_app_icon_width);
		this.itemLayoutParams = new AbsListView.LayoutParams(appIconWidth, appIconWidth);
	}

	@Override
	public int getCount()
	{
		// Reports 0 until a list has been handed over, so the view asks for no items before then.
		return (appInfos != null && !appInfos.isEmpty()) ? appInfos.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Expects a list to have been set; the position comes from the list view and stays within
		// getCount.
		return appInfos.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AppInfoViewHolder holder;
		if (convertView == null) 
		{
			holder = new AppInfoViewHolder();
			convertView = inflater.inflate(R.layout.leftovers_app_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_layout_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_layout_item_title);
			// Set only when the view is first created, so a recycled view keeps the position it
			// was built for.
			holder.icon.setId(position);
			convertView.setOnFocusChangeListener(focusListener);
			convertView.setLayoutParams(itemLayoutParams);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AppInfoViewHolder) convertView.getTag();
		}
		
		//set app info
		AppInfo info = appInfos.get(position);
		holder.name.setText(info.getAppName());
		holder.icon.setImageDrawable(info.getAppIcon());
		
		return convertView;
	}

	@Override
	public void notifyDataSetChanged(List<T> list)
	{
		// Keeps the caller's list itself, not a copy, and the cast means T must be AppInfo.
		this.appInfos = (List<AppInfo>) list;
		notifyDataSetChanged();
	}

}
