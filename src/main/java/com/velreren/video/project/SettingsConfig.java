/*
 * Supplies six settings action strings, either built-in defaults or six values the caller chooses.
 * The no-argument constructor keeps the field initializers, which match the public constants value
 * for value, while the six-argument constructor replaces all six at once; each getter returns its
 * field.
 */
package com.velreren.video.project;

public class SettingsConfig {
    
    /**
     * These instance defaults are written out separately from the constants below, so changing one
     * constant leaves the matching default here as it was; both must be edited together.
     */
    private String mNetActiion = "com.velreren.settings.action.NETWORK";
    private String mEngeryAction = "com.velreren.settings.action.ENERGY";
    private String mAudioAction = "com.velreren.settings.action.AUDIO";
    private String mAboutAction = "com.velreren.settings.action.ABOUT";
    private String mDisplayAction = "com.velreren.settings.action.DISPLAY";
    private String mUpgradeAction = "com.velreren.settings.action.UPGRADE";
    
    public static final String ACTION_NETWORK = "com.velreren.settings.action.NETWORK";
    public static final String ACTION_ENGERGY = "com.velreren.settings.action.ENERGY";
    public static final String ACTION_AUDIO = "com.velreren.settings.action.AUDIO";
    public static final String ACTION_ABOUT = "com.velreren.settings.action.ABOUT";
    public static final String ACTIION_DISPLAY = "com.velreren.settings.action.DISPLAY";
    public static final String ACTION_UPGRADE = "com.velreren.settings.action.UPGRADE";
    
    public SettingsConfig() {
    }
    
    /**
     * Every argument is stored as given, null included, and no constructor overrides only some
     * actions; pass the constants for the ones to keep.
     */
    public SettingsConfig(String netAction, String engeryAction, String audioAction, String aboutAction
            , String displayAction, String upgradeAction) {
        mNetActiion = netAction;
        mEngeryAction = engeryAction;
        mAudioAction = audioAction;
        mAboutAction = aboutAction;
        mDisplayAction = displayAction;
        mUpgradeAction = upgradeAction;
    }
    
    /**
     * Returns mNetActiion, either its default or the value given as netAction.
     */
    public String getNetWorkAction() {
        return mNetActiion;
    }
    
    public String getEngeryAction() {
        return mEngeryAction;
    }
    
    public String getAudioAction() {
        return mAudioAction;
    }
    
    public String getAboutAction() {
        return mAboutAction;
    }
    
    public String getDisplayAction() {
        return mDisplayAction;
    }
    
    public String getUpgradeAction() {
        return mUpgradeAction;
    }
}
