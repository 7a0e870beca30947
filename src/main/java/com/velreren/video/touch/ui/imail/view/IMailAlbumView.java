package com.velreren.video.touch.ui.imail.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.DataRequest;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.touch.ui.widget.EditableProtraitView;

public class IMailAlbumView extends EditableProtraitView {

    private boolean dirty = false;
    private ImageView envelopImage;

    CloudMessage cloudMessage;

    public IMailAlbumView(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(Context context) {
        super.initLayout(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getDimension(R.dimen.running_man_tile_size),
                getDimension(R.dimen.acc_dimen_03bd));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(2130838726);
        contentLayout.addView(imageView, params);

        params = new RelativeLayout.LayoutParams(getDimension(2131362747), getDimension(2131362741));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.rightMargin = 9;
        params.bottomMargin = 4;
        envelopImage = new ImageView(context);
        envelopImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                markRead(cloudMessage.isRead);

            }
        });
        contentLayout.addView(envelopImage, params);
    }

    public void setCloudMessage(CloudMessage cloudMessage) {
        this.cloudMessage = cloudMessage;
    }

    public void setEnvelopImageResource(boolean isRead) {
        envelopImage.setImageResource(isRead ? 2130838727
                : 2130838728);
    }

    public void markRead(boolean isRead) {
        if (!isRead) {
            cloudMessage.isRead = true;
            setEnvelopImageResource(true);

            DataCenter.get().updateUnreadMessage(Platform.ITV, cloudMessage,
                    new DataRequest.ActionExecutedListener() {

                        @Override
                        public void onExecuted(boolean success) {
                        }
                    });
        }
    }

}
