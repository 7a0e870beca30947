/*
 * Declares what voice handling needs from its host: the current context and multiscreen callback,
 * scene KeyValue data, running a matched Runnable in the foreground or background, and forwarding
 * VoiceKind messages.
 */
package com.velreren.video.multiscreen.voice;

import android.content.Context;

import com.velreren.video.multiscreen.IMSListener;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;

public interface IVoiceEvent {

    public Context  getContext();
    
    public IMSListener getMSCallback();
    
    public KeyValue onGetSceneData();

    public boolean  onAction(String text, Runnable runnable);
    
    public void onBackstageAction(Context context, String text, Runnable runnable);

    public void onMessage(VoiceKind kind, String text);
}
