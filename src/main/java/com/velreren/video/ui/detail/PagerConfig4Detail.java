/*
 * Layout settings for the detail page's grid pager, with one fixed instance for portrait items
 * (PORT) and one for landscape items (LAND). Grid shape, adapter class, background and zoom ratio
 * are set when the class is loaded, while pixel sizes stay at zero until initialize(context) turns
 * their dimension resource ids into pixels. Callers check readiness through ensureInitialized, and
 * getDataPageLimit decides how many items may be browsed based on the video's source.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.text.TextUtils;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.widget.view.GridViewPager;

import java.util.Arrays;

public class PagerConfig4Detail implements IPagerConfig4Detail {

    private static final String TAG = "Player/PlayerView/PagerConfig4MenuPanel";

	/**
	 * Low-memory devices keep one off-screen page instead of two; the grid is 7 columns by 1 row
	 * with an inner background.
	 */
	public static final PagerConfig4Detail PORT = new PagerConfig4Detail(
			Project.get().getConfig().isLowMemoryDevice() ? 1 : 2,
			3, 7, 1, PortGuessULikeAdapter.class,
			R.dimen.dimen_133dp, R.dimen.dimen_251dp, R.dimen.dimen_36dp,
			R.drawable.bg_a,Project.get().getConfig().getGalleryPagerPortDefaultZoomRatio(),true);

	/**
	 * Same off-screen rule as PORT, but a 5 by 1 grid with the landscape background and no inner
	 * background.
	 */
	public static final PagerConfig4Detail LAND = new PagerConfig4Detail(
			Project.get().getConfig().isLowMemoryDevice() ? 1 : 2,
			4, 5, 1, LandGuessULikeAdapter.class,
			R.dimen.dimen_213dp, R.dimen.dimen_187dp, R.dimen.dimen_20dp,
			R.drawable.gallery_land_item_background,Project.get().getConfig().getGalleryPagerLandDefaultZoomRatio(),false);

    private final int mOffScreenPageLimit;
    private final int mDataPageLimit;
    private final int mNumOfCol;
    private final int mNumOfRow;

    /**
     * Both background ids are fixed at 0 and are never assigned otherwise.
     */
    private final int mFocusBgResId = 0;
    private final int mNormalBgResId = 0;
    private final int mItemBgResId;
    private final Class<?> mAdapterClass;
    private final float mItemZoomRatio;

    private final int mItemContentWidthResId;
    private final int mItemContentHeightResId;
    private final int mItemContentSpacingResId;
    /**
     * Pixel sizes stay 0 until initialize resolves the matching resource ids.
     */
    private int mItemContentWidth;
    private int mItemContentHeight;
    private int mItemContentSpacing;
    /**
     * Set only for LAND; PORT keeps 0.
     */
    private int mHorizontalSpacing;
    /**
     * Set by initialize; ensureInitialized throws until it is true.
     */
    private boolean mInitialized;

    private final boolean mIsInnerBackground;

    private int[] mMargins = new int[4];

    private PagerConfig4Detail(
    		int offScreenPageLimit,
    		int dataPageLimit,
    		int numOfCol,
    		int numOfRow,
    		Class<?> adapterClass,
    		int itemContentWidthResId,
    		int itemContentHeightResId,
    		int itemContentSpacingResId,
    		int itemBgResId,
    		float itemZoomRatio,
    		boolean isInnerBackground) {
        mOffScreenPageLimit = offScreenPageLimit;
        mDataPageLimit = dataPageLimit;
        mNumOfCol = numOfCol;
        mNumOfRow = numOfRow;
        mAdapterClass = adapterClass;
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
    public int getDataPageLimit(IVideo video) {
        SourceType sourceType = video.getProvider().getSourceType();
        if (sourceType != SourceType.DAILY_NEWS
                && TextUtils.isEmpty(video.getSourceCode())
                && sourceType != SourceType.I_KAN_TAB) {
        	return mDataPageLimit * mNumOfCol;
        }
        // 同源专辑不限制浏览页数
        return Integer.MAX_VALUE;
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
        if (!mInitialized) {
            throw new IllegalStateException("config not initialized yet, not ready for use!");
        }
    }

    @Override
    public void log(final GridViewPager pager) {
        LogUtils.i(TAG,
                "applyConfigToPager(" + pager + "): col/row=" + mNumOfCol + "/" + mNumOfRow
                + ", adapter={" + mAdapterClass.getName() + "}, horizontal spacing=" + mHorizontalSpacing
                + ", margins=" + Arrays.toString(mMargins));
    }

    /**
     * Resolves each instance only once, so later calls with another context do not change the
     * stored sizes.
     */
    public static void initialize(final Context context) {
        if (!PORT.mInitialized) {
        	PORT.mItemContentWidth = QSizeUtils.getDimensionPixelSize(context, PORT.mItemContentWidthResId);
        	PORT.mItemContentHeight = QSizeUtils.getDimensionPixelSize(context, PORT.mItemContentHeightResId);
        	PORT.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(context, PORT.mItemContentSpacingResId);
        	PORT.mInitialized = true;
        }

        if (!LAND.mInitialized) {
        	LAND.mItemContentWidth = QSizeUtils.getDimensionPixelSize(context, LAND.mItemContentWidthResId);
        	LAND.mItemContentHeight = QSizeUtils.getDimensionPixelSize(context, LAND.mItemContentHeightResId);
        	LAND.mItemContentSpacing = QSizeUtils.getDimensionPixelSize(context, LAND.mItemContentSpacingResId);
        	// Only LAND gets a horizontal spacing value.
        	LAND.mHorizontalSpacing = QSizeUtils.getDimensionPixelSize(context, R.dimen.dimen_010dp);
        	LAND.mInitialized = true;
        }
    }
}
