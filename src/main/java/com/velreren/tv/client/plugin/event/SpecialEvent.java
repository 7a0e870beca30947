/*
 * Event object carrying an EventType and an optional array of parameters; parameters are read by
 * index with bounds checks that return null instead of throwing.
 */
package com.velreren.tv.client.plugin.event;

import java.util.Arrays;

public class SpecialEvent {

	public enum EventType {
		/**
		 * Network state changed event
		 */
		NETWORK_STATE_CHANGED,

		/**
		 * Home page switched event
		 */
		HOME_PAGE_SWITCHED,
	}

	private EventType mEventType;
	private Object[] mEventParams;

	/**
	 * Leaves the parameter array null; new SpecialEvent(type) resolves to this constructor rather
	 * than the varargs one.
	 */
	public SpecialEvent(final EventType eventType) {
		this.mEventType = eventType;
	}

	public SpecialEvent(final EventType eventType, final Object... eventParams) {
		this.mEventType = eventType;
		this.mEventParams = eventParams;
	}

	public EventType getEventType() {
		return mEventType;
	}

	public Object[] getEventParams() {
		return mEventParams;
	}

	/**
	 * Returns null for a negative index, a null array or an index past the end: with two params,
	 * position 2 yields null.
	 */
	public Object getEventParamAt(final int position) {
		if (position >= 0 && mEventParams != null && mEventParams.length > position) {
			return mEventParams[position];
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("SpecialEvent")
		.append("@").append(Integer.toHexString(hashCode())).append("{");
		sb.append("type=").append(mEventType);
		sb.append(", ");
		// Arrays.toString prints "null" when no parameter array was given.
		sb.append("params=").append(Arrays.toString(mEventParams));
		sb.append("}");
		return sb.toString();
	}

}
