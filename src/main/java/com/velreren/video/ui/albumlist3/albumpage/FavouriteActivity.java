/*
 * Shows the user's favourite albums in the album-list grid and lets the user clear them all.
 * loadDataAsync picks the login cookie or the default user id and requests one page into
 * mCallbackLoadFav. That callback switches to the UI thread and either hands the page to the grid
 * or shows a no-result page. Failures first run a network check, then choose the error kind. The
 * clear-all menu item asks for confirmation, then calls UserHelper with the identity saved by the
 * last load. mIsNoData is set whenever a no-result page is shown, and while it is set the menu key
 * is swallowed.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.IFavouritesAlbumSet;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.cache.AccountManager;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.albumlist3.adapter.VerticalAdapter;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.UICreator;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.MenuPanel4Delete;
import com.velreren.video.widget.TagFavorListView;

import java.util.List;

public class FavouriteActivity extends AlbumListActivity
{
    protected static final String TAG = "FavouriteActivity";
    
     protected int mFavorCount = 0;
     
     /**
      * Holds the login cookie or, when logged out, the default user id, as chosen by the last
      * loadDataAsync; clear-all reuses it so it clears the identity that was loaded.
      */
     private String mCookie;
     
     /**
      * Captured on each load; alertClearAll picks its clear call from this flag, not from a fresh
      * login check.
      */
     private boolean mIsLogin;
    
    /**
     * Set by showNoResultPage and cleared only after a non-empty page arrives; handleKeyEvent and
     * callWhenMenuShow read it.
     */
    private boolean mIsNoData = false;
    
    private boolean isFirstResume = true;
    
    private Bitmap mBitmap = null;
    
     /**
      * Receives each page request; both outcomes make their view changes through runOnUiThread.
      */
     private IAlbumCallback mCallbackLoadFav = new IAlbumCallback(){

		@Override
		public void onSuccess(final int requestIndex, final List<Album> list) {
			Log.e(TAG, TAG + "---loadDataAsync()---onSuccess()--list.size=" + ListUtils.getCount(list));
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The empty page appears only when nothing is loaded yet and this page is
					// empty; for example, an empty second page after 30 shown items takes the else
					// branch and keeps the grid.
					if(ListUtils.isEmpty(mConvertList) && ListUtils.isEmpty(list)){
						showNoResultPage(ErrorKind.NO_RESULT, null);
						mTagInfoLayout.setVisibility(View.GONE);
						mIsLoading = false;
					}else{
						// The page is turned into ChannelAlbumInfo items by setTotalItemCount
						// before onDownloadCompleted receives them.
						List<ChannelAlbumInfo> cList = setTotalItemCount(list);
						onDownloadCompleted(cList);
						mTagInfoLayout.setVisibility(View.VISIBLE);
						// Clearing the flag lets the menu key through again.
						mIsNoData = false;
					}
				}
			});
		}

		@Override
		public void onFailure(int requestIndex, final ApiException e) {
			// The state value is not used; the network check only delays the error handling until
			// it reports back.
			NetWorkManager.getInstance().checkNetWork(new INetWorkManager.StateCallback() {
				
				@Override
				public void getStateResult(int state) {
					final String code = e.getCode();
					Log.e(TAG, TAG + "---loadDataAsync()---onException()--e.code=" + code
							+ " HttpCode=" + e.getHttpCode());
					// The loading flag is reset here, before the UI work is posted.
					mIsLoading = false;
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							Log.e(TAG, TAG + "---loadDataAsync---onException()---mAlbumList.size="
									+ ListUtils.getCount(mConvertList));
							// An error page replaces the grid only when nothing has loaded;
							// otherwise the shown items stay and only the spinner stops.
							if (ListUtils.isEmpty(mConvertList)) {
								if (ApiCode.USER_INFO_CHANGED.equals(code)) {
									// On a changed-account code, the stored passport is cleared
									// and logout is announced before the account error page is
									// shown.
									PassportPreference.clear(FavouriteActivity.this);
									AccountManager.instance().notifyLogout(null);
									
									showNoResultPage(ErrorKind.ACCOUNT_ERROR, e);
								} else {
									// A code equal to "A00000" gets the plain no-result page;
									// every other code is shown as a network error.
									if(!"A00000".equals(code)){
										showNoResultPage(ErrorKind.NET_ERROR, e);
									}else{
										showNoResultPage(ErrorKind.NO_RESULT, e);
									}
								}
							} else {
								stopProgressLoading();
							}
							// Tag info is hidden on every failure path, whether or not items
							// remain.
							mTagInfoLayout.setVisibility(View.GONE);
						}
					});
				}
			});
		}
    	 
     };
    
     @Override
     protected void onCreate(Bundle savedInstanceState) {
    	   super.onCreate(savedInstanceState);
     }

     @Override
    protected void onResume() {
        super.onResume();
        
        // Page size is forced to 30 on every resume; it is the count sent with each request.
        mPerLoadCount = 30;
        
        if (this.isFirstResume) {
            this.isFirstResume = false;
            return;
        } 
    }

     @Override
     protected void setGridParams(QLayoutKind layout) {
     	// The vertical adapter is used whatever layout kind is passed in.
     	mAdapter = new VerticalAdapter(this, layout);
     			
         mGridView.setParams(mAdapter,getDefaultGridParams());
         setFavouriteGridViewExtraParams();    
     }

    private void setFavouriteGridViewExtraParams() {
		
    	 // The scale and padding come from the UI style; the padding reuses the offline page's
    	 // grid padding.
    	 mScaleBig = Project.get().getConfig().getUIStyle()
					.getAlbumListScaleBig();

		Project.get().getConfig().getUIStyle()
				.setOfflineActivityGridViewPadding(mGridView);
	}

    /**
     * Restarts paging from the first page with an empty item list; used when the network changes.
     */
    private void loadData(){
    	mLoadIndex = 1;
    	mTotalItemCount = 0;
    	mGridViewFocusedPosition = 0;
    	mConvertList.clear();
    	mIsChangeTag = true;
    	
    	startProgressLoading();
    	
    	loadDataAsync();
    }

	@Override
	protected IAlbumSource onCreateAlbumSource() {
		// Data comes from the provider's favourites source.
		return mAlbumProvider.getFavouritesAlbumSource();
	}

	@Override
	protected IAlbumSet getAlbumSetImpl(Tag tag) {
		// The tag is ignored, so every tag maps to the same favourites set.
		return mAlbumSource.getAlbumSet(null);
	}
	
	@Override
	protected void loadDataAsync() {
		// All three conditions must hold; otherwise the call only logs and nothing is requested.
		if(isNeedLoad() && mCurrentTag != null && mAlbumSet != null){
			preLoadSetting();
			
			mIsLogin = PassportPreference.isLogin(FavouriteActivity.this);
	         
	        // The cast relies on the favourites source returning an IFavouritesAlbumSet.
	        IFavouritesAlbumSet albumSetFav = (IFavouritesAlbumSet) mAlbumSet;
	        if (mIsLogin) {
	            mCookie = PassportPreference.getCookie(this);
	            // The request index is mLoadIndex - 1, so the first page (index 1) is requested as
	            // 0.
	            albumSetFav.loadDataNewAsync(mCookie, mLoadIndex - 1,
	            		mPerLoadCount, mCallbackLoadFav);
	        } else {
	        	mCookie = QiyiVideoClient.get().getDefaultUserId();
	        	// Logged-out requests use the anonymous call with the default user id in the
	        	// cookie's place.
	        	albumSetFav.loadNoLoginDataNewAsync(mCookie, mLoadIndex - 1,
	            		mPerLoadCount, mCallbackLoadFav);
	        }
		}else{
			Log.e(TAG, TAG + "---loadDataAsync()---- !isNeedLoad() || mCurrentTag == null || mAlbumSet == null");
		}
	}
	
	private void preLoadSetting(){
		// Spinner and loading flag are set only for the first page; later pages load without them.
		if(mLoadIndex <= 1){
			startProgressLoading();
			mIsLoading = true;
		}
	}
	
	@Override
	protected void showNoResultPage(ErrorKind errorKind, ApiException e) {
		super.showNoResultPage(errorKind, e);
		// The flag is set after the base page is built, so every no-result kind marks the page
		// empty.
		mIsNoData = true;
	}

	@Override
	protected View onCreateMenuView() {
		// The project config may supply its own menu view; only when it does not is a
		// TagFavorListView built.
		View view = Project.get().getConfig().getTagListView();
		
		if (view == null) {
			TagFavorListView panel = new TagFavorListView(this);
			
			panel.setOnClickCallback(onClickCallback);
			
			view = panel;
		} else {
			((MenuPanel4Delete)view).setOnClickCallback(onClickCallback);
			((MenuPanel4Delete)view).setItemVisibility(0, View.GONE);
		}
		
		return view;		
	}
	
	/**
	 * Shared by both menu variants; any click closes the menu.
	 */
	MenuPanel4Delete.onClickCallback onClickCallback = new MenuPanel4Delete.onClickCallback() {

        @Override
        public void OnClickCallback(int id) {
        	
        	// the first menu item clears all favourites
        	if (id == 0) {
        		alertClearAll();
        	}
        	hideMenu();
        }
    };
	
	private void alertClearAll() {
        // Confirm clears everything, cancel only closes the dialog.
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(FavouriteActivity.this);
        dialog.setParams(
        		getString(R.string.favourite_clear_confirm),
        		getString(R.string.clear),
        		new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The spinner stays up until mCallbackClear reports back.
                        startProgressLoading();
                        
                        if (mIsLogin) {
                        	UserHelper.clearCollect.call(
                        			mCallbackClear, mCookie);
                        } else {
                        	UserHelper.clearCollectForAnonymity.call(
                        			mCallbackClear, mCookie);
                        }
                    }
                    
                },
                getString(R.string.exit_cancel_btn),
                new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                    
                });
        dialog.show();
	}
	
	private IVrsCallback<ApiResultCode> mCallbackClear = new IVrsCallback<ApiResultCode>() {
		
		@Override
		public void onSuccess(ApiResultCode code) {
			// The count is reset and local favourite records are deleted before the UI switches to
			// the empty page.
			mTotalItemCount = 0;
			WatchTrack.get().deleteAllFavRecord();
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showNoResultPage(ErrorKind.NO_RESULT, null);
					mTagInfoLayout.setVisibility(View.GONE);
				}
			});
		}
		
		@Override
		public void onException(ApiException e) {
			String code = e.getCode();
			Log.e(TAG, TAG + "---clearCallback---onException()--e=" + e.getCode());
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// A failed clear only stops the spinner; the grid keeps its items.
					stopProgressLoading();
				}
			});
			// Only USER_INFO_CHANGED also shows a toast.
			if(ApiCode.USER_INFO_CHANGED.equals(code)){
				ToastHelper.showAccountFailToast(FavouriteActivity.this);
			}
		
		}
		
	};

     @Override
     protected void onCreateNoResultView(GlobalQRFeedbackPanel noPanel, ErrorKind kind, ApiException e) {
     	// A generic empty result is shown as the favourite-specific kind; other kinds pass through
     	// unchanged.
     	if (ErrorKind.NO_RESULT == kind) {
     		// Only the no-favourite view returns a bitmap kept here, so that onDestroy can recycle
     		// it.
     		mBitmap = (Bitmap) UICreator.maketNoResultView(FavouriteActivity.this ,noPanel,
     				ErrorKind.NO_FAVOURITE_RESULT, e);
     	} else {
         	UICreator.maketNoResultView(FavouriteActivity.this ,noPanel, kind, e);
     	}
     }
 
     @Override
     protected void onDestroy() {
     	super.onDestroy();
     	// The bitmap may be on screen until the page is destroyed, so it is recycled only here.
     	if (mBitmap != null) {
     		mBitmap.recycle();
     		mBitmap = null;
     	}
     }
     
	protected boolean callWhenMenuShow(View menu, IAlbumSource albumSource) {    	
		// Reports the empty state to the base class.
		return mIsNoData;
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		// While the page is empty, the menu key is consumed here and never reaches the base
		// handler.
		if (this.mIsNoData && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.handleKeyEvent(event);
	}

	@Override
	protected void initSwitch() {
		// The left panel is hidden and the data set is fetched with GET_SET.
		findViewById(R.id.albumpage_left_panel).setVisibility(View.GONE);
     	
     	initData(DataSetType.GET_SET);
	}

	@Override
	protected void onNetChanged() {
		// Any network change reloads from the first page.
		loadData();
	}

}
