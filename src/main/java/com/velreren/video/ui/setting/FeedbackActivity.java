package com.velreren.video.ui.setting;

import com.velreren.video.ui.QFeedBackActivity;

/** The feedback screen (QFeedBackActivity) under the name the account menu opens. */
public class FeedbackActivity extends QFeedBackActivity {
}
