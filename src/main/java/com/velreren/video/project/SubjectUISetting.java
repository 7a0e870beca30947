/*
 * Holds a default color and a selected color given at construction, and returns each through its
 * getter, with the selected one read through getSelectColor.
 */
package com.velreren.video.project;

public class SubjectUISetting {
    
    private int mDefColor;
    private int mSelectedColor;
    
    public SubjectUISetting(int defColor, int selectedColor) {
        mDefColor = defColor;
        mSelectedColor = selectedColor;
    }
    
    public int getDefColor() {
        return mDefColor;
    }
    
    public int getSelectColor() {
        return mSelectedColor;
    }
}
