/*
 * Supplies one TextView per Tag, leaving its text and styling to the project UI style.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.project.Project;

import java.util.List;

public class LabelAdapter extends BaseAdapter {

	private Context mContext;
	private int mCount = 0;
	private List<Tag> mDataList;

	public LabelAdapter(Context context, List<?> dataList) {
		mContext = context;
		mDataList = (List<Tag>)dataList;
		// The count is fixed here, so entries later added to or removed from the list are not
		// reflected in getCount.
		mCount = dataList.size();
	}

	private int getDimen(int dimenId) {
		return (int) mContext.getResources().getDimension(dimenId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is made on every call; convertView is never reused.
		TextView labelView = new TextView(mContext);
		return Project.get().getConfig().getUIStyle().getLabelAdapterText(labelView, mDataList, position);
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	public TextView castLabelView2TextView(View view) {
		// A null view gives null; any view that is not a TextView throws ClassCastException.
		return view == null ? null : (TextView)view;
	}
}
