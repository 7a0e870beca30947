package com.velreren.video.project;

import com.velreren.report.feedback.upload.FeedbackExtraInfo;

/**
 * The extra info of a crash report: nothing beyond the report files it sends.
 */
public class FeedbackInputStream extends FeedbackExtraInfo {
}
