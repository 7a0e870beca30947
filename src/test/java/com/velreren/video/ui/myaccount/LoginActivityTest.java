/*
 * Opens the login page as the app does: through IntentUtils from a plain activity, or from the
 * Personal tab of the home screen. It drives the page by filling fields, clicking buttons and
 * idling the main looper, and treats the user-centre name view appearing as a finished login.
 * Tests cover name and password login, the history merge offered after login, mail registration,
 * and the QR code and link renewing while unconfirmed and hiding when offline. They also cover a
 * phone confirming either one, the empty-account message with keyboard focus, and the logout
 * broadcast.
 */
package com.velreren.video.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultHistoryListForUser;
import com.velreren.user.api.PassportHelper;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.api.ApiException;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.HomeTests;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.QIYIKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Login by name and password (its dialog merges the device's history into the account), by the QR code
 * or the short link a phone confirms, the empty-field check and the logout broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** The login (from_tag 6) or register (7) page, opened as the program opens it. */
	private Activity openPage(int fromTag) {
		// A plain activity acts as the caller, so the intent comes from the app's own helper and
		// is read back from the shadow.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		IntentUtils.startLoginActivity(home, fromTag);
		Intent intent = shadowOf(home).getNextStartedActivity();
		// visible() attaches the window so views report isShown and can take focus.
		Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private Activity openLoginPage() {
		return openPage(6);
	}

	private void logIn(Activity activity, String name, String password) throws InterruptedException {
		((TextView) activity.findViewById(R.id.username)).setText(name);
		((TextView) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.button_login).performClick();
		// Login answers asynchronously. waitForLoggedIn returns silently on timeout, so the
		// caller's asserts catch a failed login.
		waitForLoggedIn(activity);
	}

	/** The launcher's home: OK on the Personal tab's account tile opens the log-in page with its code and link. */
	private Activity openFromHome() throws InterruptedException {
		HomeActivity home = HomeTests.startHome();
		// Child 1 of the Personal tab is the account tile. Focusing it makes the DPAD center press
		// act on that tile.
		HomeTests.showTab(home, QTabPersonPage.class).getChildByIndex(1).requestFocus();
		TestViews.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
		// The page is built from the exact intent home started, with its extras.
		Activity page = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
		HomeTests.waitFor("the code and the short link show", () -> page.findViewById(R.id.left_small_qr_img).isShown()
				&& page.findViewById(R.id.right_url_text).isShown());
		return page;
	}

	private void waitForLoggedIn(Activity activity) throws InterruptedException {
		// lc_name belongs to the user-centre layout, so its appearance shows the page switched
		// after login. The loop polls up to 100 rounds of 20 ms with looper idling.
		for (int i = 0; i < 100 && activity.findViewById(R.id.lc_name) == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void loginShowsTheUsersNameAndMakesHimTheAppsUser() throws Exception {
		Activity activity = openLoginPage();
		logIn(activity, "alice", "secret");
		TextView name = (TextView) activity.findViewById(R.id.lc_name);
		assertNotNull(name);
		assertEquals("alice", name.getText().toString());
		assertEquals("alice", UserUtils.getAccount(app));
	}

	@Test
	public void afterLoginTheDialogMergesTheDevicesHistoryIntoTheAccount() throws Exception {
		IVrsCallback<ApiResultCode> ignore = new IVrsCallback<ApiResultCode>() {
			public void onSuccess(ApiResultCode result) {
			}

			public void onException(ApiException e) {
			}
		};
		// Uploads one history record as the default anonymous user before login, so there is
		// device history to merge.
		UserHelper.uploadHistoryForAnonymity.callSync(ignore, QiyiVideoClient.get().getDefaultUserId(), "t20001", "120");
		Activity activity = openLoginPage();
		logIn(activity, "erin", "pw");
		// Pressing OK on the dialog shown after login starts the merge.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
		final int[] merged = { -1 };
		// Polls the user's history list with the login cookie until the total is positive. merged
		// starts at -1, so a list that is never read fails the check, which requires a total of
		// exactly 1.
		for (int i = 0; i < 100 && merged[0] <= 0; i++) {
			Thread.sleep(20);
			UserHelper.historyListForUser.callSync(new IVrsCallback<ApiResultHistoryListForUser>() {
				public void onSuccess(ApiResultHistoryListForUser result) {
					merged[0] = result.total;
				}

				public void onException(ApiException e) {
				}
			}, UserUtils.getCookie(app), "1", "60", "", "");
		}
		assertEquals(1, merged[0]);
	}

	@Test
	public void registerByMailLogsTheNewUserIn() throws Exception {
		// from_tag 7 opens the register page instead of login.
		Activity activity = openPage(7);
		((TextView) activity.findViewById(R.id.regist_account_et)).setText("carol@example.com");
		((TextView) activity.findViewById(R.id.regist_pawd_et)).setText("s3cret");
		activity.findViewById(R.id.regist_submits).performClick();
		waitForLoggedIn(activity);
		assertEquals("carol@example.com", ((TextView) activity.findViewById(R.id.lc_name)).getText().toString());
		assertEquals("carol@example.com", UserUtils.getAccount(app));
	}

	@Test
	public void accountTileShowsALoginCodeAndLinkThatStayUnconfirmedAndRenew() throws Exception {
		Activity activity = openFromHome();
		ImageView qr = (ImageView) activity.findViewById(R.id.left_small_qr_img);
		TextView link = (TextView) activity.findViewById(R.id.right_url_text);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.right_account_small_qr_rel).getVisibility());
		// A bitmap with positive width shows a code was drawn, and the error view below must stay
		// gone.
		assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
		assertEquals(View.GONE, activity.findViewById(R.id.left_qr_error_view).getVisibility());
		String firstLink = link.getText().toString();
		Drawable firstCode = qr.getDrawable();
		assertTrue(firstLink.length() > 0);
		// Advances the looper clock 120 s. The wait then needs a different drawable object and a
		// different, shown link text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		HomeTests.waitFor("a new code and link replace the unconfirmed ones", () -> qr.getDrawable() != firstCode
				&& link.isShown() && !firstLink.equals(link.getText().toString()));
		// Renewal signs nobody in: there is no user-centre view and the account stays empty.
		assertNull(activity.findViewById(R.id.lc_name));
		assertTrue(UserUtils.getAccount(app).isEmpty());
		// offline the next renewal gets no link, and its area hides
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network set, the next renewal runs offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
		// Offline, both the link and its loading indicator must be hidden.
		HomeTests.waitFor("the link area hides", () -> !link.isShown() && !activity.findViewById(R.id.right_url_loading).isShown());
	}

	@Test
	public void aPhoneConfirmingTheCodeOrTheLinkSignsItsUserIn() throws Exception {
		String[] users = { "dora", "ed" };
		// Each round opens a fresh page from home. The second argument to confirmLogin is false
		// for the first user and true for the second, so both ways of confirming are used.
		for (int i = 0; i < users.length; i++) {
			Activity page = openFromHome();
			PassportHelper.getInstance().confirmLogin(users[i], i == 1);
			HomeTests.waitFor("the user centre opens", () -> page.findViewById(R.id.lc_name) != null);
			assertEquals(users[i], ((TextView) page.findViewById(R.id.lc_name)).getText().toString());
			HomeActivity home = HomeTests.startHome();
			// A new home screen's account tile must now show the signed-in name.
			assertTrue(HomeTests.texts(HomeTests.showTab(home, QTabPersonPage.class).getChildByIndex(1)).contains(users[i]));
			// The logout broadcast resets the account, so the next round starts logged out.
			app.sendBroadcast(new Intent("com.telledex.account.sdk.account.status.logout"));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void emptyAccountShowsTheScreensOwnMessage() {
		Activity activity = openLoginPage();
		// Clicking login with both fields empty must show the empty-account error and sign nobody
		// in.
		activity.findViewById(R.id.button_login).performClick();
		TextView error = (TextView) activity.findViewById(R.id.username_error_text);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(app.getString(R.string.account_error_empty_account), error.getText().toString());
		assertTrue(UserUtils.getAccount(app).isEmpty());
		// the on-screen keyboard's last key has room on the screen, so the remote reaches it
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		QIYIKeyboard keyboard = (QIYIKeyboard) activity.findViewById(R.id.qiyi_keyboard);
		// requestFocus returns true only when the view can take focus, which is what shows the
		// commit key is reachable.
		assertTrue(keyboard.findViewById(keyboard.getCommitId()).requestFocus());
	}

	@Test
	public void logoutBroadcastReturnsToLoggedOut() throws Exception {
		logIn(openLoginPage(), "bob", "pw");
		assertEquals("bob", UserUtils.getAccount(app));
		// The logout broadcast, delivered by idling the main looper, clears the stored account.
		app.sendBroadcast(new Intent("com.telledex.account.sdk.account.status.logout"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UserUtils.getAccount(app).isEmpty());
		// A fresh login page built without extras must open logged out, with no user-centre name.
		Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(again.findViewById(R.id.lc_name));
	}
}
