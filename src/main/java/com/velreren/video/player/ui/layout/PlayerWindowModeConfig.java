/*
 * Keeps the Context it is given and implements WindowModeConfig, adding no methods beyond the
 * constructor.
 */
package com.velreren.video.player.ui.layout;

import android.content.Context;

public class PlayerWindowModeConfig implements WindowModeConfig{

    private Context context;

    public PlayerWindowModeConfig(Context context) {
        this.context = context;
    }
}
