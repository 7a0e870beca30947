package com.galdarix.api.game.result;

/**
 * An app the store advertises: its package and picture.
 */
public class AppInfo {
    public String pkg;
    public String picturePath;
}
