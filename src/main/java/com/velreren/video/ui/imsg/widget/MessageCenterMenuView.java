/*
 * Relative layout that, from every constructor, inflates one layout resource, sizes it as a square
 * from a dimension resource, centers it and adds it as a child. Click listeners are routed to that
 * child.
 */
package com.velreren.video.ui.imsg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.video.ui.album4.utils.AppContextProvider;

public class MessageCenterMenuView extends RelativeLayout {

    private View contentView;
    
    public MessageCenterMenuView(Context context) {
        super(context);
        initView(context);
    }

    public MessageCenterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageCenterMenuView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The view is inflated without a parent, so the layout params set below are the ones that
        // apply when it is added.
        contentView = LayoutInflater.from(context).inflate(2130903197, null);
        int size = AppContextProvider.getDimen(2131428622);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        contentView.setLayoutParams(params);
        addView(contentView);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // contentView stays null until initView has run; a listener set before then is dropped
        // instead of being set on this layout.
        if (contentView != null) {
            contentView.setOnClickListener(l);
        }
    }

}
