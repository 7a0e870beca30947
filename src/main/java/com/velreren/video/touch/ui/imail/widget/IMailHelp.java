package com.velreren.video.touch.ui.imail.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.config.MessageCenterConfig;
import com.velreren.video.messagecenter.center.devices.ITVServer;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.StringUtils2;

public class IMailHelp extends RelativeLayout {

    private final String tag = "IMailHelp";
    ImageView qrImage;
    TextView qrTitle;
    TextView qrSubtitle;
    TextView tipText;
    TextView deviceIdText;

    public IMailHelp(Context context) {
        super(context);
        initViews(context);
    }

    public IMailHelp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IMailHelp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.imail_help, this);

        qrImage = (ImageView) findViewById(R.id.imail_help_qr_image);
        qrTitle = (TextView) findViewById(R.id.imail_help_qr_title);
        qrSubtitle = (TextView) findViewById(R.id.imail_help_qr_subtitle);
        tipText = (TextView) findViewById(R.id.imail_help_tip);
        deviceIdText = (TextView) findViewById(R.id.imail_help_device_id);
    }

    private int dimenToPx(int dimen) {
        return (int) getResources().getDimension(dimen);
    }

    /**
     * Shows the QR code and the device id, or an error tip when either of
     * them is empty.
     */
    public void showQrCode(final Activity activity) {
        final String qrContent = ITVServer.instance().getQCodeString(activity);
        final String deviceTip = ITVServer.instance().getDeviceIdString(activity);

        LogUtils.d(tag, "qrContent=" + qrContent);
        LogUtils.e(tag, "deviceTip = " + deviceTip);
        if (StringUtils2.isEmpty(qrContent) || StringUtils2.isEmpty(deviceTip)) {
            LogUtils.e(tag, "qr info is empty!");
            this.qrImage.setVisibility(View.INVISIBLE);
            qrTitle.setVisibility(View.INVISIBLE);
            qrSubtitle.setVisibility(View.INVISIBLE);
            deviceIdText.setVisibility(View.INVISIBLE);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(R.string.imail_help_unavailable);
        } else {
            ThreadUtils.execute(new Runnable() {

                @Override
                public void run() {
                    final Bitmap bitmap = QRUtils.createQRImage(qrContent,
                            dimenToPx(R.dimen.dimen_522dp), dimenToPx(R.dimen.dimen_522dp));

                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (bitmap != null) {
                                qrImage.setImageBitmap(bitmap);
                            } else {
                                LogUtils.e(tag, "qr bitmap is null");
                                qrImage.setVisibility(View.INVISIBLE);
                                qrTitle.setVisibility(View.INVISIBLE);
                                qrSubtitle.setVisibility(View.INVISIBLE);
                                deviceIdText.setVisibility(View.INVISIBLE);
                                tipText.setVisibility(View.VISIBLE);
                                tipText.setText(R.string.imail_help_unavailable);
                                return;
                            }
                            qrTitle.setText(MessageCenterConfig.getMessageCenterProperty().getDeviceName());
                            deviceIdText.setText(deviceTip);
                        }
                    });
                }
            });
        }
    }
}
