/*
 * Decodes the album from the page's JSON and starts playback with the from value of the screen's
 * params, which is null when there are no params.
 */
package com.velreren.video.ui.web.command;

import com.alibaba.fastjson.JSON;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.web.model.WebCommandParams;
import com.velreren.video.utils.PlayerUtils;

/**
 * {"album":{...}}: plays the live album.
 */
public class LivePlayCommand implements WebCommand {
    @Override
    public void execute(WebCommandParams params) {
        Album album = JSON.parseObject(params.getJsonString()).getObject("album", Album.class);
        String from = params.getJsonObject() != null ? params.getJsonObject().getString("from") : null;
        PlayerUtils.startVideoPlay(params.getContext(), album, from);
    }
}
