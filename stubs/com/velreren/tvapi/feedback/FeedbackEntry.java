package com.velreren.tvapi.feedback;

/** Stand-in for the maker's client library (com.velreren.tvapi): where in the player a reported error arose. */
public enum FeedbackEntry {
    PLAYER_KERNEL, PLAYER_COMMON, SYSTEM_PLAYER
}
