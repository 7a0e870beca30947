/*
 * Holds two fixed grid-pager layouts for subject pages, one portrait and one landscape, each with
 * page and grid counts, an adapter class, dimension resource ids, an item background and a zoom
 * ratio. Both instances are built when the class loads, reading the project config for the
 * off-screen limit and zoom ratios. Pixel sizes stay zero until the static initialize(Context)
 * resolves the resource ids, and ensureInitialized throws until then. Callers therefore need to
 * call initialize once before reading sizes through the getters.
 */
package com.velreren.video.ui.subject;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.project.Project;
import com.velreren.video.ui.detail.IPagerConfig4Detail;
import com.velreren.video.ui.detail.LandGuessULikeAdapter;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.subject.adapter.VerticalSubjectAdapter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.widget.view.GridViewPager;

public class PagerConfig4Subject implements IPagerConfig4Detail {
	private static final String TAG = "PagerConfig4Subject";

	/**
	 * Portrait layout: one off-screen page on low-memory devices, otherwise two; three data pages
	 * of six columns in a single row, using the vertical subject adapter with an inner background.
	 */
	public static final PagerConfig4Subject PORT = new PagerConfig4Subject(
			Project.get().getConfig().isLowMemoryDevice() ? 1 : 2, 3, 6, 1, VerticalSubjectAdapter.class,
			R.dimen.dimen_164dp, R.dimen.dimen_300dp, R.dimen.dimen_40dp, R.drawable.bg_a,
			Project.get().getConfig().getGalleryPagerPortDefaultZoomRatio(), true);
	/**
	 * Landscape layout: four data pages of five columns in one row, using the guess-you-like
	 * adapter without an inner background.
	 */
	public static final PagerConfig4Subject LAND = new PagerConfig4Subject(
			Project.get().getConfig().isLowMemoryDevice() ? 1 : 2, 4, 5, 1, LandGuessULikeAdapter.class,
			R.dimen.dimen_213dp, R.dimen.dimen_187dp, R.dimen.dimen_20dp, R.drawable.gallery_land_item_background, Project.get().getConfig()
					.getGalleryPagerLandDefaultZoomRatio(), false);

	private final int mOffScreenPageLimit;
	private final int mDataPageLimit;
	private final int mNumOfCol;
	private final int mNumOfRow;
	/**
	 * These two are set by their initializers, so the constructor cannot change them and both
	 * getters always return 0.
	 */
	private final int mFocusBgResId =0;
	private final int mNormalBgResId=0;
	/**
	 * Only read by log; nothing in this class writes it, so it prints four zeros.
	 */
	private int[] mMargins=new int[4];
	private final Class<?> mAdapterClass;
	private final int mItemContentWidthResId;
	private final int mItemContentHeightResId;
	private final int mItemContentSpacingResId;
	private final int mItemBgResId;
	private final float mItemZoomRatio;
	private final boolean mIsInnerBackground;

	/**
	 * Pixel values derived from the resource ids by initialize; they read as 0 before that call,
	 * and PORT keeps a horizontal spacing of 0 even after it.
	 */
	private int mHorizontalSpacing;
	private int mItemContentWidth;
	private int mItemContentHeight;
	private int mItemContentSpacing;
	private boolean mInitialized;

	private PagerConfig4Subject(int offScreenPageLimit, int dataPageLimit, int col, int row, Class<?> adapterClass,
			int itemContentWidthResId, int itemContentHeightResId, int itemContentSpacingResId, int itemBgResId,
			float itemZoomRatio, boolean isInnerBackground) {
		this.mOffScreenPageLimit = offScreenPageLimit;
		this.mDataPageLimit = dataPageLimit;
		this.mNumOfCol = col;
		this.mNumOfRow = row;
		this.mAdapterClass = adapterClass;
		this.mItemContentWidthResId = itemContentWidthResId;
		this.mItemContentHeightResId = itemContentHeightResId;
		this.mItemContentSpacingResId = itemContentSpacingResId;
		this.mItemBgResId = itemBgResId;
		this.mItemZoomRatio = itemZoomRatio;
		this.mIsInnerBackground = isInnerBackground;
	}

	@Override
	public int getOffScreenPageLimit() {
		return mOffScreenPageLimit;
	}

	/**
	 * <p>
	 * Unlimited for daily news, the i-kan tab or videos with a source code;
	 * otherwise mDataPageLimit * mNumOfCol.
	 * </p>
	 */
	@Override
	public int getDataPageLimit(IVideo video) {
		// Videos from the daily-news or i-kan-tab sources, or with any non-empty source code, get
		// no cap; others are capped by pages times columns, e.g. PORT gives 3 * 6 = 18 items and
		// LAND gives 4 * 5 = 20.
		SourceType type =video.getProvider().getSourceType();
		if (type == SourceType.DAILY_NEWS
				|| !TextUtils.isEmpty(video.getSourceCode())||type == SourceType.I_KAN_TAB) {
			return Integer.MAX_VALUE;
		} else {
			return mDataPageLimit * mNumOfCol;
		}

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
		if (!mInitialized)
			throw new IllegalStateException("config not initialized yet, not ready for use!");
	}

	@Override
	public void log(GridViewPager pager) {
		LogUtils.i(TAG, "applyConfigToPager(" + pager + "): col/row=" + mNumOfCol + "/" + mNumOfRow + ", adapter={"
				+ mAdapterClass.getName() + "}, horizontal spacing=" + mHorizontalSpacing + ", margins="
				+ Arrays.toString(mMargins));
	}

	/**
	 * Resolves each instance's width, height and spacing resources to pixels through QSizeUtils.
	 * The per-instance flag makes later calls no-ops, so sizes stay fixed to the first Context
	 * passed in.
	 */
	public static void initialize(Context context) {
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
			// Only the landscape layout gets a horizontal spacing, taken from R.dimen.dimen_010dp.
			LAND.mHorizontalSpacing = QSizeUtils.getDimensionPixelSize(context, R.dimen.dimen_010dp);
			LAND.mInitialized = true;
		}
	}
}
