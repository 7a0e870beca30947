/*
 * Overrides the subject review screen's hooks to supply its own layout, its own adapter, a grid
 * configuration and item focus and click handling. setContentLayout inflates the layout and then
 * fills the title from the launching intent. Focused items are brought forward, scaled to
 * mScaleBig (set to 1.1 in getGridViewParam) and given a focus background. Clicking an item opens
 * the entry at the same position in mChnLabelList.
 */
package com.velreren.video.project.configs.huawei.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.project.configs.huawei.adapter.HuaWeiSubjectReviewAdapter;
import com.velreren.video.ui.albumlist3.adapter.QSubjectReviewAdapter;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.utils.AnimationUtil;

public class HuaWeiSubjectReviewActivity extends QSubjectReviewActivity {
	
	private TextView mTitleView;
	
	@Override
	protected void setContentLayout() {
		setContentView(R.layout.huawei_qsubject_review_activity);
		
		initTitleView();
	}
	
	private void initTitleView() {
		mTitleView = (TextView)findViewById(R.id.qsubject_top_image);
		
		// getExtras() returns null when the intent carries no extras, so this screen must be
		// started with extras. A missing or empty "channelName" leaves the layout's own title
		// text.
		String titleName = getIntent().getExtras().getString("channelName");
        if (!TextUtils.isEmpty(titleName)) {
        	mTitleView.setText(titleName);
        }

	}

	@Override
	protected QSubjectReviewAdapter getSubjectReviewAdapter() {
		return new HuaWeiSubjectReviewAdapter(this);
	}
	
	@Override
	protected VerticalGridView.VerticalViewParams getGridViewParam() {
		VerticalGridView.VerticalViewParams params = super.getGridViewParam();
		
		// The grid has 4 columns and 3 rows per screen, so 12 items are visible at once. Item
		// sizes come from dimension resources rather than fixed pixels.
		params.numColumns = 4;
		params.itemBg = R.drawable.huawei_album_pager_portraitview_bg_normal;
		params.itemWidth = getDimen(R.dimen.dimen_274dp);
		params.itemHeight = getDimen(R.dimen.dimen_182dp);
		params.horizontalSpacing = getDimen(R.dimen.dimen_1dp);
		params.verticalSpacing = getDimen(R.dimen.dimen_18dp);
		params.rowsEachScreen = 3;
		params.upFocusRow = 1;
        params.downFocusRow = 1;
		params.totalCachePage = 3;
		params.marginTop = getDimen(R.dimen.dimen_18dp);
		params.scrollBarWidth = getDimen(R.dimen.dimen_5dp);
		params.scrollThumbBg = R.drawable.huawei_scroll;
		params.scrollBarMarginRight = getDimen(R.dimen.dimen_65dp);
		params.minThumbHeight = getDimen(R.dimen.dimen_40dp);
		params.loadingView = LayoutInflater.from(this).inflate(R.layout.albumlist3_loading,
				null);
		
		// mScaleBig is assigned here as a side effect of building the params, and itemSelect uses
		// it to scale focused items.
		mScaleBig = 1.1f;

		return params;
	}
	
	@Override
	protected void itemSelect(ViewGroup parent, View view, int position,
			boolean selected) {
		// Bringing the view to the front lets the enlarged item draw over its neighbours, which
		// are only 1dp apart horizontally.
		view.bringToFront();
		AnimationUtil.zoomAnimation(view, selected ? mScaleBig : 1.0f, 200);

		// The cast requires every item view's tag to be a QSubjectReviewAdapter.ViewHolder.
		QSubjectReviewAdapter.ViewHolder holder = (QSubjectReviewAdapter.ViewHolder) view.getTag();

		if (selected) {
			holder.content_iv.setBackgroundResource(R.drawable.huawei_album_pager_portraitview_bg_focus);
		} else {
			holder.content_iv.setBackgroundResource(R.drawable.huawei_album_pager_portraitview_bg_normal);
		}
	}
	
	@Override
	protected void itemClick(ViewGroup parent, View view, int position, long id) {
		// The grid position indexes mChnLabelList directly, so the list order must match the
		// adapter's item order.
		ItemUtils.openDetailOrPlay(this, mChnLabelList.get(position), "channel", null);	
	}

}
