package com.velreren.tvapi.feedback;

public enum FeedbackType {
}
