/*
 * Builds the applications tab. A row of recommended tiles shows fixed images for configured
 * packages, and a grid of fourteen app tiles shows installed apps, with the last tile opening the
 * full app list. The constructor creates the app manager and subscribes to it both as the load
 * callback and as an Observer. init builds the views, paints default backgrounds, then requests
 * the home-page app list. The list arrives through onLoadDone or update, which store it in
 * mAppInfos and redraw through showImageByNewData. onDestroy removes the observers and the
 * receiver that the constructor registered.
 */
package com.velreren.video.project.configs.common_launcher.cvte;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.velreren.appmanager.QIYIAppManager;
import com.velreren.appmanager.appinfo.AppInfo;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.amlogic.music.KillBackgroundMusic;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.listpage.AppListActivity;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.ui.home.widget.QAsyncImageView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class QTabAppPage extends QTabPage implements QIYIAppManager.LoadAppCallback {
	private static final String TAG = "QTabAppPage";
	private List<AppInfo> mAppInfos;
	private List<AppInfo> mAllAppInfos;
	private QIYIAppManager mAppManager;
	private static final int DISMISS_DIALOG_DELAY = 3000;

	private static final int TAG_KEY = R.id.tab_name_layout;

	/**
	 * These static arrays are filled from the project config when the class loads. Their order
	 * must match fixedAppPackageNames, because the same tile index is used for both.
	 */
	private static int[] mRecommendImages = Project.get().getConfig().getRecommendAppImages();
	private static String[] fixedAppPackageNames = Project.get().getConfig().getRecommendAppPackageNames();

	private static final int[] DEFAULT_APP_IMAGES = new int[] {
			R.drawable.app_image_bg_1,
			R.drawable.app_image_bg_2,
			R.drawable.app_image_bg_3,
			R.drawable.app_image_bg_4,
			R.drawable.app_image_bg_5,
			R.drawable.app_image_bg_6,
			R.drawable.app_image_bg_7,
			R.drawable.app_image_bg_8,
			R.drawable.app_image_bg_9,
			R.drawable.app_image_bg_10,
			R.drawable.app_image_bg_11, 
			R.drawable.app_image_bg_12,
			R.drawable.app_image_bg_13,
			R.drawable.app_image_bg_all};
	/**
	 * This is set at class load and recomputed in generateChildViewForIndex.
	 */
	private static int mRecommendSize = mRecommendImages.length;
	/**
	 * This is 14, one tile per default background. The last of them is the "all apps" tile.
	 */
	private static final int APP_SIZE = DEFAULT_APP_IMAGES.length;

	private List<View> mViewsleft;
    private final String ACTION_DUO_MEI_TI = "com.cvte.multimedia.intent.action.MediaBrowser";
	private List<View> mViews;

	public QTabAppPage(Context context, QTabInfo item) {
		super(context, item);
		mAppManager = QIYIAppManager.createAppManager(getContext(), this);
		mAppManager.addObserver(this);
		mAppManager.registerReceiver();
	}

	@Override
	public void init() {
		// The order matters: showDefaultImage needs the views that generateChildViewForIndex
		// creates.
		generateChildViewForIndex();
		showDefaultImage();
		getNewData();
	}

	@Override
	protected void generateChildViewForIndex() {
		mRecommendSize = mRecommendImages.length;
    	mAppManager.setDefaultOrder(Project.get().getConfig().getDefaultAppOrder());
    	
    	mViews = new ArrayList<View>();
    	mViewsleft = new ArrayList<View>();
    	// The recommended tiles take bind indices 0 to mRecommendSize - 1, which is 0 to 2 for
    	// three images.
    	for (int i = 0; i < mRecommendSize; i++) {
    		View view = generateImageView();
			mViewsleft.add(view);
			bindView(view, i);
		}
    	for (int i = 0; i < APP_SIZE; i++) {
    		View view = getViewFromXml(R.layout.app_info_tile_item);
    		// The tag keeps the tile's position in mViews, so onClick can map a grid tap back to
    		// mAppInfos.
    		view.setTag(TAG_KEY, i);
			mViews.add(view);
			// The grid position is remapped into bind indices 3 to 16 (see changeColumnAndRow).
			bindView(view, changeColumnAndRow(i));
		}
	}

	@Override
	protected void showDefaultImage() {
		// Painting is skipped unless both view lists exist.
		if (ListUtils.isEmpty(mViewsleft) || ListUtils.isEmpty(mViews)) {
			return;
		}
		int size = mViewsleft.size();
		for (int i = 0; i < size; i++) {
			setImageResourceAsync((QAlphaImageView) mViewsleft.get(i), mRecommendImages[i]);
		}
		int len = mViews.size();
		for (int i = 0; i < len; i++) {
			QAlphaImageView app_item_bg = (QAlphaImageView)mViews.get(i).findViewById(R.id.app_item_bg);
			setImageResourceAsync(app_item_bg, DEFAULT_APP_IMAGES[i]);
		}
	}

	 @Override
	 protected boolean getNewData() {
        // This requests the home-page apps for the fixed packages. The result is stored only when
        // onLoadDone or update delivers it.
        mAppManager.getHomePageAppsSync(fixedAppPackageNames);
        return true;
	 }

	@Override
	public void onStart() {
		super.onStart();
		showImageByNewData();
	}

	@Override
	protected void showImageByNewData() {
		// There is nothing to draw before the first load, for example when onStart runs first. The
		// default backgrounds stay as they are.
		if (mAppInfos == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "QTabAppPage---onStart()---mAppInfos=null");
			}
			return;
		}
        if (ListUtils.isEmpty(mViews)) {
            LogUtils.e(TAG, "mViews is null!!!");
            return;
        }
        int len = mViews.size();
        int size = mAppInfos.size();
        for (int index = 0; index < len; index++) {
        	View view = mViews.get(index);
			QAsyncImageView app_icon = (QAsyncImageView) view.findViewById(R.id.app_icon);
			// The icon is cleared first, so a tile that has no app no longer shows an earlier
			// icon.
			app_icon.setImageDrawable(null);
			TextView app_name = (TextView) view.findViewById(R.id.app_name);
			// The final tile always shows the "all apps" icon and label. The return ends the loop
			// because this is the last iteration.
			if (index == len - 1) {
				setImageResource(app_icon, R.drawable.app_top_all_icon);
				app_name.setText(mContext.getResources().getString(R.string.app_tab_all_app));
				return;
			}
			// Apps fill tiles in list order and the remaining tiles are blanked. With 5 apps,
			// tiles 0 to 4 are filled, 5 to 12 are blank, and 13 is "all apps".
			if (index < size) {
				Drawable appIcon = mAppInfos.get(index).getAppIcon();
				String appName = mAppInfos.get(index).getAppName();
				app_icon.setImageDrawable(appIcon);
				app_name.setText(appName);
			} else {
				app_icon.setImageDrawable(null);
				app_name.setText(null);
			}
		}
	}
    
	private int changeColumnAndRow(int originPos) {
		int newPos = 0;
		// This maps grid positions 0 to 13 onto bind indices 3 to 16 with no repeats. Positions 0
		// to 3 map to 3, 6, 9 and 12, and 4 maps to 13. Positions 5 to 7 map to 4, 7 and 10, while
		// 8 and 9 map to 14 and 15.
		if (originPos >= 0 && originPos < 5) {
			newPos = originPos == 4 ? ((originPos + 1) * 3 - 2) : (originPos + 1) * 3;
		} else if (originPos >= 5 && originPos < 10) {
			newPos = (originPos == 8 || originPos == 9) ? (originPos + 6) : ((originPos - 5) * 3 + 4);
		} else {
			// Positions 10 to 12 map to 5, 8 and 11. For example, 11 gives 11 - 5 + 1 * 2 = 8.
			// Position 13, the "all apps" tile, maps to 16.
			if (originPos == 13) {
				newPos = originPos + 3;
			} else {
				newPos = originPos - 5 + (originPos - 10) * 2;
			}
		}
		return newPos;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.d(TAG, "onDestroy");
		// Any failure while detaching from the app manager is swallowed and logged only in debug
		// builds.
		try {
            if (mAppManager != null) {
            	mAppManager.deleteObservers();
            	mAppManager.unregisterReceiver();
            }
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabAppPage---onDestroy()---e=" + e.getMessage());
            }
        }
	}

    @Override
    protected void onClick(View v, final int index) {
        if (mAppManager == null) {
            LogUtils.d(TAG, "app manager is null!!");
            return;
        }
        // Bind indices 0 to 2 are the recommended tiles.
        if (index == 0 || index == 1 || index == 2) {
			if (fixedAppPackageNames.length > index) {
                // Tile 1 does not use its package. It fires a fixed media-browser action, and if
                // no activity resolves it, a dialog is shown.
                if (index == 1) {
                	Intent intent = new Intent();
                    intent.setAction(ACTION_DUO_MEI_TI);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        promptAppDialog(mContext.getString(R.string.laucher_app_fail_msg),
                                DISMISS_DIALOG_DELAY);
                    }
				} else if (mAppManager.contains(fixedAppPackageNames[index])) {
					mAppManager.startApp(fixedAppPackageNames[index]);
				}
				KillBackgroundMusic.getInstance().setPackage(fixedAppPackageNames[index]);
                // The click is logged under the app's display name only if its package is found in
                // the full app list.
                for (AppInfo app : mAppManager.getAllApps()) {
                    if (app.getAppPackageName().equals(fixedAppPackageNames[index])) {
                        QiyiPingBack.get().pageClick(app.getAppName(), "app", "i", "", "app", "");
                        break;
                    }
                }
            } else {
                // A tile index with no matching package name shows the launch-failure dialog.
                promptAppDialog(mContext.getString(R.string.laucher_app_fail_msg),
                        DISMISS_DIALOG_DELAY);
            }
    	} else if (index == 16) {
    		// The full list opens only if at least one app is loaded, but the click is logged
    		// either way.
    		if (!ListUtils.isEmpty(mAllAppInfos)) {
				getActivity().startActivity(new Intent(getContext(), AppListActivity.class));
			}
			QiyiPingBack.get().pageClick("全部应用", "app", "i", "", "app", "");
        } else {
    		// The tag set in generateChildViewForIndex gives the position in mAppInfos.
    		// Out-of-range positions, such as blank tiles beyond the list, are ignored.
    		int app_index = (Integer) v.getTag(TAG_KEY);
			if (mAppInfos == null || app_index >= mAppInfos.size() || app_index < 0) {
				return;
			}
			AppInfo app = mAppInfos.get(app_index);
			if (app != null) {
				// A listed app that is no longer installed triggers an install request instead of
				// a launch.
				if (app.isUninstalled()) {
					mAppManager.installApp(app.getAppPackageName());
				} else {
					Intent intent = new Intent(mContext, AppLauncherActivity.class);
					intent.putExtra("package_name", app.getAppPackageName());
					intent.putExtra("start_app_form", "start_app_package_name");
					getActivity().startActivity(intent);
					QiyiPingBack.get().pageClick(app.getAppName(), "app", "i", "", "app", "");
				}
			}
		}
    }

    @Override
    public int getIndexFromTabBarToUp() {
        // This is the bind index of the "all apps" tile.
        return 16;
    }

    @Override
	public void onLoadDone(List<AppInfo> appInfos) {
		if (appInfos == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "QTabAppPage---onLoadDone()---app list is null");
			}
            return;
		}
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "QTabAppPage---onLoadDone()---mAppInfos.size()  ="
					+ appInfos.size());
		}
		// If the grid is missing, the list is dropped without being stored, so later redraws will
		// not see it.
		if (ListUtils.isEmpty(mViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "QTabAppPage---onLoadDone()---mViews is null");
			}
            return;
        }
		mAppInfos = appInfos;
		mAllAppInfos = mAppManager.getAllApps();
		showImageByNewData();
	}

	@Override
	public void update(Observable observable, Object data) {
		if (LogUtils.mIsDebug) {
			LogUtils.e(TAG, "QTabAppPage---update()......");
		}
		if (observable instanceof QIYIAppManager) {
			// On any change notification, the home-page list and the full list are read again, and
			// the page is redrawn.
			mAppInfos = mAppManager.getHomePageApps(fixedAppPackageNames);
			mAllAppInfos = mAppManager.getAllApps();
			showImageByNewData();
		}
	}
    private void promptAppDialog(String Msg, int time) {
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);
        dialog.setParams(Msg);
        dialog.show();
        // mBaseHandler comes from QTabPage. The dialog is dismissed after time milliseconds.
        mBaseHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();
            }
        }, time);
    }

	@Override
	public void onTrimMemory() {
		super.onTrimMemory();
		if (LogUtils.mIsDebug) {
			LogUtils.e(TAG, "QTabAppPage---onTrimMemory()---");
		}
		if (ListUtils.isEmpty(mViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "QTabAppPage---onTrimMemory()---mViews is null----");
			}
			return;
		}
		int len = mViews.size();
		for (int i = 0; i < len; i++) {
			// Only the tile backgrounds are released here; app icons stay set.
			QAlphaImageView view = (QAlphaImageView) mViews.get(i).findViewById(R.id.app_item_bg);
			view.setImageBitmap(null);
		}
		// The recommended tiles are cleared only when their list exists; the grid has already been
		// cleared by this point.
		if (ListUtils.isEmpty(mViewsleft)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "QTabAppPage---onTrimMemory()---mViewsleft is null----");
			}
			return;
		}
		int size = mViewsleft.size();
		for (int i = 0; i < size; i++) {
			QAlphaImageView view = ((QAlphaImageView) mViewsleft.get(i));
			view.setImageBitmap(null);
		}
	}
	
}
