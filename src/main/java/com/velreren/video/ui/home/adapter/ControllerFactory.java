/*
 * Maps a tile model's type string to a new view controller for that tile, choosing the controller
 * class and its style, width or integer argument by type. Types are compared by calling equals on
 * the constant, so a null or unknown type falls through every branch and yields null. Each call
 * builds a fresh controller, and nothing is cached.
 */
package com.velreren.video.ui.home.adapter;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.ui.home.controller.CloudViewController;
import com.velreren.video.ui.home.controller.QAccountController;
import com.velreren.video.ui.home.controller.QDailyNewsController;
import com.velreren.video.ui.home.controller.QExtrudeController;
import com.velreren.video.ui.home.controller.QRecBottomController;
import com.velreren.video.ui.home.controller.QIMailController;
import com.velreren.video.ui.home.controller.QNetWorkController;
import com.velreren.video.ui.home.controller.QUpdateController;
import com.velreren.video.ui.home.controller.QChannelController;
import com.velreren.video.ui.home.controller.QPropController;
import com.velreren.video.ui.home.controller.QRecommenResController;
import com.velreren.video.ui.home.controller.QRunningManExtrudeController;
import com.velreren.video.ui.home.controller.QRunningManTitleController;
import com.velreren.video.widget.metro.model.QTileModel;

/**
 * Makes the controller of a tile by the type its layout json gives it; null for a tile the page
 * fills itself.
 */
public class ControllerFactory {
    /**
     * These are the type strings read from a tile model. They must stay distinct, since the first
     * branch whose constant equals the type wins.
     */
    public static final String TYPE_CHANNEL = "channel";
    public static final String TYPE_PROP = "prop";
    public static final String TYPE_RESOURCE = "resource";
    public static final String TYPE_NETWORK = "network";
    public static final String TYPE_UPDATE = "update";
    public static final String TYPE_ACCOUNT = "account";
    public static final String TYPE_IMAIL = "imail";
    public static final String TYPE_GENERAL = "general";
    public static final String TYPE_SETTING = "setting";
    public static final String TYPE_REC_EXTRUDE = "rec_extrude";
    public static final String TYPE_REC_SEARCH = "rec_search";
    public static final String TYPE_REC_HISTORY = "rec_history";
    public static final String TYPE_REC_HOT = "rec_hot";
    public static final String TYPE_REC_DAILY_NEWS = "rec_daily_news";
    public static final String TYPE_RUNNING_MAN_EXTRUDE = "running_man_extrude";
    public static final String TYPE_RUNNING_MAN_TITLE = "running_man_title";
    /**
     * This style asset is used only by the daily-news bottom tile.
     */
    private static final String REC_BOTTOM_STYLE = "home/item/recommend_bottom.json";
    /**
     * This style asset is shared by the network, update, account and setting tiles.
     */
    private static final String SETTING_STYLE = "home/item/setting_item.json";

    public static BaseViewController createController(Context context, QTileModel model) {
        String type = model.getType();
        if (TYPE_CHANNEL.equals(type)) {
            return new QChannelController(context, false);
        } else if (TYPE_PROP.equals(type)) {
            return new QPropController(context, "home/item/channel_prop.json");
        } else if (TYPE_RESOURCE.equals(type)) {
            // The poster width comes from a dimension resource. getDimension returns pixels as a
            // float, and the cast truncates it, so 213.75 becomes 213.
            return new QRecommenResController(context,
                    (int) context.getResources().getDimension(R.dimen.channel_recommend_poster_width));
        } else if (TYPE_NETWORK.equals(type)) {
            return new QNetWorkController(context, SETTING_STYLE);
        } else if (TYPE_UPDATE.equals(type)) {
            return new QUpdateController(context, SETTING_STYLE);
        } else if (TYPE_ACCOUNT.equals(type)) {
            return new QAccountController(context, SETTING_STYLE);
        } else if (TYPE_IMAIL.equals(type)) {
            // The imail and general types build the same controller with argument 2, and only the
            // general one gets its text replaced.
            return new QIMailController(context, 2);
        } else if (TYPE_GENERAL.equals(type)) {
            // The Settings page's mail tile opens the device's settings (QIMailController.onClick): its word says so.
            QIMailController general = new QIMailController(context, 2);
            general.setText(context.getString(R.string.settings_title_setting));
            return general;
        } else if (TYPE_REC_EXTRUDE.equals(type)) {
            return new QExtrudeController(context);
        } else if (TYPE_REC_SEARCH.equals(type)) {
            // The search, history and hot bottom tiles share one controller class and are told
            // apart only by the integer passed: 0, 1 and 3.
            return new QRecBottomController(context, 0);
        } else if (TYPE_REC_HISTORY.equals(type)) {
            return new QRecBottomController(context, 1);
        } else if (TYPE_REC_HOT.equals(type)) {
            return new QRecBottomController(context, 3);
        } else if (TYPE_REC_DAILY_NEWS.equals(type)) {
            return new QDailyNewsController(context, REC_BOTTOM_STYLE);
        } else if (TYPE_RUNNING_MAN_EXTRUDE.equals(type)) {
            return new QRunningManExtrudeController(context);
        } else if (TYPE_RUNNING_MAN_TITLE.equals(type)) {
            return new QRunningManTitleController(context, 0);
        } else if (TYPE_SETTING.equals(type)) {
            // TYPE_SETTING is checked last, but the order has no effect, because every type string
            // matches one branch at most.
            return new CloudViewController(context, SETTING_STYLE);
        }
        // This is returned for a null type or any string not listed above, so callers must handle
        // a tile that has no controller.
        return null;
    }
}
