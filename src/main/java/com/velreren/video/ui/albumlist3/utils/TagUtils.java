/*
 * Finds tags in a list, either by position or by matching ID.
 */
package com.velreren.video.ui.albumlist3.utils;

import com.velreren.albumprovider.model.Tag;

import java.util.List;

public class TagUtils {
    public static Tag getId(List<Tag> mTags, int i) {
        return mTags == null ? null : mTags.get(i);
    }

    /**
     * Returns the position of the first tag whose ID equals mItemTag; a null input or no match
     * also gives 0, the same result as a match at the first tag.
     */
    public static int getIndex(String mItemTag, List<Tag> mTags) {
        int i = 0;
        if (mItemTag == null || mTags == null) {
            return i;
        }
        for (Tag tag : mTags) {
            if (tag.getID().equals(mItemTag)) {
                return i;
            } 
            i++;
        }
        return 0;
    }

    /**
     * Returns the first tag whose ID matches, or null when none does.
     */
    public static Tag getTag(String mItemTag, List<Tag> mTags) {
        Tag tagRes = null;
        for(Tag tag: mTags){
            if(tag.getID().equals(mItemTag)){
                tagRes=tag;
                return tagRes;
            }
        }
        return tagRes;
    }

}
