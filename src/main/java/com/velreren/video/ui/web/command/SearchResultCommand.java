/*
 * Starts the search results for the keyword in the page's JSON, using the params' context.
 */
package com.velreren.video.ui.web.command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.web.model.WebCommandParams;

/**
 * {"keyword":..,"enterType":..}: opens the search results for the keyword.
 */
public class SearchResultCommand implements WebCommand {
    @Override
    public void execute(WebCommandParams params) {
        JSONObject json = JSON.parseObject(params.getJsonString());
        // getIntValue gives 0 when enterType is missing, so the search then runs with enter type
        // 0.
        UnifiedIntents.startSearchResultWithInput(params.getContext(), json.getIntValue("enterType"), json.getString("keyword"));
    }
}
