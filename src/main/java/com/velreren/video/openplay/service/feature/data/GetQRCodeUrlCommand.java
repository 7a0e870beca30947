package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.messagecenter.center.devices.ITVServer;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;

/** Answers with the address the device's QR code holds (a phone scans it to reach this TV). */
public class GetQRCodeUrlCommand extends ServerCommand<String> {
    public static final String KEY_QR_CODE_URL = "qrCodeUrl";

    public GetQRCodeUrlCommand(Context context) {
        super(context, 10212, 20003, 30003);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        result.putString(KEY_QR_CODE_URL, ITVServer.instance().getQCodeString(getContext()));
        increaseAccessCount();
        return result;
    }
}
