/*
 * Opens a web page through CommonWebNavigator when the player's buy-preview strategy fires. It
 * maps the strategy request code to a web enter type and reads the eventId and from extras of the
 * launching activity. For live albums it also derives a state from the start time, then passes
 * everything on. Nothing happens when the given context is not an Activity.
 */
package com.velreren.video.player;

import android.app.Activity;
import android.content.Context;

import com.velreren.sdk.player.OnStrategyBuyPreviewListener;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.web.model.WebIntentParams;
import com.velreren.video.ui.web.util.CommonWebNavigator;
import com.velreren.video.utils.CommonUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SysUtils;

class BuyPreviewStrategyListener implements OnStrategyBuyPreviewListener {
    private Context context;

    BuyPreviewStrategyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStrategy(int reqCode, String buySource, Album albumInfo) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            // Request codes 0 to 4 map to enter types 1, 2, 5, 6 and 11; any other code leaves the
            // enter type at 0.
            int enterType = 0;
            switch (reqCode) {
                case 0:
                    enterType = 1;
                    break;
                case 1:
                    enterType = 2;
                    break;
                case 2:
                    enterType = 5;
                    break;
                case 3:
                    enterType = 6;
                    break;
                case 4:
                    enterType = 11;
                    break;
                default:
                    break;
            }

            String eventId = activity.getIntent().getStringExtra("eventId");
            String from = activity.getIntent().getStringExtra("from");

            // The state stays empty for albums that are not live.
            String state = "";
            if (albumInfo.isLive == 1) {
                // Example: a start time of 1000 with a current time of 5000 gives onair. An
                // unparsable start time becomes -1, which is earlier than any current time, so it
                // also gives onair.
                long startTime = CommonUtils.parseLong(albumInfo.sliveTime, -1L);
                long nowTime = SysUtils.getCurrentTimeMillis();
                if (startTime < nowTime) {
                    state = "onair";
                } else {
                    state = "coming";
                }
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/QiyiVideoPlayerGenerator", "onStrategy" + " eventId=" + eventId + ", from=" + from + ", state=" + state + ", enterType=" + enterType);
            }

            WebIntentParams webIntentParams = new WebIntentParams();
            webIntentParams.pageType = 1;
            webIntentParams.enterType = enterType;
            webIntentParams.from = from;
            webIntentParams.buySource = buySource;
            webIntentParams.albumInfo = albumInfo;
            // The strategy's own request code is forwarded as well, alongside the mapped enter
            // type.
            webIntentParams.requestCode = reqCode;
            webIntentParams.eventId = eventId;
            webIntentParams.state = state;

            CommonWebNavigator.start(activity, webIntentParams);
        }
    }

}
