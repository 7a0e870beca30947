package com.velreren.video.player.ui.layout;

import com.velreren.video.project.ProjectManager;
import com.velreren.video.widget.MyRadioGroup;

/**
 * 2D to 3D chosen on (the first choice) or off: the device's setting follows.
 */
class Dolby2Dto3DCheckedListener implements MyRadioGroup.OnMyItemClickListener {
    Dolby2Dto3DCheckedListener(MenuPanel panel) {
    }

    @Override
    public void onItemClick(int index) {
        if (index == 0) {
            ProjectManager.getInstance().getConfig().open2DTo3D();
        } else {
            ProjectManager.getInstance().getConfig().close2DTo3D();
        }
    }
}
