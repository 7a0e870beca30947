/*
 * Runs on the thread that VoiceStartup starts, and sets up voice handling. It builds and prepares
 * a semantic translator over the app's resources, installs it in the VoiceManager singleton, then
 * registers the feature listeners under three numeric keys.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.tv.voice.service.ResourceSemanticTranslator;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.R;
import com.velreren.video.ui.screensaver.ScreensaverVoiceListener;

final class VoiceInitTask
    implements Runnable
{
    VoiceInitTask(Context context)
    {
        this.context = context;
    }

    public void run()
    {
        VoiceArrayFilter filter = new VoiceArrayFilter(this);
        // The translator reads the R.array resources through a VoiceArrayFilter that is given this
        // task, and prepare runs before VoiceManager receives the translator.
        ResourceSemanticTranslator translator = new ResourceSemanticTranslator(context, R.array.class, filter);
        translator.prepare();
        VoiceManager.instance().setSemanticTranslator(translator);
        VoiceManager.instance().addListener(0x2710, new ScreensaverVoiceListener());
        VoiceManager.instance().addListener(0x4e20, new OpenChannelHelper(context));
        VoiceManager.instance().addListener(0x4e20, new OpenChannelHelper2(context));
        VoiceManager.instance().addListener(0x4e20, new ActivityDelegeteListener());
        VoiceManager.instance().addListener(0x4e20, new VolumeVoiceListener(context));
        OpenAppHelper helper = new OpenAppHelper(context);
        // OpenAppHelper is the only listener here that is initialized before it is registered.
        helper.initialize();
        VoiceManager.instance().addListener(0x4e20, helper);
        VoiceManager.instance().addListener(0x7530, new PowerVoiceListener(context));
        VoiceManager.instance().addListener(0x7530, new SystemKeyHelper(context));
    }

    final Context context;
}
