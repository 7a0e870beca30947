package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velreren.video.startup.HomePlay;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.List;

/**
 * The "i watch" channels as a tab page: its tiles, as its layout json gives them, show the
 * channels of the i-watch list in order, and a click hands the tile's channel its click. While
 * the page shows, the first channel plays in the home window over the first tile.
 */
public class QTabIWatchPage extends QControllerTabPage {
    private List<AppStoreItem> channels;
    private boolean playing;

    public QTabIWatchPage(Context context, String jsonName) {
        super(context, jsonName);
        TAG = "EPG/home/QTabIWatchPage";
    }

    /** As a tab of the home, created by class name with its tile layout. */
    public QTabIWatchPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        TAG = "EPG/home/QTabIWatchPage";
    }

    @Override
    protected void generateChildViewForIndex() {
    }

    @Override
    protected void showDefaultImage() {
    }

    @Override
    protected boolean getNewData() {
        channels = QIWatchListDataRequest.getInstance().getIChannelList();
        return !ListUtils.isEmpty(channels);
    }

    @Override
    protected void showImageByNewData() {
        int count = Math.min(controllers.size(), channels.size());
        for (int i = 0; i < count; i++) {
            controllers.valueAt(i).setData(channels.get(i));
        }
        playInWindow();
    }

    /** Once the pager has settled on this page, so the window sits over the tile where it shows. */
    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            playInWindow();
        }
    }

    @Override
    public void onTabPageScrollExit() {
        super.onTabPageScrollExit();
        stopWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        playInWindow();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopWindow();
    }

    private void playInWindow() {
        if (isThisTabShowing() && !ListUtils.isEmpty(channels)) {
            HomePlay.homeWindowPlay(mContext, getChildByIndex(0), getBorderOffset(), channels.get(0).getId(),
                    "window_play", mThisTabIndex);
            playing = true;
        }
    }

    private void stopWindow() {
        if (playing) {
            playing = false;
            HomePlay.stopPlay(mContext);
        }
    }

    @Override
    protected void onClick(View view, int index) {
        AppStoreItem item = (AppStoreItem) view.getTag();
        if (item == null) {
            HomeDataManager.getInstance().onDataNotReady();
            return;
        }
        ClickParams params = new ClickParams();
        params.setContext(mContext);
        params.setFrom("iwatch");
        item.onClick(params);
    }
}
