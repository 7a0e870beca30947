/*
 * Holds constants for the TV-plus screens: a default files path, album show-type ids, and
 * StateCode objects whose integer codes are passed to dialogs.
 */
package com.velreren.video.project.configs.tcl.tvplus.logic;

public class ConstValue {
	public static final String HOME_TAB_ALBUMINFO_DEFAULT_PATH = "/data/data/com.velreren.video/files/";
	
	public interface AlbumInfoShowType {
		// 显示类型一
		public static final int ALBUM_MIX_SHOW_TYPE_VERTICAL_ID1 = 1;
		// 显示类型二
		public static final int ALBUM_MIX_SHOW_TYPE_VERTICAL_ID2 = 2;
		// 显示类型三
		public static final int ALBUM_MIX_SHOW_TYPE_VERTICAL_ID3 = 4;
	}
	
	
	/**
	 * Instances are fixed constants built through the private constructor. The public setCode can
	 * change a shared constant's code, which then affects every holder of that constant.
	 */
	public static class StateCode {
		public static final StateCode C_SUCCESS = new StateCode(0);// 成功
		public static final StateCode C_ERROR_MAC = new StateCode(1);// 成功,但mac地址需要绑定
		public static final StateCode C_ERROR_NONET = new StateCode(2);// 没网络
		public static final StateCode C_ERROR_INTERNET = new StateCode(3);// 网络错误
		public static final StateCode C_ERROR_INVALID = new StateCode(4);// badging权限错误
		public static final StateCode C_ERROR_LIMIT = new StateCode(5);// 流量限制参数异常
		public static final StateCode C_ERROR_BLOCK = new StateCode(6);// IMEI在黑名单中
		public static final StateCode C_ERROR_SERVER = new StateCode(7);// 服务器数据异常
		public static final StateCode C_ERROR_UNKNOWN = new StateCode(8);// 未知异常
		public static final StateCode C_LOADING = new StateCode(0x110); // 数据正在加载
		public static final StateCode C_DEVICE_ILLEGAL = new StateCode(0x111); // 设备非法

		private int mCode;

		private StateCode(int code) {
			mCode = code;
		}

		public int getCode() {
			return mCode;
		}

		public void setCode(int mCode) {
			this.mCode = mCode;
		}

		/**
		 * Matches on the integer code rather than identity; a null argument yields false.
		 */
		public boolean isSameAs(StateCode code) {
			if (code != null && code.getCode() == this.getCode())
				return true;

			return false;
		}

		/**
		 * Compares the stored code with a raw integer, for example C_ERROR_NONET.isSameAs(2) is
		 * true.
		 */
		public boolean isSameAs(int code) {
			if (this.getCode() == code)
				return true;

			return false;
		}
	}

}
