/*
 * Settings screen for picking a background: it inflates the layout, initialises the image list
 * view, then attaches a click callback built on this activity; the settings layout is handed back
 * as the background container.
 */
package com.velreren.video.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.widget.SettingBGListPageImage;

public class SettingBGActivity extends QMultiScreenActivity{
	
	RelativeLayout settingLayout = null;
	private SettingBGListPageImage bgListPage = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backgroundplus_layout);
        initViews();
        initListeners();
    }
    
    private void initListeners() {
    	// This local looks up the same view as the bgListPage field instead of using that field.
    	SettingBGListPageImage bgListPage = (SettingBGListPageImage)findViewById(R.id.setting_bg_view);
    	bgListPage.setOnClickCallback(new SettingBgClickCallback(this));
	}

	private void initViews() {
    	settingLayout = (RelativeLayout)findViewById(R.id.settings_layout);
    	bgListPage = (SettingBGListPageImage)findViewById(R.id.setting_bg_view);
    	bgListPage.init();
    }
    
	@Override
	protected View getBackgroundContainer() 
	{
		return settingLayout;
	}
}
