package com.velreren.video.ui.web.common;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.web.WebCommonActivity;
import com.velreren.video.ui.web.model.WebIntentModel;
import com.velreren.video.utils.LogUtils;

/**
 * Opens pages: a common web page from a page's JSON, or an app screen from an androiduri:// link.
 */
public class CommonWebNavigator {
    private static final String TAG = "EPG/web/CommonWebNavigator";

    public static void open(Context context, String json) {
        WebIntentModel model = JSON.parseObject(json, WebIntentModel.class);
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("intent_model", model);
        ActivityNavigator.startActivity(context, intent);
    }

    /** androiduri://&lt;intent uri&gt;: the rest is an intent in Intent.toUri form. */
    public static void handleUri(Context context, String uri) {
        try {
            Intent intent = Intent.parseUri(uri.substring("androiduri://".length()), 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(context, intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleUri failed:" + uri, e);
        }
    }
}
