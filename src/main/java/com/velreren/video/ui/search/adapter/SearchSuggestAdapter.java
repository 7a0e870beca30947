/*
 * Adapts a search suggestion string list into styled, vertically centred text rows, with text size
 * from the UI style config. Unlike history and hot-word rows, suggestion rows get no search type
 * tag here.
 */
package com.velreren.video.ui.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.yunzhisheng.vui.fullvoice.sdk.LogUtil;

import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.ListUtils;

import java.util.List;

/**
 * 
 * <li>Description: 搜索建议列表适配器</li>
 *
 */
public class SearchSuggestAdapter extends BaseSearchAdapter<String> {
	private final String LOG_TAG = this.getClass().getSimpleName();

	public SearchSuggestAdapter(Context context, List<String> hotWordList) {
		super(context, hotWordList);
	}

	@Override
	protected void fillData(ViewHolder holder, View view, int position) {
		// After base fillData, the styled suggestion at position replaces the text; an empty list
		// only logs.
		super.fillData(holder, view, position);
		//填充搜索建议列表
		if (!ListUtils.isEmpty(mDataList)) {
			//添加文本样式
			holder.searchTextView.setText(Project.get().getConfig().getUIStyle().getSearchItemContentTextStyle(mDataList.get(position)));
		} else {
			LogUtil.e(LOG_TAG, ">>>>>>>>>> search suggest list is null");
		}
	}

	@Override
	protected void setViewParams(View view, int position) {
		super.setViewParams(view, position);
		// Rows must be TextViews for this cast to succeed.
		TextView tv = (TextView) view;
		tv.setGravity(Gravity.CENTER_VERTICAL);
		QSizeUtils.setTextSize(mContext, tv, Project.get().getConfig().getUIStyle().getSearchContentItemTextSize());
	}

}
