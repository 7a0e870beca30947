package com.velreren.video.player;

import android.os.Bundle;
import android.view.ViewGroup;

import com.velreren.video.R;

/**
 * The full-screen play page. Started with the album to play in the intent's extras
 * (PlayerUtils / PlayLauncher), or by the action <package>.action.ACTION_PLAYVIDEO.
 */
public class PlayerActivity extends BasePlayActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        ViewGroup container = (ViewGroup) findViewById(R.id.player_container);
        Bundle extras = getIntent().getExtras();
        mPlayer = QiyiVideoPlayer.createVideoPlayer(this, container, extras == null ? new Bundle() : extras, null,
                QiyiVideoPlayer.ScreenMode.FULLSCREEN, null, null);
    }
}
