/*
 * Focusable home tile made of four stacked children: a bottom strip image, a padded content image
 * covering the whole tile, and two small corner badges drawn on top. Nothing is built in the
 * constructor. setLayoutSize stores the strip height and content padding and then builds the
 * children, so it must run before setContentDrawable, setImageDrawable, updateCorners or
 * getContentImageView, which would otherwise hit null views. Each setLayoutSize call adds a fresh
 * set of children. updateCorners picks badge drawables from the item's corner map, and focus
 * changes restyle the strip and scale the tile.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.ui.home.request.model.CornerType;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.utils.ViewScaleUtils;
import com.velreren.video.ui.home.utils.QSizeUtils;

import java.util.Map;

public class QRunningManExtrudeView extends RelativeLayout implements View.OnFocusChangeListener { 
	private final String TAG = "QRunningManExtrudeView";
	
    private Context context;
    private int height = 0;
    private int padding = 0;
    private ImageView background;
    protected ImageView contentImage;
    private ImageView rightCorner;
    private ImageView leftCorner;
    private RelativeLayout.LayoutParams bottomLayoutParams;
    public QRunningManExtrudeView(Context context) {
        super(context);
        this.context = context;
    }
 
    public void setLayoutSize(int height, int padding) {
        this.height = height;
        this.padding = padding;
        buildLayout();
    }
    
    public void setContentDrawable(Drawable drawable, boolean flag) {
    	contentImage.setImageDrawable(drawable);
    }
    
    public void setImageDrawable(Drawable drawable) {
        contentImage.setImageDrawable(drawable);
    }

    /**
     * Each side shows at most one badge. The right side prefers LIVE over EXCLUSIVE, the left side
     * prefers SINGLE_BUY over VIP, and a side with neither is hidden. A null map leaves both
     * badges as they were, and the map values are drawable resource ids.
     */
    public void updateCorners(HomeItemModel model) {
    	Map<CornerType, Integer> cornerMap = model.getCornerDrawableMap();
    	if(cornerMap != null) {
    		if(cornerMap.containsKey(CornerType.LIVE) && rightCorner != null) {
    			rightCorner.setImageDrawable(
    					loadDrawable(cornerMap.get(CornerType.LIVE)));
    			rightCorner.setVisibility(VISIBLE);
    		} else if(cornerMap.containsKey(CornerType.EXCLUSIVE) && rightCorner != null) {
    			rightCorner.setImageDrawable(
    					loadDrawable(cornerMap.get(CornerType.EXCLUSIVE)));
    			rightCorner.setVisibility(VISIBLE);
    		} else {
    			rightCorner.setVisibility(INVISIBLE);
    		}
    		
    		if(cornerMap.containsKey(CornerType.SINGLE_BUY) && leftCorner != null) {
    			leftCorner.setImageDrawable(
    					loadDrawable(cornerMap.get(CornerType.SINGLE_BUY)));
    			leftCorner.setVisibility(VISIBLE);
    		} else if(cornerMap.containsKey(CornerType.VIP) && leftCorner != null) {
    			leftCorner.setImageDrawable(
    					loadDrawable(cornerMap.get(CornerType.VIP)));
    			leftCorner.setVisibility(VISIBLE);
    		} else {
    			leftCorner.setVisibility(INVISIBLE);
    		}
    	}
    }
    
    /**
     * Resolves the id through the resources of the context passed to the constructor.
     */
    protected Drawable loadDrawable(int resId) {
    	return context.getResources().getDrawable(resId);
    }
    
    /**
     * Background resources set on the tile itself are ignored; focus styling is applied to the
     * inner strip image instead.
     */
    @Override
    public void setBackgroundResource(int resId) {
        
    }

    private void buildLayout() {
        setOnFocusChangeListener(this);
        
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        background.setImageResource(R.drawable.home_extrude_image_bottom_selector);
        background.setBackgroundResource(R.drawable.home_extrude_image_bg);
        
        contentImage = new ImageView(context);
        contentImage.setPadding(padding, padding, padding, padding);
        // FIT_END keeps the whole image and aligns it to the bottom right inside the padding.
        contentImage.setScaleType(ImageView.ScaleType.FIT_END);

        // The strip is as tall as the given height and pinned to the bottom.
        bottomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.height);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(background, bottomLayoutParams);

        // This is added after the strip, so the content draws over it, and the corners added below
        // draw over both.
        addView(contentImage, new RelativeLayout.LayoutParams(
        		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        leftCorner = new ImageView(context);
        leftCorner.setVisibility(INVISIBLE);
        
        RelativeLayout.LayoutParams genre_params = new RelativeLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        genre_params.width = (int) QSizeUtils.getDimen(context, R.dimen.channel_leftCorner_width);
        genre_params.height = (int) QSizeUtils.getDimen(context, R.dimen.channel_leftCorner_height);
        genre_params.leftMargin = (int) QSizeUtils.getDimen(context, R.dimen.channel_leftCorner_leftMargin);
        genre_params.topMargin = (int) QSizeUtils.getDimen(context, R.dimen.channel_leftCorner_bottonMargin);
        addView(leftCorner, genre_params);
        
        rightCorner = new ImageView(context);
        rightCorner.setVisibility(INVISIBLE);
        
        RelativeLayout.LayoutParams live_params = new RelativeLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        live_params.width = (int) QSizeUtils.getDimen(context, R.dimen.channel_rightCorner_width);
        // The height also comes from the width dimension, so the right badge is square.
        live_params.height = (int) QSizeUtils.getDimen(context, R.dimen.channel_rightCorner_width);
        live_params.topMargin = (int) QSizeUtils.getDimen(context, R.dimen.channel_rightCorner_topMargin);
        live_params.rightMargin = (int) QSizeUtils.getDimen(context, R.dimen.channel_rightCorner_rightMargin);
        live_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        
        addView(rightCorner, live_params);
    }

    public ImageView getContentImageView() {
    	return contentImage;
    }
	
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The listener is the tile itself, so view is the tile. The strip's frame switches between
        // the focus and normal drawables while the tile scales by 1.06 over 200 ms.
        if (hasFocus) {
            background.setBackgroundResource(R.drawable.home_extrude_image_focus_bg);
            ViewScaleUtils.scaleOnFocus(view, hasFocus, 1.06f, 200);
        } else {
            background.setBackgroundResource(R.drawable.home_extrude_image_bg);
            ViewScaleUtils.scaleOnFocus(view, hasFocus, 1.06f, 200);
        }
        // Bringing the tile to the front lets an enlarged tile draw above its neighbours instead
        // of under them.
        view.bringToFront();
    }
}
