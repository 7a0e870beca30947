/*
 * Displays an ad's remaining seconds in a bold digital-style font on a timing background, sized
 * relative to the player through a scale factor. show2 picks a wide background for three-digit
 * values and a square one otherwise, then lays out and shows the number. updateLayout multiplies
 * the stored pixel height, width, margins and text size by scale. It reads the view's
 * RelativeLayout params, so the view must already sit in a RelativeLayout before show2 or setScale
 * is called.
 */
package com.velreren.video.player.lib2.ui.ad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.resources.R;
import com.velreren.video.utils.LogUtils;

public class CountDownView extends TextView
{
    private int seconds = 0;
    private int width,height;
    private int rightMargin,topMargin;
    private int textSize;

    /**
     * Starts at 0.0, so until setScale is called updateLayout gives zero size, zero margins and
     * zero text size.
     */
    private float scale;
    
    public CountDownView(Context context)
    {
        super(context);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DS-DIGI.TTF");
        this.setTypeface(typeface,Typeface.BOLD);
        this.setTextColor(Color.WHITE);
        this.setBackgroundResource(R.drawable.ad_timming_bg);
        
        textSize = getResources().getDimensionPixelSize(R.dimen.countdownTextsize);
        height = getResources().getDimensionPixelSize(R.dimen.countdownHeight);
        rightMargin = getResources().getDimensionPixelSize(R.dimen.countdownRightmargin);
        topMargin = getResources().getDimensionPixelSize(R.dimen.countdownTopmargin);
    }
    
    public final void show2(int seconds)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d("Player/Ui/CountDownView", "show(" + seconds + ")");
        }
        this.seconds = seconds;
        // A negative count is ignored, leaving the current text and visibility as they were.
        if(this.seconds >= 0){
        	// three-digit values need a wider background
        	if(this.seconds > 99){
        		// For example, 120 seconds gets the 77dp width, while 45 gets a width equal to the
        		// countdown height, making a square.
        		width = getResources().getDimensionPixelSize(R.dimen.dimen77dp);
        	}else if(this.seconds <= 99 && this.seconds >= 0){
        		width = getResources().getDimensionPixelSize(R.dimen.countdownHeight);
        	}
            updateLayout();
            this.setBackgroundResource(R.drawable.ad_timming_bg);
            this.setText(String.valueOf(this.seconds));
            this.setVisibility(View.VISIBLE);
        }
    }
    
    public final void hide2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d("Player/Ui/CountDownView", "hide()");
        }
        this.setVisibility(View.GONE);
        // Clears the text and count so the next show2 starts fresh.
        this.setText(null);
        seconds = 0;
    }
    
    public final void setScale(float scale)
    {
        this.scale = scale;
        updateLayout();
    }
    
    private void updateLayout()
    {
        // The params are edited in place; a missing parent or a non-RelativeLayout parent would
        // fail here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // The int cast truncates. For example, a 40 px height at scale 1.5 gives 60, and at scale
        // 0.33 gives 13.
        lp.height = (int) (height * scale);
        lp.width = (int) (width * scale);
        lp.topMargin = (int) (topMargin * scale);
        lp.rightMargin = (int) (rightMargin * scale);
        
        this.setLayoutParams(lp);
        
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
    }
}
