/*
 * Parses the page's JSON on each call and passes its chnName and chnId strings to the album list
 * launcher, along with the screen context carried in the params.
 */
package com.velreren.video.ui.web.command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.web.model.WebCommandParams;

/**
 * {"chnName":..,"chnId":..}: opens the channel's album list.
 */
public class AlbumListCommand implements WebCommand {
    @Override
    public void execute(WebCommandParams params) {
        // Missing keys come through as null strings.
        JSONObject json = JSON.parseObject(params.getJsonString());
        UnifiedIntents.startAlbumlistActivity(params.getContext(), json.getString("chnName"), json.getString("chnId"));
    }
}
