/*
 * Adapts a list of search history strings into styled, vertically centred text rows, with text
 * size from the UI style config. Each row is tagged with search type 1, which sets it apart from
 * hot-word rows tagged 0.
 */
package com.velreren.video.ui.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.search.ISearchConstant;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * 
 * <li>Description: 搜索历史记录列表适配器</li>
 *
 */
public class SearchHistoryAdapter extends BaseSearchAdapter<String> {
	private final String LOG_TAG = this.getClass().getSimpleName();
	public SearchHistoryAdapter(Context context,
			List<String> historyList) {
		super(context, historyList);
	}

	@Override
	protected void fillData(ViewHolder holder, View view, int position) {
		// The base class fills the holder first, then this replaces the row text with the styled
		// string at position. An empty list only logs an error and leaves the row as the base
		// class set it.
		super.fillData(holder, view, position);
		//填充搜索历史记录列表
		if (!ListUtils.isEmpty(mDataList)) {
			//添加文本样式
			holder.searchTextView.setText(Project.get().getConfig().getUIStyle().getSearchItemContentTextStyle(mDataList.get(position)));
		} else {
			LogUtils.e(LOG_TAG, ">>>>>>>>>> search history list is null");
		}
	}

	@Override
	protected void setViewParams(View view, int position) {
		super.setViewParams(view, position);
		//设置选中时item的点击响应事件
		view.setTag(ISearchConstant.SEARCH_TYPE_TAG_KEY, 1);
		TextView tv = (TextView) view;
		tv.setGravity(Gravity.CENTER_VERTICAL);
		QSizeUtils.setTextSize(mContext, tv, Project.get().getConfig().getUIStyle().getSearchContentItemTextSize());
	}

}
