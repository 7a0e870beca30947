/*
 * Builds a settings tab of tiles. The first tile is a text tile showing the stored user name, and
 * every later tile is a plain image tile. Tile i takes its background from apkImages[i], so view
 * order and image order must stay aligned. A click is routed by position: each numbered branch
 * records a page click through QiyiPingBack, then either launches a screen or shows a dialog when
 * the configuration turns the feature off. Dialogs are closed by tasks posted to the main-thread
 * handler, and onTrimMemory drops the tile bitmaps.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.QFeedBackActivity;
import com.velreren.video.ui.QPlayerSettingsActivity;
import com.velreren.video.ui.QSpeedTestActivity;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.ui.setting.WeatherSettingActivity;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.utils.ActivityLauncher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.TextTileView;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;

public class QTabApkSettingPage extends QTabPage {
	private final String tag = "QTabApkSettingPage";
	/**
	 * Loaded once at construction, and its length fixes the tile count: eight ids give one text
	 * tile plus seven image tiles.
	 */
	protected int[] apkImages = ProjectConfig.getInstance().getConfig().getApkSettingPageImages();
	protected ArrayList<View> views = new ArrayList<View>();
	/**
	 * Bound to the main looper so the delayed dismiss tasks run on the UI thread, where the
	 * dialogs are touched.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());

	protected Bitmap cachedBitmap = null;

	public QTabApkSettingPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
	}

	@Override
	protected void generateChildViewForIndex() {
		TextTileView tileView = new TextTileView(mContext, R.drawable.share_bg_z);
		tileView.setTextColor(0xFF693C03);
		views.add(tileView);
		bindView(tileView);

		// Starts at 1 because index 0 is the text tile added above, so views ends with exactly
		// apkImages.length entries.
		for (int i = 1; i < apkImages.length; i++) {
			ImageView view = generateImageView();
			views.add(view);

			bindView(view, i);
		}
	}

	@Override
	protected void showDefaultImage() {
		int size = views.size();
		for (int i = 0; i < size; i++) {
			View childView = views.get(i);
			if (childView instanceof TextTileView) {
				// Index i in views matches index i in apkImages, so the text tile's background
				// comes from apkImages[0].
				setImageResourceAsync(((TextTileView)childView).getBgView(), apkImages[i]);
			} else if (childView instanceof QAlphaImageView) {
				setImageResourceAsync((QAlphaImageView)childView, apkImages[i]);
			}
		}
	}

	@Override
	protected boolean getNewData() {
		return true;
	}

	@Override
	protected void showImageByNewData() {
		Log.d(tag, "QTabApkSettingPage------showImageByNewData-----");
		// Guards against a page whose child views were never generated.
		if (views.size() > 0) {
			((TextTileView)views.get(0)).setText(getUsername());
		}
		// After the stored name is shown, UserInfoLoadTask is run through ThreadUtils with this
		// page.
		ThreadUtils.execute(new UserInfoLoadTask(this));
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		// Refreshes the user-name tile each time the page resumes. It reads views.get(0) without a
		// size check, so generateChildViewForIndex must have run first.
		super.onResume();

		((TextTileView)views.get(0)).setText(getUsername());
	}

	/**
	 * Logs the uid and account for tracing and returns the user name UserManager holds for this
	 * context.
	 */
	protected String getUsername() {
		LogUtils.d("UserInfo", "UserInfo, getUsername personPage--->>-- uid = " + UserManager.getUid(mContext)+ ", account = " + UserManager.getAccount(mContext)
				+ ", mContext = " + mContext);

		return UserManager.getUserName(mContext);
	}

	@Override
	protected void onClick(View view, int position) {
		handleItemClick(position);
	}

	private void handleItemClick(int position) {
		// Runs before every click, including positions with no case, and ahead of the per-item
		// page-click record.
		QiyiPingBack.get().setSeIdByStartEventId();

		String action;
		// Positions follow the order of views from generateChildViewForIndex: 0 is the text tile,
		// and 1 and up are the image tiles.
		switch (position) {
		case 0: // 账号
			openAccount();
			break;
		case 1: // 点击桌面壁纸
			QiyiPingBack.get().pageClick("", "setting", "i", "wallpaper", "setting", "");
			ActivityLauncher.startWallpaperSetting(getActivity());
			break;
		case 2: // 点击播放画质设置
			QiyiPingBack.get().pageClick("", "setting", "i", "player", "setting", "");
			action =  ActivityLauncher.getActionByClassName(QPlayerSettingsActivity.class.getName());
			startActivitySafely(action);
			break;
		case 3: // 点击网络测速
			QiyiPingBack.get().pageClick("", "setting", "i", "speeder", "setting", "");

			// When speed testing is off in the config, the click is still recorded, but the
			// not-supported dialog is shown instead of the activity.
			if (ProjectConfig.getInstance().getConfig().isSupportSpeedTest()) {
				action = ActivityLauncher.getActionByClassName(QSpeedTestActivity.class.getName());
				startActivitySafely(action);
			} else {
				showNotSupportedDialog();
			}
			break;
		case 4: // 投屏设置
			openMultiScreen();
			break;
		case 5: // 区域设置
			QiyiPingBack.get().pageClick("", "setting", "i", "district", "setting", "");
			action =  ActivityLauncher.getActionByClassName(WeatherSettingActivity.class.getName());
			startActivitySafely(action);
			break;
		case 6: // 意见反馈
			openFeedback();
			break;
		case 7: // 联系我们
			showContactDialog();
			break;
		default:
			break;
		}
	}

	protected void showContactDialog() {
		QiyiPingBack.get().pageClick("", "setting", "i", "contact", "setting", "");
		// Gets a dialog from the project config for the current activity and fills it with the
		// contact message string.
		GlobalDialog dialog = ProjectConfig.getInstance().getConfig().getGlobalDialog(getActivity());
		dialog.setMessageText(mContext.getString(R.string.setting_contact_mode)).show();

		// 延迟自动关闭弹窗
		handler.postDelayed(new DismissContactDialogTask(this, dialog), 5000);
	}

	protected void openFeedback() {
		QiyiPingBack.get().pageClick("", "setting", "i", "feedback", "setting", "");
		// Starts the activity with an explicit Intent to QFeedBackActivity, so it is not wrapped
		// in the catch used by startActivitySafely.
		getActivity().startActivity(new Intent(getActivity(), QFeedBackActivity.class));
	}

	protected void openMultiScreen() {
		QiyiPingBack.get().pageClick("", "setting", "i", "multiscreen", "setting", "");
		if (ProjectConfig.getInstance().getConfig().isSupportMultiScreen()) {
			ActivityLauncher.startMultiScreenSetting(getActivity());
		} else {
			showNotSupportedDialog();
		}
	}

	protected void openAccount() {
		QiyiPingBack.get().pageClick("", "setting", "i", "account", "setting", "");
		if (ProjectConfig.getInstance().getConfig().isSupportUserLogin()) {
			ActivityLauncher.startAccountPage(getActivity());
		} else {
			showNotSupportedDialog();
		}
	}

	@Override
	protected void showNotSupportedDialog() {
		// Dismissed after 3000 ms, which is shorter than the 5000 ms used for the contact dialog.
		GlobalDialog dialog = ProjectConfig.getInstance().getConfig().getGlobalDialog(getActivity());
		dialog.setMessageText(mContext.getString(R.string.not_supported_dialog_message)).show();

		// 延迟自动关闭弹窗
		handler.postDelayed(new DismissNotSupportedDialogTask(this, dialog), 3000);
	}

	@Override
	public int getIndexFromTabBarToUp() {
		return 7;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	protected void startActivitySafely(String intentAction) {
		try {
			// Builds an implicit intent from the action string that
			// ActivityLauncher.getActionByClassName returns. If no activity matches, the catch
			// shows a short toast instead of letting the exception end the app.
			Intent intent = new Intent(intentAction);
			getActivity().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getContext(), "系统没有安装相应设置，请检查！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onTrimMemory() {
		super.onTrimMemory();

		if (LogUtils.mIsDebug) {
			LogUtils.e(tag, tag + "---onTrimMemory()---");
		}

		// An empty or null view list has nothing to clear, so this branch only logs in debug
		// builds.
		if (ListUtils.isEmpty(views)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(tag, tag + "---onTrimMemory()---mViews is null------");
			}
		} else {
			int size = views.size();
			for (int i = 0; i < size; i++) {
				View childView = views.get(i);
				// Only the bitmaps are cleared; the views stay in the list, and showDefaultImage
				// can set their images again.
				if (childView instanceof TextTileView) {
					((TextTileView)childView).getBgView().setImageBitmap(null);
				} else if (childView instanceof QAlphaImageView) {
					((QAlphaImageView)childView).setImageBitmap(null);
				}
			}
		}
	}
}
