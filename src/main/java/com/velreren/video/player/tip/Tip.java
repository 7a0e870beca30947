package com.velreren.video.player.tip;

/**
 * One tip line. TipManager treats the types this way: 1 waits its turn, 2 clears the queue and
 * shows at once, 3 stays until cleared. The duration is in seconds, 5 unless given.
 */
public class Tip {
    private final int mTipType;
    private final int mShowDuration;
    private final String mContent;

    public Tip(int type, int showDuration, String content) {
        mTipType = type;
        mShowDuration = showDuration;
        mContent = content;
    }

    public Tip(int type, String content) {
        this(type, 5, content);
    }

    public Tip(String content) {
        this(1, 5, content);
    }

    public int getTipType() {
        return mTipType;
    }

    public int getShowDuration() {
        return mShowDuration;
    }

    public String getContent() {
        return mContent;
    }

    @Override
    public String toString() {
        return "Tip{type=" + mTipType + ", duration=" + mShowDuration + ", content=" + mContent + "}";
    }
}
