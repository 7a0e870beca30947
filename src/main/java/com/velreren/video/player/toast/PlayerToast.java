/*
 * Shows the player's messages as short toasts through the app's ToastHelper.
 */
package com.velreren.video.player.toast;

import android.content.Context;
import android.widget.Toast;

import com.velreren.video.ui.ToastHelper;

/**
 * The player's short messages.
 */
public class PlayerToast {
    public static void show(Context context, String message) {
        ToastHelper.showToast(context, message, Toast.LENGTH_SHORT);
    }
}
