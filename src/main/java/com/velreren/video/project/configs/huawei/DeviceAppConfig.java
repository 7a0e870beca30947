/*
 * Switches the app to the Huawei look: isHuaweiUI returns true, and the factory methods hand out
 * Huawei widgets, a Huawei dialog and Huawei pager configs in place of the base ones. Widgets are
 * built on mContext, the context the base config holds, except the dialog, which uses the caller's
 * context. Pager configs are static PORT and LAND fields picked by orientation, and the initial
 * methods call the Huawei classes' initialize with mContext.
 */
package com.velreren.video.project.configs.huawei;

import android.content.Context;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.player.ui.layout.IPagerConfig4MenuPanel;
import com.velreren.video.player.ui.widget.GalleryPagerItemLand;
import com.velreren.video.player.ui.widget.GalleryPagerItemPort;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.GuessLikeAlbumPagerUISetting;
import com.velreren.video.project.configs.huawei.widget.HuaWeiGlobalDialog;
import com.velreren.video.project.configs.huawei.widget.HuaWeiSubjectPagerItemPort;
import com.velreren.video.project.configs.huawei.widget.HuaweiDownloadStatusView;
import com.velreren.video.project.configs.huawei.widget.HuaweiGalleryPagerItemLand;
import com.velreren.video.project.configs.huawei.widget.HuaweiGalleryPagerItemPort;
import com.velreren.video.project.configs.huawei.widget.HuaweiPagerConfig4Detail;
import com.velreren.video.project.configs.huawei.widget.HuaweiPagerConfig4MenuPanel;
import com.velreren.video.project.configs.huawei.widget.TagListView;
import com.velreren.video.ui.albumlist3.item.DownloadStatusView;
import com.velreren.video.ui.detail.IPagerConfig4Detail;
import com.velreren.video.ui.subject.SubjectPagerItemPort;
import com.velreren.video.widget.GlobalDialog;

/**
 * The Huawei device: its screens take the Huawei look (isHuaweiUI) and the Huawei widgets of
 * huawei/widget in place of the plain ones.
 */
public class DeviceAppConfig extends AppConfig {

    @Override
    public boolean isHuaweiUI() {
        return true;
    }

    @Override
    public GlobalDialog getGlobalDialog(Context context) {
        // Each call builds a new dialog on the context passed in.
        return new HuaWeiGlobalDialog(context);
    }

    @Override
    public View getTagListView() {
        // Each call returns a new view; none are shared.
        return new TagListView(mContext);
    }

    @Override
    public void initialPagerConfig4Detail() {
        HuaweiPagerConfig4Detail.initialize(mContext);
    }

    @Override
    public IPagerConfig4Detail getPagerConfig4Detail(boolean isPort) {
        // The choice rests only on orientation: true gives PORT, false gives LAND.
        return isPort ? HuaweiPagerConfig4Detail.PORT : HuaweiPagerConfig4Detail.LAND;
    }

    @Override
    public void initialPagerConfig4MenuPanel() {
        HuaweiPagerConfig4MenuPanel.initialize(mContext);
    }

    @Override
    public IPagerConfig4MenuPanel getPagerConfig4MenuPanel(int channelId, boolean isPort) {
        // Only isPort picks the config, so every channel gets the same panel config for a given
        // orientation.
        return isPort ? HuaweiPagerConfig4MenuPanel.PORT : HuaweiPagerConfig4MenuPanel.LAND;
    }

    @Override
    public SubjectPagerItemPort getSubjectPagerItemPort() {
        return new HuaWeiSubjectPagerItemPort(mContext);
    }

    @Override
    public DownloadStatusView getDownloadStatusView() {
        return new HuaweiDownloadStatusView(mContext);
    }

    @Override
    public GalleryPagerItemLand getGalleryPagerItemLand() {
        return new HuaweiGalleryPagerItemLand(mContext);
    }

    @Override
    public GalleryPagerItemPort getGalleryPagerItemPort() {
        return new HuaweiGalleryPagerItemPort(mContext);
    }

    /** The Huawei gallery items size their corner marks from this: 40dp high, 60dp wide where a mark is not square. */
    @Override
    public GuessLikeAlbumPagerUISetting getGuessLikeAlbumPagerUISetting() {
        // The first four values are zero. getDimensionPixelSize turns each dimen into whole pixels
        // for this screen's density.
        return new GuessLikeAlbumPagerUISetting(0, 0, 0, 0,
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_60dp),
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_40dp));
    }
}
