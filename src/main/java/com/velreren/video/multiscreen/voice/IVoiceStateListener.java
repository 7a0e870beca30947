/*
 * Lets an object join voice registration, receiving the context on register and on unregister.
 */
package com.velreren.video.multiscreen.voice;

import android.content.Context;

/**
 * 注册语音
 * 
 */
public interface IVoiceStateListener {

    public void register(Context context);
    public void unregister(Context context);
}
