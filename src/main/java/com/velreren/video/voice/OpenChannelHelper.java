/*
 * Collects the voice actions of seven channel command objects into a fresh list on each
 * getSupportedVoices call. Static helpers also open screens directly. They open a numbered
 * channel's album list under its localized name. They bring the home screen to a tab read from the
 * digits of a block name. They start a device settings page by its action, posting a toast
 * runnable to the main thread when no activity handles it.
 */
package com.velreren.video.voice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.voice.open.OpenVoiceBase;
import com.velreren.video.voice.open.channel.*;

import java.util.ArrayList;
import java.util.List;

/**
 * What the voice commands open: a channel's album list, a home tab, or a settings page of the
 * device (by its action; a device without it gets a hint). As a listener it answers to the
 * channel commands' keywords.
 */
public class OpenChannelHelper implements IVocal {

    /**
     * Filled once in the constructor in a fixed order, which is also the order of their actions in
     * the returned list.
     */
    private final List<OpenVoiceBase> mChannels = new ArrayList<OpenVoiceBase>();

    public OpenChannelHelper(Context context) {
        mChannels.add(new OpenChannelOne(context));
        mChannels.add(new OpenChannelTwo(context));
        mChannels.add(new OpenChannelThree(context));
        mChannels.add(new OpenChannelFour(context));
        mChannels.add(new OpenChannelSeven(context));
        mChannels.add(new OpenChannelEight(context));
        mChannels.add(new OpenChannelNine(context));
    }

    /** The commands are made with the helper: nothing is left to prepare. */
    public void prepare() {
    }

    @Override
    public List<AbsVoiceAction> getSupportedVoices() {
        // A new list on each call, so callers may change it without touching the channel objects.
        List<AbsVoiceAction> actions = new ArrayList<AbsVoiceAction>();
        for (OpenVoiceBase channel : mChannels) {
            actions.addAll(channel.getSupportedVoices());
        }
        return actions;
    }

    private static void openChannel(Context context, int nameId, int channelId) {
        // The channel id goes as text alongside the resource name; for example, openChannelFour
        // passes voice_channel_four and "4".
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
        // SINGLE_TOP reuses a home screen already on top instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Removes every non-digit: "homerec[1]" gives "1", which is index 0, and "" gives "",
        // which is index -1. A null block throws NullPointerException.
        String digits = block.replaceAll("[^0-9]", "");
        // Integer.parseInt throws NumberFormatException when the digits exceed the int range, for
        // example eleven digits.
        intent.putExtra("com.velreren.video.extra.HOME_TAB_TYPE_INDEX", digits.length() > 0 ? Integer.parseInt(digits) - 1 : -1);
        context.startActivity(intent);
    }

    public static void openSetting(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast is posted to the main looper because this may run on a thread without one,
            // and toasts need a looper thread.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(context));
        }
    }

    public static void openStorageSetting(Context context) {
        // Opens the device's storage page through the same fallback.
        openSetting(context, android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
    }
}
