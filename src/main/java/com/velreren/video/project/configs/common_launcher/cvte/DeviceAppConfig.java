/*
 * Supplies fixed, per-device values to the shared launcher code by overriding AppConfig getters.
 * These include the home layout JSON path, the image resources for the person and recommended-app
 * tiles, the recommended package names, feature switches and a device-specific network settings
 * action. Every method returns a constant or a new array and keeps no state.
 */
package com.velreren.video.project.configs.common_launcher.cvte;

import com.velreren.video.R;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.SettingsConfig;

public class DeviceAppConfig extends AppConfig {
	private final String HOME_JSON = "home/common/cvte/home_launcher.json";

	@Override
	public String getHomeJsonPath() {
		return HOME_JSON;
	}

	@Override
	public int[] getPersonPageLauncherImages() {
		return new int[]{
				R.drawable.common_launcher_history,
				R.drawable.common_launcher_system_setting,
				R.drawable.common_launcher_favorite,
				R.drawable.common_launcher_speed_test,
				R.drawable.person_image_offine_launcher,
				R.drawable.common_launcher_feedback,
				R.drawable.common_launcher_background_setting
		};
	}

	@Override
	public SettingsConfig getSettingsConfig() {
		// There is no settings configuration for this device. Callers must handle null;
		// QTabSettingPage, for example, ignores all tile clicks when its config is null.
		return null;
	}

	/**
	 * 该项目不使用系统壁纸
	 */
	@Override
	public boolean isUsingSystemWallPaper() {
		return false;
	}

	/**
	 * 推荐应用的包名
	 */
	@Override
	public String[] getRecommendAppPackageNames() {
		// There are three package names, which match the three images in getRecommendAppImages by
		// position. QTabAppPage indexes both arrays with the same tile index.
		String[] fixedApps = {
				"com.ixrerix.tvappstore",
				"com.mediatek.ui",
				"com.egame.tv"
			};
		return fixedApps;
	}
	
	@Override
	public int[] getRecommendAppImages() {
		return new int[]{
			R.drawable.common_launcher_app_store,
			R.drawable.common_launcher_media_center,
			R.drawable.common_launcher_game_center
		};
	}
	/**
	 * 不显示音量UI
	 */
	@Override
	public Boolean shouldShowVolume() {
		return Boolean.FALSE;
	}
	
	@Override
	public boolean isLowMemoryDevice() {
		return false;
	}
	
	/**
	 * 跳到该设备的网络设置界面
	 */
	@Override
	public String getNetWorkSettingAction() {
		return "com.cvte.androidsetting.intent.action.Setting";
	}
	/**
	 * 配置快进、快退速度
	 */
	@Override
	public int getSeekDelayTime() {
		return 1000;
	}

	
}
