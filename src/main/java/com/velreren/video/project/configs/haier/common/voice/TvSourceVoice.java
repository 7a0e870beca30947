/*
 * Turns a recognized voice keyword into a TV input switch. The constructor fills a table that maps
 * localized string resources to source ids. dispatchVoiceEvent looks up the event's keyword in
 * that table and, on a hit, passes the id to the TV service manager's setSource. Both the fill and
 * the lookup lock the table.
 */
package com.velreren.video.project.configs.haier.common.voice;

import android.content.Context;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.video.R;
import com.velreren.video.project.configs.haier.AMLa7100L.TVServiceManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.voice.VoiceUtils;

import java.util.HashMap;
import java.util.List;

public class TvSourceVoice implements IVoiceListener {
    
    private static final String TAG = "TvSource";
    private static final boolean LOG = true;
    
    private Context mContext;
    /**
     * Keys are the localized spoken names read from resources, so matching depends on the device
     * language at construction time. Values are handed to setSource unchanged.
     */
    private final HashMap<String, Integer> mMap = new HashMap<String, Integer>();
    
    public TvSourceVoice(Context context) {
        mContext = context;
        
        prepare();
    }
    
    // Maps spoken source names to TV input source ids
    private void prepare() {
        if (LOG)
            LogUtils.d(TAG, "prepare() begin.");
        // If two resource strings resolve to the same text, they share one key and the later put
        // wins.
        synchronized (mMap) {
            mMap.put(mContext.getString(R.string.voice_tv_source_digital_default), 
                    10);
            mMap.put(mContext.getString(R.string.voice_tv_source_analog_default), 
                    0);
            mMap.put(mContext.getString(R.string.voice_tv_source_video_1_default), 
                    1);
            mMap.put(mContext.getString(R.string.voice_tv_source_video_2_default), 
                    2);
            mMap.put(mContext.getString(R.string.voice_tv_source_hdmi_1_default), 
                    5);
            mMap.put(mContext.getString(R.string.voice_tv_source_hdmi_2_default), 
                    6);
            mMap.put(mContext.getString(R.string.voice_tv_source_hdmi_3_default), 
                    7);
        }
        if (LOG)
            LogUtils.d(TAG, "prepare() end.");
    }

    @Override
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        if (LOG)
            LogUtils.d(TAG, "dispatchVoiceEvent(" + event + ")");
        
        boolean result = false;
        Integer source = null;
        synchronized (mMap) {
            // A keyword missing from the table, or a null keyword, yields null, which the next
            // check treats as not handled.
            source = mMap.get(VoiceUtils.getEventKeyword(event));
        }
        
        if (source != null) {
            if (LOG)
                LogUtils.d(TAG, "setSource(" + mContext + ", " + source + ")");
            TVServiceManager.getTvServiceManager(mContext).setSource(source);
            // True reports the event as consumed; every unmatched keyword leaves the result false.
            result = true;
        }
        if (LOG)
            LogUtils.d(TAG, "dispatchVoiceEvent(" + event + ") source=" + source 
                    + ", return " + result);
        
        return result;
    }

    @Override
    public List<VoiceEvent> getSupportedEvents() {
        return null;
    }

}
