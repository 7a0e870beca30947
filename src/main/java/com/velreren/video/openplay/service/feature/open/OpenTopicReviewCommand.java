/*
 * Builds an intent for the subject review screen from the request's title and intent flags, and
 * returns it in a success result bundle without starting it.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.project.configs.huawei.ui.HuaWeiSubjectReviewActivity;
import com.velreren.video.utils.IntentUtils;

public class OpenTopicReviewCommand extends ServerCommand<Intent> {

    public OpenTopicReviewCommand(Context context) {
        super(context, 10007, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        // The action string is derived from the activity's class name rather than naming the class
        // directly.
        Intent intent = new Intent(IntentUtils.getActionName(HuaWeiSubjectReviewActivity.class.getName()));
        intent.putExtra("source", "out");
        intent.putExtra("channelName", ServerParamsHelper.parseTitle(params));
        // setFlags replaces any flags on the intent with those parsed from the request.
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        // Every call counts as an access, since this path always reports success.
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }

}
