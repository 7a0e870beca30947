package com.velreren.video.project.configs.huawei.widget;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.project.Project;
import com.velreren.video.ui.detail.BaseDetailGuessLikeAdapter;
import com.velreren.video.ui.detail.IPagerConfig4Detail;
import com.velreren.video.ui.detail.LandGuessULikeAdapter;
import com.velreren.video.ui.detail.PortGuessULikeAdapter;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.widget.view.GridViewPager;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Huawei implements the pager config
 */
public class HuaweiPagerConfig4Detail implements IPagerConfig4Detail {

    private static final String TAG = "Player/PlayerView/PagerConfig4MenuPanel";

    /** the portrait config */
    public static final HuaweiPagerConfig4Detail PORT;

    /** the landscape config */
    public static final HuaweiPagerConfig4Detail LAND;

    // constants
    private final int mFocusBgResId = 0;
    private final int mNormalBgResId = 0;
    private final int[] mMargins = new int[]{0, 0, 0, 0};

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

    /**
     * Written for LAND only by initialize(). In this class it is read only by log().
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

    /**
     * The constructors.
     *
     * @param offScreenPageLimit The off screen page limit.
     * @param dataPageLimit The pager data limit.
     * @param numOfColumn The number of column in pager.
     * @param numOfRow The number of row in pager.
     * @param adapterClass The pager adapter.
     * @param itemContentWidthResId The item content width res-id.
     * @param itemContentHeightResId The item content height res-id.
     * @param itemContentSpacingResId The item content spacing width res-id.
     * @param itemBgResId The item content background-drawable res-id.
     * @param itemZoomRatio The zoom ratio.
     * @param isInnerBackground Whether the background is set within the layout.
     * @param defaultAlbumCoverResId The default album cover resId.
     */
    private HuaweiPagerConfig4Detail(int offScreenPageLimit, int dataPageLimit, int numOfColumn, int numOfRow, final Class<? extends BaseDetailGuessLikeAdapter> adapterClass,
                                     int itemContentWidthResId, int itemContentHeightResId, int itemContentSpacingResId, int itemBgResId, float itemZoomRatio, boolean isInnerBackground,
                                     int defaultAlbumCoverResId) {
        mOffScreenPageLimit = offScreenPageLimit;
        mDataPageLimit = dataPageLimit;
        mNumOfCol = numOfColumn;
        mNumOfRow = numOfRow;
        mAdapterClass = adapterClass;
        // getDeclaredMethod only finds a setDefaultBgResId declared on the adapter class itself,
        // not one it inherits. invoke with a null target only works if that method is static.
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
        // Returns how many items to request. Integer.MAX_VALUE stands for no cap. iVideo and its
        // provider must be non-null.
        int dataPageLimit;
        SourceType type = iVideo.getProvider().getSourceType();
        // daily news, source-type videos and i-kan tab are not limited
        if (type == SourceType.DAILY_NEWS) {
            dataPageLimit = Integer.MAX_VALUE;
        } else if (!iVideo.isSourceType() && type != SourceType.I_KAN_TAB) {
            // The cap is pages times columns: 3 × 7 = 21 items for PORT and 4 × 5 = 20 for LAND.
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
        // Fixed at 0 for both orientations; Android never gives a real resource the id 0.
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
        // Width, height and spacing read 0 until initialize(Context) has run for this instance.
        // This guard turns that into an exception instead of a zero-sized layout.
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

    /**
     * Initialize the pager config.
     *
     * @param resources The context used to resolve the dimensions.
     */
    public static void initialize(Context resources) {
        // Each instance resolves its pixel sizes once. Later calls change nothing, even with a
        // different Context.
        if (!PORT.mInitialized) {
            PORT.mItemContentWidth = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentWidthResId);
            PORT.mItemContentHeight = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentHeightResId);
            PORT.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(resources, PORT.mItemContentSpacingResId);

            // Set only after all three sizes are stored. If a lookup throws, the flag stays false
            // and the next initialize() call tries again.
            PORT.mInitialized = true;
        }

        if (!LAND.mInitialized) {
            LAND.mItemContentWidth = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentWidthResId);
            LAND.mItemContentHeight = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentHeightResId);
            LAND.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(resources, LAND.mItemContentSpacingResId);
            // Only LAND resolves a horizontal spacing. PORT keeps 0, and log() prints that 0 for
            // it.
            LAND.mHorizontalSpacing = QSizeUtils.getDimensionPixelSize(resources, R.dimen.dimen_010dp);

            LAND.mInitialized = true;
        }
    }

    static {
        // This runs at class load, so Project.get().getConfig() must already work when this class
        // is first touched. Low-memory devices keep 1 off-screen page instead of 2; the
        // OffScreenPageLimit note covers the whole ternary. PORT shows 7 items in 1 row and loads
        // its cover into PortGuessULikeAdapter.
        PORT = new HuaweiPagerConfig4Detail(Project.get().getConfig().isLowMemoryDevice() ? 1 : 2/* OffScreenPageLimit */, 3/* DataPageLimit */,
                7/* NumOfCol */, 1, PortGuessULikeAdapter.class/* the adapter */,
                R.dimen.huawei_gallerypager_item_port_width/* ItemContentWidth */,
                R.dimen.huawei_gallerypager_item_port_height/* ItemContentHeight */,
                R.dimen.huawei_gallerypager_item_port_spacing/* ItemContentSpacing */,
                R.drawable.huawei_album_pager_port_bg_normal/* ItemContentBg */,
                Project.get().getConfig().getGalleryPagerPortDefaultZoomRatio(),
                true, R.drawable.huawei_gallery_item_default_cover_port/* cover */);

        // LAND shows 5 items per page and loads its cover into LandGuessULikeAdapter.
        LAND = new HuaweiPagerConfig4Detail(Project.get().getConfig().isLowMemoryDevice() ? 1 : 2/* OffScreenPageLimit */, 4/* DataPageLimit */,
                5/* NumOfCol */, 1, LandGuessULikeAdapter.class/* the adapter */,
                R.dimen.huawei_gallerypager_item_land_width/* ItemContentWidth */,
                R.dimen.huawei_gallerypager_item_land_height/* ItemContentHeight */,
                R.dimen.huawei_gallerypager_item_land_spacing/* ItemContentSpacing */,
                R.drawable.huawei_album_pager_port_bg_normal/* ItemContentBg */,
                Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio(),
                true, R.drawable.huawei_gallery_item_default_cover_land/* cover */);
    }
}
