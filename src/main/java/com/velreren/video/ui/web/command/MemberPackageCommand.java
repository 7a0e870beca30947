/*
 * Maps the page's JSON onto a WebIntentModel and starts WebMemberPackageActivity with it under the
 * intent_model extra, the same key CommonWebNavigator uses for common pages.
 */
package com.velreren.video.ui.web.command;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.web.model.WebCommandParams;
import com.velreren.video.ui.web.model.WebIntentModel;
import com.velreren.video.ui.web.vip.WebMemberPackageActivity;

/**
 * Opens the member packages page with the page's JSON as its intent model.
 */
public class MemberPackageCommand implements WebCommand {
    @Override
    public void execute(WebCommandParams params) {
        Intent intent = new Intent(params.getContext(), WebMemberPackageActivity.class);
        // JSON keys that match WebIntentModel fields, such as pageUrl or from, fill the model;
        // other keys are dropped.
        intent.putExtra("intent_model", JSON.parseObject(params.getJsonString(), WebIntentModel.class));
        ActivityNavigator.startActivity(params.getContext(), intent);
    }
}
