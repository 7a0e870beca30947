/*
 * Holds sixteen int icon ids, a normal and a focused value for each of eight icons. They are set
 * once in the constructor and read through getters that pick a value by a focus flag.
 * getAddToFavIconId also chooses between the added and not-added pairs, so it selects among four
 * values. There are no setters, so every value stays as it was passed at construction.
 */
package com.velreren.video.project;

public class AlbumDetailIconSetting
{
    /**
     * Values returned when the focus flag is false.
     */
    private int mPlayIconIdNormal;
    private int mAddToFavIconIdNormal;
    private int mAddedToFavIconIdNormal;
    private int mLoginBecomeVipIconIdNormal;
    private int mOfflineNotStartIconIdNormal;
    private int mOfflineTaskAddedIconIdNormal;
    private int mOfflineFailedIconIdNormal;
    private int mOfflineCompleteIconIdNormal;
    
    /**
     * Values returned when the focus flag is true.
     */
    private int mPlayIconIdFocused;
    private int mAddToFavIconIdFocused;
    private int mAddedToFavIconIdFocused;
    private int mLoginBecomeVipIconIdFocused;
    private int mOfflineNotStartIconIdFocused;
    private int mOfflineTaskAddedIconIdFocused;
    private int mOfflineFailedIconIdFocused;
    private int mOfflineCompleteIconIdFocused;
    
    /**
     * Arguments come in normal/focused pairs for each icon, in the order play, add to favourites,
     * added to favourites, login to become VIP, and then the four offline states; all are plain
     * ints, so swapping two arguments still compiles and later shows the wrong icon.
     */
    public AlbumDetailIconSetting(
            int playIconIdNormal, int playIconIdFocused, 
            int addToFavIconIdNormal, int addToFavIconIdFocused, 
            int addedToFavIconIdNormal, int addedToFavIconIdFocused, 
    		int loginBecomeVipIconIdNormal, int loginBecomeVipIconIdFocused, 
            int offlineNotStartIconIdNormal, int offlineNotStartIconIdFocused,
            int offlineTaskAddedIconIdNormal, int offlineTaskAddedIconIdFocused, 
            int offlineFailedIconIdNormal, int offlineFailedIconIdFocused,
            int offlineCompleteIconIdNormal, int offlineCompleteIconIdFocused
    )
    {
        mPlayIconIdNormal = playIconIdNormal;
        mAddToFavIconIdNormal = addToFavIconIdNormal;
        mAddedToFavIconIdNormal = addedToFavIconIdNormal;
        mLoginBecomeVipIconIdNormal = loginBecomeVipIconIdNormal;
        mOfflineNotStartIconIdNormal = offlineNotStartIconIdNormal;   
        mOfflineTaskAddedIconIdNormal = offlineTaskAddedIconIdNormal;
        mOfflineFailedIconIdNormal = offlineFailedIconIdNormal;  
        mOfflineCompleteIconIdNormal = offlineCompleteIconIdNormal;
        
        mPlayIconIdFocused = playIconIdFocused;
        mAddToFavIconIdFocused = addToFavIconIdFocused;
        mAddedToFavIconIdFocused = addedToFavIconIdFocused;
        mLoginBecomeVipIconIdFocused = loginBecomeVipIconIdFocused;
        mOfflineNotStartIconIdFocused = offlineNotStartIconIdFocused;   
        mOfflineTaskAddedIconIdFocused = offlineTaskAddedIconIdFocused;
        mOfflineFailedIconIdFocused = offlineFailedIconIdFocused;  
        mOfflineCompleteIconIdFocused = offlineCompleteIconIdFocused;
        
    }
    
    /**
     * Uses the same focus-flag choice as every single-icon getter below it.
     */
    public int getPlayIconId(boolean focused)
    {
        return focused ? mPlayIconIdFocused : mPlayIconIdNormal;
    }
    
    /**
     * isAdded picks the pair and focused picks within it: (true, false) returns
     * mAddedToFavIconIdNormal and (false, true) returns mAddToFavIconIdFocused.
     */
    public int getAddToFavIconId(boolean isAdded, boolean focused)
    {
        if (isAdded) {
            return focused ? mAddedToFavIconIdFocused : mAddedToFavIconIdNormal;
        }
        else {
            return focused ? mAddToFavIconIdFocused : mAddToFavIconIdNormal;
        }
    }
    
    public int getLoginBecomeVipIconId(boolean focused)
    {
        return focused ? mLoginBecomeVipIconIdFocused : mLoginBecomeVipIconIdNormal;
    }

    /**
     * Each of the four offline getters maps one offline state to its own pair; none of them
     * combines states, so the caller decides which state applies.
     */
    public int getOfflineNotStartIconId(boolean focused)
    {
        return focused ? mOfflineNotStartIconIdFocused : mOfflineNotStartIconIdNormal;
    }
    
    public int getOfflineTaskAddedIconId(boolean focused)
    {
        return focused ? mOfflineTaskAddedIconIdFocused : mOfflineTaskAddedIconIdNormal;
    }

    public int getOfflineFailedIconId(boolean focused)
    {
        return focused ? mOfflineFailedIconIdFocused : mOfflineFailedIconIdNormal;
    }

    public int getOfflineCompleteIconId(boolean focused)
    {
        return focused ? mOfflineCompleteIconIdFocused : mOfflineCompleteIconIdNormal;
    }
}
