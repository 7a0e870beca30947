/*
 * Collects feedback fields under fixed wire names and hands them out as HTTP name-value pairs.
 * Each setter writes one entry into a single insertion-ordered map and overwrites any earlier
 * value for the same key. A few setters derive their value: the record gets a prefix, the speed
 * test joins two strings, and the device string comes from Build fields. getKeyValues is the only
 * way out, and it produces nothing until both entry_class and fb_class have been set, so callers
 * must set those first.
 */
package com.velreren.report.feedback;

import android.os.Build;

import com.velreren.report.feedback.util.FeedbackUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FeedbackForm {
	private final String ticket = "ticket";
	private final String entryClass = "entry_class";
	private final String fbClass = "fb_class";
	private final String email = "email";
	private final String content = "content";
	private final String phone = "phone";
	private final String uplevelUrl = "uplevel_url";
	private final String vId = "v_id";
	private final String vTitle = "v_title";
	private final String flashSound = "flash_sound";
	private final String flashVersion = "flash_version";
	private final String record = "record";
	private final String speedTest = "speed_test";
	private final String loginEmail = "login_email";
	private final String city = "city";
	private final String country = "country";
	private final String isp = "isp";
	private final String province = "province";
	private final String inputCity = "input_city";
	private final String inputCountry = "input_country";
	private final String inputIsp = "input_isp";
	private final String inputProvince = "input_province";
	private final String playerVersion = "player_version";
	private final String categoryId = "category_id";
	private final String feedbackContent = "feedbackContent";
	private final String ieVersion = "ie_version";

	/**
	 * LinkedHashMap keeps the order in which keys were first put, which becomes the order of the
	 * pairs and so of the posted JSON; setting a key again replaces the value but keeps its place.
	 */
	private Map<String, String> formValues = null;

	public FeedbackForm() {
		formValues = new LinkedHashMap<String, String>();
	}

	public void setTicket(String ticket) {
		formValues.put(this.ticket, ticket);
	}

	public void setEmail(String email) {
		formValues.put(this.email, email);
	}

	public void setContent(String content) {
		formValues.put(this.content, content);
	}

	public void setEntryClass(String entry) {
		formValues.put(this.entryClass, entry);
	}

	public void setPhone(String phone) {
		formValues.put(this.phone, phone);
	}

	public void setFbClass(String fb) {
		formValues.put(this.fbClass, fb);
	}

	public void setUplevelUrl(String url) {
		formValues.put(this.uplevelUrl, url);
	}

	public void setVId(String vid) {
		formValues.put(this.vId, vid);
	}

	public void setVTitle(String title) {
		formValues.put(this.vTitle, title);
	}

	public void setFlashSound(String flashSound) {
		formValues.put(this.flashSound, flashSound);
	}

	public void setFlashVersion(String flashVersion) {
		formValues.put(this.flashVersion, flashVersion);
	}

	public void setRecord(String record) {
		// The stored text is the FeedbackUtils prefix, a colon and a space, then the record, e.g.
		// prefix P and record r1 give "P: r1"; a null record becomes the text "null".
		formValues.put(this.record, FeedbackUtils.getRecordPrefix() + ": " + record);
	}

	public void setSpeedTest(String dispip, String speedTest) {
		// The display IP and the details are joined by a newline, so "a" and "b" give "a\nb"; a
		// null on either side becomes the text "null".
		String currentSpeedTest = dispip + "\n" + speedTest;
		formValues.put(this.speedTest, currentSpeedTest);
	}

	public void setLoginEmail(String email) {
		formValues.put(this.loginEmail, email);
	}

	public void setCity(String city) {
		formValues.put(this.city, city);
	}

	public void setCountry(String country) {
		formValues.put(this.country, country);
	}

	public void setIsp(String isp) {
		formValues.put(this.isp, isp);
	}

	public void setProvince(String province) {
		formValues.put(this.province, province);
	}

	public void setInputCity(String inputCity) {
		formValues.put(this.inputCity, inputCity);
	}

	public void setInputCountry(String inputCountry) {
		formValues.put(this.inputCountry, inputCountry);
	}

	public void setInputIsp(String isp) {
		formValues.put(this.inputIsp, isp);
	}

	public void setInputProvince(String province) {
		formValues.put(this.inputProvince, province);
	}

	public void setPlayerVersion(String version) {
		formValues.put(this.playerVersion, version);
	}

	public void setCategoryId(String id) {
		formValues.put(this.categoryId, id);
	}

	public void setFeedbackContent(String content) {
		formValues.put(this.feedbackContent, content);
	}

	/**
	 * Takes no input: the value is built from android.os.Build fields separated by spaces and
	 * stored under the ie_version key.
	 */
	public void setRomVersion() {
		String ieVersion = Build.FINGERPRINT + " " + Build.HARDWARE + " "
				+ Build.MODEL + " " + Build.CPU_ABI;
		formValues.put(this.ieVersion, ieVersion);
	}

	/**
	 * Returns null if the map is empty or lacks the entry_class or fb_class key; a key put with a
	 * null value still counts as present and is passed on as a pair with a null value.
	 */
	public List<NameValuePair> getKeyValues() {
		List<NameValuePair> postParameters = null;
		if (this.formValues.isEmpty()
				|| !this.formValues.containsKey(entryClass)
				|| !this.formValues.containsKey(fbClass))
			return null;
		postParameters = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : this.formValues.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			postParameters.add(new BasicNameValuePair(key, value));
		}
		return postParameters;
	}
}
