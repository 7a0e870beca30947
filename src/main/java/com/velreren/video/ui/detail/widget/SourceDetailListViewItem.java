/*
 * Builds one row of a detail-page source list: a title, a formatted time, an icon, a focus
 * indicator, a divider and an optional playing icon. The constructor inflates the row from the
 * configured source-item style and sizes it from that style's dimensions. The style supplies
 * colors, backgrounds and dimensions that are cached in fields before the views are built. Focus
 * changes and setPlaying both recolor the texts, so the current colors depend on the playing flag
 * and on whether the row held focus before.
 */
package com.velreren.video.ui.detail.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.pauseCallback;
import com.velreren.video.ui.detail.util.TimeFormatUtils;
import com.velreren.video.ui.home.widget.GifView;
import com.velreren.video.utils.LogUtils;

public class SourceDetailListViewItem extends AbsDetailListViewItem{
	
	
	private TextView titleView;
	private View indicatorView;
	private TextView timeView;
	private ImageView iconView;
	private View dividerView;
	private boolean playing = false;
	private GifView playingIcon;
	private int textColorNormal;
	private int textColorFocused;
	private int textColorPlaying;
	private boolean hasFocus;
	/**
	 * Read once per row when the instance is created; loadStyle and the layout inflation in
	 * initViews both depend on it.
	 */
	private pauseCallback uiStyle  = ProjectManager.getInstance().getConfig().getUIStyle().getDetailUIStyle().getSourceItemStyle();
	private boolean animateFocus = true;
	
	public SourceDetailListViewItem(Context context) {
		super(context);
		initViews();
	}
	
	/**
	 * Half of the padding space left over after the divider is used as its bottom margin: with
	 * drawablePadding 10 and dividerHeight 2, margin is 18 and bottomMargin is 9.
	 */
	private void setItemDivider(){
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)dividerView.getLayoutParams();
		int margin = drawablePadding*2 - dividerHeight;
		LogUtils.e(TAG, "setItemDivider: bottomMargin" + margin + "/" + dividerHeight + "/" + drawablePadding);
		lp.bottomMargin = margin/2;
		dividerView.setLayoutParams(lp);
		dividerView.setBackgroundResource(dividerBackground);
		dividerView.setVisibility(View.VISIBLE);
	}

	private void initViews(){
		// Must run first, because the layout id, sizes and indicator background used below come
		// from the cached style values.
		loadStyle();
		View view = LayoutInflater.from(this.context).inflate(uiStyle.getLayoutId(), null);
		titleView = (TextView)view.findViewById(R.id.textView_episode_title);
		// focus indicator
		indicatorView = view.findViewById(R.id.view_indicator);
		indicatorView.setBackgroundResource(normalIndicatorBackground);
		
		dividerView = view.findViewById(R.id.view_divider);
		timeView = (TextView)view.findViewById(R.id.textView_episode_time);
		playingIcon = (GifView)view.findViewById(R.id.view_play_icon); // playing icon
		iconView = (ImageView)view.findViewById(R.id.imageView_episode);
		
		// icon default background
		iconView.setBackgroundResource(R.drawable.detail_item_default_icon);
		
		// The padding is added on each side, so itemWidth 200 with drawablePadding 10 gives a
		// child 220 wide.
		drawablePadding = getDrawablePadding();
		int width = itemWidth + drawablePadding*2;
		int height = itemHeight + drawablePadding*2;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(view, params);
		setOnFocusChangeListener(this);
		
		// update item size
		int finalHeight = Math.round(height*focusScale);
		// Only the width is scaled by focusScale, so with width 220 and focusScale 1.1 the cell is
		// 242 wide while its height stays at the unscaled value.
		int finalwidth = Math.round(width*focusScale);
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "initViews: item w/h="+width+"/"+finalHeight);
		}
		setLayoutParams(new AbsListView.LayoutParams(finalwidth, height));
		// Runs after the views are found, since it reads and changes dividerView's layout params.
		setItemDivider();
	}
	
	private void loadStyle(){
		
		textColorFocused = uiStyle.getFocusedTextColor();
		textColorNormal = uiStyle.getNormalTextColor();
		textColorPlaying = uiStyle.getPlayingTextColor();
		focusedIndicatorBackground = uiStyle.getFocusedIndicatorBackground();
		normalIndicatorBackground = uiStyle.getNormalIndicatorBackground();
		
		itemHeight = toPixelSize(uiStyle.getItemHeightDimen());
		itemWidth = toPixelSize(uiStyle.getItemWidthDimen());
		dividerHeight = toPixelSize(uiStyle.getDividerHeightDimen());
		
		animateFocus = uiStyle.isFocusAnimationEnabled();
		dividerBackground = uiStyle.getDividerBackground();
	}
	
	/**
	 * Converts a dimension resource id into a whole pixel size for the current display.
	 */
	private int toPixelSize(int id){
		return getResources().getDimensionPixelSize(id);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.d(TAG,"onFocusChange"+hasFocus);
		// A gained focus always restyles the row, letting the title wrap to two lines and using
		// the focused colors.
		if(hasFocus){
			titleView.setSingleLine(false);
			titleView.setMaxLines(2);
			titleView.setTextColor(textColorFocused);
			timeView.setTextColor(textColorFocused);
			indicatorView.setBackgroundResource(focusedIndicatorBackground);
			iconView.setBackgroundResource(R.drawable.detail_item_default_icon_focused);
			// zoom in
			if(animateFocus){
				this.animateExpand(v);
			}
		}else{
			// Compares against the previous state, so a focus loss on a row that never had focus
			// changes nothing and plays no collapse animation.
			if(this.hasFocus){ 
				// Restores the colors from the playing flag so a playing row keeps its playing
				// color after focus leaves.
				titleView.setSingleLine();
				if(playing){
					timeView.setTextColor(textColorPlaying);
					titleView.setTextColor(textColorPlaying);
				}else{
					timeView.setTextColor(textColorNormal);
					titleView.setTextColor(textColorNormal);
				}
				iconView.setBackgroundResource(R.drawable.detail_item_default_icon);
				indicatorView.setBackgroundResource(normalIndicatorBackground);
				if(animateFocus){
					this.animateCollapse(v);
				}
			}
		}
		// Updated last so the check above sees the state from before this event.
		this.hasFocus = hasFocus;
	}

	
	@Override
	public void setPlaying(boolean isPlaying) {
		LogUtils.d(TAG,"setPlaying"+isPlaying);
		playing = isPlaying;
		// While focused only the title is recolored; the time keeps its current color until focus
		// leaves, when onFocusChange applies the playing or normal color from the stored flag.
		if(hasFocus){
			titleView.setTextColor(textColorFocused);
		}else{
			if(isPlaying){
				timeView.setTextColor(textColorPlaying);
				titleView.setTextColor(textColorPlaying);
			}else{
				timeView.setTextColor(textColorNormal);
				titleView.setTextColor(textColorNormal);
			}
		}
		// The icon is changed only when the detail style enables it and the layout contains the
		// view; otherwise it is left as is.
		if(ProjectManager.getInstance().getConfig().getUIStyle().getDetailUIStyle().isShowPlayingIcon() && playingIcon != null){
			if(isPlaying){
				playingIcon.setImageResource(ProjectManager.getInstance().getConfig().getUIStyle().getDetailUIStyle().getPlayingIconResId());
				playingIcon.setVisibility(View.VISIBLE);
			}else{
				// Resource id 0 clears the image before the view is hidden.
				playingIcon.setImageResource(0);
				playingIcon.setVisibility(View.GONE);
			}
		}
	}


	@Override
	public void setAlbum(Album album) {
		LogUtils.d(TAG, "setAlbum="+album);
		titleView.setText(album.tvName);
		// The album's time value is passed to TimeFormatUtils to build the displayed text.
		timeView.setText(TimeFormatUtils.formatTime(album.time));
	}
}
