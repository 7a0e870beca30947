/*
 * Reuses the BaseAllAdapter item flow for app entries, taking the name and icon drawable straight
 * from each AppInfo in mDataList instead of loading images by URL. Because bindItem never calls
 * loadBitmap, the URL and default-image hooks do nothing.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.appmanager.appinfo.AppInfo;
import com.velreren.video.R;

public class AppListAdapter extends BaseAllAdapter
{

	public AppListAdapter(Context context)
	{
		super(context);
	}

	@Override
	protected View createItemView(View convertView, ItemViewHolder holder)
	{
		// Item layout for app entries; the holder fields filled here are read in bindItem.
		View item = inflater.inflate(2130903095, null);
		holder.icon = (ImageView) item.findViewById(R.id.n_iv_layout_icon);
		holder.name = (TextView) item.findViewById(R.id.n_tv_layout_item_title);
		return item;
	}

	@Override
	protected void bindItem(ItemViewHolder holder, View convertView, int position)
	{
		// Each element of mDataList must be an AppInfo.
		AppInfo info = (AppInfo) mDataList.get(position);
		holder.name.setText(info.getAppName());
		holder.icon.setImageDrawable(info.getAppIcon());
	}
	
	@Override
	protected String getImageUrlByPos(int position)
	{
		return null;
	}

	@Override
	protected void showDefaultBitmap(int position, View convertView)
	{
		
	}

	@Override
	protected boolean isShowingDefault(View convertView)
	{
		return false;
	}

	@Override
	protected String getTagName()
	{
		return "EPG/album4/AppListAdapter";
	}
}
