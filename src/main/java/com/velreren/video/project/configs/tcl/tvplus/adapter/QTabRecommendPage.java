/*
 * Builds and runs the recommend tab page, which holds a carousel tile, three recommend tiles
 * backed by album data, a loop-play tile, and function buttons for daily updates and history, plus
 * offline downloads on third-line pages. generateChildViewForIndex creates the views, gives them
 * placeholder images, binds them in a device-dependent order and sets downward focus. onClick
 * turns a tile index into the matching activity. The second recommend tile doubles as a weekend
 * entry when the weekend channel is added and a media device is mounted, and its entry animation
 * blocks key input while it runs. Lifecycle and paging callbacks start and stop the carousel's
 * image switching, and dataUpdate preloads images before refreshing the page.
 */
package com.velreren.video.project.configs.tcl.tvplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.configs.tcl.tvplus.ViewCreator;
import com.velreren.video.project.configs.tcl.tvplus.logic.ConstValue;
import com.velreren.video.project.configs.tcl.tvplus.logic.PreLoadImg;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.logic.WeekendStateController;
import com.velreren.video.project.configs.tcl.tvplus.ms.TvPlusMultiScreen;
import com.velreren.video.project.configs.tcl.tvplus.request.QRecommendDataRequest;
import com.velreren.video.project.configs.tcl.tvplus.utils.InternetUtils;
import com.velreren.video.project.configs.tcl.tvplus.utils.TclIntentUtils;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.project.configs.tcl.tvplus.widget.QExtrudeViewForTclTvPlus;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public class QTabRecommendPage extends QTabPageTclTvPlus implements TcltvPlusPageDefaultFocus {
	public final String TAG = getClass().getSimpleName() ;
	private QExtrudeViewForTclTvPlus mExtrudeView;
	private View mRecommendView2;
	private View mRecommendView3;
	private View mRecommendView5;
	private ImageView mHistoryButton;
	private ImageView m7DayButton;
	private ImageView mOffLineDownButton;
	private ImageView mLoopPlayView;
	/**
	 * Static, so the result of one scanLocalFileSystem call is seen by every page instance;
	 * freshHistoyData reads it to decide whether local data is tried before falling back to
	 * placeholders.
	 */
	private static boolean isHasHistoryData ;
	/**
	 * Set from the start to the end of the weekend animation, and dispatchKeyEvent swallows every
	 * key while it is true.
	 */
	private boolean mIsAnimaShowing;
	public QTabRecommendPage(Context context, QTabInfo tabInfo,
			ViewCreator viewCreator) {
		super(context, tabInfo, viewCreator);
	}

	/**
	 * Each button gets a freshly generated id so the setNextFocusDownId links in initNextDownId
	 * can refer to it.
	 */
	@Override
	protected ImageView generateImageView(){
		QAlphaImageView qAlphaImageView = new QAlphaImageView(mContext); 
		qAlphaImageView.setBackgroundResource(getBackgroundResource());
		qAlphaImageView.setFocusable(true);
		qAlphaImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		qAlphaImageView.setId(ViewUtils.generateViewId());
		return qAlphaImageView;
	}

	/**
	 * Turns the second recommend tile into the weekend entry by hiding its caption. Its image
	 * becomes the weekend placeholder, or the channel picture when mWeekendChannel is known, with
	 * the placeholder shown until that picture has a local copy.
	 */
	public void showWeekendMovieAccess(){
		LogUtils.e(QTabRecommendPage.class.getName(), "-----showWeekendMovieAccess---");
		mRecommendView2.findViewById(R.id.tab_recommend_item_text).setVisibility(View.GONE);
		if (null == mWeekendChannel){
			LogUtils.e(QTabRecommendPage.class.getName(), "-----mWeekendChannel is null---");
			setImageResource((ImageView)mRecommendView2.findViewById(R.id.tab_recommend_item_image),
					getImageFromIndex(5));
		}else{
			LogUtils.e(QTabRecommendPage.class.getName(), "----mWeekendChannel.picUrl:--" + mWeekendChannel.picUrl);
			loadAlbumImage(mRecommendView2, mWeekendChannel.picUrl, getImageFromIndex(5));
		}
	}
	
	public void showWeekAnima(){
		LogUtils.e(QTabRecommendPage.class.getName(), "-----showWeekAnima---");
		 
		// The flag is raised in onAnimationStart and cleared in onAnimationEnd, so keys are
		// blocked only while the animation actually runs; clearAnimation leaves the tile in its
		// unanimated state afterwards.
		AnimationUtil.animationFromXML(mContext, mRecommendView2, R.anim.weekend, new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mIsAnimaShowing =true;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mRecommendView2.clearAnimation();
				mIsAnimaShowing =false;
			}
		});
		// Raised above the neighbouring tiles so the animation draws over them, then given focus
		// through weekendGetFocus.
		mRecommendView2.bringToFront();
		weekendGetFocus();
	}
	
	/**
	 * Returns true without passing the key on while the weekend animation runs, so focus cannot
	 * leave the tile mid-animation.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		boolean isConsumed = false;
		if(mIsAnimaShowing){
			LogUtils.e(QTabRecommendPage.class.getName(), "-----Anima is showing!---");
			isConsumed = true;
		}else{
			isConsumed = super.dispatchKeyEvent(keyEvent); 
		}
		return isConsumed;
	}
	
	public void hidenWeekendMovieAccess(boolean isNeedRestoreFocus){
		LogUtils.e(QTabRecommendPage.class.getName(), "-----hidenWeekendMovieAccess---");
	}
	
	public void weekendGetFocus(){
		mViewCreator.updateFocusFlag();
		mRecommendView2.requestFocus();
	}
	/**
	 * initWidgetView must run first because every later step dereferences the view fields.
	 * Third-line pages bind eight views with the offline button third; other pages bind seven,
	 * without it and with history before the daily-update button, an order that onClick undoes by
	 * remapping indexes.
	 */
	@Override
	protected void generateChildViewForIndex() {
		initWidgetView();
		setFunctionButtonDefaultImage();

		if (TCLDeviceVersionConfig.isThirdLinePage()) {
			bindView(m7DayButton, mHistoryButton, mOffLineDownButton, mExtrudeView, mRecommendView2, mRecommendView3, mLoopPlayView,
					mRecommendView5);
		} else {
			bindView(mHistoryButton, m7DayButton, mExtrudeView, mRecommendView2,
					mRecommendView3, mLoopPlayView, mRecommendView5);
		}
		initNextDownId();
	}

	/**
	 * All eight views are created even when the offline button is not bound, so every field used
	 * by initNextDownId and onClick is non-null.
	 */
	private void initWidgetView() {
		m7DayButton = generateImageView();
		mHistoryButton = generateImageView();
		mOffLineDownButton = generateImageView();
		mExtrudeView = getExtrudeView();
		mRecommendView2 = generateRecommendView();
		mRecommendView3 = generateRecommendView();
		mLoopPlayView = generateImageView();
		mRecommendView5 = generateRecommendView();
	}

	/**
	 * Only the recommend tiles get the shared listener; it is attached from showImageByNewData.
	 */
	private void setViewOnFocusChagLis() {
		mRecommendView2.setOnFocusChangeListener(mViewFocusChgLis);
		mRecommendView3.setOnFocusChangeListener(mViewFocusChgLis);
		mRecommendView5.setOnFocusChangeListener(mViewFocusChgLis);
	}

	/**
	 * Third-line pages use the v30 images. Otherwise the history icon depends on whether the
	 * creator reports offline content, the same test that picks user history or the history
	 * activity in onClick case 1.
	 */
	private void setFunctionButtonDefaultImage(){
		boolean defautImgFlag = TCLDeviceVersionConfig.isThirdLinePage();
		boolean isHavOffLine = mViewCreator.isHasOffLine() ; 
		setImageResource(m7DayButton, defautImgFlag ? R.drawable.tab_recommend_7_day_v30
							:R.drawable.tcltvplus_tab_recom_todayupdate );
		int historyImageId  = defautImgFlag ? R.drawable.tab_recommend_history_v30 : 
			(isHavOffLine ? R.drawable.tcltvplus_user_history :
								R.drawable.tab_recommend_history_v30_b);
		setImageResource(mHistoryButton,historyImageId );
		setImageResource(mOffLineDownButton, R.drawable.tab_recommend_offline_download);
		setImageResource(mLoopPlayView, getImageFromIndex(3));
	}
	/**
	 * -1 equals View.NO_ID, which canGoDown treats as having no downward target; only history
	 * leads down to the daily-update button and the second recommend tile down to the third.
	 */
	private void initNextDownId(){
		mHistoryButton.setNextFocusDownId(m7DayButton.getId());
		m7DayButton.setNextFocusDownId(-1);
		mExtrudeView.setNextFocusDownId(-1);
		mRecommendView2.setNextFocusDownId(mRecommendView3.getId());
		mRecommendView3.setNextFocusDownId(-1);
		mLoopPlayView.setNextFocusDownId(-1);
		mRecommendView5.setNextFocusDownId(-1);
	}
	
	/**
	 * Placeholder drawables for slots 0 to 5, where 5 is the weekend entry; any other index falls
	 * back to slot 0's image.
	 */
	private int getImageFromIndex(int index){
		int imageId = R.drawable.tab_recommend_image_1_temp_v30;
		switch (index) {
		case 0:
			imageId = R.drawable.tab_recommend_image_1_temp_v30;
			break;
		case 1:
			imageId = R.drawable.tab_recommend_image_2_temp_v30;
			break;
		case 2:
			imageId = R.drawable.tab_recommend_image_3_temp_v30;
			break;
		case 3:
			imageId = R.drawable.tcltvplus_tab_recommend_image_4_temp;
			break;
		case 4:
			imageId = R.drawable.tab_recommend_image_5_temp_v30;
			break;
		case 5:
			imageId = R.drawable.weekend_move_access;
			break;
		default:
			break;
		}
		return imageId;
	}
	
	/**
	 * Inflated tiles show their caption in the normal text colour until the focus listener
	 * recolours it.
	 */
	private View generateRecommendView() {
		View view = getViewFromXml(R.layout.view_tab_recommend_item);
		initTextView((TextView) view.findViewById(R.id.tab_recommend_item_text));
		view.setFocusable(true);
		return view;
	}
	private void initTextView(TextView textView) {
		if (null != textView) {
			textView.setTextColor(mContext.getResources().getColor(R.color.tcltvplus_album_text_normal));
			textView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void showDefaultImage() {
		setImageResource(mExtrudeView.getContentImageView(), getImageFromIndex(0));
		// The weekend entry replaces slot 1's placeholder only while the weekend is added and its
		// media device is mounted, the same test onClick uses.
		if(mViewCreator.ismIsAddWeekend() && WeekendStateController.checkMediaDeviceISMounted(mContext)){
			showWeekendMovieAccess();
		}else{
			setImageResource((ImageView)mRecommendView2.findViewById(R.id.tab_recommend_item_image),
					getImageFromIndex(1));
		}
		setImageResource((ImageView)mRecommendView3.findViewById(R.id.tab_recommend_item_image),
				getImageFromIndex(2));
		setImageResource((ImageView)mRecommendView5.findViewById(R.id.tab_recommend_item_image),
				getImageFromIndex(4));
	}


	@Override
	protected synchronized boolean getLocalData(boolean isFirstLunch) {
		LogUtils.e(QTabRecommendPage.class.getName(), "---getLocalData()--aaaa-begin");
		HashMap<String, List<?>> map = QRecommendDataRequest.getDataMap(isFirstLunch);
		if (!ListUtils.isEmpty(map)) {
			LogUtils.e(QTabRecommendPage.class.getName(), "---getLocalData()--bbb-end");
		}
		return false;
	}

	@Override
	protected synchronized void showImageByNewData() {
		LogUtils.e(QTabRecommendPage.class.getName(), "---showImageByNewData()--aaaa-begin");
		setViewOnFocusChagLis();
		LogUtils.e(QTabRecommendPage.class.getName(), "---showImageByNewData()--bbbb-end");
	} 

	/**
	 * The placeholder is set only when the image has no local path, so a cached image is not
	 * overwritten by the default. The tile view goes into the request and comes back as the cookie
	 * in recommendCallback, which finds the tile's image view from it.
	 */
	private synchronized void loadAlbumImage(View view, String uri,int defalutImageId) {
		if (null == mImageProvider.getLocalPath(uri)) {
			setImageResource((ImageView) view.findViewById(R.id.tab_recommend_item_image), defalutImageId);
		}
		view.setTag(null);
		ImageRequest imgStyle = new ImageRequest(uri, view);
		imgStyle.setLasting(true);
		mImageProvider.loadImage(imgStyle, recommendCallback);
	}

	/**
	 * Forwards each change to the tile view and switches the caption colour. When any recommend
	 * tile loses focus, it also clears the multi-screen pull-video info.
	 */
	private View.OnFocusChangeListener mViewFocusChgLis = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			getTileView().onFocusChange(v, hasFocus);
			TextView textView = (TextView) v.findViewById(R.id.tab_recommend_item_text);
			if (hasFocus) {
				if (null != textView) {
					textView.setTextColor(mContext.getResources().getColor(R.color.tcltvplus_album_text_focus));
				}
			} else {
				if (null != textView) {
					textView.setTextColor(mContext.getResources().getColor(R.color.tcltvplus_album_text_normal));
				}
				if (v == mRecommendView2 || v == mRecommendView3 || v == mRecommendView5) {
					TvPlusMultiScreen.clearPullVideoInfo(mContext);
				}
			}
		}
	};

	/**
	 * onFailure only logs, so a failed load keeps whatever placeholder loadAlbumImage set.
	 */
	IImageCallback recommendCallback = new IImageCallback() {
		@Override
		public void onFailure(final ImageRequest request, Exception error) {
			LogUtils.e(QTabRecommendPage.class.getName(), "---recommendCallback--onFailure---");
		}

		@Override
		public void onSuccess(final ImageRequest imageRequest, final Bitmap bitmap) {
			((Activity) mViewCreator.getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					View v = (View) imageRequest.getCookie();
					QAlphaImageView img = (QAlphaImageView) v.findViewById(R.id.tab_recommend_item_image);
					img.setImageBitmap(bitmap);
					v.getTag();
					v.invalidate();
				}
			});
		}

	};
	@Override
	protected void onClick(View view, int index) {
		boolean isWeekendMounted = mViewCreator.ismIsAddWeekend() &&
				WeekendStateController.checkMediaDeviceISMounted(mContext);
		QiyiPingBack.get().setSeIdByStartEventId();
		LogUtils.e(QTabRecommendPage.class.getName(), "indexaa:" + index);
		// The case numbers follow the eight-view order bound on third-line pages. Without the
		// offline button, indexes above 1 shift up by one and 0 and 1 swap, so for example the
		// carousel at 2 becomes 3 and the history button at 0 becomes 1.
		if (!TCLDeviceVersionConfig.isThirdLinePage()) { //非第三版面，退缩活动UI
			if (index > 1) {
				index += 1;
			} else if (index == 0) {
				index = 1;
			} else {
				index = 0;
			}
		}
		// Tiles open only with network and no data loading. The second clause holds exactly when
		// index is 4 and the weekend device is mounted, so the weekend entry still opens offline
		// or during loading.
		if ((InternetUtils.hasInternet(mContext)
				&& !SettingsController.getIsLoadingData(mContext)) || ((4 == index) &&(!(4 == index)||isWeekendMounted ))
				) {
			switch (index) {
			case 0:
				TclIntentUtils.startTodayUpdateActivity(mViewCreator
						.getContext());
				break;
			case 1:
				if (mViewCreator.isHasOffLine()) {
					TclIntentUtils
							.startUserHistory(mViewCreator.getContext());
				} else {
					TclIntentUtils.startHistoryActivity(mViewCreator
							.getContext());
				}
				break;
			case 2:
				TclIntentUtils.startOffLineActivity(mViewCreator.getContext());
				break;
			case 3:
				mExtrudeView.onClickAction(mViewCreator.getContext(),
						"homerec[1]");
				break;
			case 4:
				// The weekend entry, where it is shown, opens the weekend channel.
				if (isWeekendMounted && mWeekendChannel != null) {
					TclIntentUtils.startChannelListActivity(mViewCreator.getContext(), mWeekendChannel);
				} else {
					// Without a mounted weekend device or a channel object, slot 4 acts as the
					// second recommend tile and opens its first album.
					toAlbumDetailActivity(view, "homerec[2]", 2);
				}
				break;
			case 5:
				toAlbumDetailActivity(view, "homerec[3]",3);
				break;
			case 6:
				TclIntentUtils.startDailyLoopActivity(mViewCreator.getContext(),
						"homerec[4]");
				break;
			case 7:
				toAlbumDetailActivity(view, "homerec[5]",5);
				break;
			default:
				break;
			}
		} else {
			// Reached only when offline or while data is loading; when online, an init error takes
			// priority over the loading dialog.
			if (!InternetUtils.hasInternet(mContext)) {
				mViewCreator
						.showDialog(ConstValue.StateCode.C_ERROR_NONET
								.getCode());
			} else {
				if (mViewCreator.isInitError()) {
					mViewCreator.showDialog();
				} else if (SettingsController.getIsLoadingData(mContext)) {
					mViewCreator.showDialog(ConstValue.StateCode.C_LOADING
							.getCode());
				}

			}
		}
	}

	/** Opens the first album of recommend line recommend_n (2, 3 or 5) of the home data. */
	private void toAlbumDetailActivity(View mRecommendView, String reference,
			int recommend_n) {
		String dataId;
		// Any value other than 2 or 3 selects the 05 data id.
		switch (recommend_n) {
		case 2:
			dataId = TCLDeviceVersionConfig.getRECOMMEND_02_DATA_ID();
			break;
		case 3:
			dataId = TCLDeviceVersionConfig.getRECOMMEND_03_DATA_ID();
			break;
		default:
			dataId = TCLDeviceVersionConfig.getRECOMMEND_05_DATA_ID();
			break;
		}
		// Unlike scanLocalFileSystem, this passes false for the first-launch flag; a null map or
		// an empty list opens nothing.
		HashMap<String, List<?>> map = QRecommendDataRequest.getDataMap(false);
		List<?> albums = map == null ? null : map.get(dataId);
		if (!ListUtils.isEmpty(albums)) {
			ItemUtils.openDetailOrPlay(mViewCreator.getContext(), (Album) albums.get(0), reference, null);
		}
	}
	@Override
	public int getIndexFromTabBarToUp() {
		return 2;
	}

	@Override
	protected void setImageResource(ImageView imageView, int id) {
		imageView.setImageResource(id);
	}


	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
	}

	@Override
	public void onPageSelected(int index) {
		super.onPageSelected(index);
		mExtrudeView.startTimer();
	}

	@Override
	public void onTabPageScrollToHidden() {
		mExtrudeView.stopSwitchImage();
	}

	@Override
	public void onStart() {
		super.onStart();
		mExtrudeView.startTimer();
	}

	@Override
	public void onStop() {
		onTabPageScrollToHidden();
	}
	
	@Override
	public boolean canGoDown() {
		View view =  getTileView().findFocus();
		boolean canGoDown = false ; 
		if(null != view &&
				(-1 != view.getNextFocusDownId())){
			canGoDown = true ;
		}
		return canGoDown;
	}
	@Override
	protected int getTileHeight() {
		return TCLDeviceVersionConfig.isThirdLinePage() ? (int)QSizeUtils.getDimen(mContext, R.dimen.dimen_58dp)
				: super.getTileHeight(); 
	}
	
	@Override
	protected int getTileWidth() {
		return TCLDeviceVersionConfig.isThirdLinePage() ? (int)QSizeUtils.getDimen(mContext, R.dimen.dimen_58dp)
				: super.getTileWidth(); 
	}
	
	@Override
	public boolean requestDefaultFocusBottom() {
		return mExtrudeView.requestFocus();
	}
	@Override
	public boolean requestDefaultFocusLeft() {
		return mHistoryButton.requestFocus();
	}
	
	@Override
	public boolean requestDefaultFocusRight() {
		return  mRecommendView5.requestFocus();
	}

	@Override
	protected void freshHistoyData() {
		LogUtils.e(QTabRecommendPage.class.getName(), "---freshHistoyData()--aaaa-isHasHistoryData:" + isHasHistoryData);
		if(isHasHistoryData && getLocalData(false)){
			showImageByNewData();
		}else{
			LogUtils.e(QTabRecommendPage.class.getName(), "---freshHistoyData()--bbbb-isHasHistoryData:" + isHasHistoryData);
			showDefaultImage();
		}
	}

	/**
	 * Scans with the first-launch flag, records in the shared static whether any data came back,
	 * and returns that result.
	 */
	public static boolean scanLocalFileSystem(){
		return (isHasHistoryData = !ListUtils.isEmpty(QRecommendDataRequest.getDataMap(true)));
	}
	/**
	 * Public entry points with the same effect on the carousel as scrolling the page away or
	 * selecting it.
	 */
	public void stopSwichImage(){
		LogUtils.e(QTabRecommendPage.class.getName(), "----stopSwichImage---");
		mExtrudeView.stopSwitchImage();
	}
	
	public void startSwichImage(){
		LogUtils.e(QTabRecommendPage.class.getName(), "----startSwichImage---");
		mExtrudeView.startTimer();
	}

	@Override
	public void dataUpdate(List<String> urlList, DataUpdateSuccCallBack callBack) {
		mUpdateSuccCallBack = callBack ;
		preLoadImages(new PreLoadImg(new PreLoadImg.PreLoadSuccCallBack() {
			@Override
			public void loadSucc() {
				LogUtils.e(QTabRecommendPage.class.getName(), "---freshView()---begin");
				freshView();
				LogUtils.e(QTabRecommendPage.class.getName(), "---freshView()---end");
				WeekendStateController.sendBindedInfoBroadCast(mContext);
			}
		}), urlList);
	}
}
