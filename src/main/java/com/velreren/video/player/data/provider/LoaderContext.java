/*
 * Adapts an Android Context to ILoaderContext. Login state and cookie are looked up through
 * UserManager with that context, and the client id and VRS UUID are read from the app-wide
 * AppHolder and ProjectConfig singletons. Each getter reads its value fresh on every call, with
 * nothing cached.
 */
package com.velreren.video.player.data.provider;

import android.content.Context;

import com.velreren.video.AppHolder;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.player.data.loader.ILoaderContext;
import com.velreren.video.project.ProjectConfig;

public class LoaderContext
  implements ILoaderContext
{
  /**
   * Public and not final, so other code can replace the context after construction.
   */
  public Context context;

  public LoaderContext(Context context)
  {
    this.context = context;
  }

  @Override
  public Context getContext()
  {
    return this.context;
  }

  @Override
  public boolean isLogin()
  {
    return UserManager.isLogin(this.context);
  }

  @Override
  public String getCookie()
  {
    return UserManager.getCookie(this.context);
  }

  @Override
  public String getClientId()
  {
    return AppHolder.getInstance().getClientId();
  }

  @Override
  public String getVrsUUID()
  {
    return ProjectConfig.getInstance().getConfig().getVrsUUID();
  }
}
