/*
 * Holds the two fixed pager layouts for the menu panel, PORT and LAND, whose counts, adapter
 * class, resource ids and zoom ratio are set at class load from the project config. Item sizes in
 * pixels are not known then: initialize(Context) resolves them from the dimension resources, and
 * until it runs the size getters return 0 and ensureInitialized throws. Callers therefore need to
 * run initialize once a Context exists and before handing either config to a pager.
 */
package com.velreren.video.player.ui.layout;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.ui.layout.adapter.LandVideoAdapter;
import com.velreren.video.player.ui.layout.adapter.PortraitVideoAdapter;
import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.widget.view.GridViewPager;

import java.util.Arrays;

public class PagerConfig4MenuPanel implements IPagerConfig4MenuPanel {
    private static final String TAG = "Player/PlayerView/PagerConfig4MenuPanel";
    /**
     * Portrait layout: offscreen page limit 1 on low-memory devices and 2 otherwise, 3 data pages,
     * 7 columns by 1 row, inner background.
     */
    public static final PagerConfig4MenuPanel PORT = new PagerConfig4MenuPanel(
            Project.get().getConfig().isLowMemoryDevice() ? 1 : 2,
            3, 7, 1,
                 PortraitVideoAdapter.class, R.dimen.dimen_133dp, R.dimen.dimen_251dp, R.dimen.dimen_36dp,
            R.drawable.bg_a,
            Project.get().getConfig().getGalleryPagerPortDefaultZoomRatio(), true);
    /**
     * Landscape layout: same offscreen rule, 4 data pages, 5 columns by 1 row, and no inner
     * background.
     */
    public static final PagerConfig4MenuPanel LAND = new PagerConfig4MenuPanel(
            Project.get().getConfig().isLowMemoryDevice() ? 1 : 2,
            4, 5, 1,
                 LandVideoAdapter.class, R.dimen.dimen_213dp, R.dimen.dimen_187dp, R.dimen.dimen_20dp,
            R.drawable.gallery_land_item_background,
            Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio(), false);

    private final int mOffScreenPageLimit, mDataPageLimit, mNumOfCol, mNumOfRow;
    /**
     * Both background ids are fixed at 0 for every instance, so the focus and normal getters
     * always return 0.
     */
    private final int mFocusBgResId = 0;
    private final int mNormalBgResId = 0;

    private final Class<?> mAdapterClass;
    private final int mItemContentWidthResId;
    private final int mItemContentHeightResId;
    private final int mItemContentSpacingResId;
    private final int mItemBgResId;
    private final float mItemZoomRatio;
    private final boolean mIsInnerBackground;
    /**
     * Pixel values filled in by initialize; they stay 0 before that.
     */
    private int mItemContentWidth, mItemContentHeight, mItemContentSpacing;
    /**
     * Only LAND receives a value in initialize, so PORT keeps 0; it is read only by log.
     */
    private int mHorizontalSpacing;
    private int[] mMargins = new int[4];
    /**
     * Set once by initialize and checked by ensureInitialized; never reset.
     */
    private boolean mInitialized;

    /**
     * Private so PORT and LAND are the only instances; parameters are stored as given with no
     * validation.
     */
    private PagerConfig4MenuPanel(final int offScreenPageLimit, final int dataPageLimit,
            final int col, final int row, final Class<?> adapterClass,
            final int itemWidthResId, final int itemHeightResId, final int itemSpaceResId, final int itemBgResId, final float itemZoomRatio,
            final boolean isInnerBackground) {
        mOffScreenPageLimit = offScreenPageLimit;
        mDataPageLimit = dataPageLimit;
        mNumOfCol = col;
        mNumOfRow = row;
        mAdapterClass = adapterClass;
        mItemContentWidthResId = itemWidthResId;
        mItemContentHeightResId = itemHeightResId;
        mItemContentSpacingResId = itemSpaceResId;
        mItemBgResId = itemBgResId;
        mItemZoomRatio = itemZoomRatio;
        mIsInnerBackground = isInnerBackground;
    }

    @Override
    public int getOffScreenPageLimit() {
        return mOffScreenPageLimit;
    }

    /* daily news, source-type videos and I-Kan tab videos are not limited */
    @Override
    public int getDataPageLimit(IVideo video) {
        // Dereferences video and its provider, so neither may be null.
        final SourceType videoSource = video.getProvider().getSourceType();
        // Otherwise the limit is data pages times columns: PORT gives 3 × 7 = 21 items and LAND 4
        // × 5 = 20, while Integer.MAX_VALUE stands for no limit.
        return (videoSource == SourceType.DAILY_NEWS || video.isSourceType()
            || videoSource == SourceType.I_KAN_TAB)
            ? Integer.MAX_VALUE
            : mDataPageLimit * mNumOfCol;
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

    @Override
    public boolean isInnerBackground() {
        return mIsInnerBackground;
    }

    @Override
    public void ensureInitialized() {
        // Only checks the flag and does not initialize anything, so initialize must already have
        // run.
        if (!mInitialized) {
            throw new IllegalStateException("config not initialized yet, not ready for use!");
        }
    }

    @Override
    public void log(final GridViewPager<?> pager) {
        // Prints the pager through its string form; every other value comes from this config.
        LogUtils.i(TAG, "applyConfigToPager(" + pager + "): col/row=" + mNumOfCol + "/" + mNumOfRow + ", adapter={" + mAdapterClass.getName()
                + "}, horizontal spacing=" + mHorizontalSpacing
                + ", margins=[" + Arrays.toString(mMargins) + "]");
    }

    /**
     * The per-instance guard makes repeat calls no-ops, so the first Context passed fixes the
     * pixel sizes and later calls with another Context change nothing.
     */
    public static void initialize(final Context context) {
        if (!PORT.mInitialized) {
            PORT.mItemContentWidth = QSizeUtils.getDimensionPixelSize(context, PORT.mItemContentWidthResId);
            PORT.mItemContentHeight = QSizeUtils.getDimensionPixelSize(context, PORT.mItemContentHeightResId);
            PORT.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(context, PORT.mItemContentSpacingResId);
            // The flag is set after the three sizes, so a set flag means all of them are filled.
            PORT.mInitialized = true;
        }
        if (!LAND.mInitialized) {
            LAND.mItemContentWidth = QSizeUtils.getDimensionPixelSize(context, LAND.mItemContentWidthResId);
            LAND.mItemContentHeight = QSizeUtils.getDimensionPixelSize(context, LAND.mItemContentHeightResId);
            LAND.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(context, LAND.mItemContentSpacingResId);
            LAND.mHorizontalSpacing = QSizeUtils.getDimensionPixelSize(context, R.dimen.dimen_010dp);
            LAND.mInitialized = true;
        }
    }
}
