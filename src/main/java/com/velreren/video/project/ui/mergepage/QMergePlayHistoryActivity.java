/*
 * Play-history page variant whose tag layout text update does nothing and which logs each resume
 * after the inherited resume work runs.
 */
package com.velreren.video.project.ui.mergepage;

import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.utils.LogUtils;

public class QMergePlayHistoryActivity extends PlayHistoryActivity
{
	@Override
	protected void setTagLayoutText(int feature_id, boolean isShowText) {}
	@Override
	protected void onResume(){
		super.onResume();
		LogUtils.d("QMergePlayHistoryActivity","onResume");

	}
}
