// Stand-in for the third-party statistics SDK: one event (id, label, optional duration).
package com.velreren.video.baidu;

public class BaiduStatEvent {
	public final String eventId;
	public final String label;
	public final int duration;

	public BaiduStatEvent(String eventId, String label) {
		this(eventId, label, 0);
	}

	public BaiduStatEvent(String eventId, String label, int duration) {
		this.eventId = eventId;
		this.label = label;
		this.duration = duration;
	}
}
