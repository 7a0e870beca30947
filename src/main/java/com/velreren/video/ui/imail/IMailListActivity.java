/*
 * Hosts the message-list screen in one fragment container. At creation it shows either a guide
 * fragment or the list fragment, depending on ITVServer's guide-page check. Fragments drive it
 * through IMailListEvent: switchFragment replaces the container's content, and setCurrentFragment
 * and clearCurrentFragment choose which fragment receives key events and activity results.
 * Creation and destruction are bracketed by trace and timing records.
 */
package com.velreren.video.ui.imail;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.devices.ITVServer;
import com.velreren.video.player.lib.perftracker.PerfTracker;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.TimeConsumedAnalyse;
import com.velreren.video.ui.imail.ui.BaseIMailListFragment;
import com.velreren.video.ui.imail.ui.IMailGuideFragment;
import com.velreren.video.ui.imail.ui.IMailListFragment;
import com.velreren.video.utils.LogUtils;

public class IMailListActivity extends QMultiScreenActivity implements IMailListEvent
{
  private final String TAG = "EPG/imail/IMailListActivity";

  /**
   * Set only when a fragment calls setCurrentFragment; switchFragment doesn't set it, so until a
   * fragment registers itself, keys and results go only to the activity.
   */
  private BaseIMailListFragment currentFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_START, LogUtils.TraceAction.EPG_Aixin, "");
    // The returned start value must be passed to end with the same label to time onCreate.
    long start = PerfTracker.getInstance().start(this.getClass().getSimpleName() + "<onCreate>");
    setContentView(R.layout.activity_imail_list_layout);
    initSwitchFragment();
    PerfTracker.getInstance().end(this.getClass().getSimpleName() + "<onCreate>", start);
  }

  /**
   * Shows the guide page or the normal message list, depending on the guide flag.
   */
  private void initSwitchFragment()
  {
    boolean isGotoGuide = ITVServer.instance().isGuidePage(this.getApplicationContext());
    LogUtils.i(TAG, "initSwitchFragment() ---- isGotoGuide--", isGotoGuide);
    if (isGotoGuide)
    {
      BaseIMailListFragment fragment = new IMailGuideFragment();
      switchFragment(fragment);
    }
    else
    {
      BaseIMailListFragment fragment = new IMailListFragment();
      switchFragment(fragment);
    }
  }

  @Override
  protected View getFragmentContainer()
  {
    return findViewById(R.id.imail_list_fragment_container);
  }

  @Override
  public boolean handleKeyEvent(KeyEvent event)
  {
    boolean handled = true;
    // A down event consumed by the fragment returns true. The BACK time is recorded only when the
    // fragment consumed Back. Everything else falls through to super.
    if (event.getAction() != KeyEvent.ACTION_DOWN)
    {
      handled = super.handleKeyEvent(event);
    }
    else if (currentFragment != null && currentFragment.handleKeyEvent(event))
    {
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.BACK);
    }
    else
    {
      handled = super.handleKeyEvent(event);
    }
    return handled;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded to the registered fragment; while none is registered they stop at the
    // activity.
    if (currentFragment != null)
    {
      currentFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected boolean isMultiScreenEnabled()
  {
    return false;
  }

  /*** FOR showing different mail content from guide page and form mail list page----> begin ---->> **/

  @Override
  public void switchFragment(BaseIMailListFragment fragment)
  {
    // A null fragment or an activity already finishing is ignored. replace removes whatever
    // fragment the container held before.
    if (fragment != null && !isFinishing())
    {
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      transaction.replace(R.id.imail_list_fragment_container, fragment);
      transaction.commit();
    }
  }

  /*** FOR showing different mail content from guide page and form mail list page----> end ---->> **/

  @Override
  protected void onResume()
  {
    super.onResume();
    TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.RESUME_O);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Recorded after super.onDestroy has run.
    TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.DESTORY_O);
    LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_END, LogUtils.TraceAction.EPG_Aixin, "");
  }

  @Override
  public void setCurrentFragment(BaseIMailListFragment currentFragment)
  {
    this.currentFragment = currentFragment;
  }

  @Override
  public void clearCurrentFragment()
  {
    if (currentFragment != null)
    {
      currentFragment = null;
    }
  }
}
