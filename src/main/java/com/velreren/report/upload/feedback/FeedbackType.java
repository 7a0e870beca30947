/*
 * Feedback categories whose toString returns a Chinese short label instead of the constant name,
 * while name() still gives the identifier.
 */
package com.velreren.report.upload.feedback;

public enum FeedbackType {
    PLAYER_ERROR("播放器报错"),
    CLIENT_CRASH("客户端异常"),
    SUGGEST("改善建议"),
    COMMON("普通问题");

    private final String mShortName;

    private FeedbackType(String shortname){
        mShortName = shortname;
    }

    @Override
    public String toString() {
        return mShortName;
    }
}
