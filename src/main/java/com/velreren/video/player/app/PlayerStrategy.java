/*
 * Chooses and builds the playback engine for a video. getPlayerType picks type 1, the Android
 * system player, or type 3, the core player. getPlayer and getPreloader turn that type into
 * instances, falling back to Android classes when the core player is unsupported. The prepare-sync
 * callback authorizes a video before playback and translates the auth outcome into prepare-sync
 * result codes. The creator and preloader factory built in the constructor are each given this
 * strategy.
 */
package com.velreren.video.player.app;

import android.content.Context;

import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.provider.AuthTask;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.player.EmptyPreloader;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PlayerAdapter;
import com.velreren.video.player.player.PlayerCreator;
import com.velreren.video.player.player.PlayerFactory;
import com.velreren.video.player.player.Preloader;
import com.velreren.video.player.player.PreloaderFactory;
import com.velreren.video.player.player.PrepareSyncCallback;
import com.velreren.video.player.player.Pingback;
import com.velreren.video.player.player.core.CorePlayerAdapter;
import com.velreren.video.player.player.core.CorePlayerSupport;
import com.velreren.video.player.player.core.CorePreloader;
import com.velreren.video.player.player.system.AndroidPlayerAdapter;
import com.velreren.video.player.player.system.AndroidPreloader;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.utils.AlbumInfoFormatter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringArrayUtils;

public class PlayerStrategy
  implements PlayerFactory
{
  Context mContext;
  private PrepareSyncCallback mPrepareSyncCallback;
  private PlayerCreator mPlayerCreator;
  private PreloaderFactory mPreloaderFactory;

  public PlayerStrategy(Context context)
  {
    // Application context, so neither the strategy nor the Android adapters and preloaders it
    // builds keep an Activity alive.
    this.mContext = context.getApplicationContext();
    this.mPrepareSyncCallback = new MyPrepareSyncCallback(this.mContext);
    this.mPlayerCreator = new DefaultPlayerCreator(this);
    this.mPreloaderFactory = new DefaultPreloaderFactory(this);
  }

  /**
   * True when any reason calls for the system player: the core engine is unsupported, the source
   * is push or live, the video prefers or forces it, or the video is 4K and the project config
   * prefers the system player for 4K. A null provider only skips the source check.
   */
  private boolean shouldUseSystemPlayer(VideoInfo video)
  {
    IVideoProvider provider = video.getProvider();
    return !CorePlayerSupport.isSupported()
        || (provider != null) && ((provider.getSourceType().equals(SourceType.PUSH)) || (provider.getSourceType().equals(SourceType.LIVE)))
        || (video.isSystemPlayerPreferred()) || (video.isSystemPlayerForced())
        || ((video.is4K()) && (ProjectConfig.getInstance().getConfig().isPreferSystemPlayerFor4K()));
  }

  @Override
  public PrepareSyncCallback getPrepareSyncCallback()
  {
    return this.mPrepareSyncCallback;
  }

  @Override
  public Pingback getPingbackSender()
  {
    return PingbackSender.getInstance();
  }

  @Override
  public PlayerCreator getPlayerFactory()
  {
    return this.mPlayerCreator;
  }

  @Override
  public Player getPlayer(int type)
  {
    // Type 3 yields the core adapter only where it is supported; every other type, and an
    // unsupported 3, falls back to the Android adapter, so the result is never null.
    PlayerAdapter player;
    switch (type)
    {
    case 1:
      player = new AndroidPlayerAdapter(this.mContext);
      break;
    case 3:
      if (CorePlayerSupport.isSupported())
      {
        player = new CorePlayerAdapter();
        break;
      }
      player = new AndroidPlayerAdapter(this.mContext);
      break;
    default:
      player = new AndroidPlayerAdapter(this.mContext);
      break;
    }
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/PlayerStrategy", "getPlayer(" + type + ") return " + player);
    return player;
  }

  @Override
  public int getPlayerType(VideoInfo video)
  {
    int playerType = 1;
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/PlayerStrategy", ">> getPlayerType(" + video + ")");
    if (video != null)
    {
      // A downloaded copy is always played by the system player, whatever the config says.
      if (!StringArrayUtils.isEmpty(new String[] { OfflineManager.getOfflinePath(video.getTvId()) }))
      {
        if (LogUtils.mIsDebug)
          LogUtils.d("Player/App/PlayerStrategy", "<< getPlayerType(" + video + "), offlinePath exists -> return 1");
      }
      else
      {
        // The config value is text, and parseInt throws if it is not numeric. Only a value of 3
        // can give type 3, and then only when shouldUseSystemPlayer finds no reason against it;
        // config 3 with a live source still yields 1.
        int configType = Integer.parseInt(ProjectConfig.getInstance().getConfig().getMediaPlayerTypeConfig());
        if (LogUtils.mIsDebug)
          LogUtils.d("Player/App/PlayerStrategy", "getPlayerType: config type=" + configType);
        switch (configType)
        {
        case 3:
          if (!shouldUseSystemPlayer(video))
            playerType = 3;
          break;
        default:
          break;
        }
        if (LogUtils.mIsDebug)
          LogUtils.d("Player/App/PlayerStrategy", "<< getPlayerType(" + video + ") return " + playerType);
      }
    }
    return playerType;
  }

  @Override
  public Preloader getPreloader(int type)
  {
    // Type 1 gets an Android preloader only when the config allows Android caching; type 3 prefers
    // the core preloader and otherwise follows the type 1 rule.
    Preloader preloader = null;
    switch (type)
    {
    case 1:
      if (ProjectConfig.getInstance().getConfig().isSupportAndroidCache())
        preloader = new AndroidPreloader(this.mContext);
      break;
    case 3:
      if (CorePlayerSupport.isSupported())
      {
        preloader = new CorePreloader();
        break;
      }
      if (ProjectConfig.getInstance().getConfig().isSupportAndroidCache())
        preloader = new AndroidPreloader(this.mContext);
      break;
    default:
      break;
    }
    // Every unmatched case ends in an EmptyPreloader carrying the requested type, so callers never
    // receive null.
    if (preloader == null)
      preloader = new EmptyPreloader(type);
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/PlayerStrategy", "getPreloader(" + type + ") return " + preloader);
    return preloader;
  }

  @Override
  public PreloaderFactory getPreloaderFactory()
  {
    return this.mPreloaderFactory;
  }

  /**
   * Authorizes the video through AuthTask as the prepare step before playback.
   */
  static class MyPrepareSyncCallback
    implements PrepareSyncCallback
  {
    private Context mContext;

    public MyPrepareSyncCallback(Context paramContext)
    {
      this.mContext = paramContext;
    }

    @Override
    public JobResult preprocess(Player paramPlayer, VideoInfo paramVideoInfo)
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("MyPrepareSyncCallback", ">> preprocess(" + AlbumInfoFormatter.format(paramPlayer) + ", " + AlbumInfoFormatter.format(paramVideoInfo) + ")");
      // Only a timed-out result keeps its error code and message. Success, cancelled and
      // unknown-error results are rebuilt with the new code alone, and any other code is returned
      // as the auth result itself.
      JobResult localAuthResult = new AuthTask(this.mContext).auth(paramVideoInfo);
      JobResult localJobResult;
      // map auth result codes to prepare-sync codes
      if ("auth_success".equals(localAuthResult.getCode()))
        localJobResult = new JobResult("psc_success");
      else if ("auth_cancelled".equals(localAuthResult.getCode()))
        localJobResult = new JobResult("psc_cancelled");
      else if ("auth_unknown_error".equals(localAuthResult.getCode()))
        localJobResult = new JobResult("psc_unknown_error");
      else if ("auth_timedout".equals(localAuthResult.getCode()))
        localJobResult = new JobResult("psc_timedout", localAuthResult.getErrorCode(), localAuthResult.getErrorMessage());
      else
        localJobResult = localAuthResult;
      if (LogUtils.mIsDebug)
        LogUtils.d("MyPrepareSyncCallback", "<< preprocess(" + AlbumInfoFormatter.format(paramPlayer) + ", " + AlbumInfoFormatter.format(paramVideoInfo) + ") acode=" + localAuthResult + ", pcode=" + localJobResult);
      return localJobResult;
    }
  }
}
