/*
 * Focusable title tile: a fixed-width title image pinned to the right edge, optionally covered by
 * a full-size CloudView. setCloudView has to be called before setLayoutSize, because the cloud
 * view is only added while the layout is built; setting it later does not change the children.
 * Focus swaps the title image's frame drawable and scales the tile by 1.02 over 200 ms.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.cloudui.CloudView;
import com.velreren.video.utils.ViewScaleUtils;

public class QRunningManTitleExtrudeView extends RelativeLayout implements View.OnFocusChangeListener {
    private Context context;
    private CloudView cloudView;
    private ImageView titleImage;
    private int titleWidth = 0;
    private int titleHeight = 0;
 
    public QRunningManTitleExtrudeView(Context context) {
        super(context);
        this.context = context;
    }

    public void setLayoutSize(int width, int hight) {
        this.titleWidth = width;
        this.titleHeight = hight;
        buildLayout();
    }

    private void buildLayout() {
        setOnFocusChangeListener(this);
        
        titleImage = new ImageView(context);
        titleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The title image spans the full height at exactly the given width, against the right
        // edge.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
        		this.titleWidth, LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(titleImage, titleParams);

        RelativeLayout.LayoutParams cloudParam = new RelativeLayout.LayoutParams(
        		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cloudParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        
        // The cloud view is added after the title image, so it draws over it.
        if(cloudView != null) {
        	addView(cloudView, cloudParam);
        }
        
        titleImage.setBackgroundResource(R.drawable.home_extrude_title_nofocus);
    }
    
    public void setCloudView(CloudView cloudView) {
    	this.cloudView = cloudView;
    }
    
    /**
     * Background resources set on the tile are ignored; focus feedback comes from the title
     * image's own background.
     */
    @Override
    public void setBackgroundResource(int resId) {
        
    }
	
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            titleImage.setBackgroundResource(R.drawable.home_extrude_title_focus);
            ViewScaleUtils.scaleOnFocus(view, hasFocus, 1.02f, 200);
        } else {
            titleImage.setBackgroundResource(R.drawable.home_extrude_title_nofocus);
            ViewScaleUtils.scaleOnFocus(view, hasFocus, 1.02f, 200);
        }
    }
}
