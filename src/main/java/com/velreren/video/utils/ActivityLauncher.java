package com.velreren.video.utils;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.project.Project;
import com.velreren.video.ui.SettingBGActivity;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.myaccount.LoginActivity;

/**
 * Starts the app's own screens by the action their class name gives.
 */
public class ActivityLauncher {

    public static String getActionByClassName(String className) {
        return IntentUtils.getActionName(className);
    }

    private static void startByClassName(Context context, String className) {
        Intent intent = Project.get().getConfig().getIntent();
        intent.setAction(getActionByClassName(className));
        context.startActivity(intent);
    }

    public static void startAccountPage(Context context) {
        startByClassName(context, LoginActivity.class.getName());
    }

    public static void startWallpaperSetting(Context context) {
        startByClassName(context, SettingBGActivity.class.getName());
    }

    /** The casting (multiscreen) screen: its help, as the person tab's multiscreen tile opens. */
    public static void startMultiScreenSetting(Context context) {
        IntentUtils.startHelpActivity(context);
    }

    /** The subject page of the channel: layout "1" is the horizontal one, back its background; rseat the tile clicked. */
    public static void startChannelPage(Context context, String channelId, String layout, String back, String rseat) {
        String name = QChannelListDataRequest.getInstance().getChannelNameByID(Integer.parseInt(channelId));
        IntentUtils.startSubjectAlbumActivity(context, channelId, "1".equals(layout) ? 1 : 2, back, name != null ? name : "");
    }
}
