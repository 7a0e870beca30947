/*
 * Starts the activation screen through the app's navigator, using an explicit intent built on the
 * context given at construction. The command's params are ignored, so the page's JSON has no
 * effect.
 */
package com.velreren.video.ui.web.command;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.myaccount.ActivateActivity;
import com.velreren.video.ui.web.model.WebCommandParams;

/**
 * Opens the activation code screen.
 */
public class ActivationCommand implements WebCommand {
    private final Context context;

    public ActivationCommand(Context context) {
        this.context = context;
    }

    @Override
    public void execute(WebCommandParams params) {
        ActivityNavigator.startActivity(context, new Intent(context, ActivateActivity.class));
    }
}
