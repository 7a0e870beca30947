/*
 * Offline page variant that keeps the inherited offline screen but makes the tag layout text
 * update do nothing.
 */
package com.velreren.video.project.ui.mergepage;

import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;

public class QMergeOfflineActivity extends OfflineActivity
{
    @Override
    protected void setTagLayoutText(int feature_id, boolean isShowText) {}
    @Override
    public void onResume(){
        super.onResume();
    }
}
