/*
 * Shows every Channel from the home page's channel data as a grid of tiles. Clicking a tile logs a
 * page click and opens that channel's album list. The menu description view is hidden, and the
 * Menu and Back keys are handled here.
 */
package com.velreren.video.ui.albumlist3.listpage;

import android.view.KeyEvent;
import android.view.View;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.adapter.BaseAllAdapter;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends BaseListActivity {

    protected int mFilterLength = Project.get().getConfig().getCountInChannelTab();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_more_channel_page);
    }

    @Override
    protected void prepareListData() {
        // The channels the home loaded.
        List<Channel> channels = new ArrayList<Channel>();
        // Only entries whose data is a Channel are kept; other app store items are skipped, so the
        // count and positions refer to channels alone.
        for (AppStoreItem item : QChannelListDataRequest.getInstance().getChannelData()) {
            if (item.getImpData() instanceof Channel) {
                channels.add((Channel) item.getImpData());
            }
        }
        mInfoList = channels;
    }
    
    @Override
    protected void initAdapter() {
        mAdapter = new BaseAllAdapter(this);
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions outside the list are ignored, so a stale or negative index never reaches
        // get().
        if (position >= 0 && position < mInfoList.size()) {
            Channel channel = (Channel) mInfoList.get(position);
            // The page click uses the channel's name, not its id.
            QiyiPingBack.get().pageClick(channel.name, "all-channel", "i", "", "all-channel", "");
            UnifiedIntents.startAlbumlistActivity(this, channel);
        }
    }

    @Override
    protected void onItemSelect(int position) {
    }

    @Override
    protected void setDescViewProperty(View desView) {
        // GONE removes the menu description view from the layout, so it takes no space.
        desView.setVisibility(View.GONE);
    }
    
    @Override
    public boolean handleKeyEvent(final KeyEvent event) {
        int key = event.getKeyCode();
        switch (key) {
        // Menu is consumed (true is returned) so no menu opens on this page.
        case KeyEvent.KEYCODE_MENU:
            // channel all do nothing
            break;
            
        case KeyEvent.KEYCODE_BACK:
            // Back closes the page directly and is also consumed.
            finish();
            break;
            
        default:
            // Every other key is left to the parent class to handle.
            return super.handleKeyEvent(event);
        }
        return true;
    }
}
