package com.velreren.video.multiscreen;

import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;

import java.util.concurrent.BlockingQueue;

/**
 * The screen in front, as voice and remote control reach it.
 */
public interface IVoiceListener {

    /** Puts the keywords (and their actions) the screen offers now into the queue. */
    void onGetSceneData(BlockingQueue<KeyValue> queue);

    void onMessage(VoiceKind kind, String text);
}
