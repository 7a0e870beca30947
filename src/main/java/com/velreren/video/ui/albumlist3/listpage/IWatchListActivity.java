/*
 * Lists the IWatch channel items in the grid and plays the clicked one by starting the
 * METRO_ACTION service in this app's package. If the home page has not loaded the list yet, it
 * starts with an empty list, fetches in the background and redraws on the main thread. Each click
 * increases a per-id counter in the "ichannel_play_file" preferences and logs a page click. A
 * PULLVIDEO request plays the item at the last selected position.
 */
package com.velreren.video.ui.albumlist3.listpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.ui.albumlist3.adapter.IWatchAllAdapter;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class IWatchListActivity extends ChannelListActivity {
    protected static final String TAG = "IWatchListActivity";
    protected int mFilterLength = 5;
    /**
     * One intent is reused for every play request; both extras are written each time, so nothing
     * from an earlier click is left behind.
     */
    private Intent mIntent = new Intent(HomePlay.METRO_ACTION);
    /**
     * Created with the activity on the main thread, so the runnables posted to it run there.
     */
    Handler mBaseHandler = new Handler();
    
    @Override
    protected void prepareListData() {
        final QIWatchListDataRequest request = QIWatchListDataRequest.getInstance();
        if (request.getIChannelList() == null) {
            // The home has not loaded the IWatch channels: the list loads them and shows them then.
            mInfoList = new ArrayList<IChannelItem>();
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    request.requestDataInThread(new Bundle());
                    // Posting to the main thread means the refresh runs only after onCreate has
                    // returned, so mGridView and mAdapter already exist by then.
                    mBaseHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the fetch still produced no list, nothing is refreshed and the
                            // page stays empty.
                            if (request.getIChannelList() != null) {
                                // Called again, the method now takes the loaded branch and
                                // replaces mInfoList, and the count and grid are then refreshed
                                // from it.
                                prepareListData();
                                setCountView();
                                setAdapterData();
                            }
                        }
                    });
                }
            });
            return;
        }
        // The IWatch channels the home loaded.
        List<IChannelItem> channels = new ArrayList<IChannelItem>();
        for (AppStoreItem item : request.getIChannelList()) {
            if (item.getImpData() instanceof IChannelItem) {
                channels.add((IChannelItem) item.getImpData());
            }
        }
        mInfoList = channels;
    }

    @Override
    protected void initAdapter() {
      mAdapter = new IWatchAllAdapter(this);
    }
    
    @Override
    protected void onItemClicked(int position) {
      Log.d(TAG, "IWatchListActivity-- onClickItem !!!-- ");
      // The bounds check also protects sendPingback, which itself only rejects negative indexes.
      if (position >= 0 && position < mInfoList.size()) {
          IChannelItem channel = (IChannelItem) mInfoList.get(position);
          String id = channel.id;
          mIntent.putExtra("play_id", id);
          mIntent.putExtra("play_type", "full_window_play");
          mIntent.setPackage(getPackageName());
          startService(mIntent);
          // The counter is keyed by the item id; the page click below is keyed by its title.
          updateClickCount(id);
          sendPingback(position);
      }
    }
    
    /**
     * update current iwatch item click count, record in the 'ichannel_play_file'
     * @param qipuId
     */
    private void updateClickCount(final String qipuId) {
        mBaseHandler.post(new Runnable() {
            @Override
            public void run() {
                long count = 0;
                SharedPreferences iChannelPlay = getSharedPreferences("ichannel_play_file",
                        Context.MODE_PRIVATE);
                // A missing key starts at 0, so the first click stores 1, the next stores 2, and
                // so on.
                count = iChannelPlay.getLong(qipuId, count);
                SharedPreferences.Editor editor = iChannelPlay.edit();
                editor.putLong(qipuId, ++count);
                Log.d(TAG, "IWatchListActivity-- updateClickCount -- count = " + count + ", id = " + qipuId);
                editor.commit();
            }
        });
    }
    
    private void sendPingback(int index) {
        if (index >= 0) {
            IChannelItem channel = (IChannelItem) mInfoList.get(index);
            String r = channel.title;
            String rpage = "all-ichannel";
            QiyiPingBack.get().pageClick(r, rpage, "i", "", rpage, "");
        }
    }
    
    @Override
    public String onActionNotifyEvent(MSMessage.RequestKind requestKind, String param) {
        // Only PULLVIDEO with a valid selected position starts playback; with no selection yet the
        // first item is used. Every case returns null.
        if (requestKind == MSMessage.RequestKind.PULLVIDEO
                && mSelectedPosition >= 0 && mSelectedPosition < mInfoList.size()) {
          IChannelItem channel = (IChannelItem) mInfoList.get(mSelectedPosition);
          String id = channel.id;
          mIntent.putExtra("play_id", id);
          mIntent.putExtra("play_type", "pull_video");
          mIntent.setPackage(getPackageName());
          startService(mIntent);
          Log.d(TAG, "IWatchListActivity---- pullVideo ----  index = " +
                  mSelectedPosition + ",chnId = " + id);
        }
        return null;
    }
}
