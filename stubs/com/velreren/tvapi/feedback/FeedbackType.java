package com.velreren.tvapi.feedback;

/** Stand-in for the maker's client library (com.velreren.tvapi): what a feedback report is about. */
public enum FeedbackType {
    PLAYER_ERROR
}
