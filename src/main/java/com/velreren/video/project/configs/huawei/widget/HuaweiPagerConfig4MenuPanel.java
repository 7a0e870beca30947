package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.ui.layout.IPagerConfig4MenuPanel;
import com.velreren.video.player.ui.layout.adapter.BaseVideoAdapter;
import com.velreren.video.player.ui.layout.adapter.LandVideoAdapter;
import com.velreren.video.player.ui.layout.adapter.PortraitVideoAdapter;
import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.widget.view.GridViewPager;

import java.lang.reflect.Method;
import java.util.Arrays;

/** Huawei implements the pager config */
public class HuaweiPagerConfig4MenuPanel implements IPagerConfig4MenuPanel {
    private static final String TAG = "HuaweiPagerConfig4MenuPanel";

    /** the portrait config */
    public static final HuaweiPagerConfig4MenuPanel PORT;

    /** the landscape config */
    public static final HuaweiPagerConfig4MenuPanel LAND;

    // constants
    @SuppressWarnings("unused")
    private final int mFocusBgResId = 0;
    @SuppressWarnings("unused")
    private final int mNormalBgResId = 0;
    @SuppressWarnings("unused")
    private final int[] mMargins = new int[] { 0, 0, 0, 0 };

    /** the off screen page limit */
    private final int mOffScreenPageLimit;

    /** the number of data pages to request, each holding mNumOfCol items */
    private final int mDataPageLimit;

    /** the number of columns per page */
    private final int mNumOfCol;

    /** the number of rows per page, normally 1 */
    private final int mNumOfRow;

    /** the adapter class to be used */
    private final Class<? extends BaseVideoAdapter> mAdapterClass;

    /**
     * Assigned only for LAND in initialize(); log() is its only reader here.
     */
    private int mHorizontalSpacing;

    // derived sizes, resolved in initialize()
    /** whether initialize() has resolved the sizes of this instance */
    private boolean mInitialized;
    private int mItemContentWidth;
    private int mItemContentHeight;
    private int mItemContentSpacing;

    // dimension res ids
    /** the item layout width res-id */
    private final int mItemContentWidthResId;
    /** the item layout height res-id */
    private final int mItemContentHeightResId;
    /** the item layout horizontal spacing res-id */
    private final int mItemContentSpacingResId;

    // background resources
    /** the item background res-id */
    private final int mItemBgResId;
    // config values
    /** the content item zoom ratio */
    private final float mItemZoomRatio;
    /** Whether the background is set within the layout */
    private final boolean mIsInnerBackground;

    /** constructor */
    private HuaweiPagerConfig4MenuPanel(int offScreenPageLimit, int dataPageLimit, int numOfColumn, int numOfRow, final Class<? extends BaseVideoAdapter> adapterClass,
            int itemContentWidthResId, int itemContentHeightResId, int itemContentSpacingResId, int itemBgResId, float itemZoomRatio, boolean isInnerBackground,
            int defaultAlbumCoverResId) {
        mOffScreenPageLimit = offScreenPageLimit;
        mDataPageLimit = dataPageLimit;
        mNumOfCol = numOfColumn;
        mNumOfRow = numOfRow;
        mAdapterClass = adapterClass;
        // getDeclaredMethod looks only at methods the adapter class declares itself, not inherited
        // ones. Passing null as the target requires the method to be static.
        try {
            // hand the default cover to the adapter's static setDefaultBgResId(int)
            Method m = mAdapterClass.getDeclaredMethod("setDefaultBgResId", int.class);
            m.invoke(null, defaultAlbumCoverResId);
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "<init>: exception happened:", e);
            }
        }

        mItemContentWidthResId = itemContentWidthResId;
        mItemContentHeightResId = itemContentHeightResId;
        mItemContentSpacingResId = itemContentSpacingResId;

        mItemBgResId = itemBgResId;

        mItemZoomRatio = itemZoomRatio;
        mIsInnerBackground = isInnerBackground;
    }

    @Override
    public int getOffScreenPageLimit() {
        return mOffScreenPageLimit;
    }

    @Override
    public int getDataPageLimit(IVideo iVideo) {
        // Integer.MAX_VALUE means no cap. The video and its provider must be non-null.
        int dataPageLimit;
        SourceType type = iVideo.getProvider().getSourceType();
        // daily news, source-type videos and i-kan tab are not limited
        if (type == SourceType.DAILY_NEWS) {
            dataPageLimit = Integer.MAX_VALUE;
        } else if (!iVideo.isSourceType() && type != SourceType.I_KAN_TAB) {
            // Pages times columns: 3 × 7 = 21 items for PORT, 4 × 5 = 20 for LAND.
            dataPageLimit = mDataPageLimit * mNumOfCol;
        } else {
            dataPageLimit = Integer.MAX_VALUE;
        }
        return dataPageLimit;
    }

    @Override
    public int getNumOfCol() {
        return mNumOfCol;
    }

    @Override
    public int getNumOfRow() {
        return mNumOfRow;
    }

    @Override
    public int getFocusBgResId() {
        // Always 0 here; 0 is never a real Android resource id.
        return mFocusBgResId;
    }

    @Override
    public int getNormalBgResId() {
        return mNormalBgResId;
    }

    @Override
    public Class<?> getAdapterClass() {
        return mAdapterClass;
    }

    @Override
    public int getItemContentSpacing() {
        return mItemContentSpacing;
    }

    @Override
    public int getItemContentWidth() {
        return mItemContentWidth;
    }

    @Override
    public int getItemContentHeight() {
        return mItemContentHeight;
    }

    @Override
    public int getItemBgResId() {
        return mItemBgResId;
    }

    @Override
    public float getItemZoomRatio() {
        return mItemZoomRatio;
    }

    /**
     * Return whether the background layout is set within the layout.
     *
     * @return True if the background layout is set within the layout, false otherwise.
     */
    @Override
    public boolean isInnerBackground() {
        return mIsInnerBackground;
    }

    @Override
    public void ensureInitialized() {
        // Sizes are 0 until initialize(Context) runs. Callers use this to fail loudly rather than
        // lay out zero-sized items.
        if (!mInitialized) {
            throw new IllegalStateException("config not initialized yet, not ready for use!");
        }
    }

    @Override
    public void log(GridViewPager<?> pager) {
        LogUtils.i(TAG, "applyConfigToPager(" + pager + "): col/row=" + mNumOfCol + "/" + mNumOfRow
                        + ", adapter={" + mAdapterClass.getName() + "}" + ", horizontal spacing=" + mHorizontalSpacing
                        + ", margins=" + Arrays.toString(mMargins));
    }

    /** Initialize the pager config. */
    public static void initialize(Context resources) {
        // Pixel sizes are resolved once per instance. Repeated calls keep the first results,
        // whatever Context they pass.
        if (!PORT.mInitialized) {
            PORT.mItemContentWidth = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentWidthResId);
            PORT.mItemContentHeight = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentHeightResId);
            PORT.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentSpacingResId);

            // Raised only after every size is stored. An exception from a lookup leaves it false,
            // so a later call retries.
            PORT.mInitialized = true;
        }

        if (!LAND.mInitialized) {
            LAND.mItemContentWidth = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentWidthResId);
            LAND.mItemContentHeight = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentHeightResId);
            LAND.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentSpacingResId);
            // LAND is the only config given a horizontal spacing. For PORT it stays 0, as log()
            // shows.
            LAND.mHorizontalSpacing = QSizeUtils.getDimensionPixelSize(resources, R.dimen.dimen_010dp);

            LAND.mInitialized = true;
        }
    }

    static {
        // Evaluated when the class loads, so the project config must be available by then.
        // Low-memory devices get 1 off-screen page, others 2; the inline note covers the whole
        // ternary. PortraitVideoAdapter receives the portrait cover here.
        PORT = new HuaweiPagerConfig4MenuPanel(
                Project.get().getConfig().isLowMemoryDevice() ? 1 : 2/* OffScreenPageLimit */, 3/* DataPageLimit */, 7/* NumOfCol */, 1, PortraitVideoAdapter.class/* the adapter */,
                R.dimen.huawei_gallerypager_item_port_width/* ItemContentWidth */, R.dimen.huawei_gallerypager_item_port_height/* ItemContentHeight */,
                R.dimen.huawei_gallerypager_item_port_spacing/* ItemContentSpacing */, R.drawable.huawei_album_pager_port_bg_normal/* ItemContentBg */,
                Project.get().getConfig().getGalleryPagerPortDefaultZoomRatio(),
                true,
                R.drawable.huawei_gallery_item_default_cover_port/* cover */);

        // LandVideoAdapter receives the landscape cover here. The dimensions match those of the
        // detail pager's LAND config.
        LAND = new HuaweiPagerConfig4MenuPanel(
                Project.get().getConfig().isLowMemoryDevice() ? 1 : 2/* OffScreenPageLimit */, 4/* DataPageLimit */, 5/* NumOfCol */, 1, LandVideoAdapter.class/* the adapter */,
                R.dimen.huawei_gallerypager_item_land_width/* ItemContentWidth */, R.dimen.huawei_gallerypager_item_land_height/* ItemContentHeight */,
                R.dimen.huawei_gallerypager_item_land_spacing/* ItemContentSpacing */, R.drawable.huawei_album_pager_port_bg_normal/* ItemContentBg */,
                Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio(),
                true,
                R.drawable.huawei_gallery_item_default_cover_land/* cover */);
    }
}
