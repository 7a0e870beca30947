/*
 * Holds ten int settings for a download view: four text colors, icon ids for five offline states
 * (downloading, paused, waiting, completed, failed) and a background resource id for dropdown tips
 * text. Every value is set once in the constructor and returned unchanged by its getter, with no
 * checks or defaults.
 */
package com.velreren.video.project;

public class DownloadViewUISetting
{
    private int mOfflineStorageTextColor;
    private int mDownloadViewTextColorDisabled;
    private int mDownloadViewTextColorNormal;
    private int mDownloadViewTextColorError;
    private int mOfflineDownloadingIconId;
    private int mOfflinePausedIconId;
    private int mOfflineWatingIconId;
    private int mOfflineCompletedIconId;
    private int mOfflineFailedIconId;
    private int mTxtDropdownTipsBgResId;
    
    /**
     * All ten arguments are positional ints, so swapping two of them still compiles, and zero or
     * any other value is stored as it is.
     */
    public DownloadViewUISetting(
            int offlineStorageTextColor,
            int downloadViewTextColorDisabled,
            int downloadViewTextColorNormal,
            int downloadViewTextColorError,
            int offlineDownloadingIconId,
            int offlinePausedIconId,
            int offlineWatingIconId,
            int offlineCompletedIconId,
            int offlineFailedIconId,
            int txtDropdownTipsBgResId
        )
    {
        this.mOfflineStorageTextColor = offlineStorageTextColor;
        this.mDownloadViewTextColorDisabled = downloadViewTextColorDisabled;
        this.mDownloadViewTextColorNormal = downloadViewTextColorNormal;
        this.mDownloadViewTextColorError = downloadViewTextColorError;
        this.mOfflineDownloadingIconId = offlineDownloadingIconId;
        this.mOfflinePausedIconId = offlinePausedIconId;
        this.mOfflineWatingIconId = offlineWatingIconId;
        this.mOfflineCompletedIconId = offlineCompletedIconId;
        this.mOfflineFailedIconId = offlineFailedIconId;
        this.mTxtDropdownTipsBgResId = txtDropdownTipsBgResId;
    }
    
    public int getOfflineStorageTextColor()
    {
        return mOfflineStorageTextColor;
    }

    /**
     * These three text colors cover the disabled, normal and error looks; choosing among them is
     * left to the caller.
     */
    public int getDownloadViewTextColorDisabled()
    {
        return mDownloadViewTextColorDisabled;
    }

    public int getDownloadViewTextColorNormal()
    {
        return mDownloadViewTextColorNormal;
    }
    
    public int getDownloadViewTextColorError()
    {
        return mDownloadViewTextColorError;
    }
    
    /**
     * Each of the five offline-state icon getters returns exactly the id that was passed for that
     * state, with no fallback between states.
     */
    public int getOfflineDownloadingIconId()
    {
        return mOfflineDownloadingIconId;
    }

    public int getOfflinePausedIconId()
    {
        return mOfflinePausedIconId;
    }

    public int getOfflineWatingIconId()
    {
        return mOfflineWatingIconId;
    }

    public int getOfflineCompletedIconId()
    {
        return mOfflineCompletedIconId;
    }

    public int getOfflineFailedIconId()
    {
        return mOfflineFailedIconId;
    }
    
    public int getTxtDropdownTipsBgResId()
    {
        return mTxtDropdownTipsBgResId;
    }
}
