/*
 * Mirrors the stored auto-start flag in a two-item setting model and writes the user's choice back
 * to the same preference.
 */
package com.velreren.video.ui.setting.update;

import com.velreren.video.AppConfig;
import com.velreren.video.ui.setting.prefs.AutoStartPrefs;
import com.velreren.video.ui.setting.model.SettingItem;
import com.velreren.video.ui.setting.model.SettingModel;

import java.util.ArrayList;
import java.util.List;

public class SettingAutoStartUpdate extends BaseSettingUpdate {
    private List<String> itemNames;

    @Override
    public SettingModel updateSettingModel(SettingModel model) {
        boolean isAutoStart = AutoStartPrefs.isAutoStart(AppConfig.getInstance().getContext());
        
        // Item 0 stands for on and item 1 for off, so the model must hold at least two items.
        final int postion = isAutoStart ? 0 : 1;
        model.getItems().get(postion).setSelected(true);
        itemNames = new ArrayList<String>(2);
        itemNames.add(model.getItems().get(0).getItemName());
        itemNames.add(model.getItems().get(1).getItemName());
        return model;
    }

    @Override
    public void saveNewCache(String newName) {
        // Needs updateSettingModel to have run first to fill itemNames; any name other than item
        // 0's, including null, saves false.
        final boolean isAutoStart = itemNames.get(0).equals(newName);
        AutoStartPrefs.setAutoStart(AppConfig.getInstance().getContext(), isAutoStart);
    }
}
