/*
 * Application subclass that publishes its application context through a static getter and
 * initialises the shared AppContext on create. At attach time the base context is wrapped in a
 * skin wrapper, and getBaseContext unwraps it again so callers get the plain base. When the player
 * config enables skins, layout inflater requests get one lazily created skin inflater.
 */
package com.velreren.video;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.skin.SkinLayoutInflater;
import com.velreren.video.skin.resource.SkinContextWrapper;
import com.velreren.video.utils.LogUtils;

public class QiyiApplication extends Application
{
  /**
   * Set in onCreate, so getAppContext returns null before then.
   */
  private static Context appContext;
  private LayoutInflater layoutInflater;

  public static Context getAppContext()
  {
    return appContext;
  }

  public void onCreate()
  {
    super.onCreate();
    if (LogUtils.mIsDebug)
      LogUtils.d("QiyiApplication", ">>qiyi application create start");
    appContext = getApplicationContext();
    AppContext.getInstance().init(appContext);
    if (LogUtils.mIsDebug)
      LogUtils.d("QiyiApplication", "<<qiyi application create end");
  }

  protected void attachBaseContext(Context base) {
    super.attachBaseContext(new SkinContextWrapper(base));
  }

  public Context getBaseContext() {
    Context base = super.getBaseContext();
    if (base instanceof SkinContextWrapper) {
      base = ((SkinContextWrapper)base).getBaseContext();
    }
    return base;
  }

  public Object getSystemService(String name) {
    if ((PlayerConfigProvider.getConfig().isSupportSkin()) && (Context.LAYOUT_INFLATER_SERVICE.equals(name))) {
      if (this.layoutInflater == null) {
        // LayoutInflater.from asks the unwrapped base context, not this application, for its
        // inflater, so building it does not re-enter this method.
        this.layoutInflater = new SkinLayoutInflater(LayoutInflater.from(getBaseContext()), this);
      }
      return this.layoutInflater;
    }
    return super.getSystemService(name);
  }
}
