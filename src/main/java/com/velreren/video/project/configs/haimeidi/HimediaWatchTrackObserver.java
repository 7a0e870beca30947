/*
 * Changes the play-info JSON sent by the default device watch-track observer. It writes version,
 * play type, channel, album and episode ids, start time, customer name and an empty device field,
 * and returns null if building the JSON fails.
 */
package com.velreren.video.project.configs.haimeidi;

import android.content.Context;

import com.velreren.video.watchtrack.BaseVideoInfo;
import com.velreren.video.watchtrack.appdefault.DefaultDeviceWatchTrackObserver;

import org.json.JSONException;
import org.json.JSONObject;

public class HimediaWatchTrackObserver extends DefaultDeviceWatchTrackObserver {

	public HimediaWatchTrackObserver(Context context) {
		super(context);
	}

	@Override
	protected String getPlayInfoJson(BaseVideoInfo info) {
		JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("version", getVersion());
            json.put("playType", mPlayType);
            json.put("vrsChnId", info.getChannelId());
            json.put("vrsAlbumId", info.getVideoId());
            json.put("vrsTvId", info.getEpisodeId());
            // The position is multiplied by 1000, so a position of 90 is written as 90000.
            json.put("startTime", info.getCurrentPosition() * 1000);
            json.put("customer", mCustomerName);
            json.put("device", "");
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        // A failed put returns null rather than a partly filled JSON string.
        return (json != null) ? json.toString() : null;
	}

}
