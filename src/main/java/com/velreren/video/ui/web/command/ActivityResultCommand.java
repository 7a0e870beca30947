package com.velreren.video.ui.web.command;

import android.content.Context;

import com.velreren.video.ui.web.model.WebCommandParams;
import com.velreren.video.utils.LogUtils;

/**
 * A page's result for the screen that opened it; WebInterface sets it on the activity.
 */
public class ActivityResultCommand implements WebCommand {
    private final Context context;

    public ActivityResultCommand(Context context) {
        this.context = context;
    }

    @Override
    public void execute(WebCommandParams params) {
        LogUtils.d("EPG/web/ActivityResultCommand", context + " result:" + params.getJsonString());
    }
}
