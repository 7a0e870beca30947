/*
 * Configures the app for a TCL 4K device. It switches the panel's 3D display format through
 * TTv3DManager, turns 3D remote keys into a launch of the system 3D menu, and starts voice and 4K
 * multiscreen support during data preload. Most other members return fixed capability answers.
 * mIsOpen3DMode links the key filter, onStereo3DBegun and onStereo3DFinished: the exit broadcast
 * is sent only after one of the first two has set it.
 */
package com.velreren.video.project.configs.tcl.mt55;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.openplay.sdk.SDKDataRequest;
import com.velreren.video.player.ui.LoadingInfo;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.configs.tcl.tvplus4k.ms.FourKMultiScreen;
import com.velreren.video.project.configs.tcl.tvplus4k.voice.MSCController;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.ralsadex.tvmanager.TTv3DManager;
import com.ralsadex.tvmanager.vo.EnTCL3DVideoDisplayFormat;

public class DeviceAppConfig extends AppConfig {
	private static final String HOME_JSON_V30 = "home/v30/home.json";
	static {
		mIsAddOffLine = false;
		LogUtils.i("DeviceAppConfig4K", "static mIsAddOffLine = "+mIsAddOffLine);
	}
	private String mVrsUUID = "YOUR_VRS_UUID";
	/**
	 * Built together with the config but started only in getDataPreload.
	 */
	private FourKMultiScreen mFourKMultiScreen = new FourKMultiScreen();

	@Override
	public void registerWatchTrackObserver(WatchTrack watchTrack) {
		super.registerWatchTrackObserver(watchTrack);
	}

	@Override
	public void onStereo3DBegun() {
		// Switches to side-by-side first, then raises the flag that onStereo3DFinished checks.
		set3DMode(EnTCL3DVideoDisplayFormat.EN_TCL_3D_SIDE_BY_SIDE);
		mIsOpen3DMode = true;
	}
	
	@Override
	public void onStereo3DFinished() {
		// Guarded by the flag, so a finish with no prior begin or key press, or a second finish,
		// sends no broadcast and changes no format.
		if (mIsOpen3DMode) {
			mIsOpen3DMode = false;
			set3DMode(EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE);
			Intent intent = new Intent();
			intent.setAction("com.android.tcl.videoexit");
			mContext.sendBroadcast(intent);
			LogUtils.d("TCL Config", "onStereo3DFinished-----");
		}
	}

	/**
	 * Any exception from TTv3DManager is swallowed. Callers still update mIsOpen3DMode even if the
	 * format did not change.
	 */
	private void set3DMode(EnTCL3DVideoDisplayFormat Mode) {
		try {
			LogUtils.i("tcl4k", "--set3DMode--");
			TTv3DManager.getInstance(mContext).setDisplayFormat(Mode);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean filterStereo3DKeyEvent(KeyEvent keyEvent) {
		boolean ret = false;
		int keyCode = keyEvent.getKeyCode();

		// Only key-up events are handled; the key-down of the same keys returns false and passes
		// through.
		if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
			if ((keyCode == 803 || keyCode == 356 || keyCode == 2012
					|| keyCode == 410 || keyCode == KeyEvent.KEYCODE_3D_MODE)) {
				// Returning true marks the key as consumed. Setting the flag means the next
				// onStereo3DFinished resets the format to none and broadcasts the exit.
				ret = true;
				Intent intent = new Intent();
				intent.setAction("android.intent.action.tcl.show3dmenu");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
				mIsOpen3DMode = true;
				LogUtils.d("TCL Config", "filterStereo3DKey-----");
			}
		}

		return ret;
	}

	@Override
	public String getMultiScreenName() {
		return "TCL-iQiYi-4K-TV";
	}

	@Override
	public boolean shouldDuplicateUIForStereo3D() {
		return false;
	}

	@Override
	public String getGenKey() {
		return "YOUR_GEN_KEY";
	}

	@Override
	public DataPreload getDataPreload(QiyiVideoClient qVideoClient) {
			// Registers the voice listener and starts multiscreen with the application context,
			// then returns the parent's preload unchanged.
			VoiceController.setRegisterListener(new MSCController());
		
		// 4K多屏
		mFourKMultiScreen.start(qVideoClient.getApplicationContext());
		
		return super.getDataPreload(qVideoClient);
	}

	@Override
	public boolean shouldExitAppAfterInterplay(SourceType playType) {
		return true;
	}

	@Override
	public boolean isAddFavourite() {
		return false;
	}

	@Override
	public boolean isAdd2DTo3D() {
		return true;
	}

	@Override
	public void open2DTo3D() {
		set3DMode(EnTCL3DVideoDisplayFormat.EN_TCL_3D_2DTO3D);
	}

	@Override
	public void close2DTo3D() {
		set3DMode(EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE);
	}

	@Override
	public final String getVrsUUID() {
		return mVrsUUID;
	}

	@Override
	public Drawable getBackgroudDrawable() {
		// Prefers the current system wallpaper. It falls back to the bundled default when
		// WallpaperUtil returns null, which happens when there is no path, the file is missing or
		// it cannot be decoded.
		Drawable wallpaer = WallpaperUtil.getLocalDrawable(getContext());
		if (wallpaer == null) {
			wallpaer = getContext().getResources().getDrawable(R.drawable.tcl4k_default_wallpaper);
		}
		return wallpaer;
	}

	@Override
	public int getAlbumListMenuAnimaId() {
		return R.anim.tcltvplus_anima_menu;
	}

	@Override
	public int getDecodeType() {
		return 1;		
	}

	@Override
	public boolean is4kStreamSupported() {
		return true;
	}

	@Override
	public String getOfflinePath(Context context) {
		// The parent directory of the app's files directory, or an empty string when the context
		// is null.
		return context != null ? context.getFilesDir().getParentFile()
				.getAbsolutePath() : "";
	}
	@Override
	public SDKDataRequest getSDKDataRequest() {
		return new _MTSDKDataRequest();
	}
	@Override
	public boolean isSupportedMenuWithoutTags() {
		
		return false;
	}
	@Override
	public boolean isNeedShowFullScreenHint() {
		return false;
	}
	@Override
	public boolean isShowNetWorkOffPrompt() {
		return false;
	}
	@Override
	public boolean releasePlayerOnPause(){
		return false;
	}
	@Override
	public boolean isStartCheckThread4NativePlayer() {
		return true;
	}
	@Override
	public boolean isSeekComplete(int seekTime, int curTime){
		// A seek counts as done when the current time is strictly within 11000 of the target. For
		// example, seek 60000 with current 50500 gives 9500, which is true. Current 49000 gives
		// exactly 11000, which is false.
		return Math.abs(seekTime - curTime) < 11000;
	}
	
	@Override
	public View getPlayerLoadingView(Context context, SourceType playType, LoadingInfo loadingInfo) {
		View vv = super.getPlayerLoadingView(context, playType, loadingInfo);
		
		// Depends on the parent's loading view containing R.id.logo. Without it, findViewById
		// returns null and this line throws.
		vv.findViewById(R.id.logo).setVisibility(View.VISIBLE);
		
		return vv;
	}
	
	@Override
	public synchronized Intent getIntent() {
		// Consumes mIntentFlag once: a positive flag is copied onto the new intent, then the field
		// is reset to -1, so later calls give a plain intent until it is set again. Because the
		// method is synchronized, the read and the reset cannot interleave with another
		// synchronized call on this instance.
		Intent i = new Intent();

		LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--aa:"+mIntentFlag);
		
		if (mIntentFlag > 0) {
			i.setFlags(mIntentFlag);
		}
		
		mIntentFlag = -1;
		
		LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--bb:"+mIntentFlag);
		
		return i;
	}
	
	@Override
	public String getHomeJsonPath() {
		return HOME_JSON_V30;
	}
	
	@Override
	public int getHomeActivityLayoutId(){
		return R.layout.activity_home_v30;
	}
	
	@Override
	public int getHomeFirstFocusIndex(){
		return 2;
	}
	
	@Override
	public boolean isNeedSendStartupPingbackInStartService() {
		return true;
	}
}
