/*
 * Builds an intent for the weather settings screen without starting it, and returns the intent
 * inside a success result. The action name is derived from WeatherSettingActivity's class name,
 * the caller's flags replace any others, and the extra fromWhere=out is attached.
 */
package com.velreren.video.openplay.service.feature.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.openplay.service.BaseCommand;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.ui.setting.WeatherSettingActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.LogUtils;

public class OpenWeatherSettingCommand extends BaseCommand<Intent> {

    public OpenWeatherSettingCommand(Context context) {
        super(context, 10010, 20001, 30000);

        setProcessFlag(false);
    }

    @Override
    public Bundle onProcess(Bundle params) {
        Intent intent = new Intent(IntentUtils.getActionName(WeatherSettingActivity.class.getName()));
        // setFlags replaces rather than adds, so the intent carries exactly the caller's flags.
        intent.setFlags(CommandParams.getIntentFlags(params));
        intent.putExtra("fromWhere", "out");

        // Called once the intent is complete, before logging and returning.
        onProcessDone();

        if (LogUtils.mIsDebug) {
            LogUtils.d("OpenWeatherSettingCommand", "onProcess() end, intent=" + intent);
        }

        return ResultBundles.createResultWithData(ResultBundles.RESULT_SUCCESS, intent);
    }
}
