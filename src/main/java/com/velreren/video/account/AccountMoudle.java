/*
 * Runs the account login screens inside a host activity that forwards its lifecycle calls here.
 * onCreate sets the layout and chooses the first fragment from the stored account data and the
 * intent's from_tag extra. showFragment builds fragments and swaps them into the container, and
 * fragments ask for further switches or progress-bar changes through the shared accountEvent
 * callback. When the lifecycle helper reports a connection, the account fields are re-read from
 * storage and the views and fragment are rebuilt. currentFragment and currentFragmentTag are the
 * shared state, so onCreate must run before onPause or onBackPressed.
 */
package com.velreren.video.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.account.model.AccountInfo;
import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.ui.BaseLoginFragment;
import com.velreren.video.account.ui.LoginCompletedFragment;
import com.velreren.video.account.ui.LoginFragment;
import com.velreren.video.account.ui.LoginOrRegisterFragment;
import com.velreren.video.account.ui.RegisterFragment;
import com.velreren.video.account.ui.TheThirdLoginFragment;
import com.velreren.video.account.utils.PageLifecycleHelper;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;

@SuppressLint("NewApi")
public class AccountMoudle implements PageLifecycleHelper.LifecycleListener{  
	
	  //login type
	  public  static final int LOGIN_TYPE_NOMAL = 0;
	  public  static final int LOGIN_TYPE_AUTO = 1;
	  public  static final int LOGIN_TYPE_SCANQR = 2;
	 
	  //register type
	  public static final int REGISTER_TYPE_PHONE = 0;
	  public static final int REGISTER_TYPE_MAIL = 1;
	  
	  private final String tag = this.getClass().getSimpleName().toString();
	  private Activity  activity;
	  private AccountInfo accountInfo;
	  private PageLifecycleHelper lifecycleHelper;
	 
	  // fregment container id;
	  private int fragmentContainerId;
	 
	  // current fregment tag; default  = -1;
	  private int  currentFragmentTag= -1;
	  
	  private BaseLoginFragment  currentFragment;
	  
	  // root view of login main;
	  private View loginMainView;
	  // root view of progress bar 
	  private View  progressBar;
	  
	  /**
	   * True only while the last fragment built was the login-or-register one; showFragment reads
	   * it when asked for the third-party login tag.
	   */
	  private boolean isLoginOrRegisterMode;
	  
	   /**
	    * A null accountInfo is replaced by a new AccountInfo, so later code reads it without a
	    * null check.
	    */
	   public AccountMoudle(Activity activity, AccountInfo accountInfo){
		   this.activity = activity;
		   if(accountInfo == null){
			   this.accountInfo =new AccountInfo();
		   } else{
			   this.accountInfo = accountInfo;
		   }
	   }
	   
	   /**
	    * Registers for connection callbacks only if onCreate has already created the helper; a
	    * resume before that registers nothing.
	    */
	   public void onResume(){
		   if(lifecycleHelper != null){
			   lifecycleHelper.registerListener(this);    
		   }
	   }
	   
	   /**
	    * The layout must be set before initViews looks up its views, and fragmentContainerId must
	    * be resolved before initFragment commits the first fragment into it.
	    */
	   public void  onCreate(Bundle savedInstanceState){
		   LogUtils.e("init", "init --- start init");
		   fragmentContainerId = ResourceUtils.getId(activity, "main_fragment");
		   activity.setContentView(ResourceUtils.getLayoutId(activity, "login_main_layout"));
		   initHelper();
	       initViews();	 
		   initFragment();
	   }
	   
	   /**
	    * Both lifecycleHelper and currentFragment are set only during onCreate, so onPause must
	    * come after it.
	    */
	   public void  onPause(){
		  lifecycleHelper.unregisterListener();
		  currentFragment.resetFromTag();
	   }
	   public void onDestroy(){
		   
	   }

	   /**
	    * Passes the current fragment tag so the fragment itself decides where back leads.
	    */
	   public void  onBackPressed(){
		   currentFragment.goBack(currentFragmentTag);
	   }
	   
	   /**
	    * Creates the helper only once, so repeat calls from onConnected keep the same instance and
	    * its registration.
	    */
	   private void initHelper(){
		   if(lifecycleHelper == null) {
			   lifecycleHelper = new PageLifecycleHelper();
		   }
	   }
	   /**
	    *  init login main fragment param
	    *  1.判断级别，根据级别展现不同的fragment ,比如 （已登入，未登入）
	    *  2.加载数据
	    */
  
	   
	   private void initFragment(){
		   // Is -1 when the launching intent has no from_tag extra, which falls to the default
		   // branch below.
		   int tagFrom = activity.getIntent().getIntExtra("from_tag",-1);
		   String  cookie = accountInfo.getCookie();
		   String  name = accountInfo.getName();
		   String  account = accountInfo.getAccount();
		   // the cookie is a session secret, so only its presence is logged
		   LogUtils.i(tag,tag + ">>>>>initFragmentShow()---cookie---" + (cookie == null ? "null" : "***") );
		   LogUtils.i(tag,tag + ">>>>>initFragmentShow()---name---" +name );
		   LogUtils.i(tag,tag + ">>>>>initFragmentShow()---account---" +account );
		   Bundle bundle;
		   
		    // A missing cookie, name or account counts as logged out. For example, from_tag 6
		    // opens the login fragment and 7 opens the register fragment. Any other value, -1
		    // included, opens third-party login under the Gitv UI config, or the login-or-register
		    // fragment otherwise.
		    if(AccountHelper.isEmpty(cookie) || AccountHelper.isEmpty(name) || AccountHelper.isEmpty(account)){
		    	switch(tagFrom){
		    	case IAccountConstant.TAG_FROM_HISTORY_LOGIN:
		    		showFragment(IAccountConstant.TAG_LOGIN_FRAGMENT, null);
		    		break;
		    	case IAccountConstant.TAG_FROM_HISTORY_REGISTER:
		    		showFragment(IAccountConstant.TAG_REGISTER_FRAGMENT, null);
		    		break;
		    	default:
					if(AccountProject.get().getConfig().isGitvUI()){
						showFragment(IAccountConstant.TAG_THIRDLOGIN_FRAGMENT,null);
						break;
					}
		    		showFragment(IAccountConstant.TAG_LOGIN_OR_REGISTER_FRAGMENT, null);
		    	}
			    } else{
				    // Logged in: the account goes to the completed fragment as a serialized bundle
				    // entry, and a stored uid, if present, becomes the pingback passport id.
				    bundle = new Bundle();
				    bundle.putSerializable("AccountInfo", accountInfo);
				    showFragment(IAccountConstant.TAG_LOGIN_COMPLETED_FRAGMENT, bundle);
					String uid =  new AccountHelper(activity,"account_user_db").getString("uid");
					if(!AccountHelper.isEmpty(uid)) {
						QiyiPingBack.get().setPassportId(uid);
					}
		       }
		    
		    // Every branch above calls showFragment, so currentFragment is set by this point;
		    // setFromTag records where the page was opened from.
		    currentFragment.setFromTag(tagFrom);
	   }
	   
	   private void initViews(){
		   loginMainView = activity.findViewById(ResourceUtils.getId(activity, "login_main_view"));
		   progressBar = activity.findViewById(ResourceUtils.getId(activity, "main_progress_bar"));
		   // A custom background is applied only when the config does not use the system wallpaper
		   // and supplies a drawable.
		   if(loginMainView != null && !AccountProject.get().getConfig().isUsingSystemWallPaper()){
			   Drawable bg = AccountProject.get().getConfig().getBackgroundDrawable();
			   if(bg != null){
				   loginMainView.setBackgroundDrawable(null);
				   loginMainView.setBackgroundDrawable(bg);
			   }
		   }
	   }
	  
	  /**
	   * show fragment control
	   * @param tag    fragment tag ;
	   * @param  bundle   param  
	   */
	 
	  private void showFragment(int tag,Bundle bundle){

		 // Asking for the fragment already shown only reloads it, so no transaction is made and
		 // the bundle is ignored.
		 if(currentFragmentTag ==tag && currentFragment != null){
			 currentFragment.reload();
		 } else{
		  	 switch(tag){
		  	 case IAccountConstant.TAG_LOGIN_COMPLETED_FRAGMENT:
		  		currentFragment = new LoginCompletedFragment();
		  		isLoginOrRegisterMode = false;
		  		break;
		  	 case IAccountConstant.TAG_LOGIN_OR_REGISTER_FRAGMENT:
		  		currentFragment = new LoginOrRegisterFragment();
		  		isLoginOrRegisterMode =true;
		  		break;
		  	case IAccountConstant.TAG_LOGIN_FRAGMENT:
		  		currentFragment = new LoginFragment();
		  		isLoginOrRegisterMode = false;
		  		break;
		  	case IAccountConstant.TAG_REGISTER_FRAGMENT:
		  		currentFragment = new RegisterFragment();
		  		isLoginOrRegisterMode = false;
		  		break;
		  	case IAccountConstant.TAG_THIRDLOGIN_FRAGMENT:
				// The third-party tag resolves three ways. A bundle whose backfrom is
				// BACK_FROM_THIRD_LOGIN (3) builds TheThirdLoginFragment. Otherwise, if the last
				// fragment built was login-or-register, that one is built again and the flag stays
				// true. Any other case builds TheThirdLoginFragment.
				if(bundle != null){
					int backfrom =  bundle.getInt(IAccountConstant.BACK_FROM);
					if(backfrom == IAccountConstant.BACK_FROM_THIRD_LOGIN){
						currentFragment = new TheThirdLoginFragment();
						isLoginOrRegisterMode = false;
						break;
					}
				}
		     if(isLoginOrRegisterMode){
				currentFragment = new LoginOrRegisterFragment();
			} else{
				currentFragment = new TheThirdLoginFragment();
				isLoginOrRegisterMode = false;
			}
		  	 break;
		  	 default:
		  		 // Tags outside the five fragment constants throw, leaving currentFragment and
		  		 // currentFragmentTag unchanged.
		  		 throw new IllegalArgumentException("it does not exist fragmentTag = "+ tag);
		  	 }
		  	if(bundle != null){
		  		 currentFragment.setArguments(bundle);
		  	}
		  	// The state listener reaches only fragments built after it was set; a later
		  	// setAccountStateChangedListener does not update the fragment already shown.
		  	if(accountStateListener != null){
		  		currentFragment.setAccountStateChangedListener(accountStateListener);
		  	}
		  	// Each new fragment gets the shared accountEvent, so its switch requests loop back
		  	// into showFragment.
		  	currentFragment.setAccountEvent(accountEvent);
		  	// Recording the tag here lets the next call with the same tag take the reload path.
		  	currentFragmentTag = tag;
		  	FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		  	ft.replace(fragmentContainerId, currentFragment);
		  	ft.commit();
		 }
	 }

	  // account event listener
	  private IAccountEvent  accountEvent = new IAccountEvent(){
	
		 @Override
		 public void switchFragment(int  tag,Bundle bundle) {
			 showFragment(tag,bundle);
		 }

		@Override
		public void hideProgressBar() {
			// Hides the bar only if it is visible, and does nothing when the layout has no
			// progress bar.
			if(progressBar != null && progressBar.getVisibility() == View.VISIBLE){
				progressBar.setVisibility(View.GONE);
			}
		}

		@Override
		public void showProgressBar() {
			if(progressBar != null){
				progressBar.setVisibility(View.VISIBLE);
			}
		}
		  
	  };
	  
	  
	  // app account listener
	  private OnAccountStateChangedListener  accountStateListener;
	  
	  /**
	   * Refreshes only when the helper reports a connection and NetUtils also confirms the
	   * network; otherwise it only logs.
	   */
	  @Override
	  public void onConnected(boolean isNetAvailable){
		  if((isNetAvailable ) && NetUtils.isNetworkAvailable(activity) ){
			  Log.e(tag, tag + "---onConnected----");

			  // The login and register screens are left as they are; any other screen is rebuilt
			  // from freshly read account data.
			  if(currentFragmentTag != IAccountConstant.TAG_REGISTER_FRAGMENT &&
					  currentFragmentTag != IAccountConstant.TAG_LOGIN_FRAGMENT){
					
					if(accountInfo != null){
						
						// The cookie comes from AccountHelper, and the account and name from the
						// account_user_db store. They overwrite accountInfo, so initFragment below
						// picks the logged-in or logged-out path from the stored values. If that
						// yields the tag already shown, showFragment only reloads it.
						String  cookie = AccountHelper.getCookie(activity);
						String  account =  new AccountHelper(activity,"account_user_db").getString("useraccount");
						String  name = new AccountHelper(activity,"account_user_db").getString("username");
						// the cookie is a session secret, so only its presence is logged
						LogUtils.i(tag,tag + ">>>>>onConnected -- refreshAccountInfo -- cookie -- " + (cookie == null ? "null" : "***")  );
						LogUtils.i(tag,tag + ">>>>>onConnected -- refreshAccountInfo -- name -- " + name  );
						LogUtils.i(tag,tag + ">>>>>onConnected -- refreshAccountInfo -- account -- " + account  );
						
						accountInfo.setCookie(cookie);
						accountInfo.setAccount(account);
						accountInfo.setName(name);
					
						// Same steps as onCreate, except the layout is not set again.
						initHelper();
						// rebuild view  for UI
						initViews();
						initFragment();
					
					} else{
						LogUtils.e(tag,tag+ ">>>>> onConnected --- mAccountInfo is null");
					}
					
			  }
		  } else {
			  Log.e(tag, tag + "---onConnected----Network connect failed!---"+"isChanged="+isNetAvailable);
		  }
		  
	  }
	 
	  /**
	   * Stores the VIP guide flag in the AccountProject config rather than on this object.
	   */
	  public void setNeedVipGuid(boolean needVipGuid){
		  AccountProject.get().getConfig().setNeedVipGuid(needVipGuid);
	  }
	  
	  public void setAccountStateChangedListener(OnAccountStateChangedListener listener){
		  this.accountStateListener = listener;
	  }
	
	  
	  /**
	   * Enum forms of the register and login kinds; nothing here converts them to or from the int
	   * constants above.
	   */
	  public static enum RegisterType {
		   PHONE,MAIL
	   }
	   
	   public static enum  RegisterFailureType{
		   PHONE,MAIL
	   }
	   
	   public static enum LoginFailureType{
		   NET_TIMEOUT,UNKNOW_ERROR
	   }
	   
	   public static enum LoginType{
		   NORMAL,AUTO,SCANQR,SHORT
	   }


}
