/*
 * Collects device, network, user and hardware values into a plain-text dump, and lists debug
 * output paths under the SD card root. Hardware and media-codec values are read once in the
 * constructor from PPSHardwareInfo. The remaining values are read lazily from
 * SharedPreferencesHelper under fixed keys and cached in fields of this instance. getPublic calls
 * every cached getter with the stored context and writes each value as one "name = value" line, so
 * a value that is still unset appears as the text null. getConfig uses none of the other members
 * and depends only on FileUtils.
 */
package tv.pps.bi.pps;

import android.content.Context;

import tv.pps.bi.utils.FileUtils;
import tv.pps.bi.utils.SharedPreferencesHelper;

public class PPSPublic {
	/**
	 * Context that getPublic hands to every getter; each getter uses the context it is passed only
	 * to obtain the preferences helper.
	 */
	private Context mContext;
	private String UUID;
	private String deviceId;
	private String deviceModel;
	private String systemVersion;
	private String appVersion;
	private String networkType;

	private String macAddress;
	private String manufacturer;
	/**
	 * Read from the FEATURES preference key; this is separate from the capitalized Features field,
	 * which comes from the hardware message array.
	 */
	private String features;
	private String userId;
	private String operator;
	private String ipProvince;
	private String ipCity;
	private String ip;
	private String openUDID;
	/**
	 * Array returned by PPSHardwareInfo; the constructor reads indexes 0, 1 and 2, so it must hold
	 * at least three entries.
	 */
	private String[] TotalHardwareMessage;
	private String Processor;
	private String Features;
	private String Hardware;
	private String cpu_num;
	private String cpu_freq;
	private String media_profile;
	private String media_color;
	private String meida_decoder;

	/**
	 * Hardware, CPU and codec values are gathered eagerly here and never refreshed for the life of
	 * the instance, while preference-backed fields stay null until first requested.
	 */
	public PPSPublic(Context context) {
		mContext = context;
		TotalHardwareMessage = PPSHardwareInfo.getTotalHardwareMessage();
		Processor = TotalHardwareMessage[0];
		Features = TotalHardwareMessage[1];
		Hardware = TotalHardwareMessage[2];
		cpu_num = PPSHardwareInfo.getCPUNumCores();
		cpu_freq = PPSHardwareInfo.getMaxCpuFreq();
		PPSHardwareInfo ppsHardwareInfo = new PPSHardwareInfo();
		media_profile = ppsHardwareInfo.getProfileForCPU();
		media_color = ppsHardwareInfo.getColorFormatForCPU();
		meida_decoder = ppsHardwareInfo.getDecoderNameForCPU();
	}

	/**
	 * Builds the dump in a fixed order: preference values first, then CPU, hardware and codec
	 * values. A null value is concatenated as the literal text, so an unset user id yields the
	 * line "userId = null".
	 */
	public String getPublic() {
		StringBuilder sb = new StringBuilder();

		String sUUID = "UUID = " + getUUID(mContext) + "\n";
		String sDeviceId = "deviceId = " + getDeviceId(mContext) + "\n";
		String sDeviceModel = "deviceModel = " + getDeviceModel(mContext)
				+ "\n";
		String sSystemVersion = "systemVersion = "
				+ getSystemVersion(mContext) + "\n";
		String sAppVersion = "appVersion = " + getAppVersion(mContext) + "\n";
		String sNetworkType = "networkType = " + getNetworkType(mContext)
				+ "\n";
		String sMacAddress = "macAddress = " + getMacAddress(mContext) + "\n";
		String sManufacturer = "manufacturer = " + getManufacturer(mContext)
				+ "\n";
		String sFeatures = "features = " + getFeatures(mContext) + "\n";
		String sUserId = "userId = " + getUserId(mContext) + "\n";
		String sOperator = "operator = " + getOperator(mContext) + "\n";
		String sIpProvince = "ipProvince = " + getIpProvince(mContext) + "\n";
		String sIpCity = "ipCity = " + getIpCity(mContext) + "\n";
		String sIp = "ip = " + getIp(mContext) + "\n";
		String sOpenUDID = "openUDID = " + getopenUDID(mContext) + "\n";
		String cpu_num_s = "cpu_num = " + cpu_num + "\n";
		String cpu_freq_s = "cpu_freq = " + cpu_freq + "\n";
		String Processor_s = "Processor = " + Processor + "\n";
		String Features_s = "Features = " + Features + "\n";
		String Hardware_s = "Hardware = " + Hardware + "\n";
		String media_profile_s = "media_profile = " + media_profile + "\n";
		String media_color_s = "media_color = " + media_color + "\n";
		String meida_decoder_s = "meida_decoder = " + meida_decoder + "\n";		

		sb.append(sUUID).append(sDeviceId).append(sDeviceModel)
				.append(sSystemVersion).append(sAppVersion)
				.append(sNetworkType).append(sMacAddress)
				.append(sManufacturer).append(sFeatures).append(sUserId)
				.append(sOperator).append(sIpProvince).append(sIpCity)
				.append(sIp).append(sOpenUDID).append(cpu_num_s)
				.append(cpu_freq_s).append(Processor_s).append(Features_s)
				.append(Hardware_s).append(media_profile_s)
				.append(media_color_s).append(meida_decoder_s);

		return sb.toString();
	}

	/**
	 * For an SD card root of /sdcard, the first line reads logcat日志>>>>/sdcard/.pps/log; the
	 * download line is last and has no trailing newline.
	 */
	public String getConfig() {
		StringBuilder sb = new StringBuilder();

		String sdcardPath = FileUtils.getSDCardPath();
		// A null path means no SD card, and the result is then a single message with no paths.
		if (sdcardPath != null) {
			sb.append("logcat日志>>>>" + sdcardPath + "/.pps/log\n");
			sb.append("public日志>>>>" + sdcardPath + "/.pps/debug/public\n");
			sb.append("sharedprefs日志>>>>" + sdcardPath
					+ "/.pps/debug/shared_prefs\n");
			sb.append("databases日志>>>>" + sdcardPath
					+ "/.pps/debug/database\n");
			sb.append("download日志>>>>" + sdcardPath + "/.pps/debug/download");
		} else {
			sb.append("sd卡不存在");
		}
		return sb.toString();
	}

	/**
	 * Read-through cache used by every getter below: the field is loaded from preferences only
	 * while it is null and the helper exists. Once a non-null value is cached, later preference
	 * changes are not seen by this instance, while a null read is retried on every call.
	 */
	public String getUUID(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (UUID == null && spHelper != null) {
			UUID = spHelper.getStringValue("UUID");
		}
		return UUID;
	}

	public String getDeviceId(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (deviceId == null && spHelper != null) {
			deviceId = spHelper.getStringValue("DEVICE_ID");
		}
		return deviceId;
	}

	public String getDeviceModel(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (deviceModel == null && spHelper != null) {
			deviceModel = spHelper
					.getStringValue("DEVICE_MODEL");
		}
		return deviceModel;
	}

	public String getSystemVersion(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (systemVersion == null && spHelper != null) {
			systemVersion = spHelper
					.getStringValue("SYS_VERSION");
		}
		return systemVersion;
	}

	public String getAppVersion(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (appVersion == null && spHelper != null) {
			appVersion = spHelper
					.getStringValue("APP_VERSION");
		}
		return appVersion;
	}

	public String getNetworkType(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (networkType == null && spHelper != null) {
			// Network type is stored under the APP_NET key rather than a key named after the
			// field.
			networkType = spHelper.getStringValue("APP_NET");
		}
		return networkType;
	}

	public String getMacAddress(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (macAddress == null && spHelper != null) {
			macAddress = spHelper.getStringValue("MAC");
		}
		return macAddress;
	}

	public String getManufacturer(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (manufacturer == null && spHelper != null) {
			manufacturer = spHelper
					.getStringValue("MANUFACTURER");
		}
		return manufacturer;
	}

	public String getFeatures(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (features == null && spHelper != null) {
			features = spHelper.getStringValue("FEATURES");
		}
		return features;
	}

	public String getUserId(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (userId == null && spHelper != null) {
			userId = spHelper.getStringValue("USER_ID");
		}
		return userId;
	}

	public String getOperator(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (operator == null && spHelper != null) {
			operator = spHelper.getStringValue("IP_OPERATOR");
		}
		return operator;
	}

	public String getIpProvince(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (ipProvince == null && spHelper != null) {
			ipProvince = spHelper.getStringValue("IP_PROVINCE");
		}
		return ipProvince;
	}

	public String getIpCity(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (ipCity == null && spHelper != null) {
			ipCity = spHelper.getStringValue("IP_CITY");
		}
		return ipCity;
	}

	public String getIp(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (ip == null && spHelper != null) {
			ip = spHelper.getStringValue("IP");
		}
		return ip;
	}

	/**
	 * Same caching as getUUID, using the OPENUDID key.
	 */
	public String getopenUDID(Context context) {
		SharedPreferencesHelper spHelper = SharedPreferencesHelper
				.getInstance(context);
		if (openUDID == null && spHelper != null) {
			openUDID = spHelper.getStringValue("OPENUDID");
		}
		return openUDID;
	}

}
