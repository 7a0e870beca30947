/*
 * Fragment for the account center on a D-pad driven screen: tabs for VIP renewal, VIP rights,
 * phone login and logout, a VIP list tile built from four tilted posters, a VIP countdown ring and
 * a phone-login QR panel. onCreate reads the AccountInfo argument and the startup VIP-support
 * flag. onCreateView inflates and binds the views, then sets up the tabs and tile from that flag
 * and starts background work. Network and decode work go to ThreadUtils runnables or
 * PassportTVHelper/TVApiHelper callbacks that hold this fragment. View updates are posted back
 * through runOnUiThread and skipped once the activity is gone. Bitmaps the fragment decodes or
 * receives are kept in fields and recycled in onDestroy.
 */
package com.velreren.video.ui.myaccount.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.tvapi.data.TVApiHelper;
import com.velreren.tvapi.type.UserType;
import com.velreren.tvapi.vrs.PassportTVHelper;
import com.velreren.video.R;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.StartupManager;
import com.velreren.video.system.preference.UserPreference;
import com.velreren.video.ui.album4.AlbumNavigator;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.web.utils.WebConstants;
import com.velreren.video.ui.web.utils.WebPageStarter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewScaleUtils;
import com.velreren.video.widget.GlobalDialog;

import java.util.List;

public class MyCenterFragment extends BaseLoginFragment implements
		View.OnClickListener, View.OnFocusChangeListener {
	private static final String TAG = "EPG/login/MyCenterFragment";
	RelativeLayout vipRenewLayout;
	private RelativeLayout vipRightsLayout;
	RelativeLayout phoneLoginLayout;
	private RelativeLayout logoutLayout;

	AccountInfo loginUserInfo;
	private View rootView;
	IImageProvider mImageProvider;
	ImageView vipIcon;
	ImageView rightsIcon;
	ImageView phoneLoginIcon;
	ImageView logoutIcon;
	/**
	 * Source posters, either decoded from bundled drawables or taken from a supplied list;
	 * onDestroy recycles and nulls them.
	 */
	private Bitmap mCacheBitmap1, mCacheBitmap2, mCacheBitmap3, mCacheBitmap4;
	List<Bitmap> bitmaps;
	private Bundle mExtra;
	TextView titleText;
	private View vipLayoutBgView, vipLayoutRingView;
	private Bitmap vipLayoutBitmap;
	// startup control and phone Login
	boolean phoneLoginIsOpen;
	boolean isShowingLogInQR = false;
	// startup control vip value-added service
	boolean vip;
	String vipTitle;

	/**
	 * Makes setupPosterBitmaps do its work at most once per fragment instance.
	 */
	private boolean isFinishSetBitmap = false;

	private RelativeLayout vipList;

	int cacheDayLimit = -1;

	// phone QR
	boolean isChecking = false;

	View phoneLoginView;
	View qrImage;
	View logTView, logEView, qrImageMask, phoneLoginQRHint;
	TextView phoneLoadingText;
	/**
	 * Keeps onResume from posting the scan-poll runnable a second time; only onStop clears it.
	 */
	private boolean isPosted = false;

	ImageView mQRImage;

	/**
	 * Phone-login token sent with both the scan check and the login confirmation.
	 */
	String token;
	Bitmap mQRBitmap;

	int vipLimit;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Reports this fragment to the inherited listener only when one is set.
		if (listener != null) {
			listener.onFragmentAttached(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readData();
		// VIP defaults to on, and only a present startup result with isSupportVipMon false turns
		// it off. This must run before onCreateView, because setUpTabItems and setUpVipListSF read
		// vip.
		vip = true;
		DynamicResult dynamicResult = StartupManager.getInstance().getDynamicResult();
		if (dynamicResult != null) {
			if (!dynamicResult.isSupportVipMon) {
				vip = false;
			}
		}
	}

	private void readData() {
		mExtra = getArguments();
		// When the argument is absent, loginUserInfo stays null and autoLoginIfNeeded skips the
		// cookie login.
		if (mExtra != null && mExtra.get("LoginUserInfo") != null) {
			loginUserInfo = (AccountInfo) mExtra.get("LoginUserInfo");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mImageProvider = ImageProviderApi.getImageProvider();

		phoneLoginIsOpen = true;

		rootView = inflater.inflate(R.layout.account_my_center_fragment, null);
		// bindViews must come before setUpTabItems and setUpVipListSF, because both use the fields
		// it fills.
		bindViews();

		setUpTabItems();
		setUpVipListSF();

		// Hands a GetQrBitmapRunnable holding this fragment to ThreadUtils, so the fetch runs off
		// the UI thread.
		getQRBitmap();

		return rootView;
	}

	private void getQRBitmap() {
		ThreadUtils.execute(new GetQrBitmapRunnable(this));
	}

	private void setUpTabItems() {
		if (context != null) {
			if (vip) {
				ImageView vipRenewIcon = (ImageView) vipRenewLayout
						.findViewById(R.id.ui_myaccount_tabitem_icon);

				int vipRenewIconRes;
				int vipRenewTextRes;
				// Logged-in platinum members get one icon and text pair, and everyone else gets
				// the other.
				if (UserPreference.isLogin(context)
						&& UserPreference.getUserType(context) == UserType.PLATINUM_VIP_MEMBER) {
					vipRenewIconRes = 2130838639;
					vipRenewTextRes = 2131100576;
				} else {
					vipRenewIconRes = 2130838641;
					vipRenewTextRes = 2131100579;
				}
				vipRenewIcon.setImageResource(vipRenewIconRes);
				TextView vipRenewText = (TextView) vipRenewLayout
						.findViewById(R.id.ui_myaccount_tabitem_text);
				vipRenewText.setText(getStringRes(vipRenewTextRes));
			}

			ImageView vipRightsIcon = (ImageView) vipRightsLayout
					.findViewById(R.id.ui_myaccount_tabitem_icon);
			vipRightsIcon.setImageResource(R.drawable.acc_center_icon_rights);
			TextView vipRightsText = (TextView) vipRightsLayout
					.findViewById(R.id.ui_myaccount_tabitem_text);
			vipRightsText
					.setText(getStringRes(R.string.account_center_rights));

			ImageView phoneLoginIcon = (ImageView) phoneLoginLayout
					.findViewById(R.id.ui_myaccount_tabitem_icon);
			phoneLoginIcon.setImageResource(R.drawable.acc_center_icon_phone);
			TextView phoneLoginText = (TextView) phoneLoginLayout
					.findViewById(R.id.ui_myaccount_tabitem_text);
			phoneLoginText.setText(getStringRes(R.string.account_center_phone_login));

			ImageView logoutIcon = (ImageView) logoutLayout
					.findViewById(R.id.ui_myaccount_tabitem_icon);
			logoutIcon.setImageResource(R.drawable.acc_center_icon_logout);
			TextView logoutText = (TextView) logoutLayout
					.findViewById(R.id.ui_myaccount_tabitem_text);
			logoutText.setText(getStringRes(R.string.account_center_logout));

			// Pointing each tab's next-up focus at itself keeps a D-pad up press on the same tab.
			vipRenewLayout.setNextFocusUpId(vipRenewLayout.getId());
			vipRightsLayout.setNextFocusUpId(vipRightsLayout.getId());
			phoneLoginLayout.setNextFocusUpId(phoneLoginLayout.getId());
			logoutLayout.setNextFocusUpId(logoutLayout.getId());

			vipRenewLayout.setOnClickListener(this);
			vipRightsLayout.setOnClickListener(this);
			phoneLoginLayout.setOnClickListener(this);
			logoutLayout.setOnClickListener(this);

			vipRenewLayout.setOnFocusChangeListener(this);
			vipRightsLayout.setOnFocusChangeListener(this);
			phoneLoginLayout.setOnFocusChangeListener(this);
			logoutLayout.setOnFocusChangeListener(this);

			// Without VIP, the renew and rights tabs and the VIP list are hidden, the phone-login
			// tab gets new margins and takes the initial focus. With VIP, the renew tab takes
			// focus.
			if (!vip) {
				vipRenewLayout.setVisibility(View.GONE);
				vipRightsLayout.setVisibility(View.GONE);
				vipList.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lP = (RelativeLayout.LayoutParams) phoneLoginLayout.getLayoutParams();
				lP.setMargins(getDimen(2131363134), getDimen(2131363144), 0, 0);
				phoneLoginLayout.setLayoutParams(lP);
				phoneLoginLayout.requestFocus();
			}else{
				vipRenewLayout.requestFocus();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">>>>> onResume -- refreshUserData()");
		}

		// The user data refresh runs on a worker thread on every resume, using the uid stored at
		// that moment.
		String uid = UserPreference.getUid(context);
		ThreadUtils.execute(new RefreshUserDataRunnable(this, uid));

		// requestQrImageCode is set by a field initializer, so it is non-null here. isPosted
		// limits the post to once until onStop clears it.
		if (!isPosted && mQRImage != null && requestQrImageCode != null) {
			LogUtils.i(TAG, "mImageCode.post(r) ----- ");
			isPosted = true;
			mQRImage.post(requestQrImageCode);
		}
	}

	final void loadVipChannelData() {
		DynamicResult startUpResult = StartupManager.getInstance().getDynamicResult();
		if (startUpResult != null) {
			String columndId = startUpResult.vipResourceId;
			// Skipped when startup has no dynamic result. The column id comes from that result's
			// vipResourceId, and the constants 1 and 10 are passed as the last two arguments.
			TVApiHelper.get().vipChannelData(new VipChannelCallback(this), columndId, 1, 10);
		}
	}

	final void autoLoginIfNeeded() {

		// The cookie login needs arguments, a false or missing LoginIsFirst and an AccountInfo; if
		// any is missing, nothing happens.
		if (mExtra != null && !mExtra.getBoolean("LoginIsFirst", false)) {
			if (loginUserInfo != null) {
				loginByCookie(loginUserInfo.getCookie());
			}
		}
	}

	final void loadPosters() {
		ThreadUtils.execute(new LoadPostersRunnable(this));
	}

	void updateVipState(final String userName, final boolean vip,
			final int vipExpire, final UserType type, final int vipLimitDay, final int serviceType) {
		// Callers may be on a worker thread, so the view changes are posted to the UI thread and
		// dropped when the fragment is detached.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new UpdateVipStateRunnable(this, vipLimitDay, serviceType,
					userName, vip, vipExpire, type));
		}
	}

	void updateVipCountdown(boolean vip, final int limitDay) {
		if (context != null) {
			if (vip) { // vip
				vipLayoutBgView.setBackgroundResource(2130837862);
				vipLayoutRingView.setVisibility(View.VISIBLE);
				vipLayoutBitmap = BitmapFactory.decodeResource(context.getResources(),
						2130837861);
				// Three bands of days. At 10 or more, the ring shows the plain bitmap. From 1 to
				// 9, a VipCountdownDrawable draws the count; for example, limitDay 5 takes this
				// branch. At 0 or below, the non-VIP background is used and the ring is hidden.
				if (limitDay >= 10) { // limit day >= 10 show bg
					vipLayoutRingView.setBackgroundDrawable(new BitmapDrawable(vipLayoutBitmap));
				} else if (limitDay > 0 && limitDay < 10 && context != null) { // limit 0-10 show value
					vipLayoutRingView.setBackgroundDrawable(new VipCountdownDrawable(context, vipLayoutBitmap,
							getDimen(2131362918), limitDay));
				} else { // limit <= 0
					vipLayoutBgView.setBackgroundResource(2130837859);
					vipLayoutRingView.setVisibility(View.INVISIBLE);
				}
			} else { // not vip
				vipLayoutBgView.setBackgroundResource(2130837859);
				vipLayoutRingView.setVisibility(View.INVISIBLE);
			}
		}
	}

	final String buildVipGreeting(AccountInfo info, boolean isVip, int limitDay) {
		String vipGreetStr = null;
		if (info != null && context != null) {
			if (isVip) {
				// Uses the same day bands as updateVipCountdown. For example, a name "A" with
				// limitDay 3 gives "A，您的会员到期剩余：3". A null info or context returns null.
				if (limitDay >= 10) {
					vipGreetStr = info.getName() + "，您的会员到期日："
							+ UserPreference.getVipExpireDate(context);
				} else if (limitDay > 0 && limitDay < 10) {
					vipGreetStr = info.getName() + "，您的会员到期剩余："
							+ limitDay + "";
				} else {
					LogUtils.e(TAG,
							"vip limit day is invalid!!! <=0");
					vipGreetStr = info.getName() + "，您暂时还不是会员";
				}
			} else {
				vipGreetStr = info.getName() + "，您暂时还不是会员";
			}
		} else {
			vipGreetStr = null;
		}
		return vipGreetStr;
	}

	private void bindViews() {
		vipLayoutRingView = rootView.findViewById(R.id.ui_myacount_vip_ring);

		// vipList is the password_qr_rl container. The phone-login widgets below are looked up
		// inside phoneLoginView, not the whole root.
		vipList = (RelativeLayout) rootView.findViewById(R.id.password_qr_rl);
		vipLayoutBgView = rootView.findViewById(R.id.ui_myacount_vip_bg);
		titleText = (TextView) rootView.findViewById(R.id.ui_myacount_title);

		vipIcon = (ImageView) rootView.findViewById(R.id.setting_mycenter_manage_vip_iv);
		rightsIcon = (ImageView) rootView.findViewById(R.id.setting_mycenter_vip_rights_iv);
		phoneLoginIcon = (ImageView) rootView.findViewById(R.id.setting_mycenter_phone_login_iv);
		logoutIcon = (ImageView) rootView
				.findViewById(R.id.setting_mycenter_log_out_iv);
		vipRenewLayout = (RelativeLayout) rootView
				.findViewById(R.id.setting_mycenter_renew_tab);
		vipRightsLayout = (RelativeLayout) rootView
				.findViewById(R.id.setting_mycenter_rights_tab);
		phoneLoginLayout = (RelativeLayout) rootView
				.findViewById(R.id.setting_mycenter_login_qr_tab);
		logoutLayout = (RelativeLayout) rootView.findViewById(R.id.setting_mycenter_logout_tab);

		vipTitle = getStringRes(R.string.account_center_vip_title);

		phoneLoginView = rootView.findViewById(R.id.myAccount_qr_code_rl);
		qrImage = phoneLoginView.findViewById(R.id.qr_bottom_button);
		qrImageMask = phoneLoginView.findViewById(R.id.password_qr_mask_bg);
		mQRImage = (ImageView) phoneLoginView.findViewById(R.id.account_phone_qr);
		logTView = phoneLoginView.findViewById(R.id.qr_success);
		logEView = phoneLoginView.findViewById(R.id.qr_error);
		phoneLoginQRHint = phoneLoginView.findViewById(R.id.qr_top_text);
		phoneLoadingText = (TextView) phoneLoginView.findViewById(R.id.qr_loading_txt);

		// Only the VIP list and the QR button get click listeners here; the four tabs get theirs
		// in setUpTabItems.
		vipList.setOnClickListener(this);
		qrImage.setOnClickListener(this);
	}

	private void setUpVipListSF() {
		if (context != null && vip) {
			// Self-referencing focus ids for down, right and up keep D-pad focus on the tile in
			// those directions; left keeps its default.
			vipList.setNextFocusDownId(vipList.getId());
			vipList.setNextFocusRightId(vipList.getId());
			vipList.setNextFocusUpId(vipList.getId());
			vipList.setOnFocusChangeListener(this);
		}
	}

	void setupPosterBitmaps(List<Bitmap> listBitmaps) {
		// The flag is set first, so any later call returns at once, including calls that bring a
		// full poster list.
		if (!isFinishSetBitmap) {
			isFinishSetBitmap = true;
			// A null list or one with fewer than four entries falls back to four bundled posters,
			// decoded as ARGB_4444 with purgeable, input-shareable options.
			if (listBitmaps == null || listBitmaps.size() < 4) {
				Resources res = context.getResources();
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				opt.outWidth = 100;
				opt.outHeight = 150;
				mCacheBitmap1 = BitmapFactory.decodeStream(res.openRawResource(
						R.drawable.acc_center_poster_1), null, opt);
				mCacheBitmap2 = BitmapFactory.decodeStream(res.openRawResource(
						R.drawable.acc_center_poster_2), null, opt);
				mCacheBitmap3 = BitmapFactory.decodeStream(res.openRawResource(
						R.drawable.acc_center_poster_3), null, opt);
				mCacheBitmap4 = BitmapFactory.decodeStream(res.openRawResource(
						R.drawable.acc_center_poster_4), null, opt);
			} else {
				mCacheBitmap1 = listBitmaps.get(0);
				mCacheBitmap2 = listBitmaps.get(1);
				mCacheBitmap3 = listBitmaps.get(2);
				mCacheBitmap4 = listBitmaps.get(3);
			}
			final int newwidth = getDimen(R.dimen.acc_dimen_0438);
			final int offsetValue = getDimen(R.dimen.tab_name_text_margin_top);
			final int unitValue = getDimen(R.dimen.acc_dimen_0398);
			// Gives a 2:3 poster shape; for example, newwidth 200 gives newheight 300.
			final int newheight = newwidth * 3 / 2;
			// The rotation angles are pixel dimensions used as degrees. For example, with newwidth
			// 200, offset 10 and unit 4: bitmap1 is 210x300 rotated -4, bitmap2 is 210x300 rotated
			// 4, bitmap3 is 200x246 rotated -12 and bitmap4 is 200x246 rotated 10.
			Bitmap bitmap1 = scaleAndRotate(mCacheBitmap1, newwidth + offsetValue,
					newheight, 0 - 1 * unitValue);
			Bitmap bitmap2 = scaleAndRotate(mCacheBitmap2, newwidth + offsetValue,
					newheight, 1 * unitValue);
			Bitmap bitmap3 = scaleAndRotate(mCacheBitmap3, newwidth,
					unitValue * 9 + newwidth + offsetValue, 0 - 3 * unitValue);
			Bitmap bitmap4 = scaleAndRotate(mCacheBitmap4, newwidth,
					unitValue * 9 + newwidth + offsetValue, offsetValue);
			// Decoding and scaling run on the caller's thread; only assigning the results to views
			// goes to the UI thread.
			if (getActivity() != null) {
				getActivity().runOnUiThread(new SetPosterBitmapsRunnable(this, bitmap1, bitmap2,
						bitmap3, bitmap4));
			}

		}
	}

	private void showLogoutDialog() {
		if (getActivity() != null) {
			final GlobalDialog mDialog = new GlobalDialog(getActivity());
			// Both listeners get this fragment and the dialog they belong to.
			LogoutConfirmListener confirmListener = new LogoutConfirmListener(this, mDialog);
			LogoutCancelListener cancelListener = new LogoutCancelListener(this, mDialog);
			mDialog.setParams(getStringRes(R.string.account_center_logout_text),
					getStringRes(R.string.account_cancel), confirmListener,
					getStringRes(R.string.account_center_stay), cancelListener);
			mDialog.show();
		}
	}

	private Bitmap scaleAndRotate(Bitmap b, int inWidth, int inHeight,
			float degrees) {
		// 获得图片的宽，高
		int width = b.getWidth();
		int height = b.getHeight();
		// 设置想要的大小
		int newWidth = inWidth;
		int newHeight = inHeight;
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		// Scaling is applied before rotation. For example, a 100x150 source sized to 210x300
		// scales by 2.1 and 2.0.
		matrix.postScale(scaleWidth, scaleHeight);
		matrix.postRotate(degrees);// 图片的旋转
		// 得到新的图片
		Bitmap newbm = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
		return newbm;
	}

	final void loadQrCodeBitmap() {
		// The load is skipped once a QR bitmap is cached.
		if (mQRBitmap == null) {
			ThreadUtils.execute(new LoadQrBitmapRunnable(this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each owned bitmap is recycled and then nulled, so a reference is never recycled twice.
		if (mQRBitmap != null) {
			mQRBitmap.recycle();
			mQRBitmap = null;
		}
		if (vipLayoutBitmap != null) {
			vipLayoutBitmap.recycle();
			vipLayoutBitmap = null;
		}
		if (mCacheBitmap1 != null) {
			mCacheBitmap1.recycle();
			mCacheBitmap1 = null;
		}
		if (mCacheBitmap2 != null) {
			mCacheBitmap2.recycle();
			mCacheBitmap2 = null;
		}
		if (mCacheBitmap3 != null) {
			mCacheBitmap3.recycle();
			mCacheBitmap3 = null;
		}
		if (mCacheBitmap4 != null) {
			mCacheBitmap4.recycle();
			mCacheBitmap4 = null;
		}
		System.gc();
	}

	@Override
	public void onBackPressed() {
		// When the QR panel is showing, back closes the panel instead of leaving the screen.
		if (phoneLoginView.getVisibility() == View.VISIBLE) {
			hideQrPanel();
		} else {
			super.onBackPressed();
		}
	}

	final void hideQrPanel() {
		// The flags change at once on the caller's thread; the views are hidden later on the UI
		// thread.
		phoneLoginIsOpen = true;
		isShowingLogInQR = false;

		if (getActivity() != null) {
			getActivity().runOnUiThread(new HideQrPanelRunnable(this));

		}
	}

	/**
	 * Poll runnable: onResume posts it, and startPhoneLogin and onStop remove it.
	 */
	Runnable requestQrImageCode = new QrScanPollRunnable(this);

	final void pollPhoneScan() {
		// The check runs only while phoneLoginIsOpen is true and sends the current token with the
		// account cookie.
		if (phoneLoginIsOpen) {
			if (LogUtils.mIsDebug) {
				LogUtils.i(TAG, "checkPhoneScan() --------- ");
			}
			PassportTVHelper.checkPhoneScan.call(new CheckPhoneScanCallback(this), token, loginUserInfo.getCookie());
		}
	}

	final void onScanConfirmed() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new ScanConfirmedRunnable(this));
		}
	}

	final void requestPhoneLoginConfirm() {
		PassportTVHelper.confirmPhoneLogin.call(new ConfirmPhoneLoginCallback(this), token, loginUserInfo.getCookie());
	}

	final void startPhoneLogin() {
		if (requestQrImageCode != null) {
			// Any pending poll is cancelled before a new token is requested.
			mQRImage.removeCallbacks(requestQrImageCode);
		}
		// The QR button stays unclickable while the token request runs; the error view, mask and
		// QR image are hidden, and the hint and logTView are shown.
		qrImage.setClickable(false);
		logEView.setVisibility(View.INVISIBLE);
		qrImageMask.setVisibility(View.INVISIBLE);
		mQRImage.setVisibility(View.INVISIBLE);
		phoneLoginQRHint.setVisibility(View.VISIBLE);
		logTView.setVisibility(View.VISIBLE);
		ThreadUtils.execute(new RequestTokenRunnable(this));
	}

	final void requestPhoneLoginToken() {
		// Sends an empty string in the token slot, while the check and confirm calls send the
		// token field.
		PassportTVHelper.getPhoneLoginToken.call(new PhoneLoginTokenCallback(this), "", loginUserInfo.getCookie());
	}

	void showQrBitmap(Bitmap bitmap) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new ShowQrBitmapRunnable(this, bitmap));
		}
	}

	private void loginByCookie(String cookie) {
		LogUtils.d(TAG, "Start -- LoginWithCookieTask");
		PassportTVHelper.userInfo.call(new LoginByCookieCallback(this), cookie);
	}

	@Override
	public void onClick(View v) {
		if (context != null){
			switch (v.getId()) {
			case R.id.password_qr_rl:
				recordClick(null, "usercenter", "", "viplist", "account",
						"");
				Activity act = getActivity();
				int type = -1;
				// Without an activity or launch intent, type stays -1 and fromOpenApi stays false.
				Intent data = act != null ? act.getIntent() : null;
				boolean fromOpenApi = false;
				if (data != null) {
					fromOpenApi = data.getBooleanExtra("from_openapi", false);
					type = data.getFlags();
				}

				if (fromOpenApi) {
					AlbumNavigator.startVip(context);
				} else {
					AlbumNavigator.startVip(context);
				}

				break;
			case R.id.qr_bottom_button:
				startPhoneLogin();
				break;
			case R.id.setting_mycenter_renew_tab:
				Activity act2 = getActivity();
				String s_vipLevel = "";
				// Logged-in platinum members are recorded as "renew" and everyone else as an empty
				// string. The page source is "openAPI" when the launch intent has from_openapi
				// set, otherwise "account".
				if (UserPreference.isLogin(context)
						&& UserPreference.getUserType(context) == UserType.PLATINUM_VIP_MEMBER) {
					s_vipLevel = "renew";
				}
				recordClick(null, "usercenter", "", s_vipLevel, "account",
						"");
				if (act2 != null) {
					Intent data2 = act2.getIntent();
					String stype2 = data2 != null
							&& data2.getBooleanExtra("from_openapi", false) ? "openAPI"
							: "account";
					WebPageStarter.startVipRenewPage(act2,
							WebConstants.VIP_RENEW_PAGE, WebConstants.VIP_RENEW_FROM, stype2,
							null, -2);
				}
				break;
			case R.id.setting_mycenter_rights_tab:
				recordClick(null, "usercenter", "", "viprights",
						"account", "");
				WebPageStarter.startVipRightsPage(context);
				break;
			case R.id.setting_mycenter_login_qr_tab:
				recordClick(null, "usercenter", "", "phonelogin", "account",
						"");
				// The panel is made visible before startPhoneLogin toggles the views inside it.
				phoneLoginView.setVisibility(View.VISIBLE);
				startPhoneLogin();
				// The cached QR bitmap is used as the panel background when loaded; otherwise a
				// black fill with alpha 0x55, about one third opacity.
				if (mQRBitmap != null) {
					Drawable drawable = new BitmapDrawable(getResources(), mQRBitmap);
					phoneLoginView.setBackgroundDrawable(drawable);
				} else {
					phoneLoginView.setBackgroundColor(0x55000000);
				}

				qrImage.requestFocus();
				break;
			case R.id.setting_mycenter_logout_tab:
				recordClick(null, "usercenter", "", "logout", "account", "");
				showLogoutDialog();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// Polling is stopped only when the QR panel is open. isPosted is reset so the next
		// onResume posts the poll again.
		if (phoneLoginView != null && phoneLoginView.getVisibility() == View.VISIBLE) {
			if (mQRImage != null && requestQrImageCode != null) {
				LogUtils.e(TAG, "mQRImage.removeCallbacks(r) ----- onStop() ");
				mQRImage.removeCallbacks(requestQrImageCode);
				isPosted = false;
				phoneLoginIsOpen = true;
			}
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int id = v.getId();
		float scaleValue = 1.00f;
		switch (id) {
		case R.id.setting_mycenter_renew_tab:

		case R.id.setting_mycenter_rights_tab:

		case R.id.setting_mycenter_login_qr_tab:

		case R.id.setting_mycenter_logout_tab:
			// The four tabs fall through to share a 1.07 scale. The VIP list uses 1.2, and any
			// other view stays at 1.0.
			scaleValue = 1.07f;
			break;
		case R.id.password_qr_rl:
			scaleValue = 1.2f;
		default:
			break;
		}
		ViewScaleUtils.scaleOnFocus(v, hasFocus, scaleValue, 200);
	}

	void requestUserInfo(String bduss) {
		// Calls the same userInfo API as loginByCookie, but with a UserInfoCallback instead of a
		// LoginByCookieCallback.
		PassportTVHelper.userInfo.call(new UserInfoCallback(this), bduss);
	}

}
