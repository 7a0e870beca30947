package com.velreren.tvapi.feedback;

/** Stand-in for the maker's client library (com.velreren.tvapi): a feedback report: its type and entry, what the client adds, the error log and the app version. */
public class Feedback {
    private final FeedbackType mType;
    private final FeedbackEntry mEntry;
    private final String mClientData;
    private final String mErrorLog;
    private final String mVersion;

    public Feedback(FeedbackType type, FeedbackEntry entry, String clientData, String errorLog, String version) {
        mType = type;
        mEntry = entry;
        mClientData = clientData;
        mErrorLog = errorLog;
        mVersion = version;
    }

    @Override
    public String toString() {
        return "Feedback(" + mType + ", " + mEntry + ", version=" + mVersion + ", data=" + mClientData + ", log=" + mErrorLog + ")";
    }
}
