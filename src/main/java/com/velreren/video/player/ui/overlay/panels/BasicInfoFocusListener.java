/*
 * Recolors and animates the basic-info panel's title when its focus changes, but only when the
 * parent panel has focus coloring enabled; otherwise focus changes are only logged.
 */
package com.velreren.video.player.ui.overlay.panels;

import android.view.View;

import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.utils.FocusAnimationUtils;
import com.velreren.video.utils.LogUtils;

class BasicInfoFocusListener implements View.OnFocusChangeListener {
	final BasicInfoPanel panel;
	
	BasicInfoFocusListener(BasicInfoPanel panel) {
		this.panel = panel;
	}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    	if( LogUtils.mIsDebug )
    		LogUtils.d("AlbumDetail/UI/BasicInfoPanel", ">> onFocusChange, hasFocus=" + hasFocus);

    	// This check comes before any color or animation change, so with focus coloring off the
    	// title keeps whatever color it last had.
    	if (!panel.parentPanel.isFocusColorEnabled()) {
    		return;
    	}
    	
    	if (hasFocus) {
    		panel.titleView.setTextColor(AppContextProvider.getColor(2131362110));
    		if( LogUtils.mIsDebug ) {
    			LogUtils.d("AlbumDetail/UI/BasicInfoPanel", ">> onFocusChange, set focus text color.");
    		}

    		FocusAnimationUtils.onFocusGained(panel.titleView);
    	} else {
    		panel.titleView.setTextColor(AppContextProvider.getColor(2131362108));
    		if( LogUtils.mIsDebug ) {
    			LogUtils.d("AlbumDetail/UI/BasicInfoPanel", ">> onFocusChange, set normal text color.");
    		}

    		FocusAnimationUtils.onFocusLost(panel.titleView);
    	}
    }
}
