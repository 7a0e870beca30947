/*
 * Shows one in-video ad item inside this layout by handing it to an ad panel, and forwards
 * playback and layout settings to every registered panel. The constructor registers a single
 * VideoInGifAdPanel, so the panel list always holds exactly one entry. showAd first checks the
 * item's scales and image size. It then resets all panels, initialises the first panel with the
 * context and this layout as its container, and shows the item. The scale, full-screen, listener,
 * start and stop calls reach every panel whether or not an ad is on screen.
 */
package com.velreren.video.player.lib2.ui.ad;

import android.content.Context;
import android.widget.RelativeLayout;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.ui.OnAdStateChangeListener;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdVideoInOverlay extends RelativeLayout
{
    private List<VideoInAdPanel> panels = new ArrayList<VideoInAdPanel>();
    
    private Context context = null;
    /**
     * The panel that showAd last initialised; it stays null until the first valid item is shown.
     */
    private VideoInAdPanel currentPanel = null;

    public AdVideoInOverlay(Context context)
    {
        super(context);
        this.context = context;
        panels.add(new VideoInGifAdPanel());
    }
    
    public final void showAd(AdItem adItem)
    {
        if (adItem != null)
        {
            if(validate(adItem))
            {
                // Clears every panel before the new item is set up, so nothing from an earlier ad
                // carries over.
                reset();
                // Index 0 is the only entry, the GIF panel added in the constructor.
                currentPanel = panels.get(0);
                currentPanel.init(context, this);
                currentPanel.show(adItem);
            }
            else
            {
                // An item that fails validation is only logged, and only in debug builds; whatever
                // ad was already showing is left untouched.
                if(LogUtils.mIsDebug)
                {
                    LogUtils.d("Player/Ui/AdVideoInOverlay", "uneffective scale");
                }
            }
        }
    }
    
    public final void reset()
    {
        for(VideoInAdPanel panel : panels)
        {
            panel.reset();
        }
    }
    
    public final void setScale(float scale)
    {
        for(VideoInAdPanel panel : panels)
        {
            panel.setScale(scale);
        }
    }
    
    public final void setFullScreen(boolean fullScreen)
    {
        for(VideoInAdPanel panel : panels)
        {
            panel.setFullScreen(fullScreen);
        }
    }
    
    public final void setAdStateChangeListener(OnAdStateChangeListener adStateChangeListener)
    {
        for(VideoInAdPanel panel : panels)
        {
            panel.setAdStateChangeListener(adStateChangeListener);
        }
    }
    
    public final void start()
    {
        for(VideoInAdPanel panel : panels)
        {
            panel.start();
        }
    }
    
    public final void stop()
    {
        for(VideoInAdPanel panel : panels)
        {
            panel.stop();
        }
    }
    
    // All scales must lie strictly between 0 and 1 and the image size must be positive
    private boolean validate(AdItem adItem)
    {
        // For example, height scale 0.5, width scale 0.3, x 0.1, y 0.2 and a 100 by 80 image pass.
        // A scale of exactly 1.0 or 0.0 fails, because both bounds are exclusive.
        return !(adItem.getImageMaxHeightScale() >= 1.0
                || adItem.getImageMaxHeightScale() <= 0.0
                || adItem.getImageMaxWidthScale() >= 1.0
                || adItem.getImageMaxWidthScale() <= 0.0
                || adItem.getImageXScale() >= 1.0
                || adItem.getImageXScale() <= 0.0
                || adItem.getImageYScale() >= 1.0
                || adItem.getImageYScale() <= 0.0)
                && adItem.getImageHeight() > 0
                && adItem.getImageWidth() > 0;

    }
    
}
