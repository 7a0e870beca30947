/*
 * Configures the app for TCL TV+ devices, where most capabilities depend on a client type that
 * TCLDeviceVersionConfig maps to features. That type starts at -1 and is read from
 * SettingsController only in initDevInfo. initDevInfo runs only when getDataPreload obtains a
 * non-empty UUID, so until then every per-type query passes -1. User choices are kept outside this
 * class: skip header and tail, stream type and the bound USB path go through SettingsController,
 * and the 2D-to-3D flag goes through ProjectSettingsPreference.
 */
package com.velreren.video.project.configs.tcl.tvplus;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.logic.MSIcon;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.logic.WeekendStateController;
import com.velreren.video.project.configs.tcl.tvplus.ms.TvPlusMultiScreen;
import com.velreren.video.project.configs.tcl.tvplus.request.TclTvPlusHomeDataReload;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.project.util.ProjectSettingsPreference;
import com.velreren.video.startup.StartupService;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.weekendmovie.logic.WeekendActionManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {
	private static final String TAG = DeviceAppConfig.class.getName();
	public static final boolean IS_OPEN_LOG_PRINT = true;
	/**
	 * Static, so every instance and the static isHasVoiceFunc see the same value.
	 */
	private static int mDevClientType = -1;
	private TvPlusMultiScreen mTvPlusMultiScreen = new TvPlusMultiScreen();
	
	public static class TclTvPlusConstValue{
		public static final String DOWNLOAD_FINISH_ACTION = "com.ralsadex.iqiyi.download.finish";
		public static final String SYSTEM_PROPERTY_FOR_DOWNLOAD_FLAG = "sys.tcl.iqiyi.download.status";
		public static final int INPUT_SOURCE_STATE_SKTV = 0;
		public static final int INPUT_SOURCE_STATE_OTHER = 1;
		public static final String REMOTE_ACTION = "com.velreren.remote.action";
		public static final String REMOTE_TYPE = "remout_type";
		public static final String MEDIA_DEVICE_STATE = "signature_media_device_state";
		public static final int MEDIA_DEVICE_STATE_MOUNTED = 0;
		public static final int MEDIA_DEVICE_STATE_EJECT = 1;
		public static final int REMOTE_TYPE_TV = 0;
		public static final int REMOTE_TYPE_MEDIA_DEVICE = 1;
		public static final int REMOTE_TYPE_IS_SHOW_MOUNTED_ANIMA = 2;
		public static final String KEY_PRELOAD_IMG_URL = "key_preload_img_url";
		public static final String KEY_RESPONSE_CODE = "key_response_code";
		
		public static enum IMG_CACHE_KEY{
			RECOMMED_PAGE,CHANNEL_PAGE,SEARCH_PAGE
		};
	}

	@Override
	public boolean debugMode() {
		return true;
	}
	
	@Override
	public void registerWatchTrackObserver(WatchTrack watchTrack) {
		super.registerWatchTrackObserver(watchTrack);
	}
	
	@Override
	public String getVersionString() {
		// The per-type prefix from TCLDeviceVersionConfig followed by the inherited mMinVersion.
		return TCLDeviceVersionConfig.getVersion(mDevClientType)+mMinVersion;
	}
	
	@Override
	public void onStereo3DBegun() {
		// The flag takes open3DModel's result, so a failed switch leaves 3D marked closed and
		// onStereo3DFinished does nothing.
		mIsOpen3DMode = TCLDeviceVersionConfig.open3DModel(mContext, mDevClientType);
	}

	@Override
	public void onStereo3DFinished() {
		if (mIsOpen3DMode) {
			// The flag is cleared and the exit broadcast sent only when close3DModel reports
			// success. Otherwise the flag stays set and the next finish tries again.
			if(TCLDeviceVersionConfig.close3DModel(mContext, mDevClientType)){
				mIsOpen3DMode = false;
				Intent intent = new Intent();
				intent.setAction("com.android.tcl.videoexit");
				mContext.sendBroadcast(intent);
			}
		}
	}

	@Override
	public boolean filterStereo3DKeyEvent(KeyEvent keyEvent) {
		boolean ret = false;
		int keyCode = keyEvent.getKeyCode();
		// Only key-up events of the listed codes or KEYCODE_3D_MODE are consumed. They open the
		// system 3D menu and set mIsOpen3DMode, so the next onStereo3DFinished tries to close 3D.
		if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
			if ((keyCode == 803 || keyCode == 356 || keyCode == 2012
					|| keyCode == 410 || keyCode == KeyEvent.KEYCODE_3D_MODE)) {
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
		return "TCL-iQiYi-TV";
	}
	
	@Override
	public List<MSIcon> getMultiScreenIconList() {
		// A new list is built on every call, so callers can change it without affecting later
		// results.
		List<MSIcon> list = new ArrayList<MSIcon>();
		list.add(createMultiScreenIcon("32", 165, 100,
				"http://pic5.qiyipic.com/common/20140912/18420cb204fd44189e5108c61d9f4a06.png"));
		list.add(createMultiScreenIcon("32", 165, 100,
				"http://pic3.qiyipic.com/common/20140912/8346f8548cac479da01a0c99c7f93f75.png"));
		return list;
	}
	
	@Override
	public boolean shouldDuplicateUIForStereo3D() {
		return false;
	}
	
	@Override
	public boolean shouldExitAppAfterInterplay(SourceType playType) {
		return true;
	}

	@Override
	public boolean is2DTo3DModel() {
		// Reads the stored preference, not the device, so it reflects the last open2DTo3D or
		// close2DTo3D call even if that device call failed.
		return ProjectSettingsPreference.get2DTo3DFlag(mContext);
	}
	
	@Override
	public boolean isAdd2DTo3D() {
		return TCLDeviceVersionConfig.isAdd2DTo3D(mDevClientType);
	}

	@Override
	public void open2DTo3D() {
		// The preference is written before the device call, so it is recorded whatever the device
		// does.
		ProjectSettingsPreference.set2DTo3DFlag(mContext, true);
		TCLDeviceVersionConfig.open2DTo3D(mContext, mDevClientType);
	}

	@Override
	public void close2DTo3D() {
		ProjectSettingsPreference.set2DTo3DFlag(mContext, false);
		// Reuses close3DModel, the same routine used when leaving stereo 3D, and leaves
		// mIsOpen3DMode unchanged.
		TCLDeviceVersionConfig.close3DModel(mContext, mDevClientType);
	}
	
	@Override
	public boolean isAddFavourite() {
		return false;
	}
	
	@Override
	public boolean isAddWeekendmovie() {
		return TCLDeviceVersionConfig.isAddWeekendMovieFunc(mDevClientType);
	}
	
	@Override
	public String getBindedUsbDevicePath(Context context) {
		String usbDevicePathString = SettingsController.getBindedUsbDevicePath(context);
		LogUtils.e(TAG, "------getBindedUsbDevicePath----:" + usbDevicePathString);
		return usbDevicePathString;
	}
	
	@Override
	public void saveBindedUsbDevicePath(Context context, String path) {
		LogUtils.e(TAG, "------saveBindedUsbDevicePath----:" + path);
		SettingsController.saveBindedUsbDevicePath(context, path);
	}
	
	@Override
	public boolean isUsingSystemWallPaper(){
		return true;
	}

	@Override
	public boolean shouldSkipVideoHeaderAndTail() {
		LogUtils.e(DeviceAppConfig.class.getName(), "-----getjumpstartend:"+SettingsController.getJumpStartEnd(mContext));
		return SettingsController.getJumpStartEnd(mContext);
	}
	
	@Override
	public void setSkipVideoHeaderAndTail(boolean isSkip) {
		SettingsController.setJumpStartEnd(mContext, isSkip);
	}
	
	@Override
	public void setDefaultStreamType(int streamType) {
		SettingsController.setStreamType(mContext, streamType);		
	}
	
	@Override
	public int getDefaultStreamType() {
		return SettingsController.getStreamType(mContext);
	}
	
	@Override
	public DataPreload getDataPreload(QiyiVideoClient qVideoClient){
	
		// An empty UUID skips initDevInfo and the weekend USB listener, leaves the client type at
		// -1 and makes this method return null. The parent preload is still registered with
		// StartupService either way.
		mVrsUUID = TCLDeviceVersionConfig.mofityUUid(mContext);
		LogUtils.e(DeviceAppConfig.class.getName(), "-----getDataPreload----mVrsUUID:"+mVrsUUID);
		if (!TextUtils.isEmpty(mVrsUUID)) {
			initDevInfo();
		}
		// weekend state register
		if (!TextUtils.isEmpty(mVrsUUID)) {
			WeekendActionManager.setUsbDeviceStateListener(mContext, WeekendStateController.getNewInstance(mContext).getUsbDeviceStateListener());
		}
		
		// The list pages read the plain home's channel list, which the plain home's preload loads.
		StartupService.addDataPreload(super.getDataPreload(qVideoClient));
		return !TextUtils.isEmpty(mVrsUUID) ? TclTvPlusHomeDataReload.getInstance() : null;
	}
	
	private void initDevInfo() {
		// Must run before the per-type queries below give device-specific answers. It also sets
		// the inherited offline flag from the type.
		mDevClientType = SettingsController.getClientType(mContext);
		mIsAddOffLine = TCLDeviceVersionConfig.isHasOffLine(mDevClientType);
		
		mTvPlusMultiScreen.start(mContext);
		
		// Resets the stored loading flag each time the device info is set up.
		SettingsController.setIsLoadingData(mContext, false);
	}

	@Override
	public int getAlbumListMenuAnimaId() {
		return R.anim.tcltvplus_anima_menu;
	}
	
	@Override
	public synchronized Intent getIntent() {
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
	public boolean isNeedShowFullScreenHint() {
		return false;
	}
	@Override
	public boolean isShowNetWorkOffPrompt() {
		return false;
	}
	
	public static boolean isHasVoiceFunc(){
		// Static, so it can be called without an instance. It reads the shared client type, which
		// is -1 until getDataPreload has run initDevInfo.
		return TCLDeviceVersionConfig.isAddVoiceFunc(mDevClientType);
	}
	
	@Override
	public int getDecodeType() {
		int decodeType = TCLDeviceVersionConfig.getPlayerDecodeType(mDevClientType);
		
		LogUtils.e(DeviceAppConfig.class.getName(), "decodeType:"+decodeType);
		
		return decodeType;
	}
	
	@Override
	public boolean releasePlayerOnPause(){
		return TCLDeviceVersionConfig.isRelasePlayerOnPause(mDevClientType);
	}

	@Override
	public boolean isNeedSendStartupPingbackInStartService() {
		return true;
	}
	
	@Override
	public String getMediaPlayerTypeConfig() {
		// The per-type media player type, turned into its decimal string form.
		return String.valueOf(TCLDeviceVersionConfig.getMediaPlayType(mDevClientType));
	}
	
	@Override
	public boolean isCheckPushVipVideo() {
		return false;
	}
}
