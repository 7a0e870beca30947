package com.velreren.video.touch.ui.imail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.utils.StringUtils2;

public class IMailItem extends RelativeLayout {

    private ImageView contentImage;
    private ImageView typeImage;
    private TextView unreadCountText;

    public IMailItem(Context context) {
        super(context);
        initViews(context);
    }

    public IMailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IMailItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(2130903274, this);

        contentImage = (ImageView) findViewById(2131428495);
        typeImage = (ImageView) findViewById(2131428496);
        unreadCountText = (TextView) findViewById(2131428497);
    }

    public void setImageContent(Bitmap bitmap) {
        contentImage.setImageBitmap(bitmap);
    }
    
    public void setImageContent(int resId) {
        contentImage.setImageResource(resId);
    }
    
    public void setImageType(int resId) {
        typeImage.setImageResource(resId);
    }

    public void setUnreadCount(int count) {
        String countStr = "";
        if (count > 0) {
            countStr = count > 99 ? "99+" : count + "";
        }

        if (StringUtils2.isEmpty(countStr)) {
            unreadCountText.setVisibility(View.GONE);
        } else {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText(countStr);
        }
    }

    public void setUnreadBubble(int resId) {
        unreadCountText.setBackgroundResource(resId);
    }
    
    public void setUnreadTextColor(int colorId){
    	unreadCountText.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        contentImage.setOnClickListener(listener); 
        typeImage.setOnClickListener(listener);
        unreadCountText.setOnClickListener(listener);
    }
}
