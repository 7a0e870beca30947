/*
 * Holds one ad's data for the player: id, duration, video and image URLs, click-through URL and
 * optional QR code settings. It is built either from a CupidAd, whose creative map supplies the
 * image and QR fields, or from a JSON string. A PAUSE ad is read from the pause_ad array, while
 * other types use the top-level object. Fields are set only during construction, and QRItem groups
 * the QR settings.
 */
package com.velreren.video.player.lib.ads;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velreren.ads.CupidAd;
import com.velreren.video.utils.StringUtils2;

import java.util.Map;

public class AdItem {
	private final String label;

	private int adId;
	private int duration;
	private String videoUrl;
	private String imageUrl;
	private String clickThroughUrl;

	private boolean needQr;
	private QRItem qrItem;

	private AdType adType;

	{
		// Built from Object's identity hash through super.hashCode() and fixed at construction.
		label = "AdItem@" + Integer.toHexString(super.hashCode());
	}

	public AdItem(CupidAd ad, AdType adType) {
		this.adType = adType;
		this.adId = ad.getAdId();
		// Scaled by 1000, so 15 becomes 15000. JSON-built ads are never given a duration, so they
		// keep 0 and a null videoUrl.
		this.duration = ad.getDuration() * 1000;
		this.videoUrl = ad.getCreativeUrl();
		// Assigned before parseFromMap so that the QRItem it builds receives this URL.
		this.clickThroughUrl = ad.getClickThroughUrl();
		Map<String, Object> creativeObject = ad.getCreativeObject();

		parseFromMap(creativeObject);
	}

	public AdItem(String adJson, AdType adType) {
		this.adType = adType;

		JSONObject jsonObj = JSON.parseObject(adJson);
		// Only PAUSE ads look inside pause_ad; FRONT ads parse the top-level object as it is.
		if (this.adType == AdType.PAUSE) {
			// 目前是取第一不为null的pause广告
			JSONArray pauseAds = jsonObj.getJSONArray("pause_ad");
			JSONObject pauseAdObj = null;
			for (int i = 0, s = pauseAds == null ? 0 : pauseAds.size(); i < s; i++) {
				pauseAdObj = (JSONObject) pauseAds.get(i);
				if (pauseAdObj != null) {
					break;
				}
			}
			// A missing or empty pause_ad array, or one with only null entries, leaves
			// the fields unparsed.
			jsonObj = pauseAdObj;
		}
		if (jsonObj != null) {
			parseFromJson(jsonObj);
		}
	}

	public int getAdId() {
		return this.adId;
	}

	public int getDuration() {
		return this.duration;
	}

	public String getVideoUrl() {
		return this.videoUrl;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public boolean isNeedQr() {
		return this.needQr;
	}

	public QRItem getQrItem() {
		return this.qrItem;
	}

	public AdType getAdType() {
		return this.adType;
	}

	@Override
	public String toString() {
		return "AdItem@" + Integer.toHexString(hashCode()) + "{id=" + adId
				+ ", duration=" + duration + ", videoUrl=" + videoUrl
				+ ", imageUrl=" + imageUrl + ", clickThroughUrl="
				+ clickThroughUrl + ", isNeedQR=" + needQr + ", QRItem="
				+ qrItem + "}";
	}

	private void parseFromJson(JSONObject obj) {
		// Missing keys give 0 for ad_id, false for need_qr and null for url, because fastjson's
		// value getters return defaults.
		adId = obj.getIntValue("ad_id");
		needQr = obj.getBooleanValue("need_qr");
		imageUrl = obj.getString("url");

		// Without need_qr, clickThroughUrl and qrItem stay null for JSON-built ads. FRONT ads read
		// the URL from qr_url, other types from click_through_url.
		if (needQr) {
			clickThroughUrl = obj
					.getString((adType == AdType.FRONT) ? "qr_url"
							: "click_through_url");
			qrItem = new QRItem(clickThroughUrl);
			qrItem.setTitle(obj.getString("qr_title"));
			qrItem.setDescription(obj.getString("qr_des"));
			// Any qr_pos other than "left", a missing one included, gives RIGHT.
			qrItem.setPosition(StringUtils2.isEqual(obj.getString("qr_pos"), "left") ? QRItem.QRPosition.LEFT
					: QRItem.QRPosition.RIGHT);
			// A missing qr_height_scale gives 0 here, whereas the map path uses -1.
			qrItem.setHeightScale(obj.getFloatValue("qr_height_scale"));
		}
	}

	private void parseFromMap(Map<String, Object> map) {
		// A null creative map leaves imageUrl null and needQr false.
		if (map != null) {
			imageUrl = toStringOrNull(map.get("url"));
			// needQR must be the string "true". A Boolean value would fail the String cast in
			// toStringOrNull.
			needQr = StringUtils2.isEqual(toStringOrNull(map.get("needQR")), "true");

			if (needQr) {
				qrItem = new QRItem(clickThroughUrl);
				qrItem.setTitle(toStringOrNull(map.get("qrTitle")));
				qrItem.setDescription(toStringOrNull(map.get("qrDescription")));
				qrItem.setPosition(StringUtils2.isEqual(
						toStringOrNull(map.get("qrPosition")), "left") ? QRItem.QRPosition.LEFT
						: QRItem.QRPosition.RIGHT);
				qrItem.setHeightScale(toFloatOrDefault(map.get("qrHeightScale")));
			}
		}
	}

	/**
	 * Casts without converting, so a non-String value throws ClassCastException.
	 */
	private static String toStringOrNull(Object obj) {
		return obj == null ? null : (String) obj;
	}

	/**
	 * Returns -1 when StringUtils2.isEmpty reports the string empty; otherwise it parses the
	 * string, so "0.5" gives 0.5f. A non-numeric string throws NumberFormatException.
	 */
	private static float toFloatOrDefault(Object obj) {
		String s = toStringOrNull(obj);
		return StringUtils2.isEmpty(s) ? -1 : Float.parseFloat(s);
	}

	public enum AdType {
		FRONT, PAUSE;
	}

	/**
	 * QR code settings shown with an ad. The URL is fixed when the object is built, and the other
	 * fields are set afterwards by the parser.
	 */
	public static class QRItem {
		private String url;
		private String title;
		private String description;
		private QRPosition position;
		/**
		 * Ends up -1 when the creative map has no value, and 0 when the JSON lacks the key.
		 */
		private float heightScale;

		public QRItem(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setPosition(QRPosition position) {
			this.position = position;
		}

		public QRPosition getPosition() {
			return position;
		}

		public void setHeightScale(float heightScale) {
			this.heightScale = heightScale;
		}

		public float getHeightScale() {
			return heightScale;
		}

		@Override
		public String toString() {
			return "QRItem@" + Integer.toHexString(hashCode()) + "(url=" + url
					+ ", title=" + title + ", content=" + description + ", postion="
					+ position + ", heightScale=" + heightScale + ")";
		}

		public enum QRPosition {
			LEFT, RIGHT;
		}
	}
}
