/*
 * Drives the account center screen: a user card with member status, a one-row horizontal menu
 * grid, a backdrop made of four tilted cover bitmaps, and a start page (mStartPage) holding the
 * phone scan and login flow. onCreateView finds the views, sets up the grid and hands background
 * work to a worker thread. onResume starts a URL refresh task and posts mQRRunnable through
 * mHandler. Results come back through small task objects that receive this fragment and run via
 * runOnUiThread or mHandler. The flags mQRLoaded, mCheckingToken and mIsFristLoad are shared with
 * those tasks so that posting, polling and the token request do not repeat.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.tvapi.data.TVApiHelper;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.type.UserType;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.PassportTVHelper;
import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.LayoutManager;
import com.velreren.video.api.ApiException;
import com.velreren.video.home.data.model.DynamicResult;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.system.role.DeviceInfo;
import com.velreren.video.system.role.LoginResult;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.myaccount.bean.UserInfoBean;
import com.velreren.video.ui.myaccount.ui.adapter.AccountMenuAdapter;
import com.velreren.video.ui.myaccount.ui.widget.VipProgressCustomView;
import com.velreren.video.ui.myaccount.util.PingbackSender;
import com.velreren.video.ui.myaccount.util.ToastHelper;
import com.velreren.video.ui.web.util.UrlOpener;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.ConfirmDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MyCenterFragment extends BaseLoginFragment implements
		View.OnClickListener {
	private static final String TAG = "EPG/login/MyCenterFragment";

	private View mRootView;
	HorizontalGridView mGridView;
	AccountMenuAdapter adapter;

	private ImageView mBgView;
	private Bitmap mFirstBitmap;
	private Bitmap mSecondBitmap;
	private Bitmap mThirdBitmap;
	private Bitmap mFourthBitmap;

	UserInfoBean mUserInfo;
	boolean mIsMember;

	List<Bitmap> mBitmaplist;
	private boolean mLoadedBitmap;
	IImageProvider mImageProvider;

	static int visibleCount = 3;

	TextView mTitleTx;// 标题
	TextView mSubTitleTx;// 副标题
	TextView mVipInfoTx;

	private ImageView mVipImg;// VIP
	private View cardView;
	View mStartPage;
	View mScanLayout;
	ImageView mQRImage;

	View mActionButton;
	View mDoneBtn;
	View mQrSuccussView;
	View mPhoneLoginBg;
	View mRefresh;
	View mQrLoadingView;
	TextView mTitleText;
	private View mLoadView;
	View mMethodBg;

	/**
	 * Day threshold for member text and progress: 10 or more days left shows the expiry date, and
	 * 1 to 9 days shows a countdown and sets the progress bar.
	 */
	private static final int MAX_MEMBER_DAY = 10;
	String hint;
	/**
	 * Set when onResume posts mQRRunnable so that it is posted only once; onStop clears it while
	 * the start page is visible, so the next onResume posts it again.
	 */
	private boolean mQRLoaded;
	Bitmap qrBitmap;
	boolean mHasScanToken;
	String mScanToken;
	private VipProgressCustomView vipProgress;
	int mSuccState;
	boolean mTokenRequested;

	int indexOfFocus = -1;
	/**
	 * True from onCreate until the first showScanSuccess, so requestPhoneLoginToken runs once per
	 * fragment instance.
	 */
	boolean mIsFristLoad;
	/**
	 * Gates checkPhoneScan; onCreateView, closeScanPage and onStop all set it back to true.
	 */
	boolean mCheckingToken;
	private ImageView mLogoImg;
	ImageView mFocuseImg;

	private Bundle bundle;

	boolean isonde;

	/**
	 * Posted through mHandler in onResume and removed in closeScanPage, showScanSuccess and
	 * onStop.
	 */
	Runnable mQRRunnable = new QrRefreshRunnable(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registration is skipped when no listener has been set.
		if (mLoginListener != null) {
			mLoginListener.attachFragment(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadArguments();
		mIsFristLoad = true;
	}

	private void loadArguments() {
		// The bundle is kept because checkLoginState later reads "LoginIsFirst" from it.
		bundle = getArguments();
		if (bundle == null) {
			return;
		}
		// If the key is absent, mUserInfo keeps its current value; the phone login calls read its
		// cookie.
		if (bundle.get("LoginUserInfo") != null) {
			mUserInfo = (UserInfoBean) bundle.get("LoginUserInfo");
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mImageProvider = ImageProviderApi.getImageProvider();
		// Polling is enabled before any view exists, so a token check from a task is not blocked.
		mCheckingToken = true;
		mRootView = inflater.inflate(2130903127, null);
		// Must run before setupGrid, because mGridView is assigned here.
		initViews();
		setupGrid();
		loadBackground();
		return mRootView;
	}

	private void setupGrid() {
		// With no context the adapter stays null; showLogoutDialog checks for that.
		if (mContext == null) {
			return;
		}
		adapter = new AccountMenuAdapter(mContext);
		mGridView.setOrientation(LayoutManager.Orientation.HORIZONTAL);
		mGridView.setNumRows(1);
		mGridView.setGravity(Gravity.BOTTOM);
		mGridView.setHorizontalMargin(getDimen(2131428347));
		mGridView.setFocusPlace(LayoutManager.FocusPlace.FOCUS_CENTER);
		// One row with focus held at the center, starting on position 1.
		mGridView.setFocusPosition(1);
		mGridView.setFocusMode(0);
		mGridView.setShakeForbidden(163);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemFocusChangedListener(new FocusChangedListener(this));
		mGridView.setOnItemClickListener(new MenuItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">>>>> onResume -- refreshUserData()");
		}

		Activity act = getActivity();
		if (act != null) {
			new UrlOpener().open(act, AppContextProvider.getContext());
		}

		// The user id is read on the UI thread and handed to the worker task.
		final String userId = DeviceInfo.getInstance().getUserId();

		ThreadUtils.execute(new UrlRefreshRunnable(this, userId));

		// Posts the QR runnable only once per resume/stop cycle, and only after initViews has
		// found mQRImage.
		if (!mQRLoaded && mQRImage != null && mQRRunnable != null) {
			LogUtils.i(TAG, "mImageCode.post(r) ----- ");
			mQRLoaded = true;
			if (mHandler != null) {
				mHandler.post(mQRRunnable);
			}
		}
		mGridView.requestFocus();
	}

	private void loadBackground() {
		ThreadUtils.execute(new UserCenterResumeRunnable(this));
	}

	final void loadVipChannel() {
		// Does nothing until the home data holds a dynamic result; otherwise it asks for page 1,
		// size 10, of that result's VIP resource.
		DynamicResult provider = HomeDataProvider.getInstance()
				.getDynamicResult();
		if (provider == null) {
			return;
		}
		String vipChannelId = provider.vipResourceId;
		TVApiHelper.get().vipChannelData(new VipAlbumCallback(this),
				vipChannelId, 1, 10);
	}

	/**
	 * check user info
	 */
	@SuppressWarnings("deprecation")
	final void checkLoginState() {
		// The error check runs only when arguments exist, "LoginIsFirst" is false or missing, and
		// user info was passed in.
		if (bundle != null && !bundle.getBoolean("LoginIsFirst", false)
				&& mUserInfo != null) {
			showLoginError();
		}
	}

	/**
	 * send query gift vip request
	 */
	final void queryGiftVip() {
		// Uses callSync with the current device user id; VipChannelCallback gets the answer.
		BOSSHelper.checkTVQueryGiftVip.callSync(new VipChannelCallback(this),
				DeviceInfo.getInstance().getUserId());
	}

	final void resetScanUi() {
		if (getActivity() == null) {
			return;
		}
		// Silently skipped when the fragment is detached.
		getActivity().runOnUiThread(new AdapterRefreshTask(this));
	}

	final void loadScanToken() {
		ThreadUtils.execute(new UserInfoUpdateTask(this));
	}

	/**
	 * Refreshes the ui on the ui thread.
	 */
	final void showLoginResult(final String userId, final String noErr, final String vipMsg, final boolean memo,
			final int isFirst, final UserType userType, final int indexOfView, final int paneType) {
		// Dropped when detached; otherwise every argument goes unchanged to UpdateViewsTask.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(
				new UpdateViewsTask(this, indexOfView, paneType, userId, noErr,
						vipMsg, memo, isFirst, userType));
	}

	private void updateVipProgress(final boolean memo,
			final int isFirst) {
		if (mContext == null) {
			return;
		}

		// Members get the member card art and a visible progress view, while non-members get
		// INVISIBLE, which keeps its layout space.
		if (memo) {
			cardView.setBackgroundResource(2130837791);
			mVipImg.setImageResource(2130837792);
			vipProgress.setVisibility(View.VISIBLE);
			// Progress is set only for 1 to 9 days left; for example 4 days gives (10 - 4) * 36 =
			// 216.
			if (isFirst > 0 && isFirst < MAX_MEMBER_DAY && mContext != null) {
				vipProgress.computeProgress(2131428342, (MAX_MEMBER_DAY - isFirst) * 36);
			}
		} else {
			cardView.setBackgroundResource(2130837789);
			vipProgress.setVisibility(View.INVISIBLE);
		}
	}

	final String buildVipExpireText(final boolean memo, final int isFirst) {
		String text;
		// Returns null without a context; for members, 10 or more days shows the expiry date, 3
		// days gives "剩余:3天", and 0 or less is logged and falls back to the non-member text.
		if (mContext == null) {
			return null;
		} else if (memo) {
			if (isFirst >= MAX_MEMBER_DAY) {
				text = "您的会员到期日:" + DeviceInfo.getInstance().getVipExpireDate();
			} else if (isFirst > 0 && isFirst < MAX_MEMBER_DAY) {
				text = "您的会员到期剩余:" + isFirst + "天";
			} else {
				LogUtils.e(TAG, "vip limit day is invalid!!! <=0");
				text = "暂时还不是会员";
			}
		} else {
			text = "暂时还不是会员";
		}
		return text;

	}


	@SuppressWarnings("deprecation")
	private void initViews() {

		vipProgress = (VipProgressCustomView) mRootView.findViewById(2131493385);
		cardView = mRootView.findViewById(2131493386);
		mTitleTx = (TextView) mRootView.findViewById(2131493387);
		mSubTitleTx = (TextView) mRootView.findViewById(2131493388);
		mVipInfoTx = (TextView) mRootView.findViewById(2131493390);
		mVipImg = (ImageView) mRootView.findViewById(2131493384);
		mBgView = (ImageView) mRootView.findViewById(2131493383);
		mGridView = (HorizontalGridView) mRootView.findViewById(2131493391);

		// The scan page views below are looked up inside mStartPage, not the root.
		mStartPage = mRootView.findViewById(2131493392);

		mScanLayout = mStartPage.findViewById(2131493671);
		mActionButton = mStartPage.findViewById(2131493669);
		mLoadView = mStartPage.findViewById(2131493668);
		mPhoneLoginBg = mStartPage.findViewById(2131493672);
		mDoneBtn = mStartPage.findViewById(2131493676);
		mQrSuccussView = mStartPage.findViewById(2131493677);
		mQrLoadingView = mStartPage.findViewById(2131493365);
		mRefresh = mStartPage.findViewById(2131493366);
		mMethodBg = mStartPage.findViewById(2131493674);

		mTitleText = (TextView) mStartPage.findViewById(2131493675);
		mQRImage = (ImageView) mStartPage.findViewById(2131493673);
		mFocuseImg = (ImageView) mStartPage.findViewById(2131493670);
		mLogoImg = (ImageView) mStartPage.findViewById(2131493679);

		hint = getStr(2131166038);
		mTitleTx.setText(formatStr(2131166257, ""));
		mSubTitleTx.setText(formatStr(2131166258, ""));
		Resources res = getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.outWidth = getDimen(2131428891);
		options.outHeight = getDimen(2131428618);
		Bitmap bgBitmap = BitmapFactory.decodeResource(res,
				2130837971, options);
		mBgView.setImageBitmap(bgBitmap);

		// Only these two views get this listener, matching the two ids handled in onClick.
		mScanLayout.setOnClickListener(this);
		mActionButton.setOnClickListener(this);

	}


	@SuppressWarnings("deprecation")
	private void cacheBitmaps(final List<Bitmap> list) {
		// Runs at most once per instance; mLoadedBitmap is set before decoding, so a failure is
		// not retried.
		if (mLoadedBitmap) {
			return;
		}
		mLoadedBitmap = true;
		// A null list or one with fewer than four entries falls back to four bundled images
		// decoded at ARGB_4444. Each stream is closed right after its decode. With four or more
		// entries, only the first four are used.
		if (list == null || list.size() < 4) {
			Resources resources = mContext.getResources();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.outWidth = 100;
			options.outHeight = 150;
			int firstId = 2130837521;
			int secondId = 2130837522;
			int thirdId = 2130837523;
			int fourthId = 2130837524;
			InputStream first = resources.openRawResource(firstId);
			mFirstBitmap = BitmapFactory.decodeStream(first, null, options);
			closeStream(first);
			InputStream second = resources.openRawResource(secondId);
			mSecondBitmap = BitmapFactory.decodeStream(second, null, options);
			closeStream(second);
			InputStream third = resources.openRawResource(thirdId);
			mThirdBitmap = BitmapFactory.decodeStream(third, null, options);
			closeStream(third);
			InputStream fourth = resources.openRawResource(fourthId);
			mFourthBitmap = BitmapFactory.decodeStream(fourth, null, options);
			closeStream(fourth);
		} else {
			mFirstBitmap = list.get(0);
			mSecondBitmap = list.get(1);
			mThirdBitmap = list.get(2);
			mFourthBitmap = list.get(3);
		}
		// scale and tilt the four covers for the background
		int width = getDimen(2131428501);
		int spacing = getDimen(2131428350);
		int offSet = getDimen(2131428342);
		// Worked example with width 200, spacing 20 and offSet 10: the side covers become 220x300
		// and the tall covers 200x310. The rotations are -10, 10, -30 and 20 degrees, because the
		// fourth cover uses spacing as its angle.
		int sideHeight = width * 3 / 2;
		int sideWidth = width + spacing;
		int tallHeight = offSet * 9 + width + spacing;
		Bitmap mBgFirstBitmap = rotateAndScale(mFirstBitmap, sideWidth,
				sideHeight, -offSet);

		Bitmap mBgSecondBitmap = rotateAndScale(mSecondBitmap, sideWidth,
				sideHeight, offSet);

		Bitmap mBgThirdBitmap = rotateAndScale(mThirdBitmap, width, tallHeight,
				-offSet * 3);

		Bitmap mBgFourthBitmap = rotateAndScale(mFourthBitmap, width,
				tallHeight, spacing);

		// The tilted copies are handed to the UI thread; they are dropped if the fragment is
		// already detached.
		if (getActivity() != null) {
			getActivity().runOnUiThread(
					new CoverBitmapsRunnable(this, mBgFirstBitmap,
							mBgSecondBitmap, mBgThirdBitmap, mBgFourthBitmap));
		}

	}

	final void showLogoutDialog() {
		// mFrom is read before the detach check and sent with the logout pingback.
		String logoutfrom = mFrom;
		if (getActivity() == null) {
			return;
		}

		final ConfirmDialog dialog = new ConfirmDialog(getActivity());
		LogoutConfirmRunnable ok = new LogoutConfirmRunnable(this, dialog);
		LogoutCancelRunnable cancel = new LogoutCancelRunnable(this, dialog);
		dialog.setOnDismissListener(new LogoutDismissListener(this));
		// The first three covers appear in the dialog only when the menu adapter has data;
		// otherwise it gets nulls.
		if (adapter != null && adapter.hasData()) {
			dialog.setParams(getStr(2131166254),
					getStr(2131165512), ok,
					getStr(2131165513), cancel, true,
					mFirstBitmap, mSecondBitmap, mThirdBitmap);
		} else {
			dialog.setParams(getStr(2131166254),
					getStr(2131165512), ok,
					getStr(2131165513), cancel, true,
					null, null, null);
		}
		dialog.show();
		PingbackSender.sendClickPingback("logout", "logout", false, logoutfrom);
	}

	/**
	 * Scales to exactly width x height, then rotates by angle in degrees; a nonzero angle makes
	 * the result's bounds larger than the target. Example: 100x150 scaled to 220x300 uses factors
	 * 2.2 and 2.0. The bitmap must not be null.
	 */
	private Bitmap rotateAndScale(final Bitmap bitmap, final int width,
			final int height, final float angle) {
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale((float) width / bmpWidth, (float) height / bmpHeight);
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix,
				true);
	}

	private static void closeStream(final InputStream stream) {
		try {
			stream.close();
		} catch (IOException e) {
			// A close failure is only logged, so decoding carries on.
			LogUtils.e(TAG, "close stream failed");
		}
	}

	private static String encodeParam(final String value) {
		// Null stays null, and string concatenation then writes "null" into the URL; UTF-8 is
		// always supported, so the fallback returns the raw value.
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// References are dropped without recycle(), leaving the bitmaps to the collector that
		// System.gc() asks to run.
		if (qrBitmap != null && !qrBitmap.isRecycled()) {
			qrBitmap = null;
		}
		if (mFirstBitmap != null && !mFirstBitmap.isRecycled()) {
			mFirstBitmap = null;
		}
		if (mSecondBitmap != null && !mSecondBitmap.isRecycled()) {
			mSecondBitmap = null;
		}
		if (mThirdBitmap != null && !mThirdBitmap.isRecycled()) {
			mThirdBitmap = null;
		}
		if (mFourthBitmap != null && !mFourthBitmap.isRecycled()) {
			mFourthBitmap = null;
		}
		System.gc();
	}

	@Override
	public void onBackPressed() {
		// Back first closes a visible scan page and only otherwise leaves the screen.
		if (mStartPage.getVisibility() == View.VISIBLE) {
			closeScanPage();
		} else {
			super.onBackPressed();
		}
	}

	final void closeScanPage() {
		if (mQRRunnable != null && mHandler != null) {
			mHandler.removeCallbacks(mQRRunnable);
		}
		// Resets polling state so the next scan session starts clean.
		mCheckingToken = true;
		mHasScanToken = false;
		if (getActivity() != null) {
			getActivity().runOnUiThread(new CloseScanPageRunnable(this));
		}
	}

	/**
	 * query phone scan result form server.
	 */
	final void checkPhoneScan() {
		// Queries only while mCheckingToken is true, sending mScanToken and the user's cookie.
		if (mCheckingToken) {
			if (LogUtils.mIsDebug) {
				LogUtils.i(TAG, "checkPhoneScan() --------- ");
			}
			PassportTVHelper.checkPhoneScan.call(
				new PhoneScanCallback(this), mScanToken, mUserInfo.getCookie());
		}
	}

	final void onPhoneScanResult() {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new PhoneScanResultRunnable(this));
	}

	final void confirmLoginOnPhone() {
		PassportTVHelper.confirmPhoneLogin.call(
                new ConfirmPhoneLoginCallback(this), mScanToken, mUserInfo.getCookie());
	}

	final void showScanSuccess() {
		if (mQRRunnable != null && mHandler != null) {
			mHandler.removeCallbacks(mQRRunnable);
		}

		// Hides the QR and phone panels and shows the done button and loading view; the token
		// request fires only on the first call.
		mScanLayout.setClickable(false);
		mActionButton.setVisibility(View.INVISIBLE);
		mLoadView.setVisibility(View.INVISIBLE);
		mRefresh.setVisibility(View.INVISIBLE);
		mPhoneLoginBg.setVisibility(View.INVISIBLE);
		mQRImage.setVisibility(View.INVISIBLE);
		mQrSuccussView.setVisibility(View.INVISIBLE);
		mScanLayout.setVisibility(View.VISIBLE);
		mLogoImg.setVisibility(View.VISIBLE);
		mMethodBg.setVisibility(View.VISIBLE);
		mDoneBtn.setVisibility(View.VISIBLE);
		mQrLoadingView.setVisibility(View.VISIBLE);
		if (mIsFristLoad) {
			mIsFristLoad = false;
			requestPhoneLoginToken();
		}
	}

	final void showPhoneLoginPanel() {
		// Blocks repeat clicks while PhoneLoginPollRunnable runs on a worker thread.
		mActionButton.setClickable(false);
		mScanLayout.setVisibility(View.INVISIBLE);
		mRefresh.setVisibility(View.INVISIBLE);
		mPhoneLoginBg.setVisibility(View.INVISIBLE);
		mQRImage.setVisibility(View.INVISIBLE);
		mLogoImg.setVisibility(View.INVISIBLE);
		mMethodBg.setVisibility(View.INVISIBLE);
		mFocuseImg.setVisibility(View.INVISIBLE);
		mDoneBtn.setVisibility(View.INVISIBLE);
		mQrSuccussView.setVisibility(View.VISIBLE);
		mQrLoadingView.setVisibility(View.VISIBLE);
		int resId = 2131361814;
		mActionButton.setBackgroundColor(getColorValue(resId));
		mActionButton.setVisibility(View.VISIBLE);
		mLoadView.setVisibility(View.VISIBLE);
		ThreadUtils.execute(new PhoneLoginPollRunnable(this));
	}

	/**
	 * start request token by phone type
	 */
	private void requestPhoneLoginToken() {
		PassportTVHelper.getPhoneLoginToken.call(
                new QuickLoginCallback(this), "示例TV版", mUserInfo.getCookie());
	}

	/**
	 * get build modifyPwd Url.
	 */
	public String buildModifyPwdUrl(final String userId,
			final String userName) {
		String oauth;
		// Expects the home data to already hold a dynamic result.
		DynamicResult provider = HomeDataProvider.getInstance()
				.getDynamicResult();
		String openUrl = provider.modifyPwdQRCode;
		String abTest = provider.abTest;
		String modifyWord = "Code_type";
		String code = "1";
		// Spaces in the model become hyphens, so "Box A1" becomes "Box-A1".
		String mode = Build.MODEL.replace(" ", "-");
		// Only u is URL-encoded; cok, extra and the other values are appended raw, in this fixed
		// order.
		oauth = openUrl + "?cok=" + userId + "&u=" + encodeParam(userName)
				+ "&agenttype=28&" + modifyWord + "=" + code + "&device_id="
				+ TVApi.getTVApiProperty().getPassportDeviceId() + "&extra="
				+ buildExtraInfo() + "&ab_test=" + abTest + "&hwver="
				+ mode;
		return oauth;
	}

	/**
	 * build extra info for modify password url
	 */
	private String buildExtraInfo() {
		// Produces "ui:<uuid>;ak:<key>;ai:<auth>;av:<version>;cv:<model>" with no trailing
		// semicolon; spaces are removed from the model, so "Box A1" becomes "BoxA1".
		StringBuilder b = new StringBuilder();
		String key = "ui:";
		b.append(key + TVApi.getTVApiProperty().getUUID() + ";");
		key = "ak:";
		b.append(key + TVApi.getTVApiProperty().getApiKey() + ";");
		key = "ai:";
		b.append(key + TVApi.getTVApiProperty().getAuthId() + ";");
		key = "av:";
		b.append(key + TVApi.getTVApiProperty().getVersion() + ";");
		key = "cv:";
		b.append(key + Build.MODEL.toString().replaceAll(" ", ""));
		return b.toString();
	}

	final void shortenPwdUrl() {
		final String userId = DeviceInfo.getInstance().getUserId();
		final String userName = DeviceInfo.getInstance().getUserName();

		String longUrl = buildModifyPwdUrl(userId, userName);
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">>>>>change password url:", longUrl);
		}
		// The long password URL goes to the tinyurl service, and TinyurlCallback receives the
		// short form.
		TVApi.tinyurl.call(new TinyurlCallback(this), longUrl);
	}

	private void showQrCode(final String longUrl) {
		// Builds a square QR whose side is one dimension, then hands it to the UI thread.
		showBackgroundImage(QRUtils.createQRImage(longUrl, getDimen(2131428747), getDimen(2131428747)));
	}

	private void showQrImage(final Bitmap bitmap) {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new QrImageLoadRunnable(this, bitmap));
	}

	private void showBackgroundImage(final Bitmap bitmap) {
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(
				new QrImageLoadFailRunnable(this, bitmap));
	}

	final void showLoginError() {
		LoginResult result = DeviceInfo.getInstance().login(mContext);
		// Returns quietly on a null or successful result, on a missing exception, on HTTP code
		// "-50", on code "-100" or on an empty code. Only four codes map to a tip; any other code
		// is just logged.
		if (result != null && !result.isSuccess()) {
			ApiException exception = result.getApiException();
			if (exception == null || ("-50".equals(exception.getHttpCode()))) {
				return;
			}
			String code = exception.getCode();
			if ("-100".equals(code)) {
				return;
			}

			if (StringUtils2.isEmpty((CharSequence) code)) {
				return;
			}

			Activity activity = getActivity();

			String warningTip = "";

			if ("A00001".equals(code)) {
				warningTip = getStr(2131165590);
			} else if ("A00005".equals(code)) {
				warningTip = getStr(2131165591);
			} else if ("A00055".equals(code)) {
				warningTip = getStr(2131165592);
			} else if ("A00056".equals(code)) {
				warningTip = getStr(2131165593);
			}
			if (!StringUtils2.isEmpty((CharSequence) warningTip)) {
				ToastHelper.showTip(activity, true, warningTip, mLoginListener);
			} else {
				LogUtils.e(TAG, ">>>>> warning tip is empty");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored once the context is gone.
		if (mContext == null) {
			return;
		}
		switch (v.getId()) {
		case 2131493669:
			showPhoneLoginPanel();
			break;
		case 2131493671:
			showScanSuccess();
			break;
		default:
			break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Acts only while the start page is visible: it stops the runnable and clears mQRLoaded so
		// that onResume reposts it.
		if (mStartPage != null && mStartPage.getVisibility() == View.VISIBLE && mQRImage != null
				&& mQRRunnable != null) {
			LogUtils.e(TAG, "mQRImage.removeCallbacks(r) ----- onStop() ");
			if (mHandler != null) {
				mHandler.removeCallbacks(mQRRunnable);
			}
			mQRLoaded = false;
			mCheckingToken = true;
		}
	}

	private void onUserInfoUpdated(final String userId) {
		// Stores the VIP flag and posts a refresh on success; failures are only logged, and a null
		// result is ignored.
		LoginResult result = DeviceInfo.getInstance().login(mContext);
		if (result != null) {
			if (result.isSuccess()) {
				mIsMember = result.isVip();
				if (mHandler != null) {
					mHandler.post(new RefreshRunnable(this));
				}
			} else {
				LogUtils.e(TAG,
						">>>>>QiyiAccountManager.get().updateUserInfo(mContext)---onException!");
			}
		}
	}
}
