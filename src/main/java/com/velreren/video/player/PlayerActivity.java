package com.velreren.video.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.watchtrack.WatchTrackConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The full-screen play page. Started with the album to play in the intent's extras
 * (PlayerUtils / PlayLauncher), or by the action <package>.action.ACTION_PLAYVIDEO, also with the
 * watch-track record's play command (cmdInfo) in place of the album.
 */
public class PlayerActivity extends BasePlayActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        ViewGroup container = (ViewGroup) findViewById(R.id.player_container);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable(PlayerController.KEY_ALBUM) == null
                && extras.getString(WatchTrackConstants.CMDINFO) != null) {
            extras.putSerializable(PlayerController.KEY_ALBUM, albumOfPlayInfo(extras.getString(WatchTrackConstants.CMDINFO)));
        }
        mPlayer = QiyiVideoPlayer.createVideoPlayer(this, container, extras == null ? new Bundle() : extras, null,
                QiyiVideoPlayer.ScreenMode.FULLSCREEN, null, null);
    }

    /** A play command reaching the running page is turned into its album as in onCreate. */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.getSerializableExtra(PlayerController.KEY_ALBUM) == null
                && intent.getStringExtra(WatchTrackConstants.CMDINFO) != null) {
            intent.putExtra(PlayerController.KEY_ALBUM, albumOfPlayInfo(intent.getStringExtra(WatchTrackConstants.CMDINFO)));
        }
        super.onNewIntent(intent);
    }

    /**
     * The album of a watch-track play command: its album and video ids and where to start (ms), as
     * the push-video start builds it.
     */
    private static Album albumOfPlayInfo(String playInfo) {
        Album album = new Album();
        try {
            JSONObject json = new JSONObject(playInfo);
            album.qpId = json.optString("vrsAlbumId", null);
            album.tvQid = json.optString("vrsTvId", null);
            album.playTime = (int) (json.optLong("startTime", -1000) / 1000);
        } catch (JSONException e) {
            LogUtils.e("Player/PlayerActivity", "bad play info " + playInfo, e);
        }
        return album;
    }
}
