/*
 * Shows short hints as system toasts, mapping a wanted duration in ms onto the two lengths a toast
 * offers.
 */
package com.velreren.video.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * A short hint at the bottom of the screen.
 */
public class HintToast {

    public static Toast makeText(Context context, CharSequence text, int durationMs) {
        // Anything above 2000 ms becomes long: 2000 gives the short toast, 2001 the long one.
        return Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int durationMs) {
        makeText(context, text, durationMs).show();
    }
}
