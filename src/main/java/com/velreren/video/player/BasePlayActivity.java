/*
 * Base activity for full-screen play. It forwards lifecycle steps, new intents, keys, voice
 * messages, menu-scene requests and phone pull requests to a QiyiVideoPlayer that subclasses set
 * in mPlayer. It asks for audio focus in onResume and gives it up in onPause, and it keeps a
 * media-eject receiver registered from onCreate to onDestroy. Each lifecycle step and new intent
 * is also logged and appended to an in-memory event list.
 */
package com.velreren.video.player;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.model.SceneMenu;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * Base of the full-screen play pages: hands the activity's lifecycle, keys, voice and remote control to the player,
 * holds the audio focus while in front, and keeps a short record of what happened for reports.
 */
public abstract class BasePlayActivity extends QMultiScreenActivity {
    private static final String TAG = "Player/BasePlayActivity";

    /**
     * Package-private so subclasses in this package set it. It stays null until they do, and each
     * callback below checks for null, so earlier events are recorded but not forwarded.
     */
    QiyiVideoPlayer mPlayer;
    /**
     * Grows for the whole life of the activity, one entry per recorded lifecycle step or new
     * intent, and getEvents hands out the live list.
     */
    private final List<String> mEvents = new ArrayList<String>();
    /**
     * Held in a field so the very same listener object reaches requestAudioFocus and
     * abandonAudioFocus, which matches by listener.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new BasePlayAudioFocusListener(this);
    private final BasePlayMediaEjectReceiver mEjectReceiver = new BasePlayMediaEjectReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordEvent("onCreate " + getIntent());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
        // Eject broadcasts carry a file: URI for the mount point, so a filter without the file
        // scheme would match none of them.
        filter.addDataScheme("file");
        // Registered here and unregistered in onDestroy; these two calls have to stay paired.
        registerReceiver(mEjectReceiver, filter);
    }

    public QiyiVideoPlayer getPlayer() {
        return mPlayer;
    }

    void recordEvent(String event) {
        LogUtils.d(TAG, event);
        mEvents.add(event);
    }

    List<String> getEvents() {
        return mEvents;
    }

    /**
     * Whether an ejected storage path holds the given file.
     */
    boolean isPathMatched(String ejectedPath, String filePath) {
        // Prefix match on the raw strings: "/mnt/usb" with "/mnt/usb/a.mp4" gives true, and either
        // argument null gives false.
        return ejectedPath != null && filePath != null && filePath.startsWith(ejectedPath);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one rather than the
        // intent the activity started with.
        setIntent(intent);
        recordEvent("onNewIntent " + intent);
        if (mPlayer != null) {
            mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_NEW_INTENT));
            // A new intent without extras only sends the event; the video is not switched.
            if (intent.getExtras() != null) {
                mPlayer.switchVideoFromBundle(intent.getExtras(), "");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordEvent("onResume");
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Asked for on each resume and given up on each pause, so focus is held only while the
        // page is in front.
        am.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (mPlayer != null) {
            mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_RESUMED));
        }
    }

    @Override
    protected void onPause() {
        recordEvent("onPause");
        if (mPlayer != null) {
            mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_PAUSED));
        }
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(mAudioFocusListener);
        // super.onPause runs last, after the player has had the pause event and focus has been
        // given up.
        super.onPause();
    }

    @Override
    protected void onStop() {
        recordEvent("onStop");
        if (mPlayer != null) {
            mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_STOP));
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        recordEvent("onDestroy");
        if (mPlayer != null) {
            mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_DESTROYED));
        }
        unregisterReceiver(mEjectReceiver);
        super.onDestroy();
    }

    /** The player fills a menu scene, so the menu panel can add its episode and definition actions. */
    @Override
    public void onGetSceneData(BlockingQueue<KeyValue> queue) {
        SceneMenu scene = new SceneMenu();
        if (mPlayer != null) {
            mPlayer.onGetSceneAction(scene);
        }
        // Offered even when there is no player, so whoever reads the queue gets an empty scene.
        queue.offer(scene);
    }

    /** A phone pulls the video playing here. */
    @Override
    public String onActionNotify(MSMessage.RequestKind kind, String data) {
        if (kind == MSMessage.RequestKind.PULLVIDEO && mPlayer != null) {
            mPlayer.pullVideo();
        }
        // Returns null for every kind of request, including PULLVIDEO.
        return null;
    }

    @Override
    public void onMessageAction(VoiceKind kind, String text) {
        if (mPlayer != null) {
            mPlayer.onMessageAction(kind, text);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player sees the key first; when it returns true, the event is consumed and the
        // default dispatch is skipped.
        if (mPlayer != null && mPlayer.handleKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
