package com.velreren.report.feedback;

/**
 * One feedback: what it is about, where it comes from, the user's words, the record (log) sent
 * with it and the app version; for player problems also the video and its details.
 */
public class Feedback {
	private final FeedbackType type;
	private final FeedbackEntry entry;
	private final String brief;
	private final String record;
	private final String playerVersion;
	private String vid;
	private String title;
	private String categoryId;
	private String details;
	private boolean playingF4v;

	public Feedback(FeedbackType type, FeedbackEntry entry, String brief, String record, String playerVersion) {
		this.type = type;
		this.entry = entry;
		this.brief = brief;
		this.record = record;
		this.playerVersion = playerVersion;
	}

	public String getEntryClass() {
		return entry == null ? null : entry.toString();
	}

	public String getFbClass() {
		return type == null ? null : type.toString();
	}

	public String getBrief() {
		return brief;
	}

	public String getRecord() {
		return record;
	}

	public String getPlayerVersion() {
		return playerVersion;
	}

	public String getVid() {
		return vid;
	}

	public String getTitle() {
		return title;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getDetails() {
		return details;
	}

	public boolean isPlayingF4v() {
		return playingF4v;
	}

	public void setVideo(String vid, String title, String categoryId, String details, boolean playingF4v) {
		this.vid = vid;
		this.title = title;
		this.categoryId = categoryId;
		this.details = details;
		this.playingF4v = playingF4v;
	}
}
