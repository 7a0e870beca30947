// Stand-in for the account (passport) service: signs a user in locally by name and password, always
// as a user without VIP (a name's first sign-in sets its password, later ones must match it). It hands
// out QR codes of new login or pay tokens and short login links while the device is online; a login
// code or link stays unconfirmed until confirmLogin, standing for the phone (only a test or a try calls
// it), confirms the current one for a named user, whom the next check signs in. It also hands out a
// verification code picture and the VIP product on offer; activation answers that nothing can be bought.
package com.velreren.user.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.ActivationCodeInfo;
import com.velreren.user.passport.model.CommonUserInfo;
import com.velreren.user.passport.model.Product;
import com.velreren.user.passport.model.ProductInfo;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.user.type.QuickMarkType;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.utils.QRUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class PassportHelper {
	private static final PassportHelper sInstance = new PassportHelper();
	private final LocalPassport mPassport = new LocalPassport();

	public static PassportHelper getInstance() {
		return sInstance;
	}

	public IPassport getPassport() {
		return mPassport;
	}

	/** What a phone does with the current login code (or short link): confirms it for the user name. */
	public void confirmLogin(String name, boolean shortLink) {
		synchronized (mPassport.mPasswords) {
			String token = shortLink ? mPassport.mLinkToken : mPassport.mCodeToken;
			if (token != null) {
				mPassport.mConfirmed.put(token, name);
			}
		}
	}

	private static class LocalPassport implements IPassport {
		private final Map<String, String> mPasswords = new HashMap<String, String>();
		private final Map<String, String> mCookies = new HashMap<String, String>();
		// The current login code's and short link's tokens, and the user a phone confirmed a token for.
		private String mCodeToken;
		private String mLinkToken;
		private final Map<String, String> mConfirmed = new HashMap<String, String>();

		private static String id(String seed) {
			return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
		}

		public String getAnonymity(String ethMac, String wifiMac) {
			return id(ethMac + "|" + wifiMac);
		}

		public PResult<UserInfo> loginWithMail(String name, String password) {
			if (name == null || name.trim().length() == 0) {
				return new PResult<UserInfo>(PResultCode.INVALID_MAIL, null);
			}
			if (password == null || password.length() == 0) {
				return new PResult<UserInfo>(PResultCode.INVALID_PASSWORD, null);
			}
			synchronized (mPasswords) {
				String known = mPasswords.get(name);
				if (known != null && !known.equals(password)) {
					return new PResult<UserInfo>(PResultCode.AUTH_FAIL, null);
				}
				mPasswords.put(name, password);
				return signIn(name);
			}
		}

		private PResult<UserInfo> signIn(String name) {
			String cookie = id(name + UUID.randomUUID());
			mCookies.put(cookie, name);
			return success(name, cookie);
		}

		public PResult<UserInfo> loginWithMail(String name, String password, String mac) {
			return loginWithMail(name, password);
		}

		/** A new name is registered with its password and signed in; a known one is refused. */
		public PResult<UserInfo> registerWithMail(String name, String password, String mac) {
			synchronized (mPasswords) {
				if (mPasswords.containsKey(name)) {
					return new PResult<UserInfo>(PResultCode.ACCOUNT_EXIST, null);
				}
			}
			return loginWithMail(name, password);
		}

		/** No text messages can be sent from here. */
		public PResultCode getPhoneRegisterVerificationCode(String phone) {
			return PResultCode.SEND_VERIFICATION_CODE_FAIL;
		}

		public PResult<UserInfo> getUserInfo(String authCookie) {
			synchronized (mPasswords) {
				for (Map.Entry<String, String> e : mCookies.entrySet()) {
					if (e.getKey().equals(authCookie) || id(e.getValue()).equals(authCookie)) {
						return success(e.getValue(), e.getKey());
					}
				}
			}
			return new PResult<UserInfo>(PResultCode.NOT_LOGIN, null);
		}

		private static PResult<UserInfo> success(String name, String cookie) {
			User user = new User();
			user.uid = id(name);
			user.uname = name;
			user.authcookie = cookie;
			user.cookie_qencry = cookie;
			user.login_state = "1";
			if (name.indexOf('@') > 0) {
				user.email = name;
			} else if (name.matches("\\d+")) {
				user.phone = name;
			}
			CommonUserInfo common = new CommonUserInfo();
			common.uid = user.uid;
			common.user_name = name;
			common.nickname = name;
			common.email = user.email != null ? user.email : "";
			common.phone = user.phone != null ? user.phone : "";
			user.setUserInfo(common);
			UserInfo info = new UserInfo();
			info.code = PResultCode.SUCCESS.getCode();
			info.setData(user);
			return new PResult<UserInfo>(PResultCode.SUCCESS, info);
		}

		public int getLoginTokenExpireTime() {
			return 120;
		}

		/** The one VIP product on offer; it can be seen, not bought here. */
		public PResult<ProductInfo> recommendProduct(String version, String userId) {
			Product product = new Product();
			product.pid = "vip-month";
			product.title = "VIP";
			product.content = "<p>VIP for a month: every film, no adverts.</p>";
			product.promotion = "<p>Scan the code with the phone app to buy.</p>";
			product.amount = "1";
			product.unit = "month";
			product.price = "1500";
			product.originPrice = "1900";
			ProductInfo info = new ProductInfo();
			info.code = PResultCode.SUCCESS.getCode();
			info.setData(product);
			return new PResult<ProductInfo>(PResultCode.SUCCESS, info);
		}

		/** A picture of a new four-digit code, dark on light. */
		public Bitmap getVerificationCode(int width, int height, String userId) {
			if (width <= 0 || height <= 0) {
				return null;
			}
			String code = String.format("%04d", new Random().nextInt(10000));
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.DKGRAY);
			paint.setTextSize(height * 0.6f);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(code, width / 2f, height * 0.7f, paint);
			return bitmap;
		}

		public Bitmap getQuickMark(QuickMarkType type, String userId, int size, String vrsUuid) {
			return getQuickMark(type, userId, size, vrsUuid, "");
		}

		/**
		 * The QR code of a new token of the type (login, or pay for a video); a login one is the current
		 * login code. The service hands out tokens over the network, so with the device offline there is none.
		 */
		public Bitmap getQuickMark(QuickMarkType type, String userId, int size, String vrsUuid, String qpId) {
			if (NetWorkManager.getInstance().getNetState() == INetWorkManager.STATE_NONE) {
				return null;
			}
			String token = id(type + "|" + userId + "|" + UUID.randomUUID());
			if (type == QuickMarkType.FC_MYACCOUNT) {
				synchronized (mPasswords) {
					mCodeToken = token;
				}
			}
			return QRUtils.createQRImage("token=" + token + "&type=" + type + "&qpid=" + (qpId != null ? qpId : ""), size, size);
		}

		/** A link of a new token, which becomes the current one; none while offline, as for the code. */
		public String createLoginShortLink(String mac) {
			if (NetWorkManager.getInstance().getNetState() == INetWorkManager.STATE_NONE) {
				return null;
			}
			synchronized (mPasswords) {
				mLinkToken = id(mac + "|" + UUID.randomUUID()).substring(0, 8);
				return "passport.videosite.example/l/" + mLinkToken;
			}
		}

		public PResult<UserInfo> checkLogin() {
			return confirmed(false);
		}

		public PResult<UserInfo> checkLoginShortLink(String mac) {
			return confirmed(true);
		}

		/** The user a phone confirmed the current code or link for, signed in once; else not logged in. */
		private PResult<UserInfo> confirmed(boolean shortLink) {
			synchronized (mPasswords) {
				String name = mConfirmed.remove(shortLink ? mLinkToken : mCodeToken);
				return name == null ? new PResult<UserInfo>(PResultCode.NOT_LOGIN, null) : signIn(name);
			}
		}

		public PResult<ActivationCodeInfo> buyProductByActivationCode(String activationCode, String verificationCode,
				String userId) {
			ActivationCodeInfo info = new ActivationCodeInfo();
			info.code = PResultCode.INVALID_ACTIVATION_CODE.getCode();
			info.msg = "The activation code is not valid";
			return new PResult<ActivationCodeInfo>(PResultCode.INVALID_ACTIVATION_CODE, info);
		}
	}
}
