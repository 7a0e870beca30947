/*
 * Builds the intent for a channel page from the channel id and title in the params. The id must
 * parse as an int, which PageRedirect receives; otherwise the command ends with result code 6
 * before counting the access.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.sdk.PageRedirect;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.sdk.constants.PARAM_INDEX;

public class OpenChannelCommand extends ServerCommand<Intent> {

    public OpenChannelCommand(Context context) {
        super(context, 10001, 20001, 30000);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        String channelId = ServerParamsHelper.parseChannelId(params);
        int chnId;
        try {
            // Integer.parseInt accepts "12" as 12, but throws NumberFormatException on "abc", on
            // an empty string and on null, so all three end in code 6.
            chnId = Integer.parseInt(channelId);
        } catch (NumberFormatException e) {
            return ResultBundles.createResult(6);
        }
        Intent intent = PageRedirect.getRedirectIntent(PARAM_INDEX.CHANNEL_PAGE, chnId);
        // The parsed int goes to PageRedirect, while the original string travels as the "id" extra
        // next to the title under "channelName".
        intent.putExtra("id", channelId);
        intent.putExtra("channelName", ServerParamsHelper.parseTitle(params));
        intent.setFlags(ServerParamsHelper.parseIntentFlag(params));
        increaseAccessCount();
        return OpenApiUtils.createResultBundle(ResultBundles.RESULT_SUCCESS, intent);
    }
}
