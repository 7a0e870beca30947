package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.project.Project;
import com.velreren.video.ui.detail.BaseDetailGuessLikeAdapter;
import com.velreren.video.ui.detail.IPagerConfig4Detail;
import com.velreren.video.ui.detail.LandGuessULikeAdapter;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.subject.adapter.VerticalSubjectAdapter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.widget.view.GridViewPager;

import java.lang.reflect.Method;
import java.util.Arrays;

/** Huawei implements the pager config */
public class HuaweiPagerConfig4Subject implements IPagerConfig4Detail {

    private static final String TAG = "HuaweiPagerConfig4Subject";

    /** the portrait config */
    public static final HuaweiPagerConfig4Subject PORT;

    /** the landscape config */
    public static final HuaweiPagerConfig4Subject LAND;

    // constants
    private final int mFocusBgResId = 0;
    private final int mNormalBgResId = 0;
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
    private final Class<? extends BaseDetailGuessLikeAdapter> mAdapterClass;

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
    private HuaweiPagerConfig4Subject(int offScreenPageLimit, int dataPageLimit, int numOfColumn, int numOfRow, final Class<? extends BaseDetailGuessLikeAdapter> adapterClass,
            int itemContentWidthResId, int itemContentHeightResId, int itemContentSpacingResId, int itemBgResId, float itemZoomRatio, boolean isInnerBackground,
            int defaultAlbumCoverResId) {
        mOffScreenPageLimit = offScreenPageLimit;
        mDataPageLimit = dataPageLimit;
        mNumOfCol = numOfColumn;
        mNumOfRow = numOfRow;
        mAdapterClass = adapterClass;
        // Only a setDefaultBgResId declared directly on the adapter class is found, not an
        // inherited one. A null target means it must be static.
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
        // Integer.MAX_VALUE marks an uncapped list. The video and its provider must be non-null.
        int dataPageLimit;
        SourceType type = iVideo.getProvider().getSourceType();
        // daily news, source-type videos and i-kan tab are not limited
        if (type == SourceType.DAILY_NEWS) {
            dataPageLimit = Integer.MAX_VALUE;
        } else if (!iVideo.isSourceType() && type != SourceType.I_KAN_TAB) {
            // Pages times columns: 3 × 6 = 18 items for PORT, 4 × 5 = 20 for LAND.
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
        // Sizes read 0 until initialize(Context) has run. This stops layout from using them before
        // then.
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
        // Each instance resolves its sizes once. Later calls keep those values, even with another
        // Context.
        if (!PORT.mInitialized) {
            PORT.mItemContentWidth = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentWidthResId);
            PORT.mItemContentHeight = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentHeightResId);
            PORT.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentSpacingResId);

            // Raised last, so a lookup that throws leaves it false and a later call retries.
            PORT.mInitialized = true;
        }

        if (!LAND.mInitialized) {
            LAND.mItemContentWidth = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentWidthResId);
            LAND.mItemContentHeight = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentHeightResId);
            LAND.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentSpacingResId);
            // Only LAND gets a horizontal spacing. PORT keeps 0, which log() prints.
            LAND.mHorizontalSpacing = QSizeUtils.getDimensionPixelSize(resources, R.dimen.dimen_010dp);

            LAND.mInitialized = true;
        }
    }

    static {
        // Runs at class load, so Project.get().getConfig() must already be usable. Low-memory
        // devices keep 1 off-screen page, others 2. PORT uses the subject dimensions and 6
        // columns, and passes the portrait cover to VerticalSubjectAdapter.
        PORT = new HuaweiPagerConfig4Subject(
                Project.get().getConfig().isLowMemoryDevice() ? 1 : 2/* OffScreenPageLimit */, 3/* DataPageLimit */, 6/* NumOfCol */, 1, VerticalSubjectAdapter.class/* the adapter */,
                R.dimen.huawei_subject_vertical_page_item_width/* ItemContentWidth */,
                R.dimen.huawei_subject_vertical_page_item_height/* ItemContentHeight */,
                R.dimen.huawei_subject_vertical_page_item_spacing/* ItemContentSpacing */,
                R.drawable.huawei_album_pager_port_bg_normal/* ItemContentBg */,
                Project.get().getConfig().getGalleryPagerPortDefaultZoomRatio(),
                true,
                R.drawable.huawei_gallery_item_default_cover_port/* cover */);

        // Same adapter, dimensions and landscape cover as the detail pager's LAND config.
        // LandGuessULikeAdapter gets the same cover id from both classes, so their load order does
        // not change it.
        LAND = new HuaweiPagerConfig4Subject(
                Project.get().getConfig().isLowMemoryDevice() ? 1 : 2/* OffScreenPageLimit */, 4/* DataPageLimit */, 5/* NumOfCol */, 1, LandGuessULikeAdapter.class/* the adapter */,
                R.dimen.huawei_gallerypager_item_land_width/* ItemContentWidth */,
                R.dimen.huawei_gallerypager_item_land_height/* ItemContentHeight */,
                R.dimen.huawei_gallerypager_item_land_spacing/* ItemContentSpacing */,
                R.drawable.huawei_album_pager_port_bg_normal/* ItemContentBg */,
                Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio(),
                true,
                R.drawable.huawei_gallery_item_default_cover_land/* cover */);
    }
}
