/*
 * Shows the subject albums in a paged grid laid out from the config's subject pager settings.
 * initPager builds the grid with the first-load config and, on the first page change, rebuilds it
 * with the later config. When animation is off, initPager shifts the pager's margins to cancel the
 * padding reserved for zoomed items and remembers the shift in pagerMargin so a rebuild undoes it
 * first. Multi-screen LEFT and RIGHT keys turn one page while the grid has focus, and
 * getCurrentAlbum reads the album at the pager's current position.
 */
package com.velreren.video.ui.subject.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.detail.overlay.PagerLayoutConfig;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.IPageViewListener;
import com.velreren.video.widget.ProgressBarItem;
import com.velreren.video.widget.view.GridViewPager;
import com.velreren.video.widget.view.PageViewListener;

import java.util.ArrayList;

public class VerticalSubjectAlbumActivity extends BaseSubjectAlbumActivity implements IImageCallback {

    // 上次叠加到 gridPager 边距上的偏移
    private Rect pagerMargin;
    private boolean isFirstLoad = true;
    /**
     * Read once when the class is loaded, so later config changes do not reach it.
     */
    private static final boolean isOpenAnimation = ProjectManager.getInstance().getConfig().isOpenAnimation();
    GridViewPager<Album> gridPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ProjectManager.getInstance().getConfig().getHorizontalSubjectLayoutId());
        // isFirstLoad is still true here, so the first-load config is used.
        initPager(ProjectManager.getInstance().getConfig().getPagerConfig4Subject(isFirstLoad));
        showLoading();
    }

    @Override
    public void refreshBackground() {
        if (StringUtils2.isEmpty(channelBgUrl)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty URL applies the BackgroundManager background on the UI thread.
                    applyBackground();
                }
            });
        } else {
            ImageRequest request = new ImageRequest(channelBgUrl, rootLayout);
            // The result arrives through this activity's onSuccess or onFailure.
            request.setImageType(ImageRequest.ImageType.RECT);
            imageProvider.loadImageFromWeb(request, this);
        }
    }

    /**
     * PagerLayoutConfig中未处理PagerMargin
     * 
     */
    private void initPager(final PagerLayoutConfig config) {

        rootLayout = (RelativeLayout) findViewById(R.id.qiyi_content_layout);

        progressBar = (ProgressBarItem) findViewById(R.id.qiyi_subject_album_progressbar);
        progressBar.setText(getString(R.string.loading));

        gridPager = (GridViewPager<Album>) findViewById(R.id.qiyi_subject_album_menu_pager);
        gridPager.setOffscreenPageLimit(1);
        gridPager.setNumColumn(config.getNumColumn());
        gridPager.setNumRow(config.getNumRow());
        gridPager.setGridAdapter(config.getGridAdapter());
        // setItemDimens takes item width, height and zoom dimension in that order, then the
        // spacings and page margin.
        gridPager.setItemDimens(new int[] { config.getItemWidth(), config.getItemHeight(), config.getZoomDimen() }, config.getVerticalSpacing(), config.getHorizontalSpacing(),
                config.getPageMargin());
        gridPager.setPageViewListener(new IPageViewListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Album album = (Album) parent.getItemAtPosition(position);
                // The play index comes from looking the album up in albumList rather than from
                // position; it is -1 if the album is not in that list.
                playAlbum(album, albumList.indexOf(album), true);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        gridPager.setPageViewListener(new PageViewListener() {

            @Override
            public void onPageChange(int pageCount, int pageIndex) {
                // Rebuilds the pager with the later config. The loaded albums are set again, and
                // the same page index is restored.
                if (!isFirstLoad) {
                    // Only the first page change rebuilds; later changes keep the current pager.
                    return;
                }
                // Cleared before initPager so the later config is chosen and the rebuilt listener
                // returns early.
                isFirstLoad = false;
                initPager(ProjectManager.getInstance().getConfig().getPagerConfig4Subject(isFirstLoad));
                gridPager.setDataSource(albumList);
                gridPager.setCurrentItem(pageIndex);
            }

        });

        // 抵消缩放留出的内边距，并记录偏移以便再次初始化时先还原
        if (!isOpenAnimation) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) gridPager.getLayoutParams();
            if (lp != null) {
                // Removes the shift added by an earlier initPager so margins do not grow with each
                // rebuild.
                if (pagerMargin != null) {
                    lp.leftMargin -= pagerMargin.left;
                    lp.topMargin -= pagerMargin.top;
                }
                Rect zoomPadding = gridPager.getContentPadding();
                lp.leftMargin += -zoomPadding.left;
                // Example: zoom ratio 1.1 and item height 200 give zoomOffset round(0.1 * 200 / 2)
                // = 10; with content padding left 20 and top 30, leftMargin falls by 20 and
                // extraTopMargin is -(30 - 10 - 5) = -15, so pagerMargin becomes (-20, -15, 0, 0).
                int zoomOffset = Math.round((gridPager.getZoomRatio() - 1.0f) * config.getItemHeight() / 2.0f);
                int extraTopMargin = -(zoomPadding.top - zoomOffset - 5);
                lp.topMargin += extraTopMargin;
                pagerMargin = new Rect(-zoomPadding.left, extraTopMargin, 0, 0);
                gridPager.setLayoutParams(lp);
            }
        }

    }

    @Override
    public void onAlbumsLoaded(ArrayList<Album> albumList) {
        // Stored so playAlbum and the pager rebuild can use the list again.
        this.albumList = albumList;
        gridPager.setDataSource(albumList);
        gridPager.requestFocus();

    }

    @Override
    public void onLoadError(ApiException e, ErrorKind errCode) {
        // Hides the grid; the error tip shows once the network check finishes, whatever its
        // result, with arg1 left at 0.
        gridPager.setVisibility(View.GONE);
        NetWorkManager.getInstance().checkNetWork(new NetWorkManager.OnCheckNetWorkListener() {
            @Override
            public void onFinished(boolean available) {
                uiHandler.sendEmptyMessage(2);
            }
        });
    }

    protected void showLoading() {
        uiHandler.sendEmptyMessage(0);
    }

    @Override
    protected void showNoData() {
        uiHandler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(ImageRequest request, Exception error) {
        Message msg = uiHandler.obtainMessage(2);
        // A background image failure shows the error tip with kind 2.
        msg.arg1 = 2;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback may come off the UI thread. An empty URL drops the bitmap, a URL
                // other than the current channelBgUrl is released, and only a match becomes the
                // background.
                String url = request.getUrl();
                if (StringUtils2.isEmpty(url)) {
                    rootLayout.setBackgroundDrawable(null);
                    bitmap.recycle();
                } else if (!StringUtils2.isEqual(url, channelBgUrl)) {
                    imageProvider.recycleBitmap(url);
                    rootLayout.setBackgroundDrawable(null);
                } else {
                    rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }
        });
    }

    @Override
    public void onKeyKindEvent(final MSMessage.KeyKind type) {
        // Only LEFT and RIGHT act, and only while the grid has focus; on page 0, LEFT gives -1 and
        // is ignored, as is RIGHT on the last page.
        if (type == MSMessage.KeyKind.LEFT || type == MSMessage.KeyKind.RIGHT) {
            if (gridPager == null) {
                return;
            }
            if(gridPager.hasFocus()){
                int position = gridPager.getCurrentItem();
                int toPosition = 0;
                if (type == MSMessage.KeyKind.LEFT) {
                    toPosition = position - 1;
                } else {
                    toPosition = position + 1;
                }
                if (toPosition < gridPager.getAdapter().getCount() && toPosition >= 0) {
                    gridPager.setCurrentItem(toPosition);
                }
            }
            
        }
    }

    @Override
    protected Album getCurrentAlbum() {
        Album item = null;
        // Any exception while reading the item is swallowed and null is returned, which
        // dispatchRequest treats as no album.
        try {
            item = (Album) gridPager.getCurAdapter().getItem(gridPager.getPagePosition());
        } catch (Exception e) {
        }
        return item;
    }
}
