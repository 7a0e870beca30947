package com.velreren.video.voice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.home.HomeActivity;

/**
 * What the voice commands open: a channel's album list, a home tab, or a settings page of the
 * device (by its action; a device without it gets a hint).
 */
public class OpenChannelHelper {

    private static void openChannel(Context context, int nameId, int channelId) {
        UnifiedIntents.startAlbumlistActivity(context, context.getString(nameId), String.valueOf(channelId));
    }

    public static void openChannelOne(Context context) {
        openChannel(context, R.string.voice_channel_one, 1);
    }

    public static void openChannelTwo(Context context) {
        openChannel(context, R.string.voice_channel_two, 2);
    }

    public static void openChannelThree(Context context) {
        openChannel(context, R.string.voice_channel_three, 3);
    }

    public static void openChannelFour(Context context) {
        openChannel(context, R.string.voice_channel_four, 4);
    }

    public static void openChannelSeven(Context context) {
        openChannel(context, R.string.voice_channel_seven, 7);
    }

    public static void openChannelEight(Context context) {
        openChannel(context, R.string.voice_channel_eight, 8);
    }

    public static void openChannelNine(Context context) {
        openChannel(context, R.string.voice_channel_nine, 9);
    }

    /** The home tab a block name such as "homerec[1]" (1-based) is on. */
    public static void openHomeTab(Context context, String block) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String digits = block.replaceAll("[^0-9]", "");
        intent.putExtra("com.velreren.video.extra.HOME_TAB_TYPE_INDEX", digits.length() > 0 ? Integer.parseInt(digits) - 1 : -1);
        context.startActivity(intent);
    }

    public static void openSetting(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(context));
        }
    }

    public static void openStorageSetting(Context context) {
        openSetting(context, android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
    }
}
