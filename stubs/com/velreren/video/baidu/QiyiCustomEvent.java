// Stand-in for the third-party statistics SDK: the app's event ids and labels.
package com.velreren.video.baidu;

public class QiyiCustomEvent {
	public enum EVENT_ID {
		HOME, CHANNEL, SEARCH, HISTORY, EPISODE, PLAYER, LOGIN, LOGOUT, MULTISCREEN;

		public String getEventId() {
			return name().toLowerCase();
		}
	}

	public enum HOME_LABEL { ENTER }

	public enum CHANNEL_LABEL { FILTER, MENU }

	public enum SEARCH_LABEL { CHANGE_CHANNEL }

	public enum HISTORY_LABEL { ENTER, MENU, CLEAR, MERGE, LONG_VIDEO }

	public enum EPIDODE_LABEL { PREVIEW_ENUM, VIDEO_ENUM }

	public enum PLAYER_LABEL { OFFLINE }

	public enum LOGIN_LABEL { LOGIN, LOGIN_SHORT, LOGIN_QUICKMARK, REGISTER }

	public enum LOGOUT_LABEL { LOGOUT }

	public enum MULTISCREEN_LABEL { PULL, PUSH_FAIL }
}
