/*
 * Base for keyword-triggered voice commands, where each subclass supplies a keyword string
 * resource and the action to run. getSupportedVoices advertises one keyword event built from that
 * string. Its OpenListenerAction calls back into matchesEvent, which runs onKeywordMatched only on
 * an exact keyword match.
 */
package com.velreren.video.voice.open;

import android.content.Context;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.voice.VoiceUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class OpenVoiceBase
    implements IVocal
{

    public OpenVoiceBase(Context context)
    {
        this.context = context;
    }

    /**
     * Actions run against VoiceManager's smart context, not the constructor's context; the
     * constructor's context is used only to resolve the keyword.
     */
    protected Context getVoiceContext()
    {
        return VoiceManager.instance().getSmartContext();
    }

    protected String getKeyword()
    {
        // The keyword is resolved on first use and cached per instance. There is no locking, so
        // two threads may both resolve it.
        if(keyword == null)
            keyword = context.getString(getKeywordResId());
        return keyword;
    }

    protected abstract int getKeywordResId();

    public List<AbsVoiceAction> getSupportedVoices()
    {
        List<AbsVoiceAction> list = new ArrayList<AbsVoiceAction>();
        try
        {
            if(LogUtils.mIsDebug)LogUtils.d("OpenChannelHelper", "OpenListener/getSupportedVoices>createKeywordsEvent> = " + getKeyword());
            list.add(new OpenListenerAction(this, VoiceEventFactory.createKeywordsEvent(getKeyword())));
        }
        catch(Exception exception)
        {
        	LogUtils.e("OpenChannelHelper", "OpenListener/getSupportedVoices>createKeywordsEvent> Exception e = " + exception.getMessage());
            exception.printStackTrace();
        }
        return list;
    }

    protected abstract boolean onKeywordMatched();

    // Acts only on a keyword event (type 4) whose keyword equals this listener's keyword
    protected final boolean matchesEvent(VoiceEvent voiceevent)
    {
        boolean flag = false;
        if(!VoiceUtils.isBlank(VoiceUtils.getEventKeyword(voiceevent)) && VoiceEventFactory.TYPE_KEYWORDS == voiceevent.getType() && getKeyword() != null && getKeyword().equals(VoiceUtils.getEventKeyword(voiceevent)))
            flag = onKeywordMatched();
        return flag;
    }

    private Context context;
    private String keyword;
}
