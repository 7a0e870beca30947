package com.velreren.video.project.configs.tcl.tvplus.logic;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.project.Project;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;

/**
 * What each TV+ client type has: its version name, the offline line, weekend movies, voice,
 * 2D-to-3D and how its player decodes. A device that tells no client type (-1) gets none of the
 * extras.
 */
public class TCLDeviceVersionConfig {
	public static final int CLIENT_TYPE_BASIC = 0;
	public static final int CLIENT_TYPE_OFFLINE = 1;
	public static final int CLIENT_TYPE_4K = 2;

	/** Intents of the TV's 3D service. */
	private static final String ACTION_3D_OPEN = "tv.action.OPEN_3D";
	private static final String ACTION_3D_CLOSE = "tv.action.CLOSE_3D";
	private static final String ACTION_2D_TO_3D = "tv.action.OPEN_2DTO3D";

	private static final String VRS_UUID = "YOUR_VRS_UUID";

	public static String getVersion(int clientType) {
		switch (clientType) {
		case CLIENT_TYPE_BASIC:
			return "TVPLUS-";
		case CLIENT_TYPE_OFFLINE:
			return "TVPLUS-OFFLINE-";
		case CLIENT_TYPE_4K:
			return "TVPLUS-4K-";
		default:
			return "";
		}
	}

	/** The VRS id the TV+ client registers with. */
	public static String mofityUUid(Context context) {
		return VRS_UUID;
	}

	public static boolean isHasOffLine(int clientType) {
		return clientType == CLIENT_TYPE_OFFLINE || clientType == CLIENT_TYPE_4K;
	}

	public static boolean isAddWeekendMovieFunc(int clientType) {
		return clientType == CLIENT_TYPE_OFFLINE || clientType == CLIENT_TYPE_4K;
	}

	public static boolean isAddVoiceFunc(int clientType) {
		return clientType == CLIENT_TYPE_4K;
	}

	public static boolean isAdd2DTo3D(int clientType) {
		return clientType == CLIENT_TYPE_4K;
	}

	public static int getPlayerDecodeType(int clientType) {
		return clientType == CLIENT_TYPE_4K ? 1 : 0;
	}

	public static int getMediaPlayType(int clientType) {
		return clientType == CLIENT_TYPE_4K ? 1 : 0;
	}

	public static boolean isRelasePlayerOnPause(int clientType) {
		return clientType != CLIENT_TYPE_4K;
	}

	/** Whether the home shows its third line (the offline line): as the TV's client type says. */
	public static boolean isThirdLinePage() {
		Context context = Project.get().getAppContext();
		return context != null && isHasOffLine(SettingsController.getClientType(context));
	}

	/** Asks the TV to show 3D; false when the TV has no 3D service. */
	public static boolean open3DModel(Context context, int clientType) {
		return send3DIntent(context, ACTION_3D_OPEN);
	}

	public static boolean close3DModel(Context context, int clientType) {
		return send3DIntent(context, ACTION_3D_CLOSE);
	}

	public static void open2DTo3D(Context context, int clientType) {
		if (isAdd2DTo3D(clientType)) {
			send3DIntent(context, ACTION_2D_TO_3D);
		}
	}

	private static boolean send3DIntent(Context context, String action) {
		Intent intent = new Intent(action);
		if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
			return false;
		}
		context.sendBroadcast(intent);
		return true;
	}

	// The label ids of the recommend tab's lines.
	public static String getRECOMMEND_01_DATA_ID() {
		return "83";
	}

	public static String getRECOMMEND_02_DATA_ID() {
		return "84";
	}

	public static String getRECOMMEND_03_DATA_ID() {
		return "85";
	}

	public static String getRECOMMEND_02_WEEKEND_MOVE_ID() {
		return "86";
	}

	public static String getRECOMMEND_05_DATA_ID() {
		return "87";
	}

	public static String getRECOMMEND_FOR_HOT_SEARCH() {
		return "88";
	}
}
