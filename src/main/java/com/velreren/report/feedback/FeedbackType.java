/*
 * Feedback kinds whose toString returns a fixed Chinese label instead of the constant name.
 */
package com.velreren.report.feedback;

public enum FeedbackType {
	// 报错
	PLAYER_ERROR("播放器报错"), CLIENT_CRASH("客户端异常"),
	// 建议
	SUGGEST("改善建议"),
	// 普通
	COMMON("普通问题");

	private final String label;

	private FeedbackType(String shortName) {
		this.label = shortName;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
