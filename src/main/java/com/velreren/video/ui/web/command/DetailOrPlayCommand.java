/*
 * Reads the album and the play flag from the page's JSON and the from value from the screen's
 * params. It then starts either playback or the detail page with the same album and from.
 */
package com.velreren.video.ui.web.command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.web.model.WebCommandParams;
import com.velreren.video.utils.DetailLauncher;
import com.velreren.video.utils.PlayerUtils;

/**
 * {"album":{...},"play":true|false}: plays the album, or opens its detail page.
 */
public class DetailOrPlayCommand implements WebCommand {
    @Override
    public void execute(WebCommandParams params) {
        JSONObject json = JSON.parseObject(params.getJsonString());
        Album album = json.getObject("album", Album.class);
        String from = params.getJsonObject() != null ? params.getJsonObject().getString("from") : null;
        // getBooleanValue gives false when the play key is missing, so in that case the detail
        // page opens.
        if (json.getBooleanValue("play"))
            PlayerUtils.startVideoPlay(params.getContext(), album, from);
        else
            DetailLauncher.startDetail(params.getContext(), album, from);
    }
}
