/*
 * Shows the login and register choice screen and, alongside it, two passwordless sign-in routes: a
 * QR code image and a short link, each fetched from mPassport on a worker thread and then shown on
 * the UI thread. The first route to load reads the token expiry time and starts a once-a-second
 * tick posted on the QR image view. Every second tick starts background polls of both routes, and
 * when the countdown runs out both are fetched again. A successful poll builds the login response
 * and account info and saves the account; the synchronized claim flag lets only one poll report
 * the login to the listener and to analytics. onStart, onStop and goBack add or remove the tick so
 * it pauses while the fragment is stopped or left.
 */
package com.velreren.video.account.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.model.CommonUserInfo;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.account.AccountMoudle.LoginType;
import com.velreren.video.account.model.AccountInfo;
import com.velreren.video.account.model.LoginSuccResponse;
import com.velreren.video.account.utils.AnimationUtils2;
import com.velreren.video.account.utils.BitmapUtils;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.account.utils.ToastUtils;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent.EVENT_ID;
import com.velreren.video.baidu.QiyiCustomEvent.LOGIN_LABEL;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

@SuppressLint({"NewApi"})
public class LoginOrRegisterFragment extends BaseLoginFragment {
   private ImageView loginButton;
   private ImageView registerButton;
   private View quickLoginLayout;
   ImageView qrImage;
   private ImageView tipImage;
   View loadingView;
   View failureView;
   private TextView refreshTipText;
   private String refreshTipFormat;
   View refreshTipLayout;
   View shortLoginProgress;
   TextView shortUrlText;
   // Pixel size read from a dimension resource in onCreateView and passed to mPassport when the QR
   // bitmap is requested.
   int qrSize;
   private final String logTag = this.getClass().getSimpleName();
   // Seconds counted by the tick since the current QR code and short link took effect; set back to
   // 0 when the countdown runs out.
   private int elapsedSeconds = 0;
   // A value of -1 means no countdown is active. The loaders read the expiry only while this is
   // negative, so the first successful load starts the countdown and the second one does not start
   // another.
   int invalidTime;
   private Runnable refreshRunnable;
   // Each of these four flags stops a second worker of the same kind from starting while one is
   // still running; the worker clears its own flag when it finishes.
   boolean qrLoading;
   boolean shortLoginRunning;
   boolean scanQrRunning;
   boolean shortLinkRunning;
   // Set once by claimLoginNotified and never reset in this class, so later successful polls still
   // save the account but do not notify again.
   boolean loginNotified;
   // Both fields hold the latest result from whichever poll succeeded and are written from worker
   // threads.
   AccountInfo accountInfo;
   LoginSuccResponse loginResponse;

   public LoginOrRegisterFragment() {
      // Starts with no countdown; the first successful QR or short-link load replaces this with
      // the token expiry.
      this.invalidTime = -1;
      // Ticks once a second: polls the login state every two seconds and reloads QR code and short link once the token expires.
      this.refreshRunnable = new Runnable() {
         public void run() {
            LoginOrRegisterFragment.this.elapsedSeconds++;
            // Worked example: with invalidTime 60, ticks 1 to 59 update the tip and post the next
            // tick, and tick 60 reloads both routes.
            if(LoginOrRegisterFragment.this.elapsedSeconds >= LoginOrRegisterFragment.this.invalidTime) {
               LoginOrRegisterFragment.this.startQrLogin();
               LoginOrRegisterFragment.this.startShortLogin();
               // Resetting to -1 lets the next successful load read the expiry again and restart
               // the countdown. No next tick is posted on this path, so the chain stays stopped
               // until one of the loads succeeds.
               LoginOrRegisterFragment.this.elapsedSeconds = 0;
               LoginOrRegisterFragment.this.invalidTime = -1;
            } else {
               // The "#" in the tip format is replaced by the seconds left. For example, 60 - 15
               // shows 45.
               LoginOrRegisterFragment.this.refreshTipText.setText(LoginOrRegisterFragment.this.refreshTipFormat.replace("#", LoginOrRegisterFragment.this.invalidTime - LoginOrRegisterFragment.this.elapsedSeconds + ""));
               // The next tick is posted before any polling starts, so the one-second rhythm does
               // not depend on how long the polls take.
               LoginOrRegisterFragment.this.qrImage.postDelayed(LoginOrRegisterFragment.this.refreshRunnable, 1000L);
               // Only even ticks poll, so each route is checked every two seconds.
               if(LoginOrRegisterFragment.this.elapsedSeconds % 2 == 0) {
                  if(!LoginOrRegisterFragment.this.scanQrRunning) {
                     LoginOrRegisterFragment.this.scanQrRunning = true;
                     ThreadUtils.execute(new Runnable() {
                        public void run() {
                           PResult<UserInfo> result = null;
                           // If the fragment is detached, no request is made and result stays
                           // null.
                           if(LoginOrRegisterFragment.this.getActivity() != null) {
                              result = LoginOrRegisterFragment.this.mPassport.checkLogin();
                           }

                           if(result != null) {
                              LoginType type = LoginType.SCANQR;
                              UserInfo data = (UserInfo)result.getData();
                              // Null data means nobody has scanned yet; the next even tick asks
                              // again.
                              if(data != null) {
                                 User user = data.getUser();
                                 // userInfo may be null; the name and uid are then left unset in
                                 // the response.
                                 CommonUserInfo userInfo = user.getUserInfo();
                                 LoginOrRegisterFragment.this.setVipUser(user);
                                 LoginOrRegisterFragment.this.loginResponse = LoginOrRegisterFragment.this.setLoginSuccResponse(userInfo != null ? userInfo.user_name : null, user.authcookie, user, type);
                                 if(userInfo != null) {
                                    LoginOrRegisterFragment.this.loginResponse.setUid(userInfo.uid);
                                 }

                                 LoginOrRegisterFragment.this.accountInfo = new AccountInfo();
                                 LoginOrRegisterFragment.this.accountInfo.setAccount(LoginOrRegisterFragment.this.loginResponse.getAccount());
                                 LoginOrRegisterFragment.this.accountInfo.setCookie(LoginOrRegisterFragment.this.loginResponse.getCookie());
                                 LoginOrRegisterFragment.this.accountInfo.setName(LoginOrRegisterFragment.this.loginResponse.getName());
                                 // The account is saved on every successful poll, before the claim
                                 // check decides whether to notify.
                                 LoginOrRegisterFragment.this.saveAccount(LoginOrRegisterFragment.this.loginResponse.getCookie(), LoginOrRegisterFragment.this.loginResponse.getName(), LoginOrRegisterFragment.this.loginResponse.getAccount(), LoginOrRegisterFragment.this.loginResponse.getUid());
                                 // Both pollers may succeed close together; the claim lets only
                                 // the first one report the login.
                                 if(LoginOrRegisterFragment.this.claimLoginNotified()) {
                                    // When the listener returns false, the fragment switches to
                                    // fragment 0, passing a first-login flag and the account info.
                                    if(!LoginOrRegisterFragment.this.mAccountStateChangedListener.onLoginSucc(LoginOrRegisterFragment.this.loginResponse)) {
                                       Bundle bundle = new Bundle();
                                       bundle.putBoolean("is_first_login", true);
                                       bundle.putSerializable("AccountInfo", LoginOrRegisterFragment.this.accountInfo);
                                       LoginOrRegisterFragment.this.switchFragment(0, bundle);
                                    }

                                    if(userInfo != null) {
                                       QiyiPingBack.get().setPassportId(userInfo.uid);
                                    }

                                    String wapEvent = "";
                                    String wlabel = "";
                                    // type is fixed to SCANQR here, so the QR labels are always
                                    // chosen; the same labels go to both the ping-back and the
                                    // stat event.
                                    if(type == LoginType.SCANQR) {
                                       wapEvent = "QRlogin";
                                       wlabel = LOGIN_LABEL.LOGIN_QUICKMARK.toString();
                                    } else if(type == LoginType.SHORT) {
                                       wapEvent = "URLlogin";
                                       wlabel = LOGIN_LABEL.LOGIN_SHORT.toString();
                                    }

                                    QiyiPingBack.get().loginEvent(wapEvent);
                                    BaiduStatEvent be = new BaiduStatEvent(EVENT_ID.LOGIN.getEventId(), wlabel);
                                    BaiduStat.get().onCountEvent(LoginOrRegisterFragment.this.getActivity(), be);
                                 }
                              }
                           }

                           // Cleared even when the result or data is null, so the next even tick
                           // can poll again.
                           LoginOrRegisterFragment.this.scanQrRunning = false;
                        }
                     });
                  }

                  // The short-link poll runs alongside the QR poll, each in its own worker, and
                  // each is guarded by its own flag.
                  if(!LoginOrRegisterFragment.this.shortLinkRunning) {
                     LoginOrRegisterFragment.this.shortLinkRunning = true;
                     ThreadUtils.execute(new Runnable() {
                        public void run() {
                           PResult<UserInfo> result = null;
                           if(LoginOrRegisterFragment.this.getActivity() != null) {
                              // Passes the same fixed identifier that startShortLogin gives
                              // createLoginShortLink, so the poll checks the link created there.
                              result = LoginOrRegisterFragment.this.mPassport.checkLoginShortLink("00:00:5E:00:53:01");
                           }

                           if(result != null) {
                              // type is fixed to SHORT here, so the URL login labels are chosen
                              // below.
                              LoginType type = LoginType.SHORT;
                              UserInfo data = (UserInfo)result.getData();
                              if(data != null) {
                                 User user = data.getUser();
                                 CommonUserInfo userInfo = user.getUserInfo();
                                 LoginOrRegisterFragment.this.setVipUser(user);
                                 LoginOrRegisterFragment.this.loginResponse = LoginOrRegisterFragment.this.setLoginSuccResponse(userInfo != null ? userInfo.user_name : null, user.authcookie, user, type);
                                 if(userInfo != null) {
                                    LoginOrRegisterFragment.this.loginResponse.setUid(userInfo.uid);
                                 }

                                 LoginOrRegisterFragment.this.accountInfo = new AccountInfo();
                                 LoginOrRegisterFragment.this.accountInfo.setAccount(LoginOrRegisterFragment.this.loginResponse.getAccount());
                                 LoginOrRegisterFragment.this.accountInfo.setCookie(LoginOrRegisterFragment.this.loginResponse.getCookie());
                                 LoginOrRegisterFragment.this.accountInfo.setName(LoginOrRegisterFragment.this.loginResponse.getName());
                                 LoginOrRegisterFragment.this.saveAccount(LoginOrRegisterFragment.this.loginResponse.getCookie(), LoginOrRegisterFragment.this.loginResponse.getName(), LoginOrRegisterFragment.this.loginResponse.getAccount(), LoginOrRegisterFragment.this.loginResponse.getUid());
                                 if(LoginOrRegisterFragment.this.claimLoginNotified()) {
                                    if(!LoginOrRegisterFragment.this.mAccountStateChangedListener.onLoginSucc(LoginOrRegisterFragment.this.loginResponse)) {
                                       Bundle bundle = new Bundle();
                                       bundle.putBoolean("is_first_login", true);
                                       bundle.putSerializable("AccountInfo", LoginOrRegisterFragment.this.accountInfo);
                                       LoginOrRegisterFragment.this.switchFragment(0, bundle);
                                    }

                                    if(userInfo != null) {
                                       QiyiPingBack.get().setPassportId(userInfo.uid);
                                    }

                                    String wapEvent = "";
                                    String wlabel = "";
                                    if(type == LoginType.SCANQR) {
                                       wapEvent = "QRlogin";
                                       wlabel = LOGIN_LABEL.LOGIN_QUICKMARK.toString();
                                    } else if(type == LoginType.SHORT) {
                                       wapEvent = "URLlogin";
                                       wlabel = LOGIN_LABEL.LOGIN_SHORT.toString();
                                    }

                                    QiyiPingBack.get().loginEvent(wapEvent);
                                    BaiduStatEvent be = new BaiduStatEvent(EVENT_ID.LOGIN.getEventId(), wlabel);
                                    BaiduStat.get().onCountEvent(LoginOrRegisterFragment.this.getActivity(), be);
                                 }
                              }
                           }

                           // Cleared on every path so the short-link poll resumes on the next even
                           // tick.
                           LoginOrRegisterFragment.this.shortLinkRunning = false;
                        }
                     });
                  }
               }
            }

         }
      };
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Views and resources are looked up by name through the activity. Without an activity, the
      // container is returned and nothing is loaded.
      if(this.getActivity() != null) {
         // 2 is the default when no arguments are given, so the login button gets focus.
         int from_fragment = 2;
         View mview = inflater.inflate(ResourceUtils.getLayoutId(this.getActivity(), "login_register_layout"), container, false);
         this.loginButton = (ImageView)mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "btn_login"));
         this.registerButton = (ImageView)mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "btn_register"));
         this.quickLoginLayout = mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "quick_login_layout"));
         this.qrImage = (ImageView)mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "view_codeimage"));
         this.tipImage = (ImageView)mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "image_login_tip"));
         this.loadingView = mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "view_loading"));
         this.failureView = mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "view_failure"));
         this.refreshTipText = (TextView)mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "txt_refresh_tip"));
         this.refreshTipLayout = mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "layout_refresh_tip"));
         this.shortLoginProgress = mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "short_login_progressbar"));
         this.shortUrlText = (TextView)mview.findViewById(ResourceUtils.getViewId(this.getActivity(), "short_login_url"));
         this.qrSize = (int)this.getResources().getDimension(ResourceUtils.getDimenId(this.getActivity(), "dimen_361dp"));
         // This format must contain "#", which the countdown replaces with the remaining seconds.
         this.refreshTipFormat = this.getResources().getString(ResourceUtils.getStringId(this.getActivity(), "refreshTip"));
         // The fragment itself handles clicks and focus for all three controls; onClick tells them
         // apart by view id.
         this.loginButton.setOnClickListener(this);
         this.registerButton.setOnClickListener(this);
         this.quickLoginLayout.setOnClickListener(this);
         this.loginButton.setOnFocusChangeListener(this);
         this.registerButton.setOnFocusChangeListener(this);
         this.quickLoginLayout.setOnFocusChangeListener(this);
         Bundle arguments = this.getArguments();
         if(arguments != null) {
            from_fragment = arguments.getInt("from_fragment", 2);
         }

         // 2 focuses login and 3 focuses register; any other value leaves focus where the layout
         // puts it.
         if(from_fragment == 2) {
            this.loginButton.requestFocus();
         } else if(from_fragment == 3) {
            this.registerButton.requestFocus();
         }

         // For tags 1 and 2 the vip tip image is set but kept hidden (8 is GONE). Tag 3 shows the
         // favourites tip (0 is VISIBLE). Other tags leave the layout default.
         switch(this.getFromTag()) {
         case 1:
         case 2:
            this.tipImage.setImageResource(ResourceUtils.getDrawableId(this.getActivity(), "login_tip_vip"));
            this.tipImage.setVisibility(8);
            break;
         case 3:
            this.tipImage.setImageResource(ResourceUtils.getDrawableId(this.getActivity(), "login_tip_fav"));
            this.tipImage.setVisibility(0);
         }

         // Both loads start together; whichever succeeds first starts the countdown.
         this.startQrLogin();
         this.startShortLogin();
         return mview;
      } else {
         return container;
      }
   }

   private void startShortLogin() {
      // A second call while a link request is pending does nothing.
      if(!this.shortLoginRunning) {
         this.shortLoginRunning = true;
         this.shortLoginProgress.setVisibility(0);
         LogUtils.e("loading", "loading open----- shortUrl");
         // 4 is INVISIBLE, so the link text keeps its space while the progress bar shows.
         this.shortUrlText.setVisibility(4);
         ThreadUtils.execute(new Runnable() {
            public void run() {
               // This is a blocking request run off the UI thread; null means no link was created.
               final String shortLink = LoginOrRegisterFragment.this.mPassport.createLoginShortLink("00:00:5E:00:53:01");
               // The flag is cleared before the UI update, so a refresh can start a new request
               // straight away.
               LoginOrRegisterFragment.this.shortLoginRunning = false;
               Activity activity = LoginOrRegisterFragment.this.getActivity();
               // If the fragment has lost its activity, the new link is dropped.
               if(activity != null) {
                  activity.runOnUiThread(new Runnable() {
                     public void run() {
                        // On failure both the progress bar and the text are hidden. The link is
                        // only requested again when a running countdown expires.
                        if(shortLink == null) {
                           LoginOrRegisterFragment.this.shortLoginProgress.setVisibility(4);
                           LogUtils.e("loading", "loading close----- shortUrl");
                           LoginOrRegisterFragment.this.shortUrlText.setVisibility(4);
                        } else {
                           LoginOrRegisterFragment.this.shortUrlText.setText(shortLink);
                           LoginOrRegisterFragment.this.shortLoginProgress.setVisibility(8);
                           LogUtils.e("loading", "loading close----- shortUrl");
                           LoginOrRegisterFragment.this.shortUrlText.setVisibility(0);
                           // This check stops a second countdown from starting, which would post
                           // the runnable twice and make it tick twice per second.
                           if(LoginOrRegisterFragment.this.invalidTime < 0) {
                              LoginOrRegisterFragment.this.invalidTime = LoginOrRegisterFragment.this.mPassport.getLoginTokenExpireTime();
                              LoginOrRegisterFragment.this.startRefreshCountdown();
                           }
                        }

                     }
                  });
               }

            }
         });
      }

   }

   private void startQrLogin() {
      // A repeat call while a bitmap is loading does nothing; onClick relies on this when
      // retrying.
      if(!this.qrLoading) {
         this.qrLoading = true;
         // Switches to the loading state: the spinner shows while the QR image, refresh tip and
         // failure view are hidden.
         this.loadingView.setVisibility(0);
         LogUtils.e("loading", "loading open----- QR");
         this.qrImage.setVisibility(8);
         this.refreshTipLayout.setVisibility(8);
         this.failureView.setVisibility(8);
         ThreadUtils.execute(new Runnable() {
            public void run() {
               // This is a blocking request for a QR bitmap of qrSize pixels; null means it
               // failed.
               final Bitmap bmp = LoginOrRegisterFragment.this.mPassport.getLoginQuickMark("示例影视TV版", LoginOrRegisterFragment.this.qrSize);
               // The flag is cleared before the result is shown, so a retry or refresh can start a
               // new load.
               LoginOrRegisterFragment.this.qrLoading = false;
               Activity activity = LoginOrRegisterFragment.this.getActivity();
               if(activity == null) {
                  LoginOrRegisterFragment.this.qrImage.setVisibility(8);
                  LoginOrRegisterFragment.this.refreshTipLayout.setVisibility(8);
                  LoginOrRegisterFragment.this.loadingView.setVisibility(8);
                  LogUtils.e("loading", "loading close----- QR");
                  LoginOrRegisterFragment.this.failureView.setVisibility(0);
               } else {
                  activity.runOnUiThread(new Runnable() {
                     public void run() {
                        // A null bitmap shows the failure view; tapping the quick-login area then
                        // starts a new load.
                        if(bmp == null) {
                           LoginOrRegisterFragment.this.qrImage.setVisibility(8);
                           LoginOrRegisterFragment.this.refreshTipLayout.setVisibility(8);
                           LoginOrRegisterFragment.this.loadingView.setVisibility(8);
                           LogUtils.e("loading", "loading close----- QR");
                           LoginOrRegisterFragment.this.failureView.setVisibility(0);
                        } else {
                           // The bitmap is shown with its top corners rounded.
                           LoginOrRegisterFragment.this.qrImage.setImageBitmap(BitmapUtils.GetRoundCornerBitmap(bmp, BitmapUtils.Direction.TOP));
                           LoginOrRegisterFragment.this.qrImage.setVisibility(0);
                           LoginOrRegisterFragment.this.refreshTipLayout.setVisibility(0);
                           LoginOrRegisterFragment.this.loadingView.setVisibility(8);
                           LogUtils.e("loading", "loading close----- QR");
                           LoginOrRegisterFragment.this.failureView.setVisibility(8);
                           // Same single-countdown rule as the short link: only the first
                           // successful load sets the expiry and starts the tick.
                           if(LoginOrRegisterFragment.this.invalidTime < 0) {
                              LoginOrRegisterFragment.this.invalidTime = LoginOrRegisterFragment.this.mPassport.getLoginTokenExpireTime();
                              LoginOrRegisterFragment.this.startRefreshCountdown();
                           }
                        }

                     }
                  });
               }

            }
         });
      }

   }

   final void startRefreshCountdown() {
      Log.e(this.logTag, "startRefreshThread ---- invalidTime = " + this.invalidTime);
      // The tip shows the raw expiry before the fallback below. A value of 0 therefore shows 0
      // until the first tick.
      this.refreshTipText.setText(this.refreshTipFormat.replace("#", this.invalidTime + ""));
      // A non-positive expiry falls back to 60 seconds. For example, 0 becomes 60.
      if(this.invalidTime <= 0) {
         this.invalidTime = 60;
      }

      // The QR image view serves as the handler; each tick then posts the next one itself.
      this.qrImage.postDelayed(this.refreshRunnable, 1000L);
   }

   @Override
   public void onClick(View v) {
      int vId = v.getId();
      // Ids are looked up by name on each click. Login opens fragment 2 and register opens
      // fragment 3, with no arguments.
      if(vId == ResourceUtils.getViewId(this.getActivity(), "btn_login")) {
         this.switchFragment(2, (Bundle)null);
      } else if(vId == ResourceUtils.getViewId(this.getActivity(), "btn_register")) {
         this.switchFragment(3, (Bundle)null);
      } else if(vId == ResourceUtils.getViewId(this.getActivity(), "quick_login_layout")) {
         // Tapping the quick-login area retries a failed QR load, shows a loading toast while one
         // is in progress, and otherwise shows a toast asking the user to scan. Each toast lasts
         // 3000 ms.
         if(this.failureView.getVisibility() == 0) {
            this.startQrLogin();
         } else if(this.loadingView.getVisibility() == 0) {
            if(this.getActivity() != null) {
               ToastUtils.show(this.getActivity(), ResourceUtils.getStringId(this.getActivity(), "str_is_loading"), 3000);
            }
         } else if(this.getActivity() != null) {
            ToastUtils.show(this.getActivity(), ResourceUtils.getStringId(this.getActivity(), "str_to_scan"), 3000);
         }
      }

   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      // The focused control is scaled up to 1.1 and scaled back when it loses focus.
      AnimationUtils2.zoomOnFocus(v, hasFocus, 1.1F, true);
   }

   // Returns true only for the first caller, so a single poll reports the login.
   private synchronized boolean claimLoginNotified() {
      if(this.loginNotified) {
         return false;
      }
      this.loginNotified = true;
      return true;
   }

   @Override
   public void onStart() {
      super.onStart();
      // Resumes the tick removed in onStop while a countdown is running.
      if(this.refreshRunnable != null && this.qrImage != null && this.invalidTime >= 0) {
         // Any pending tick is removed first, so the runnable is never queued twice.
         this.qrImage.removeCallbacks(this.refreshRunnable);
         this.qrImage.postDelayed(this.refreshRunnable, 1000L);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
      // Only the pending tick is removed; invalidTime and elapsedSeconds are kept, so onStart
      // resumes the same countdown.
      if(this.refreshRunnable != null) {
         LogUtils.d(this.logTag, ">>>>> onStop() ---- mImageCode.removeCallbacks(r)---【ShortLogin && ScanQRLogin】");
         this.qrImage.removeCallbacks(this.refreshRunnable);
      }

   }

   @Override
   public boolean goBack(int from) {
      // The tick is stopped before the base class handles the back action and decides the result.
      if(this.refreshRunnable != null && this.qrImage != null) {
         LogUtils.d(this.logTag, ">>>>> goBack() ---- mImageCode.removeCallbacks(r)---【ShortLogin && ScanQRLogin】");
         this.qrImage.removeCallbacks(this.refreshRunnable);
      }

      return super.goBack(from);
   }
}
