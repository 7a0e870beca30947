/*
 * Adapts a hot-word string list into styled, vertically centred text rows tagged with search type
 * 0, which sets them apart from history rows tagged 1. Text size comes from the UI style config.
 */
package com.velreren.video.ui.search.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.yunzhisheng.vui.fullvoice.sdk.LogUtil;

import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.search.ISearchConstant;
import com.velreren.video.utils.ListUtils;

import java.util.List;

/**
 * 
 * <li>Description: 热词列表适配器</li>
 *
 */
public class SearchHotAdapter extends BaseSearchAdapter<String> {
	private final String LOG_TAG = this.getClass().getSimpleName();

	public SearchHotAdapter(Context context, List<String> hotWordList) {
		super(context, hotWordList);
	}

	@Override
	protected void fillData(ViewHolder holder, View view, int position) {
		// Base fillData runs first, then the styled hot word at position overwrites the text. When
		// the list is empty, only an error is logged, through the voice SDK logger.
		super.fillData(holder, view, position);
		//填充热词列表
		if (!ListUtils.isEmpty(mDataList)) {
			//添加文本样式
			holder.searchTextView.setText(Project.get().getConfig().getUIStyle().getSearchItemContentTextStyle(mDataList.get(position)));
		} else {
			LogUtil.e(LOG_TAG, ">>>>>>>>>> search hot word list is null");
		}
	}

	@Override
	protected void setViewParams(View view, int position) {
		super.setViewParams(view, position);
		//设置选中时item的点击响应事件
		view.setTag(ISearchConstant.SEARCH_TYPE_TAG_KEY, 0);
		// This cast requires the row view to be a TextView.
		TextView tv = (TextView) view;
		tv.setGravity(Gravity.CENTER_VERTICAL);
		QSizeUtils.setTextSize(mContext, tv, Project.get().getConfig().getUIStyle().getSearchContentItemTextSize());
	}

}
