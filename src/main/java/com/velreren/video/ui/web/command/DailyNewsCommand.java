/*
 * Opens the common web page for dailynews.html through CommonWebNavigator and passes on the from
 * value of the screen's params.
 */
package com.velreren.video.ui.web.command;

import android.content.Context;

import com.velreren.video.ui.web.common.CommonWebNavigator;
import com.velreren.video.ui.web.model.WebCommandParams;

/**
 * Opens the daily news page, from where the screen was entered.
 */
public class DailyNewsCommand implements WebCommand {
    private final Context context;

    public DailyNewsCommand(Context context) {
        this.context = context;
    }

    @Override
    public void execute(WebCommandParams params) {
        // Without screen params, from is null and JSON.toJSONString writes it as null; a value
        // such as home becomes "home", quoted and escaped inside the built JSON.
        String from = params.getJsonObject() != null ? params.getJsonObject().getString("from") : null;
        CommonWebNavigator.open(context, "{\"pageUrl\":\"dailynews.html\",\"from\":" + com.alibaba.fastjson.JSON.toJSONString(from) + "}");
    }
}
