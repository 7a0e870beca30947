/*
 * Listens to the stream radio group and passes choices on to the owning StreamPanel's listener,
 * reading the panel's stream list, log tag and flags directly and writing the last item-checked
 * index back to the panel.
 */
package com.velreren.video.player.ui.overlay.contents;

import com.velreren.sdk.player.BitStream;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.MyRadioGroup;

class StreamSelectListener implements MyRadioGroup.OnCheckedChangeListener
{
    final StreamPanel panel;
    
    StreamSelectListener(StreamPanel streampanel)
    {
        panel = streampanel;
    }

    @Override
    public void onCheckedChanged(int streamIndex)
    {
        // The new stream value, which is -1 for an out-of-range index, and the configured default
        // are used only in the debug log below.
        int newSaveDef = (streamIndex >= 0 && streamIndex < panel.streams.size()) ? ((BitStream)panel.streams.get(streamIndex)).getValue() : -1;
        int oldDef = PlayerConfigProvider.getInstance().getConfig().getDefaultStreamType();
        if(LogUtils.mIsDebug)
            LogUtils.d(panel.logTag, (new StringBuilder()).append("onCheckedChanged(def): index=").append(streamIndex).append(", saved def=").append(oldDef).append(", new def=").append(newSaveDef).toString());
        if(panel.phoneControlEnabled)
            QiyiPingBack2.get().phoneControl("mp4");
        // Out-of-range indexes such as -1 are logged but not passed on.
        if(streamIndex >= 0 && streamIndex < panel.streams.size())
            panel.listener.onBitStreamChanged(panel.streams.get(streamIndex), streamIndex);
    }

    @Override
    public void onItemChecked(int index)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d(panel.logTag, (new StringBuilder()).append("onItemChecked(def): ").append(index).toString());
        if(index >= 0 && index < panel.streams.size())
            panel.listener.onBitStreamItemChecked(panel.streams.get(index), index);
        // Logs the previous index, since checkedIndex is updated only after this line.
        if(LogUtils.mIsDebug)
            LogUtils.d(panel.logTag, (new StringBuilder()).append("onItemChecked(def): checked def index=").append(panel.checkedIndex).toString());
        // Stored even when the index is out of range and was not passed on.
        panel.checkedIndex = index;
    }
}
