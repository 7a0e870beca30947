/*
 * Voice action that wraps one keyword event for an OpenVoiceBase. On dispatch it sets the
 * ping-back tab source to a fixed label, then returns whether the base matched and handled the
 * event.
 */
package com.velreren.video.voice.open;

import android.util.Log;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.video.qiyipingback2.QiyiPingBack2;

class OpenListenerAction extends AbsVoiceAction
{

    OpenListenerAction(OpenVoiceBase openvoicebase, VoiceEvent voiceevent)
    {
        super(voiceevent);
        voiceBase = openvoicebase;
    }

    protected boolean dispatchVoiceEvent(VoiceEvent voiceevent)
    {
        QiyiPingBack2.get().setTabSrc("其他");
        Log.d("TAG", "OpenListener/dispatchVoiceEvent()");
        return voiceBase.matchesEvent(voiceevent);
    }

    final OpenVoiceBase voiceBase;
}
