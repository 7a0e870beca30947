/*
 * Builds the voice actions for opening channels. getSupportedVoices reads the channel list from
 * the channel data request, retrying while it is empty, then adds one action for the localized
 * "first channel" phrase and, for each named channel, two keyword actions: the bare name and the
 * name plus a localized suffix. Each action pairs a keyword voice event with its channel. Three
 * empty reads each sleep five seconds, so a call can block for about fifteen seconds before
 * returning an empty list.
 */
package com.velreren.video.voice;

import com.velreren.video.R;

import android.content.Context;
import android.text.TextUtils;

import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OpenChannelHelper2
implements IVocal
{
private final Context context;
/**
 * Reset at the start of each call, so every call gets up to three reads.
 */
private final AtomicInteger retryCount = new AtomicInteger(0);
/**
 * Localized suffix, reread from resources on each call and appended to channel names for the
 * second keyword form.
 */
private String suffix;

public OpenChannelHelper2(Context context)
{
  this.context = context;
}

private AbsVoiceAction createChannelVoiceAction(String keyword, Channel channel) {
  if (LogUtils.mIsDebug)
    LogUtils.d("OpenChannelHelper", "OpenChannelHelper/createAbsVoiceActionByChannel TYPE_KEYWORDS= " + keyword);
  return new ChannelVoiceAction(this, VoiceEventFactory.createVoiceEvent(VoiceEventFactory.TYPE_KEYWORDS, keyword), channel);
}

public List<AbsVoiceAction> getSupportedVoices()
{
  if (LogUtils.mIsDebug)
    LogUtils.d("OpenChannelHelper", "OpenChannelHelper/getSupportedVoices()");
  ArrayList actions = new ArrayList();
  try
  {
    // Starts at zero, so the first channel gets both the "first" action and its own named actions.
    int i = 0;
    this.suffix = this.context.getString(R.string.voice_channel_suffix);
    QChannelListDataRequest dataProvider = QChannelListDataRequest.getInstance();
    List channels = null;
    this.retryCount.set(0);
    // Up to three attempts to read the channel list, waiting 5 seconds between them
    while ((CollectionUtils2.isEmpty(channels)) && (this.retryCount.get() < 3)) {
      channels = dataProvider.getChannelData();
      if (!(CollectionUtils2.isEmpty(channels))) {
        synchronized (this) {
          int j = channels.size();
          // Each item must be an AppStoreItem wrapping a Channel; otherwise the cast throws and
          // the outer catch returns the actions added so far.
          Channel firstChannel = (Channel)((AppStoreItem)channels.get(0)).getImpData();
          actions.add(createChannelVoiceAction(this.context.getString(R.string.voice_channel_first), firstChannel));
          while (i < j) {
            Channel channel = (Channel)((AppStoreItem)channels.get(i)).getImpData();
            // Unnamed channels get no keyword actions, though the first channel keeps its "first"
            // action even when unnamed.
            if (!(TextUtils.isEmpty(channel.name))) {
              actions.add(createChannelVoiceAction(channel.name, channel));
              actions.add(createChannelVoiceAction(channel.name + this.suffix, channel));
            }
            ++i;
          }
        }
        this.retryCount.incrementAndGet();
        // Example: three named channels give 1 + 3 × 2 = 7 actions.
        return actions;
      }
      this.retryCount.incrementAndGet();
      try {
        Thread.sleep(5000L);
      }
      catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    // Reached only after three empty reads, with actions still empty.
    return actions;
  }
  catch (Exception e) {
    LogUtils.e("OpenChannelHelper", "OpenChannelHelper/getSupportedVoices()Exception e = " + e.getMessage());
    e.printStackTrace();
  }
  return actions;
}
}
