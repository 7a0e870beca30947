/*
 * Controls a title tile of the running-man page. It fills a cloud layout and wraps it in a
 * QRunningManTitleExtrudeView. setData shows the title and, for RunningManModel items, stores the
 * channel label and its album; updateIconNew and getIssueTime both read those two fields. The new
 * icon shows when the album's issue date, read from its first eight characters as yyyyMMdd, is
 * between today and seven days back. The label must also be a VIDEO and there must be no history
 * entry for the album's tvQid.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.cache.HistoryInfo;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.ui.home.request.model.RunningManModel;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.ui.home.widget.extrude.QRunningManTitleExtrudeView;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;
import com.velreren.video.ui.home.utils.QSizeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class QRunningManTitleController extends CloudViewController {

	/**
	 * Evaluates to 8, the length of a yyyyMMdd string.
	 */
	private static final int DATE_LENGTH = "20120101".length();

	protected CuteImageView bgImage;
	protected CuteImageView newIconImage;

	protected CuteTextView titleText;
	
	private QRunningManTitleExtrudeView titleView;
	
	private int viewWidth;
	private int viewHeight;
	
	private Album album;
    private ChannelLabel channelLabel;
	
    public QRunningManTitleController(Context context,Integer resId) {        
        super(context);
    	// Runs before setupTitleView, which hands mCloudView and its child views to the title
    	// view.
    	initViews("home/item/running_man_title.json");
    	viewWidth = (int)QSizeUtils.getDimen(context, R.dimen.running_man_title_width);
		viewHeight = getNinePatchBorder(context, R.drawable.running_man_tile_bg);
		
		setupTitleView();
    }
    
	@Override
  	protected void initViews(String str) {
  		super.initViews(str);
  		
  		bgImage = mCloudView.getImageView("running_man_title_bg");
  		newIconImage = mCloudView.getImageView("running_man_title_icon_new");

  		titleText = mCloudView.getTextView("running_man_title_content");
  	}
	
	
	private void setupTitleView() {
		titleView = new QRunningManTitleExtrudeView(mContext);
		// Children never take focus; the whole tile focuses as one view.
		titleView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		titleView.setFocusable(true);
		
		titleView.setCloudView(mCloudView);
		titleView.setLayoutSize(viewWidth, viewHeight);
	}
	
    @Override
    public void setData(HomeItemModel model) {
        super.setData(model);
        if (model != null) {
        	String title = model.getTextContent();
        	// With an empty title nothing changes, so album and channelLabel keep the previous
        	// model's values.
        	if (StringUtils.isEmpty(title)){
        		return;
        	}
        	bgImage.setVisible(View.VISIBLE);
        	titleText.setVisible(View.VISIBLE);
        	titleText.setText(title);
        	
        	// For other model types the earlier album and channelLabel are kept, not cleared.
        	if (model instanceof RunningManModel){
        		RunningManModel runningModel = (RunningManModel) model;
        		
        		channelLabel = (ChannelLabel) runningModel.getImpData();
        		
        		if (channelLabel != null){
        			album = channelLabel.getVideo();
        			LogUtils.d("TestTimeTAG", "setData()-->>>issueTime = " + album.initIssueTime);
        		}
        	}
        }
    }
    
	@Override
	public View getView() {
		return titleView;
	}
	
	@Override
	public void onClick() {
	}

	@Override
	public void onLowMemory() {

	}

	@Override
	public void onRestoreMemory() {

	}
	
	private int getNinePatchBorder(Context context, int resourceid){
		Drawable bgDrawable = context.getResources().getDrawable(resourceid);
		return NineDrawableUtils.calNinePatchBorder(context, bgDrawable);
	}
    
	public void updateIconNew(){
		LogUtils.d("TestTimeTAG", "updateIconNew()--->>>");
		
		// If any check fails, the icon keeps its current visibility.
		if ((album != null)
				&& (channelLabel != null)
				&& (!StringUtils.isEmpty(album.initIssueTime))
				&& (album.initIssueTime.length() >= DATE_LENGTH)) {

			final String FORMAT_DATE = "yyyyMMdd";
			SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
			Date firstDate = null;
			//现在的时刻设置上
			Date secondDate = new Date();

			// Formatting now and parsing it back drops the time of day, so both dates sit at local
			// midnight and gap is a whole number of days in milliseconds.
			String nowTime = sdf.format(secondDate);
			LogUtils.d("TestTimeTAG", "nowTime= " + nowTime);
			
			try {
				// 20120101截长度,把时分秒去除
				firstDate = sdf.parse(album.initIssueTime.substring(0, 8));
				// 现在的时间，去除时分秒
				secondDate = sdf.parse(nowTime);

			} catch (ParseException e) {
				// On a parse failure firstDate stays null, and the visibility block below is
				// skipped.
				e.printStackTrace();
			}

			if ((secondDate != null) && (firstDate != null)) {

				long gap = secondDate.getTime() - firstDate.getTime();

				// 这个方法是获得某个历史信息
				HistoryInfo histroyInfo = HistoryCacheManager.getInstance().getHistoryInfo(album.tvQid);
				LogUtils.d("TestTimeTAG", "HistroyInfo = " + histroyInfo);
				// 7 * 24 * 60 * 60 * 1000 is 604,800,000, which fits in an int. A gap of exactly 7
				// days shows the icon, 8 days hides it, and a future issue date (negative gap)
				// hides it.
				if ((gap >= 0) && (gap <= 7 * 24 * 60 * 60 * 1000) 
						&& (histroyInfo == null)
						&& (channelLabel.getType().equals(ResourceType.VIDEO))) { //只显示,正片的new角标
					newIconImage.setVisible(View.VISIBLE);
				}else{
					newIconImage.setVisible(View.INVISIBLE);
				}
			}
		} 
	}
	
	public long getIssueTime(){
		long firstTime = 0;
		if (album != null && channelLabel != null) {
			LogUtils.d("TestTimeTAG", "getIssueTime()-->>>issueTime = " + album.initIssueTime);
			if ((!StringUtils.isEmpty(album.initIssueTime))
					&& (album.initIssueTime.length() >= DATE_LENGTH)) {
				final String FORMAT_DATE = "yyyyMMdd";
				SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
				Date firstDate = null;
				try {
					// Gives local midnight of the issue date in milliseconds, or 0 when album,
					// label or a parsable date is missing.
					firstDate = sdf.parse(album.initIssueTime.substring(0, DATE_LENGTH));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (firstDate != null){
					firstTime = firstDate.getTime();
				}
			}
		} else {
			LogUtils.d("TestTimeTAG", "getIssueTime()-->>> mAlbum = null  OR channelLabel = null");
		}
		return firstTime;
	} 
}
