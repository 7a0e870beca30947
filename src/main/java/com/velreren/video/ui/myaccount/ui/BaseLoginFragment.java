/*
 * Shared base for the account login fragments: it fetches the passport in onCreate, records page
 * statistics around pause and resume, and writes account and VIP details into AccountPrefs.
 * Navigation goes through an optional FragmentHost, so forwardToHost, notifyHostNext and
 * notifyHostBack do nothing until setHost has been called. The static loginState is shared by
 * every instance, so a state set in one fragment steers back handling and resets in the others.
 * Subclasses override handleBackPress and the empty login hooks, and onBackPressed always enters
 * handleBackPress with caller 0.
 */
package com.velreren.video.ui.myaccount.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.model.CommonUserInfo;
import com.velreren.user.passport.model.DeadLine;
import com.velreren.user.passport.model.QiyiVipInfo;
import com.velreren.user.passport.model.User;
import com.velreren.video.R;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.myaccount.AccountMoudle;
import com.velreren.video.ui.myaccount.FragmentHost;
import com.velreren.video.ui.myaccount.LoginListener;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;
import com.velreren.video.ui.myaccount.manager.AccountManager;
import com.velreren.video.ui.myaccount.model.InputItem;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.InputKeyListener;
import com.velreren.video.widget.QIYIKeyboard;

@SuppressLint({"NewApi"})
public abstract class BaseLoginFragment extends Fragment
  implements View.OnClickListener, View.OnFocusChangeListener
{
  private final String logTag = "EPG/myaccount/BaseLoginFragment";
  protected Context context;
  protected IPassport passport;
  public LoginListener loginListener;
  private FragmentHost hostCallback;
  // Static, so one value is shared by every fragment; -1 means no state, and 6 and 7 are the
  // values that resetState keeps and that handleBackPress checks for callers 2 and 3.
  public static int loginState = -1;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The passport is fetched before the activity check, so it is set even when the fragment is
    // detached; context stays null in that case and getStringRes then returns null.
    this.passport = PassportHelper.getInstance().getPassport();
    if (getActivity() != null)
      this.context = getActivity();
  }

  public void onPause()
  {
    // Statistics stop before super.onPause and start before super.onResume, so each visible period
    // is bracketed by one start and one end call.
    BaiduStat.get().statServiceEndInFragment(this);
    super.onPause();
  }

  public void onResume()
  {
    BaiduStat.get().statServiceStartInFragment(this);
    super.onResume();
  }

  public void setState(int state)
  {
    loginState = state;
  }

  protected int getState()
  {
    return loginState;
  }

  public void resetState()
  {
    // States 6 and 7 survive a reset; any other value, such as 4 or 5, goes back to -1.
    if ((loginState != 6) && (loginState != 7))
      loginState = -1;
  }

  /** Handles back navigation depending on the calling fragment; always consumes the event. */
  public boolean handleBackPress(int caller)
  {
    if (caller == 0)
    {
      if (getActivity() != null)
        getActivity().finish();
    }
    else if (caller == 1)
    {
      // Caller 1 leads to screen 4 only in the gitv UI, passing from_fragment 1 and backfrom 3;
      // otherwise it closes the activity like caller 0.
      if(AccountManager.getInstance().getConfig().isGitvUI()){
      Bundle bundle = new Bundle();
      bundle.putInt("from_fragment", 1);
      bundle.putInt("backfrom", 3);
      forwardToHost(4, bundle);
      }else if (getActivity() != null)
        getActivity().finish();
    }
    else if (caller == 2)
    {
      // In state 6 the activity ends; in any other state the host is asked for screen 1 with
      // from_fragment 2, and that request is silently dropped when no host is set.
      if (loginState == 6)
      {
        if (getActivity() != null)
          getActivity().finish();
      }
      else
      {
        Bundle bundle = new Bundle();
        bundle.putInt("from_fragment", 2);
        forwardToHost(1, bundle);
      }
    }
    else if (caller == 3)
    {
      // Mirrors caller 2, using state 7 and from_fragment 3.
      if (loginState == 7)
      {
        if (getActivity() != null)
          getActivity().finish();
      }
      else
      {
        Bundle bundle = new Bundle();
        bundle.putInt("from_fragment", 3);
        forwardToHost(1, bundle);
      }
    }
    else
    {
      if (getActivity() != null)
        getActivity().finish();
    }
    return true;
  }

  protected void setFocusBackground(View view, boolean isFocus)
  {
    if (getActivity() != null)
      view.setBackgroundResource(isFocus ? R.drawable.acc_focus_bg : R.drawable.acc_normal_bg);
  }

  protected void setupKeyboard(QIYIKeyboard keyboard, int state, InputKeyListener listener)
  {
    keyboard.setKeyListener(listener);
    keyboard.setKeyboardMode(1);
  }

  protected void saveAccount(String cookie, String userInfo, String userName, String uid)
  {
    // The ping-back passport id is set even when the fragment is detached, while the four
    // preference writes need an attached activity.
    QiyiPingBack.get().setPassportId(uid);
    if (getActivity() != null)
    {
      AccountPrefs.saveCookie(getActivity(), cookie);
      AccountPrefs.saveUserInfo(getActivity(), userInfo);
      AccountPrefs.saveUserName(getActivity(), userName);
      AccountPrefs.saveUid(getActivity(), uid);
    }
    LogUtils.d("EPG/myaccount/BaseLoginFragment", "saveAccount 【uid = ", uid, ", account = ", userName, "】");
  }

  protected void setVipUser(User user)
  {
    try
    {
      Activity activity = getActivity();
      if (activity != null)
      {
        // A null user or a missing activity skips every write; any exception is printed and
        // swallowed, so writes made before it stay saved.
        if (user == null)
          return;
        LogUtils.d("EPG/myaccount/BaseLoginFragment", new Object[] { "--- setVipUser--- isVipMember = ", Boolean.valueOf(user.isVipMember()), ",getUserType = ", user.getUserType() });
        AccountPrefs.saveVipMember(activity, user.isVipMember());
        AccountPrefs.saveUserType(activity, user.getUserType());
        AccountPrefs.saveExpiredMember(activity, user.isExpiredMember());
        AccountPrefs.saveUid(activity, user.uid);
        QiyiVipInfo vipInfo = user.getQiyiVipInfo();
        if (vipInfo != null)
        {
          DeadLine deadLine = vipInfo.getDeadLine();
          // A deadline is written only when both the VIP info and its deadline exist; otherwise
          // the stored deadline is left untouched.
          if (deadLine != null)
            AccountPrefs.saveDeadline(activity, deadLine.date);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  protected void clearAccount()
  {
    AccountPrefs.deleteAccount(getActivity());
    Log.d("EPG/myaccount/BaseLoginFragment", "deleteAccount");
  }

  protected LoginInfo buildLoginInfo(String userAccount, String userCookie, User user, AccountMoudle.LoginType loginType)
  {
    LoginInfo info = new LoginInfo();
    info.setAccount(userAccount);
    info.setCookie(userCookie);
    try
    {
      // Account and cookie are always filled; with a null user the other fields keep their
      // LoginInfo defaults, and an exception partway through returns the partly filled info.
      if (user != null)
      {
        CommonUserInfo userInfo = user.getUserInfo();
        // The nickname from the user info wins; the plain uname is used only when getUserInfo
        // returns null.
        info.setName(userInfo == null ? user.uname : userInfo.nickname);
        info.setLoginType(loginType);
        info.setVipMember(user.isVipMember());
        info.setExpiredMember(user.isExpiredMember());
        info.setUserType(user.getUserType());
        QiyiVipInfo qiyi = user.getQiyiVipInfo();
        DeadLine deadLine = qiyi == null ? null : qiyi.getDeadLine();
        info.setDeadLine(deadLine);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return info;
  }

  protected void styleTextButton(TextView button, int drawable, int width, int height, int leftPadding)
  {
    Drawable img = getResources().getDrawable(drawable);
    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first to
    // width by height from the origin.
    img.setBounds(0, 0, width, height);
    button.setCompoundDrawables(img, null, null, null);
    // The same padding is applied on the left and right.
    button.setGravity(Gravity.CENTER);
    button.setPadding(leftPadding, 0, leftPadding, 0);
  }

  /** Told when a fragment attaches to its activity; none unless a host sets it. */
  public interface OnFragmentAttachedListener
  {
    void onFragmentAttached(BaseLoginFragment fragment);
  }

  protected OnFragmentAttachedListener listener;

  public void onBackPressed()
  {
    handleBackPress(0);
  }

  protected String getStringRes(int id)
  {
    // context is only assigned in onCreate while attached, so before that, or when detached, this
    // returns null instead of throwing.
    return this.context == null ? null : this.context.getString(id);
  }

  protected int getDimen(int id)
  {
    return getDimenPixels(id);
  }

  protected void recordClick(String block, String page, String rseat, String action, String from, String extra)
  {
    QiyiPingBack.get().pageClick(new Object[] { block, page, rseat, action, from, extra });
  }

  public void onReload()
  {
    if (LogUtils.mIsDebug)
      LogUtils.e("EPG/myaccount/BaseLoginFragment", "---reLoad()----the fragment is reload--");
  }

  public int getDimenPixels(int id)
  {
    // The float dimension is truncated, not rounded, so 12.7 pixels becomes 12.
    return (int)getResources().getDimension(id);
  }

  public void setHost(FragmentHost callback)
  {
    this.hostCallback = callback;
  }

  public void setLoginListener(LoginListener listener)
  {
    this.loginListener = listener;
  }

  public void notifyHostNext()
  {
    if (this.hostCallback != null)
      this.hostCallback.next();
  }

  public void forwardToHost(int caller, Bundle args)
  {
    if (this.hostCallback != null)
      this.hostCallback.switchFragment(caller, args);
  }

  public void notifyHostBack()
  {
    if (this.hostCallback != null)
      this.hostCallback.back();
  }

  // Default hooks for subclasses: no settings model, and login results and errors are ignored
  // unless overridden.
  public InputItem getSettingsModel()
  {
    return null;
  }

  public void onLoginResult(String cookie, String account)
  {
  }

  public void onLoginError(String msg)
  {
  }
}
