/*
 * Turns video data-change events for a bottom panel into handler messages that carry the panel's
 * current video, so the real handling happens on the handler's looper. Events are ignored while
 * the panel has no current video.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.utils.LogUtils;

class PanelVideoDataListener implements IVideo.OnVideoDataChangedListener {
	final BottomPanel panel;
	PanelVideoDataListener(BottomPanel panel) {
		this.panel = panel;
	}
		
	public void onVideoDataChanged(int dataType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(panel.logTag, ">> onVideoDataChanged, data type=" + dataType + ", video=" + panel.currentVideo);
        }
        
        // Masking happens after logging, so the log shows the raw value while matching uses only
        // the low 12 bits.
        dataType &= 0xfff;
        
        if (panel.currentVideo == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(panel.logTag, "onVideoDataChanged, mCurVideo is null");
            }
            return;
        }
        
        // The video is captured when the event arrives and travels in the message, so the handler
        // receives this video even if currentVideo changes before the message runs.
        IVideo video = panel.currentVideo;

        // Forward each data type to the handler with its message code.
        if (1 == dataType) {
        	// Data types map to message codes as 1→1, 4→2, 8→3, 32→6 and 64→7. Other values,
        	// including 2 and 16, are only logged.
        	panel.handler.sendMessage(panel.handler.obtainMessage(1, video));
		} else if (4 == dataType) {
			panel.handler.sendMessage(panel.handler.obtainMessage(2, video));
		} else if (8 == dataType) {
			panel.handler.sendMessage(panel.handler.obtainMessage(3, video));
		} else if (32 == dataType) {
			panel.handler.sendMessage(panel.handler.obtainMessage(6, video));
		} else if (64 == dataType) {
			panel.handler.sendMessage(panel.handler.obtainMessage(7, video));
		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.d(panel.logTag, "Unhandled data type " + Integer.toHexString(dataType));
			}
		}
	}

	public void onException(int dataType) {
	}

}
